/*
 * Volley GET request for a string response that sends Common.authHeaders() as its headers and
 * leaves all other settings at the StringRequest defaults.
 */
package mh.matka.screen

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common

class JeckpotWalletRequest(
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Request.Method.GET, url, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
}
