/*
 * Shows a support chat page in a full-screen WebView with the action bar hidden. onCreate binds
 * the views, turns on script and storage support, installs a client that shows or hides the
 * progress bar around each page load, and then loads the fixed chat address. Back presses, from
 * the device or the on-screen arrow, step back through the WebView history before leaving the
 * screen.
 */
package mh.matka.screen

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import mh.matka.R

class ChatActivity : BaseActivity() {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var backBt: ImageView

    private val chatUrl = "https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_chat)

        webView = findViewById(R.id.chatWebView)
        progressBar = findViewById(R.id.chatProgressBar)
        backBt = findViewById(R.id.backBt)

        // Sends the arrow through onBackPressed so it gets the same history-first behaviour as the
        // device back key.
        backBt.setOnClickListener { onBackPressed() }

        // Script, DOM storage and database storage are switched on before the page loads; the lint
        // suppression on onCreate covers the script setting.
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            loadsImagesAutomatically = true
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
            }
        }

        webView.loadUrl(chatUrl)
    }

    /**
     * The activity closes only once the WebView has no earlier page to go back to.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
