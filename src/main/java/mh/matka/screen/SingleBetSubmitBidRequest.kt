/*
 * Volley POST request for a single bid whose reply is handled entirely in parseNetworkResponse. It
 * hides the dialog, then decodes the JSON body and logs it under the fixed bid place path. The
 * outcome is posted to SingleBet's UI thread, where the server's msg is always toasted. Success
 * finishes the screen, and a failure mentioning a closed market sends the user home.
 */
package mh.matka.screen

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

class SingleBetSubmitBidRequest(
    jsonParams: JSONArray,
    private val viewDialog: ViewDialog,
    private val bet: SingleBet,
    url: String,
    listener: Response.Listener<JSONArray>,
    errorListener: Response.ErrorListener
) : JsonArrayRequest(Method.POST, url, jsonParams, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        return Common.authHeaders()
    }

    /**
     * Runs off the main thread in Volley, so the toast, finish and navigation steps are wrapped in
     * runOnUiThread.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONArray> {
        viewDialog.hideDialog()
        val r = JSONArray()
        try {
            val jsonString = String(
                response.data,
                Charset.forName(HttpHeaderParser.parseCharset(response.headers))
            )
            val jsonObj = JSONObject(jsonString)
            Common.logApi(
                "POST",
                Common.baseUrl + "api/bid/place",
                null,
                null,
                jsonString
            )
            bet.cmn.printLog("----------res $jsonString")
            // optString does not throw when msg is absent, unlike getString used for success
            // below.
            val msg = jsonObj.optString("msg")
            // Success means a case-insensitive "1". A missing key throws into the catch, which
            // shows a failure toast.
            if (jsonObj.getString("success").equals("1", true)) {
                bet.runOnUiThread {
                    bet.cmn.showToast(msg)
                    bet.finish()
                }
            } else {
                bet.runOnUiThread {
                    bet.cmn.showToast(msg)
                    // Matching is case-insensitive and by substring, so a msg such as "market
                    // closed" triggers the redirect.
                    if (msg.contains("closed", true) || msg.contains("Market", true)) {
                        bet.goHomeOnTimeOver()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "parseNetworkResponse: $e")
            bet.cmn.printLog(e.localizedMessage)
            bet.runOnUiThread { bet.cmn.showToast("Something went wrong. Please try again.") }
        }
        // The empty array is returned whatever the outcome, so the listener receives no reply
        // data.
        return Response.success(
            r,
            HttpHeaderParser.parseCacheHeaders(response)
        )
    }
}
