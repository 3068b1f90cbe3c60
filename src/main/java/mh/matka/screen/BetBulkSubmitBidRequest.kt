/*
 * Volley POST request for bulk bids that handles the reply in parseNetworkResponse instead of the
 * listener. It hides the progress dialog, decodes the body as a JSON object and logs it. On the UI
 * thread it shows the server's msg. Success finishes BetBulkActivity, while a failure whose msg
 * mentions a closed market sends the user home.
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

class BetBulkSubmitBidRequest(
    jsonParams: JSONArray,
    private val progressDialog: ViewDialog,
    private val activity: BetBulkActivity,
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
     * Called on a Volley worker thread, so every UI step below is wrapped in runOnUiThread.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONArray> {
        progressDialog.hideDialog()
        val r = JSONArray()
        try {
            val jsonString = String(
                response.data,
                Charset.forName(HttpHeaderParser.parseCharset(response.headers))
            )
            val jsonObj = JSONObject(jsonString)
            activity.cmn.printLog("----------res $jsonString")
            val msg = jsonObj.optString("msg")
            // Success means a case-insensitive "1". A missing key throws into the catch, which
            // logs it and shows a failure toast.
            if (jsonObj.getString("success").equals("1", true)) {
                activity.runOnUiThread {
                    activity.cmn.showToast(msg)
                    activity.finish()
                }
            } else {
                activity.runOnUiThread {
                    activity.cmn.showToast(msg)
                    // Case-insensitive substring test: "Market is closed" matches both words and
                    // goes home, while "Insufficient balance" only shows the toast.
                    if (msg.contains("closed", true) || msg.contains("Market", true)) {
                        activity.goHomeOnTimeOver()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", "parseNetworkResponse: $e")
            activity.cmn.printLog(e.localizedMessage)
            activity.runOnUiThread { activity.cmn.showToast("Something went wrong. Please try again.") }
        }

        // Always reports success with an empty array, so the listener gets no data and the error
        // listener only sees failures raised before parsing.
        return Response.success(
            r,
            HttpHeaderParser.parseCacheHeaders(response)
        )
    }
}
