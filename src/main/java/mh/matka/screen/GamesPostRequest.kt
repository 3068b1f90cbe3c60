/*
 * Issues a Volley GET for the given URL with Common.authHeaders() attached, delivering the body as
 * a string to the listener or failures to the error listener.
 */
package mh.matka.screen

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common

class GamesPostRequest(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener)
    : StringRequest(Method.GET, url, listener, errorListener) {
    override fun getParams(): MutableMap<String, String> {
        return HashMap<String, String>()
    }

    override fun getHeaders(): Map<String, String> {
        return Common.authHeaders()
    }

}
