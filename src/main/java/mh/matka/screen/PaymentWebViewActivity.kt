package mh.matka.screen

import android.os.Bundle
import android.webkit.WebViewClient
import android.widget.ImageView
import mh.matka.R

/**
 * Loads the payment page given in the "payment_url" extra.
 */
class PaymentWebViewActivity : BaseActivity() {

    lateinit var webView: android.webkit.WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_payment_web_view)
        findViewById<ImageView>(R.id.backBt).setOnClickListener { finish() }
        webView = findViewById(R.id.webView)
        // Script and DOM storage are enabled for whatever page the payment_url extra names.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Keeps the page's own redirects inside this WebView.
        webView.webViewClient = WebViewClient()
        // The page comes only from the payment_url extra.
        webView.loadUrl(intent.getStringExtra("payment_url") ?: "")
    }
}
