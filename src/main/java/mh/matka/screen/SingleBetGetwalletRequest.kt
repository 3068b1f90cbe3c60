/*
 * Volley GET request that returns the wallet response body as a String, with request headers taken
 * from Common.authHeaders.
 */
package mh.matka.screen

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import mh.matka.Common

class SingleBetGetwalletRequest(
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) :
    StringRequest(
        Method.GET,
        url,
        listener, errorListener
    ) {

    override fun getHeaders(): MutableMap<String, String> {
        return Common.authHeaders()
    }
}
