/*
 * Makes an authenticated GET, taking its headers from Common.authHeaders(), and passes the string
 * response or any Volley error to the given callbacks.
 */
package mh.matka.screen

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common

class PlayStoreStatusRequest(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener)
    : StringRequest(Method.GET, url, listener, errorListener) {

    override fun getHeaders(): Map<String, String> {
        return Common.authHeaders()
    }

}
