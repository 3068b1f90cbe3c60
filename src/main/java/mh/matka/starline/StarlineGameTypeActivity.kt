package mh.matka.starline

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import mh.matka.R
import mh.matka.models.GameResult
import mh.matka.screen.BaseActivity

/**
 * Lists the Starline game types of one slot; a type opens StarlineAddBidActivity.
 */
class StarlineGameTypeActivity : BaseActivity() {

    /**
     * Read in onCreate, so this must be set before the screen is created; a lateinit read before
     * that throws UninitializedPropertyAccessException.
     */
    companion object {
        /**
         * Set by StarlineMarketAdepter before it starts this screen.
         */
        lateinit var gameResult: GameResult
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_starline_game_type)

        findViewById<ImageView>(R.id.backBt).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tvTitle).text = gameResult.games_name

        val types = mapOf(
            R.id.singleDigit to "Single Digit",
            R.id.singlePana to "Single Pana",
            R.id.doublePana to "Double Pana",
            R.id.triplePana to "Triple Pana"
        )
        for ((id, type) in types) {
            findViewById<TextView>(id).setOnClickListener {
                // The bid screen reads the slot and the type from its static fields.
                StarlineAddBidActivity.gameResult = gameResult
                // The label text itself, such as "Single Pana", is what the bid screen receives as
                // the game type.
                StarlineAddBidActivity.gameType = type
                // The intent carries no extras, so both static fields must be set before this
                // call.
                startActivity(Intent(applicationContext, StarlineAddBidActivity::class.java))
            }
        }
    }
}
