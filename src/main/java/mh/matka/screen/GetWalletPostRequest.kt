/*
 * Sends a Volley GET to the given URL, returns the string body to the given listener, and sends
 * Common.authHeaders() as the headers of the request.
 */
package mh.matka.screen

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common

class GetWalletPostRequest(
    url: String,
    response: Response.Listener<String>,
    error: Response.ErrorListener
) : StringRequest(Method.GET, url, response, error) {

    override fun getHeaders(): MutableMap<String, String> {
        return Common.authHeaders()
    }
}
