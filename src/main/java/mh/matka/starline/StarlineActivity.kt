/*
 * Loads and shows the starline market list and its game rates from the server, links to the bid
 * and win history screens, and keeps a notification switch in step with a Firebase Messaging
 * topic. onCreate wires the views in initViews and then starts two separate Volley GET requests,
 * getGames and getStarlineRates. Both send Common.authHeaders() and use the same retry policy.
 * getGames refills marketList, the list shared with the adapter, and switches between the list and
 * the empty view. getStarlineRates rebuilds the rows in containerRates and can also show them in a
 * dialog. initViews must run before either request, because both response callbacks use the
 * lateinit views.
 */
package mh.matka.starline

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.firebase.messaging.FirebaseMessaging
import mh.matka.Common
import mh.matka.R
import mh.matka.adepters.StarlineMarketAdepter
import mh.matka.models.GameResult
import mh.matka.screen.BaseActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StarlineActivity : BaseActivity() {
    private lateinit var adapter: StarlineMarketAdepter
    /**
     * This list is passed to the adapter in initViews, and getGames refills it in place and then
     * calls notifyDataSetChanged instead of assigning a new list.
     */
    var marketList = ArrayList<GameResult>()
    private lateinit var rvGame: RecyclerView
    /**
     * Every refresh-indicator step checks this for null first, so the screen still works when it
     * is not set.
     */
    private var swiperefresh: SwipeRefreshLayout? = null
    private lateinit var notFound: LinearLayout
    private lateinit var backBt: ImageView
    private lateinit var cardBidHistory: LinearLayout
    private lateinit var cardWinHistory: TextView
    private lateinit var cardStarlineRates: TextView
    private lateinit var notifSwitch: SwitchCompat
    private lateinit var containerRates: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_starline)
        initViews();
        getGames();
        // Called here with showDialog false, so the rates rows fill in quietly at startup and
        // failures only reach the log.
        getStarlineRates();
    }

    private fun initViews() {

        rvGame = findViewById(R.id.rvGame);
        // The adapter starts out bound to the still-empty marketList; rows appear once getGames
        // fills it.
        adapter = StarlineMarketAdepter(marketList, this);
        rvGame = findViewById(R.id.rvGame)
        notFound = findViewById(R.id.notFound)
        backBt = findViewById(R.id.backBt)
        cardBidHistory = findViewById(R.id.cardBidHistory)
        cardWinHistory = findViewById(R.id.cardWinHistory)
        cardStarlineRates = findViewById(R.id.cardStarlineRates)
        notifSwitch = findViewById(R.id.notifSwitch)
        containerRates = findViewById(R.id.containerRates)
        rvGame.layoutManager = LinearLayoutManager(this)
        rvGame.adapter = adapter
        backBt.setOnClickListener {
            onBackPressed()
        }

        cardBidHistory.setOnClickListener {
            startActivity(Intent(applicationContext, StarlineBidHistoryActivity::class.java));
        }
        cardWinHistory.setOnClickListener {
            startActivity(Intent(applicationContext, StarWinActivity::class.java));
        }
        cardStarlineRates.setOnClickListener {
            getStarlineRates(showDialog = true)
        }
        // The switch state is saved under "starline_notif_enabled" and defaults to true. The
        // listener is attached after isChecked is set, so restoring the saved state does not
        // subscribe or unsubscribe.
        val prefs = getSharedPreferences("settings", MODE_PRIVATE)
        notifSwitch.isChecked = prefs.getBoolean("starline_notif_enabled", true)
        notifSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefs.edit().putBoolean("starline_notif_enabled", isChecked).apply()
            if (isChecked) {
                FirebaseMessaging.getInstance().subscribeToTopic("starline_notifications")
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("starline_notifications")
            }
        }
    }

    /**
     * showDialog is true only when the rates card is tapped; toasts and the dialog appear only in
     * that case.
     */
    private fun getStarlineRates(showDialog: Boolean = false) {
        val queue = Common.requestQueue(applicationContext)
        val link = "${Common.baseUrl}api/games/starline/rates"

        val stringRequest = object : StringRequest(Request.Method.GET, link,
            rates@{ response ->
                Common.logApi("GET", Common.baseUrl + "api/games/starline/rates", response = response)
                try {
                    val root = JSONObject(response)
                    // The rates may come as an array or a single object, under "result" or "data"
                    val arr = (root.opt("result") ?: root.opt("data")).let {
                        when (it) {
                            is JSONArray -> it
                            is JSONObject -> JSONArray().put(it)
                            else -> JSONArray()
                        }
                    }
                    if (arr.length() == 0) {
                        if (showDialog) Toast.makeText(this, "Rates not available.", Toast.LENGTH_SHORT).show()
                        // This returns before removeAllViews, so rows from an earlier load stay on
                        // screen.
                        return@rates
                    }
                    containerRates.removeAllViews()
                    val sb = StringBuilder()
                    for (i in 0 until arr.length()) {
                        // Entries that are not objects are skipped rather than failing the whole
                        // response.
                        val o = arr.optJSONObject(i) ?: continue
                        // The keys fall back in turn. For example,
                        // {"type":"Single","rate_value":"95"} gives type "Single" and an empty
                        // min_value, so rangeTxt becomes "Rs ka 95Rs".
                        val type = o.optString("game_type", o.optString("type", ""))
                        val minv = o.optString("min_value")
                        val maxv = o.optString("max_value", o.optString("rate_value", ""))
                        val rangeTxt = "${minv}Rs ka ${maxv}Rs"

                        // Entries with an empty type still get a row in the container but are left
                        // out of the dialog text.
                        if (type.isNotEmpty()) sb.append(type).append(" : ").append(rangeTxt).appendLine()

                        val row = LayoutInflater.from(this).inflate(R.layout.item_rate, containerRates, false)
                        row.findViewById<TextView>(R.id.tvType).text = type
                        row.findViewById<TextView>(R.id.tvRange).text = rangeTxt
                        containerRates.addView(row)
                    }

                    if (showDialog) {
                        AlertDialog.Builder(this)
                            .setTitle("Starline Game Rates")
                            .setMessage(sb.toString().trimEnd())
                            .setPositiveButton("OK", null)
                            .show()
                    }
                } catch (e: Exception) {
                    // This catches any exception, including one thrown while inflating a row, not
                    // only JSON errors.
                    e.printStackTrace()
                    if (showDialog) Toast.makeText(this, "Failed to load rates.", Toast.LENGTH_SHORT).show()
                }
            },
            {
                it.printStackTrace()
                if (showDialog) Toast.makeText(this, "Failed to load rates.", Toast.LENGTH_SHORT).show()
            }) {
            override fun getHeaders(): Map<String, String> = Common.authHeaders()
        }
        // The request has a 5000 ms timeout and one retry. The backoff multiplier of 1.0 keeps the
        // retry timeout at 5000 ms.
        stringRequest.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
        queue.add(stringRequest)
    }

    fun getGames() {

        if (swiperefresh != null) {
            swiperefresh?.isRefreshing = true
        }

        val queue = Common.requestQueue(applicationContext)
        val link = "${Common.baseUrl}api/games/starline"


        val stringRequest = object : StringRequest(Request.Method.GET, link,

            {
                Common.logApi("GET", Common.baseUrl + "api/games/starline", response = it)
                try {

                    val root = JSONObject(it)
                    // This endpoint prefers "data" over "result", the reverse of the rates
                    // parsing. optJSONArray gives null for a missing key or a value that is not an
                    // array.
                    val result = root.optJSONArray("data") ?: root.optJSONArray("result")

                    // The list is cleared even when no array was found, so a response without one
                    // shows the notFound view.
                    marketList.clear()

                    if (result != null) {
                        for (i in 0..<result.length()) {
                            // getJSONObject throws a JSONException for an entry that is not an
                            // object; the catch below handles it with the "Parsing error" toast.
                            val one = result.getJSONObject(i)

                            val gameResult = GameResult()
                            gameResult.games_name = one.optString("games_name")
                            gameResult.games_name_hindi = one.optString("games_name_hindi")
                            gameResult.open_time = one.optString("open_time")
                            gameResult.market_status = one.optString("market_status")
                            gameResult.digit = one.optString("digit")
                            gameResult.pana = one.optString("pana")
                            gameResult.game_status = one.optString("game_status")

                            marketList.add(gameResult);
                        }
                    }

                    if (marketList.isNotEmpty()) {
                        notFound.visibility = View.GONE
                        rvGame.visibility = View.VISIBLE
                    } else {
                        notFound.visibility = View.VISIBLE
                        rvGame.visibility = View.GONE
                    }
                    // The whole list is rebound, since entries are replaced rather than added one
                    // by one.
                    adapter.notifyDataSetChanged()

                    if (swiperefresh != null) {
                        swiperefresh?.isRefreshing = false
                    }
                } catch (e: JSONException) {

                    e.printStackTrace()
                    Toast.makeText(this, "Parsing error", Toast.LENGTH_SHORT).show()
                    if (swiperefresh != null) {
                        swiperefresh?.isRefreshing = false
                    }
                }
            },
            {
                // Network failures are logged with the "ERR" tag and the Volley error message in
                // place of a response body.
                Common.logApi("ERR", Common.baseUrl + "api/games/starline", response = "ERROR: ${it.message}")
                it.printStackTrace()
                Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show()
                if (swiperefresh != null) {
                    swiperefresh?.isRefreshing = false
                }
            }) {
            override fun getParams(): MutableMap<String, String> {
                return HashMap<String, String>()
            }

            override fun getHeaders(): Map<String, String> = Common.authHeaders()
        }
        // These are the same timeout and retry settings as the rates request: 5000 ms and one
        // retry at the same timeout.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            5000,
            1,
            1.0f
        )
        queue.add(stringRequest)
    }
}
