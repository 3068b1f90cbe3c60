/*
 * Opens a web view on a YouTube embed URL, using the video id stored under the "how_to_play"
 * preference. JavaScript is turned on for the page. The back button closes the screen.
 */
package mh.matka.screen

import android.os.Bundle
import android.widget.ImageView
import mh.matka.Common
import mh.matka.R

class WebView : BaseActivity() {
    lateinit var cmn: Common
    lateinit var backBt: ImageView
    lateinit var webView: android.webkit.WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.hide()
        setContentView(R.layout.activity_web_view)
        backBt = findViewById(R.id.backBt)
        backBt.setOnClickListener { finish() }
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled =true
        cmn = Common(this)
        // The stored id is added to the URL without encoding.
        val url = "https://www.youtube.com/embed/" + cmn.preference.getString("how_to_play", "")
        webView.loadUrl(url)
    }
}
