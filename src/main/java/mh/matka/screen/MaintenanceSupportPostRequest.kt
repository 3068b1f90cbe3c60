/*
 * Sends a plain GET to the given URL with no extra headers, and the string body or the failure
 * goes to the supplied listeners.
 */
package mh.matka.screen

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class MaintenanceSupportPostRequest(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener)
    : StringRequest(Method.GET, url, listener, errorListener) {

    override fun getParams(): MutableMap<String, String> {
        return HashMap<String, String>()
    }

}
