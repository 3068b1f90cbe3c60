/*
 * Two tappable entries start the bid history and winning history screens; back only finishes this
 * screen.
 */
package mh.matka.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import mh.matka.R

/**
 * Hub for the bid history and the winning history.
 */
class MyBids : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_my_bids)
        findViewById<ImageView>(R.id.backBt).setOnClickListener { finish() }
        // Looked up as a plain View, so the layout can use any view type for these entries.
        findViewById<View>(R.id.bidHistory).setOnClickListener {
            startActivity(Intent(this, BidHistory::class.java))
        }
        findViewById<View>(R.id.winningHistory).setOnClickListener {
            startActivity(Intent(this, WinningHistory::class.java))
        }
    }
}
