/*
 * Performs a GET on the given URL without custom headers, handing the text response or the error
 * to the listeners passed in.
 */
package mh.matka.screen

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class SupportSettingPostRequest(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener)
    : StringRequest(Method.GET, url, listener, errorListener) {

    override fun getParams(): MutableMap<String, String> {
        return HashMap<String, String>()
    }

}
