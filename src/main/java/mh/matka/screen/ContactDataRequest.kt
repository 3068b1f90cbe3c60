/*
 * Volley GET request for a string response that sends Common.authHeaders() with each call and
 * supplies an empty parameter map in place of the default one.
 */
package mh.matka.screen

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common

class ContactDataRequest(
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Request.Method.GET, url, listener, errorListener) {
    override fun getParams(): Map<String, String> = HashMap()
    override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
}
