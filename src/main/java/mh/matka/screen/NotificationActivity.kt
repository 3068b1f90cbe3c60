/*
 * Fetches one notice with a GET on start and shows either its text or the notFound message, never
 * both. Both listeners close the loading dialog first. A non-success reply, a parse failure and an
 * empty notice all leave the text empty and end up showing notFound. A network error also shows
 * notFound, then toasts the parsed message and passes the error to handleUnauthorized.
 */
package mh.matka.screen

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.volley.Response
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import org.json.JSONException
import org.json.JSONObject

/**
 * Shows the app's notice from api/games/notice, or notFound when there is none.
 */
class NotificationActivity : BaseActivity() {

    private lateinit var cmn: Common
    private lateinit var tvNotice: TextView
    private lateinit var notFound: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_notification)
        cmn = Common(this)
        findViewById<ImageView>(R.id.backBt).setOnClickListener { finish() }
        tvNotice = findViewById(R.id.tvNotice)
        notFound = findViewById(R.id.notFound)
        getNotice()
    }

    private fun getNotice() {
        val pd = ViewDialog(this)
        pd.showDialog()
        val url = Common.baseUrl + "api/games/notice"
        Common.requestQueue(this).add(NoticeRequest(url,
            Response.Listener { response ->
                Common.logApi("GET", url, response = response)
                pd.hideDialog()
                // Stays empty unless a success reply carries some text, so every failure path
                // below falls through to notFound.
                var text = ""
                try {
                    val jsonObject = JSONObject(response)
                    // success is compared as a string; optString turns a numeric 1 into "1" as
                    // well.
                    if (jsonObject.optString("success") == "1") {
                        val data = jsonObject.optJSONObject("data")
                        // 'alert_message' first, 'content' when it is empty, as on the home screen.
                        text = data?.optString("alert_message", "")?.takeIf { it.isNotEmpty() }
                            ?: data?.optString("content", "") ?: ""
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                tvNotice.text = text
                // The two visibilities are always opposite, since both come from the same
                // isNotEmpty check.
                tvNotice.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                notFound.visibility = if (text.isNotEmpty()) View.GONE else View.VISIBLE
            },
            Response.ErrorListener { error ->
                pd.hideDialog()
                notFound.visibility = View.VISIBLE
                cmn.showToast(Common.parseErrorMessage(error))
                handleUnauthorized(error)
            }))
    }
}
