/*
 * Issues a Volley GET request for a string body, attaching the shared headers from
 * Common.authHeaders to the call.
 */
package mh.matka.starline

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common

class GetwalletPostRequest(
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(
    Method.GET,
    url,
    listener,
    errorListener
) {

    override fun getHeaders(): Map<String, String> {
        return Common.authHeaders()
    }
}
