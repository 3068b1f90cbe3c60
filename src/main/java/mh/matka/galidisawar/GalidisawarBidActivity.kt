/*
 * Takes one Galidisawar bid from the user and posts it, with the wallet balance shown alongside.
 * onCreate reads the game name and market type from the companion object, sizes the digit field to
 * one or two characters through digitLength, and fetches the wallet. submitBid validates the
 * input, builds a one-element JSON array and posts it behind a progress dialog. The companion
 * fields must be set before the activity is created, because onCreate reads galidisawarModel at
 * once and an unset lateinit throws.
 */
package mh.matka.galidisawar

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
import mh.matka.models.GalidisawarModel
import mh.matka.screen.BaseActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One Galidisawar bid: a Left or Right digit (0-9) or a Jodi (00-99) and its points.
 */
class GalidisawarBidActivity : BaseActivity() {

    lateinit var cmn: Common
    private lateinit var tvWallet: TextView
    private lateinit var etDigit: EditText
    private lateinit var etPoints: EditText

    companion object {
        /**
         * Both are set by GalidisawarGameTypeActivity before it starts this screen.
         */
        lateinit var galidisawarModel: GalidisawarModel
        var marketType: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_galidisawar_bid)
        cmn = Common(this)

        tvWallet = findViewById(R.id.tvWallet)
        etDigit = findViewById(R.id.etDigit)
        etPoints = findViewById(R.id.etPoints)
        findViewById<ImageView>(R.id.backBt).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tvTitle).text = galidisawarModel.games_name
        findViewById<TextView>(R.id.tvGameType).text = marketType
        // The length filter and the check in submitBid both come from digitLength, so the field
        // can never hold more characters than submitBid accepts.
        etDigit.filters = arrayOf(InputFilter.LengthFilter(digitLength()))
        etDigit.hint = if (digitLength() == 2) "Jodi (00-99)" else "Digit (0-9)"
        findViewById<TextView>(R.id.btSubmit).setOnClickListener { submitBid() }

        getWallet()
    }

    /**
     * Only the market type "Jodi Digit" needs two characters; every other type, including "Left
     * Digit" and "Right Digit", takes one.
     */
    private fun digitLength() = if (marketType == "Jodi Digit") 2 else 1

    private fun getWallet() {
        val url = Common.baseUrl + "api/user/find-contact"
        Common.requestQueue(this).add(GalidisawarGetwalletRequest(url,
            Response.Listener { response ->
                Common.logApi("GET", url, response = response)
                try {
                    val json = JSONObject(response)
                    // success is compared as the string "1". With no data object the balance shows
                    // "0", and any other answer leaves the text unchanged.
                    if (json.optString("success") == "1") {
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
        val digit = etDigit.text.toString().trim()
        val points = etPoints.text.toString().trim()
        // Only the length is checked: for Jodi Digit, "42" passes and "4" is rejected.
        if (digit.length != digitLength()) {
            cmn.showToast(if (digitLength() == 2) "Enter a Jodi from 00 to 99" else "Enter a digit from 0 to 9")
            return
        }
        // Blank, non-numeric, zero, negative or out-of-Int-range points all become 0 or less here
        // and are rejected.
        if ((points.toIntOrNull() ?: 0) <= 0) {
            cmn.showToast("Enter points")
            return
        }
        // The side not played is "NA"; a Jodi plays its first digit on the left, its second on the right.
        val bid = JSONObject()
            .put("game_name", galidisawarModel.games_name)
            .put("game_type", marketType)
            .put("left_digit", if (marketType == "Right Digit") "NA" else digit.take(1))
            .put("right_digit", if (marketType == "Left Digit") "NA" else digit.takeLast(1))
            .put("points", points)

        val dialog = ViewDialog(this)
        dialog.showDialog()
        // The bid goes as a one-element array. For example, Left Digit "7" sends left_digit "7"
        // and right_digit "NA", while Jodi Digit "42" sends left_digit "4" and right_digit "2".
        // The success listener is empty, so nothing in this method hides the dialog when the post
        // succeeds.
        val request = GalidisawarSubmitBidRequest(JSONArray().put(bid), dialog, this,
            Common.baseUrl + "api/bid/galidisawar",
            Response.Listener { },
            Response.ErrorListener { error ->
                dialog.hideDialog()
                handleUnauthorized(error)
                cmn.showToast(Common.parseErrorMessage(error))
            })
        // No retry, so a slow answer never places the same bid twice.
        request.retryPolicy = DefaultRetryPolicy(15000, 0, 1f)
        // The request times out after 15000 ms.
        Common.requestQueue(this).add(request)
    }
}
