/*
 * Shows the Galidisawar screen: a two-column grid of markets and a column of rate rows, each
 * filled by its own GET request started in onCreate. initViews must run before both requests,
 * because their callbacks write to the lateinit adapter and containerLayout set there. getGames
 * refills marketList in place and notifies the adapter, which holds that same list. getGameRate
 * rebuilds the rate rows from scratch. A switch saves a notification preference and subscribes or
 * unsubscribes the device from a Firebase Messaging topic.
 */
package mh.matka.galidisawar

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import mh.matka.Common
import mh.matka.R
import mh.matka.adepters.GalidisawarMarketAdepter
import mh.matka.models.GalidisawarModel
import mh.matka.screen.BaseActivity

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GalidisawarActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_galidisawar)
        initViews()
        getGameRate()
        getGames()
    }

    /**
     * The adapter holds this same list object. getGames changes its contents instead of replacing
     * it, so the adapter sees new entries once it is notified.
     */
    var marketList: ArrayList<GalidisawarModel> = ArrayList()
    private var swiperefresh: SwipeRefreshLayout? = null
    private lateinit var adapter: GalidisawarMarketAdepter
    private lateinit var containerLayout: LinearLayout
    private lateinit var rvGame: RecyclerView
    private lateinit var backBt: ImageView
    private lateinit var cardWinHistory: TextView
    private lateinit var cardBidHistory: LinearLayout
    private lateinit var notifSwitch: SwitchCompat
    private fun initViews() {

        containerLayout = findViewById(R.id.containerLayout)
        rvGame = findViewById(R.id.rvGame)
        adapter = GalidisawarMarketAdepter(marketList, this)
        backBt = findViewById(R.id.backBt)
        cardBidHistory = findViewById(R.id.cardBidHistory)
        cardWinHistory = findViewById(R.id.cardWinHistory)
        notifSwitch = findViewById(R.id.notifSwitch)

        rvGame.layoutManager = GridLayoutManager(this, 2)
        rvGame.adapter = adapter

        backBt.setOnClickListener { onBackPressed() }
        
        cardBidHistory.setOnClickListener { 
            val intent = Intent(applicationContext, GalidisawarBidHistoryActivity::class.java)
            startActivity(intent)
        }
        
        cardWinHistory.setOnClickListener { 
            val intent = Intent(applicationContext, GalidisawarWinHistoryActivity::class.java)
            startActivity(intent)
        }
        
        // Notification toggle setup
        val prefs = getSharedPreferences("settings", MODE_PRIVATE)
        // Defaults to true when nothing is saved, so the switch starts on at first launch. The
        // listener is attached after isChecked is set, so this initial assignment neither writes
        // the preference nor calls Firebase.
        notifSwitch.isChecked = prefs.getBoolean("galidisawar_notif_enabled", true)
        notifSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefs.edit().putBoolean("galidisawar_notif_enabled", isChecked).apply()
            // The preference is saved before the topic call, which returns a Task that this
            // listener does not wait on.
            if (isChecked) {
                com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("galidisawar_notifications")
            } else {
                com.google.firebase.messaging.FirebaseMessaging.getInstance().unsubscribeFromTopic("galidisawar_notifications")
            }
        }
    }

    fun getGames() {
        swiperefresh?.isRefreshing = true
        val requestQueue = Common.requestQueue(applicationContext)
        val URL = "${Common.baseUrl}api/games/galidisawar"

        // Volley delivers both callbacks on the main thread, so they can change the list and views
        // directly.
        val stringRequest = object : StringRequest(Request.Method.GET, URL,
            Response.Listener<String> { response ->
                Common.logApi("GET", "${Common.baseUrl}api/games/galidisawar", null, null, response)

                try {
                    val json = JSONObject(response)

                    // Prefer "data", fallback to "result"
                    val resultArray = json.optJSONArray("data") ?: json.optJSONArray("result")

                    // Cleared before the loop, so a response with neither "data" nor "result" as
                    // an array empties the grid once the adapter is notified.
                    marketList.clear()

                    if (resultArray != null) {
                        for (i in 0 until resultArray.length()) {
                            val obj = resultArray.getJSONObject(i)

                            val model = GalidisawarModel()
                            // optString returns an empty string for a missing key, so absent
                            // fields leave blanks in the model instead of throwing.
                            model.games_name = obj.optString("games_name")
                            model.games_name_hindi = obj.optString("games_name_hindi")
                            model.close_time = obj.optString("close_time")
                            model.market_status = obj.optString("market_status")
                            model.left_digit = obj.optString("left_digit")
                            model.right_digit = obj.optString("right_digit")
                            model.game_status = obj.optString("game_status")
                            model.digit = obj.optString("digit")

                            marketList.add(model)
                        }
                    }

                    adapter.notifyDataSetChanged()
                    swiperefresh?.isRefreshing = false

                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this@GalidisawarActivity, "Parsing error", Toast.LENGTH_SHORT).show()
                    swiperefresh?.isRefreshing = false
                }

            },
            Response.ErrorListener { error ->
                Common.logApi("ERR", "${Common.baseUrl}api/games/galidisawar", null, null, "ERROR: ${error.message}")
                error.printStackTrace()
                Toast.makeText(this@GalidisawarActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                swiperefresh?.isRefreshing = false

            }) {
            override fun getParams(): Map<String, String> = HashMap()
            override fun getHeaders(): Map<String, String> = Common.authHeaders()
        }

        // 5000 ms timeout with one retry. Backoff 1.0 grows the retry's timeout to 10000 ms (5000
        // + 5000 × 1.0), so there are at most two attempts before the error listener runs.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            5000, 1, 1.0f
        )
        requestQueue.add(stringRequest)
    }

    fun getGameRate() {
        swiperefresh?.isRefreshing = true
        val requestQueue = Common.requestQueue(applicationContext)
        val URL = "${Common.baseUrl}api/games/galidisawar/rates"

        val stringRequest = object : StringRequest(Request.Method.GET, URL,
            Response.Listener<String> { response ->
                Common.logApi("GET", "${Common.baseUrl}api/games/galidisawar/rates", null, null, response)


                try {
                    val json = JSONObject(response)

                    // opt returns null only for a missing key, so "result" is read only when
                    // "data" is absent. An explicit JSON null in "data" comes back as
                    // JSONObject.NULL and falls to the empty-array branch below.
                    val dataField = json.opt("data") ?: json.opt("result")

                    // Makes the loop handle every shape: a single object becomes a one-element
                    // array, and a string, number or null becomes an empty array, so no rows are
                    // added.
                    val resultArray = when (dataField) {
                        is JSONArray -> dataField
                        is JSONObject -> JSONArray().put(dataField)
                        else -> JSONArray()
                    }

                    // Clears rows from any earlier response, so a second call replaces the rows
                    // instead of appending to them.
                    containerLayout.removeAllViews()

                    for (i in 0 until resultArray.length()) {
                        val obj = resultArray.getJSONObject(i)
                        val type = obj.optString("type")
                        val minValue = obj.optString("min_value")
                        val maxValue = obj.optString("max_value")

                        val inflater = LayoutInflater.from(this@GalidisawarActivity)
                        // Passing the container with attachToRoot false applies its layout params
                        // without attaching the row; addView below attaches it.
                        val view: View = inflater.inflate(R.layout.item_rate, containerLayout, false)

                        val tvType = view.findViewById<TextView>(R.id.tvType)
                        val tvRange = view.findViewById<TextView>(R.id.tvRange)

                        tvType.text = type
                        // With min_value "10" and max_value "100" the row reads "10Rs ka 100Rs".
                        // Missing keys give "Rs ka Rs".
                        tvRange.text = "${minValue}Rs ka ${maxValue}Rs"

                        containerLayout.addView(view)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this@GalidisawarActivity, "Parsing error", Toast.LENGTH_SHORT).show()
                } finally {
                    // Running in finally stops the refresh indicator after both success and a
                    // parse failure.
                    swiperefresh?.isRefreshing = false
                }
            },
            Response.ErrorListener { error ->
                Common.logApi("ERR", "${Common.baseUrl}api/games/galidisawar/rates", null, null, "ERROR: ${error.message}")
                error.printStackTrace()
                Toast.makeText(this@GalidisawarActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
                swiperefresh?.isRefreshing = false
            }) {
            override fun getParams(): Map<String, String> = HashMap()
            override fun getHeaders(): Map<String, String> = Common.authHeaders()
        }

        stringRequest.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
        requestQueue.add(stringRequest)
    }
}
