/*
 * Reads the slot and the game type from static companion fields, shows them, fetches the wallet
 * balance and posts one bid as a one-item JSON array. The number field's length limit, its hint
 * and the submit check all come from numberLength, so Single Digit takes one character and every
 * other type takes three. The submit request is also handed this activity, and its success
 * listener only closes the dialog.
 */
package mh.matka.starline

import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.models.GameResult
import mh.matka.screen.BaseActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One Starline bid on a slot: a number of the chosen type and its points.
 */
class StarlineAddBidActivity : BaseActivity() {

    lateinit var cmn: Common
    private lateinit var tvWallet: TextView
    private lateinit var etNumber: EditText
    private lateinit var etPoints: EditText

    companion object {
        /**
         * Both are set by StarlineGameTypeActivity before it starts this screen.
         */
        lateinit var gameResult: GameResult
        /**
         * An empty value falls under the three-digit rules, as any type other than Single Digit
         * does.
         */
        var gameType: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_starline_add_bid)
        cmn = Common(this)

        tvWallet = findViewById(R.id.tvWallet)
        etNumber = findViewById(R.id.etNumber)
        etPoints = findViewById(R.id.etPoints)
        findViewById<ImageView>(R.id.backBt).setOnClickListener { onBackPressed() }
        // gameResult is a lateinit static, so opening this screen before it is set throws
        // UninitializedPropertyAccessException here.
        findViewById<TextView>(R.id.tvTitle).text = gameResult.games_name
        findViewById<TextView>(R.id.tvGameType).text = gameType
        findViewById<TextView>(R.id.tvTime).text = gameResult.open_time
        // LengthFilter caps typing at 1 or 3 characters; shorter input is still possible and is
        // refused in submitBid.
        etNumber.filters = arrayOf(InputFilter.LengthFilter(numberLength()))
        etNumber.hint = if (numberLength() == 1) "Digit (0-9)" else "Pana (3 digits)"
        findViewById<TextView>(R.id.btSubmit).setOnClickListener { submitBid() }

        getWallet()
    }

    /**
     * Example: Single Digit gives 1, while Single Pana or an empty gameType gives 3.
     */
    private fun numberLength() = if (gameType == "Single Digit") 1 else 3

    private fun getWallet() {
        val url = Common.baseUrl + "api/user/find-contact"
        Common.requestQueue(this).add(GetwalletPostRequest(url,
            Response.Listener { response ->
                Common.logApi("GET", url, response = response)
                try {
                    val json = JSONObject(response)
                    if (json.optString("success") == "1") {
                        // Shows the raw wallet text, or 0 when data is missing; a non-success
                        // reply leaves the field unchanged.
                        tvWallet.text = json.optJSONObject("data")?.optString("wallet") ?: "0"
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                handleUnauthorized(error)
                cmn.showToast(Common.parseErrorMessage(error))
            }))
    }

    private fun submitBid() {
        val number = etNumber.text.toString().trim()
        val points = etPoints.text.toString().trim()
        // Only the length is compared, e.g. for a pana 12 is refused and 123 passes.
        if (number.length != numberLength()) {
            cmn.showToast("Enter a valid $gameType")
            return
        }
        // Text that is not an integer counts as 0, so empty, -5 or abc all fail; 10 passes and is
        // sent as the string "10".
        if ((points.toIntOrNull() ?: 0) <= 0) {
            cmn.showToast("Enter points")
            return
        }
        val bid = JSONObject()
            .put("game_name", gameResult.games_name)
            .put("game_type", gameType)
            .put("digit", number)
            .put("points", points)

        val dialog = ViewDialog(this)
        dialog.showDialog()
        // The success listener only closes the dialog; this activity is passed to the request
        // alongside it.
        val request = SubmitBidJsonArrayRequest(JSONArray().put(bid), this,
            Common.baseUrl + "api/bid/starline",
            Response.Listener { dialog.hideDialog() },
            Response.ErrorListener { error ->
                dialog.hideDialog()
                handleUnauthorized(error)
                cmn.showToast(Common.parseErrorMessage(error))
            })
        // No retry, so a slow answer never places the same bid twice.
        request.retryPolicy = DefaultRetryPolicy(15000, 0, 1f)
        Common.requestQueue(this).add(request)
    }
}
