package mh.matka.screen

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common

class ContactDataRequest(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener)
    : StringRequest(Method.GET, url, listener, errorListener) {

    /**
     * Returns an empty map, so no form parameters are added.
     */
    override fun getParams(): Map<String, String> {
        return HashMap()
    }

    /**
     * Sends the same auth headers as other screens.
     */
    override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
}
