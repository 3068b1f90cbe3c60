/*
 * Places one main-market bid. onCreate reads the extras, picks the session from the clock, starts
 * the wallet fetch and a countdown, and wires the submit button, which posts a one-item JSON
 * array. The session is chosen once and sent with every bid made while the screen stays open, even
 * if the clock passes open_time meanwhile. goHomeOnTimeOver is public, cancels the timer and
 * returns to MainActivity. onDestroy cancels the timer as well.
 */
package mh.matka.screen

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One main-market bid (extras games_name, open_time, close_time, game_type from GameTypes).
 * The session is "open" before open_time, else "close"; the countdown runs to that session's time.
 */
class SingleBet : BaseActivity() {

    lateinit var cmn: Common
    private var timer: SingleBetReverseTimer? = null
    private lateinit var walletBalance: TextView
    private lateinit var etNumber: EditText
    private lateinit var etPoints: EditText
    private var gameName = ""
    private var gameType = ""
    private var session = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_single_bet)
        cmn = Common(this)

        gameName = intent.getStringExtra("games_name") ?: ""
        gameType = intent.getStringExtra("game_type") ?: ""
        val openTime = parseTime(intent.getStringExtra("open_time"))
        // A missing close_time counts as 11:59 PM, while a missing open_time gives null, which
        // forces the close session below.
        val closeTime = parseTime(intent.getStringExtra("close_time") ?: "11:59 PM")
        val now = LocalTime.now()
        // Example: with open_time 10:00 AM, 09:30 gives open; at 10:00 exactly isBefore is false,
        // so the session is close.
        session = if (openTime != null && now.isBefore(openTime)) "open" else "close"

        findViewById<ImageView>(R.id.backBt).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvTitle).text = gameName
        findViewById<TextView>(R.id.tvGameType).text = gameType
        findViewById<TextView>(R.id.tvSession).text = "Session: $session"
        walletBalance = findViewById(R.id.walletBalance)
        etNumber = findViewById(R.id.etNumber)
        etPoints = findViewById(R.id.etPoints)
        findViewById<Button>(R.id.btSubmit).setOnClickListener { submitBid() }

        getWallet()
        // An unparseable session time gives 0 ms, so the timer ends at once and goes home.
        val end = if (session == "open") openTime else closeTime
        // Measured from now to the session's time today, e.g. 09:30 to 10:00 AM gives 1,800,000
        // ms.
        val diff = if (end == null) 0L else Duration.between(now, end).toMillis()
        timer = SingleBetReverseTimer(diff, findViewById(R.id.tvTimer), this).also { it.start() }
    }

    // "hh:mm a" as MarketAdepter reads it, e.g. "12:00 AM" is 00:00; null when it can't be read.
    private fun parseTime(time: String?): LocalTime? = runCatching {
        // Trimmed and uppercased so that "10:05 am" matches; the h pattern takes one or two hour
        // digits. A null input fails at !! and, like any parse error, becomes null through
        // runCatching.
        LocalTime.parse(time!!.trim().uppercase(Locale.ENGLISH), DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH))
    }.getOrNull()

    private fun getWallet() {
        val url = Common.baseUrl + "api/user/find-contact"
        Common.requestQueue(this).add(SingleBetGetwalletRequest(url,
            Response.Listener { response ->
                Common.logApi("GET", url, response = response)
                try {
                    val data = JSONObject(response).optJSONObject("data")
                    // Shown only when data exists; the wallet value gets the rupee sign prefixed
                    // and is otherwise shown as received.
                    if (data != null) walletBalance.text = "₹" + data.optString("wallet")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                handleUnauthorized(error)
            }))
    }

    private fun submitBid() {
        val digit = etNumber.text.toString().trim()
        val points = etPoints.text.toString().trim()
        // Only emptiness is checked here; any non-empty text is sent as the digit.
        if (digit.isEmpty()) {
            cmn.showToast("Please enter number")
            return
        }
        if (points.isEmpty()) {
            cmn.showToast("Please enter points")
            return
        }
        val bids = JSONArray().put(JSONObject().apply {
            put("game_name", gameName)
            put("game_type", gameType)
            put("session", session)
            put("digit", digit)
            // toInt throws NumberFormatException for text that is not a whole number within Int
            // range, such as "10.5".
            put("points", points.toInt())
        })
        val viewDialog = ViewDialog(this)
        viewDialog.showDialog()
        val url = Common.baseUrl + "api/bid/place"
        // Logs the same array the request carries, before it is sent.
        Common.logApi("POST", url, body = bids.toString())
        // The request itself toasts the answer and closes or leaves the screen.
        val request = SingleBetSubmitBidRequest(bids, viewDialog, this, url,
            Response.Listener { },
            Response.ErrorListener { error ->
                viewDialog.hideDialog()
                cmn.showToast(Common.parseErrorMessage(error))
                handleUnauthorized(error)
            })
        // A bid is never sent twice.
        request.retryPolicy = DefaultRetryPolicy(15000, 0, 1.0f)
        Common.requestQueue(this).add(request)
    }

    /**
     * Cancels first so the timer cannot fire again; CLEAR_TOP with SINGLE_TOP reuses a running
     * MainActivity and drops the screens above it instead of stacking a new one.
     */
    fun goHomeOnTimeOver() {
        timer?.cancel()
        startActivity(Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }

    override fun onDestroy() {
        // Stops the countdown so it does not keep ticking or finish after the screen is gone.
        timer?.cancel()
        super.onDestroy()
    }
}
