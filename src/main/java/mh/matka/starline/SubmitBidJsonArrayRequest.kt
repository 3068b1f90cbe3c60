/*
 * Posts a JSON array of bids with auth headers and handles the reply during parsing rather than in
 * the listener. The body is decoded with the charset from the response headers, then logged, and
 * its msg is toasted on the main thread. A success value of 1 closes the owning activity. Parsing
 * returns an empty array as the result, so the listener gets no reply data.
 */
package mh.matka.starline

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonArrayRequest
import mh.matka.Common
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.Charset

class SubmitBidJsonArrayRequest(
    jsonParams: JSONArray?,
    private val owner: StarlineAddBidActivity,
    url: String,
    listener: Response.Listener<JSONArray?>,
    errorListener: Response.ErrorListener?
) : JsonArrayRequest(Method.POST, url, jsonParams, listener, errorListener) {

    override fun getHeaders(): Map<String, String> {
        return Common.authHeaders()
    }

    /**
     * This runs off the main thread, which is why the toast and finish are posted to the main
     * looper; a null response skips all handling.
     */
    override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONArray> {
        response?.let {
            try {
                val jsonString = String(
                    it.data,
                    Charset.forName(HttpHeaderParser.parseCharset(it.headers, "utf-8"))
                )
                // The reply is read as a JSON object. Any other body is logged and a failure toast
                // shows, with no finish.
                val jsonObject = JSONObject(jsonString)
                Common.logApi("POST", Common.baseUrl + "api/bid/starline", null, null, jsonString)
                owner.cmn.printLog("Response: $jsonString")

                // Show the result on the main thread
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(owner, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show()
                    // Only a success string equal to 1 finishes the activity; a missing key yields
                    // an empty string and keeps it open.
                    if (jsonObject.optString("success").equals("1", ignoreCase = true)) {
                        owner.finish()
                    }
                }
            } catch (e: Exception) {
                Log.e("TAG", "parseNetworkResponse error: ${e.localizedMessage}")
                owner.cmn.printLog(e.localizedMessage ?: "Unknown error")
                Handler(Looper.getMainLooper()).post { Toast.makeText(owner, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show() }
            }
        }

        return Response.success(JSONArray(), HttpHeaderParser.parseCacheHeaders(response))
    }
}
