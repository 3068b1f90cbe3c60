/*
 * Builds one row per fixed game type under a title taken from the games_name extra; each row's two
 * buttons start the single or bulk bid screen, forwarding the received extras together with the
 * row's type.
 */
package mh.matka.screen

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import mh.matka.R

/**
 * Game types of one main market (extras games_name, open_time, close_time from MarketAdepter).
 * Each row opens SingleBet or BetBulkActivity with the same extras plus game_type.
 */
class GameTypes : BaseActivity() {

    /**
     * Sets the row order and the exact text passed on as game_type, which SingleBet sends in its
     * bids.
     */
    private val gameTypes = listOf("Single Digit", "Jodi Digit", "Single Pana", "Double Pana", "Triple Pana")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_game_types)

        findViewById<ImageView>(R.id.backBt).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("games_name") ?: ""

        val llGameTypes = findViewById<LinearLayout>(R.id.llGameTypes)
        for (type in gameTypes) {
            val row = layoutInflater.inflate(R.layout.row_game_type, llGameTypes, false)
            row.findViewById<TextView>(R.id.tvGameType).text = type
            row.findViewById<TextView>(R.id.btSingle).setOnClickListener { openBet(SingleBet::class.java, type) }
            row.findViewById<TextView>(R.id.btBulk).setOnClickListener { openBet(BetBulkActivity::class.java, type) }
            llGameTypes.addView(row)
        }
    }

    /**
     * Copies the three extras from this screen's own intent, so one that is missing here arrives
     * as null in the next screen too; type is the row's label.
     */
    private fun openBet(screen: Class<*>, type: String) {
        startActivity(Intent(this, screen).apply {
            putExtra("games_name", intent.getStringExtra("games_name"))
            putExtra("open_time", intent.getStringExtra("open_time"))
            putExtra("close_time", intent.getStringExtra("close_time"))
            putExtra("game_type", type)
        })
    }
}
