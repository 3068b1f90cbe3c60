/*
 * Shows a menu of three bet types for one market and passes the chosen type on to the bid screen.
 * The market arrives through the static galidisawarModel, which the caller must set before
 * starting this activity, because initView reads it at once. Each tap copies that model and a
 * fixed market-type string into GalidisawarBidActivity's companion fields and then starts that
 * activity.
 */
package mh.matka.galidisawar

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import mh.matka.R
import mh.matka.models.GalidisawarModel
import mh.matka.screen.BaseActivity

class GalidisawarGameTypeActivity : BaseActivity() {

    private lateinit var backBt: ImageView
    private lateinit var leftDigit: ImageView
    private lateinit var rightDigit: ImageView
    private lateinit var jodiDigit: ImageView
    private lateinit var tvTitle: TextView

    companion object {
        /**
         * Shared through the companion rather than an Intent extra; being lateinit, reading it
         * before assignment throws UninitializedPropertyAccessException in initView.
         */
        lateinit var galidisawarModel: GalidisawarModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        setContentView(R.layout.activity_galidisawar_game_type)

        initView()
        clickView()
    }

    private fun initView() {
        backBt = findViewById(R.id.backBt)
        leftDigit = findViewById(R.id.leftDigit)
        rightDigit = findViewById(R.id.rightDigit)
        jodiDigit = findViewById(R.id.jodiDigit)
        tvTitle = findViewById(R.id.tvTitle)
        tvTitle.setText(galidisawarModel.games_name)
    }

    private fun clickView() {
        backBt.setOnClickListener {
            onBackPressed()
        }
        leftDigit.setOnClickListener {
            // The companion fields are written before startActivity so that the bid screen finds
            // them set when it is created; the marketType string is the only thing that differs
            // between the three buttons.
            GalidisawarBidActivity.galidisawarModel = galidisawarModel
            GalidisawarBidActivity.marketType = "Left Digit"
            startActivity(Intent(applicationContext, GalidisawarBidActivity::class.java))
        }
        rightDigit.setOnClickListener {
            GalidisawarBidActivity.galidisawarModel = galidisawarModel
            GalidisawarBidActivity.marketType = "Right Digit"
            startActivity(Intent(applicationContext, GalidisawarBidActivity::class.java))
        }
        jodiDigit.setOnClickListener {
            GalidisawarBidActivity.galidisawarModel = galidisawarModel
            GalidisawarBidActivity.marketType = "Jodi Digit"
            startActivity(Intent(applicationContext, GalidisawarBidActivity::class.java))
        }
    }
}
