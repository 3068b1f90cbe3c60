/*
 * Volley POST request that sends a JSON array of bids and handles the server's reply inside
 * parseNetworkResponse rather than through the listener. It hides the progress dialog and parses
 * the body as a JSON object. It then logs the body and, on the UI thread, shows the server's msg.
 * The bid activity is closed only on success.
 */
package mh.matka.galidisawar

import android.util.Log

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonArrayRequest

import java.nio.charset.Charset

import mh.matka.Common
import mh.matka.ViewDialog

import org.json.JSONArray
import org.json.JSONObject

class GalidisawarSubmitBidRequest(
    jsonParams: JSONArray,
    private val progressDialog: ViewDialog,
    private val activity: GalidisawarBidActivity,
    url: String,
    listener: Response.Listener<JSONArray>,
    errorListener: Response.ErrorListener
) :
    JsonArrayRequest(
        Method.POST,
        url, jsonParams, listener, errorListener
    ) {

    override fun getHeaders(): MutableMap<String, String> {
        return Common.authHeaders()
    }

    /**
     * Runs on a Volley worker thread, so every toast and finish call is posted with runOnUiThread.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONArray> {
        progressDialog.hideDialog()
        val r = JSONArray()
        try {
            // Decodes the bytes with the charset from Content-Type, or Volley's default when none
            // is given.
            val jsonString = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
            val jsonObj = JSONObject(jsonString)
            // Logs under the fixed galidisawar bid path, whatever url was passed to the
            // constructor.
            Common.logApi("POST", Common.baseUrl + "api/bid/galidisawar", null, null, jsonString)
            activity.cmn.printLog("----------res $jsonString")

            // Only a case-insensitive "1" counts as success. A missing "success" key throws into
            // the catch below, which logs and shows a failure toast.
            if (jsonObj.getString("success").equals("1", true)) {
                activity.runOnUiThread {
                    activity.cmn.showToast(jsonObj.optString("msg"))
                    activity.finish()
                }
            } else {
                activity.runOnUiThread(Runnable { activity.cmn.showToast(jsonObj.optString("msg")) })
            }
        } catch (e: Exception) {
            Log.e("TAG", "parseNetworkResponse: $e")
            activity.cmn.printLog(e.localizedMessage)
            activity.runOnUiThread { activity.cmn.showToast("Something went wrong. Please try again.") }
        }

        // Always succeeds with an empty array, even after a server failure or parse error, so the
        // listener never sees the reply content.
        return Response.success(
            r,
            HttpHeaderParser.parseCacheHeaders(response)
        )
    }
}
