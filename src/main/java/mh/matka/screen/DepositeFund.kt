/*
 * Deposit screen that takes an amount, checks it against stored minimum and maximum limits, and
 * sends a UPI pay intent through a chooser so the user can pick a payment app. The payment app's
 * reply returns through upiPaymentLauncher and is parsed from its key=value text. A success or
 * pending status is then reported to the wallet deposit endpoint, which may return a new wallet
 * balance that is saved to preferences. On create, a contact request also checks maintenance mode
 * and app version, wires the WhatsApp help button and renders an HTML deposit notice. While the
 * screen is resumed, a main-thread handler adds a randomly generated recent-deposit row every ten
 * seconds.
 */
package mh.matka.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.net.URLDecoder
import mh.matka.Common
import mh.matka.Common.Companion.authHeaders
import mh.matka.Common.Companion.baseUrl
import mh.matka.Common.Companion.logApi
import mh.matka.Common.Companion.parseErrorMessage
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.databinding.ActivityDepositeFundBinding
import org.json.JSONException
import org.json.JSONObject

class DepositeFund : BaseActivity() {
    /**
     * Main-thread handler for the recent-deposit ticker; onResume posts the runnable and onPause
     * removes it, so rows are only added while the screen is in the foreground.
     */
    private val recentDepositsHandler = Handler(Looper.getMainLooper())
    private val recentDepositsRunnable = object : Runnable {
        override fun run() {
            addAnimatedRecentDeposit()
            // Reposts itself after each run, giving one new row every 10,000 ms until
            // removeCallbacks in onPause breaks the chain.
            recentDepositsHandler.postDelayed(this, 10_000)
        }
    }
    private lateinit var cmn: Common
    private lateinit var binding: ActivityDepositeFundBinding

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. RESULT_OK with a non-empty "response" extra goes to
     * parseUpiResponse. RESULT_OK without that extra counts as failed, and any other result code
     * counts as canceled.
     */
    private val upiPaymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == RESULT_OK) {

                val response = result.data?.getStringExtra("response")

                if (!response.isNullOrEmpty()) {

                    parseUpiResponse(response)

                } else {

                    Toast.makeText(this, "Transaction failed", Toast.LENGTH_SHORT).show()
                }

            } else {

                Toast.makeText(this, "Transaction canceled", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * binding must be inflated before initViews and initTouchEvents touch its views, and cmn must
     * exist before initViews reads preferences; loadContactData runs last because its reply may
     * redirect to another screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDepositeFundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        cmn = Common(this)
        initViews()
        initTouchEvents()

        loadContactData()
    }

    /**
     * Clears the list before refilling it with MAX_RECENT_ITEMS rows, so each onResume starts from
     * exactly eight rows instead of adding to those left from the previous visit.
     */
    private fun seedRecentDeposits() {
        binding.llRecentDeposits.removeAllViews()
        repeat(MAX_RECENT_ITEMS) {
            binding.llRecentDeposits.addView(createRecentDepositRow())
        }
    }

    /**
     * The new row goes in at index 0, invisible and shifted 40 px up, then fades and slides into
     * place over 350 ms.
     */
    private fun addAnimatedRecentDeposit() {
        val row = createRecentDepositRow()
        row.alpha = 0f
        row.translationY = -40f

        binding.llRecentDeposits.addView(row, 0)

        row.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(350)
            .start()

        // With eight rows already shown, the insert makes nine, so the bottom row fades out over
        // 250 ms. It is removed only in the end action, which means the count stays at nine during
        // the fade.
        if (binding.llRecentDeposits.childCount > MAX_RECENT_ITEMS) {
            val old = binding.llRecentDeposits.getChildAt(binding.llRecentDeposits.childCount - 1)

            old.animate().alpha(0f).setDuration(250).withEndAction {
                binding.llRecentDeposits.removeView(old)
            }.start()
        }
    }

    /**
     * Every value is random rather than loaded from the server. The amount is one of 200, 500,
     * 1000 or 2000, and the balance is that amount plus a draw from 500..15000, so the balance
     * always exceeds the amount. For example, amount 500 with a draw of 3200 shows Wallet Balance:
     * ₹3700 and +₹500.
     */
    private fun createRecentDepositRow(): View {
        val amounts = listOf(200, 500, 1000, 2000)
        val amount = amounts.random()
        val walletBalance = (500..15000).random() + amount

        // The list is passed as parent so layout params resolve, but attachToRoot is false because
        // the caller decides the insert position.
        val row = layoutInflater.inflate(
            R.layout.item_recent_deposit,
            binding.llRecentDeposits,
            false
        )

        row.findViewById<TextView>(R.id.tvRdName).text = generateMaskedNumber()
        row.findViewById<TextView>(R.id.tvRdBalance).text = "Wallet Balance: ₹$walletBalance"
        row.findViewById<TextView>(R.id.tvRdAmount).text = "+₹$amount"

        return row
    }

    /**
     * Joins a two-digit prefix from 70..99, five X characters and a zero-padded three-digit tail.
     * For example, 84 and 7 give 84XXXXX007, ten characters in all.
     */
    private fun generateMaskedNumber(): String {
        val start = (70..99).random()     // first 2 digits
        val last3 = (0..999).random()     // last 3 digits
        return "$start" + "XXXXX" + "%03d".format(last3)
    }

    /**
     * Sends a GET with the shared auth headers. It acts only when success is "1" and a data object
     * is present. Checks then run in order: maintenance, version, help button, deposit notice.
     * Each redirect returns before the later steps run, so the help button stays unwired after a
     * redirect.
     */
    private fun loadContactData() {
        val queue = Common.requestQueue(applicationContext)
        val postRequest = object : StringRequest(Method.GET, baseUrl + "api/user/find-contact",
            Response.Listener { response ->
                Common.logApi("GET", baseUrl + "api/user/find-contact", null, null, response)
                try {
                    val jsonObject = JSONObject(response)
                    val success = jsonObject.optString("success")

                    if (success == "1") {
                        val data = jsonObject.optJSONObject("data") ?: return@Listener

                        val mantStatus = data.optString("mant_status")
                        val mantMessage = data.optString("mant_message")
                        val appVersion = data.optString("app_version")
                        val call = data.optString("call_support")
                        val whatsapp = data.optString("what_support")
                        val depositMessage = data.optString("deposit_message", "")

                        // 🔹 Maintenance Mode
                        if (mantStatus == "1") {
                            val intent = Intent(this, MaintenanceUpdateActivity::class.java)
                            intent.putExtra("screenType", "mant_status")
                            intent.putExtra("message", mantMessage)
                            intent.putExtra("call", call)
                            intent.putExtra("whatsapp", whatsapp)
                            startActivity(intent)
                            return@Listener
                        }

                        // 🔹 App Version Check
                        val currentVersion = getAppVersionInfo(this).versionName

                        // This is plain string equality, not a version ordering, so any
                        // difference, including an empty app_version, opens the update screen.
                        if (appVersion != currentVersion) {
                            val intent = Intent(this, MaintenanceUpdateActivity::class.java)
                            intent.putExtra("screenType", "appveriosn")
                            intent.putExtra("call", call)
                            intent.putExtra("whatsapp", whatsapp)
                            startActivity(intent)
                            return@Listener
                        }

                        // 🔹 WhatsApp / Help Button
                        binding.btHelp.setOnClickListener {

                            // Only plus signs and spaces are stripped, so "+12 345" becomes 12345,
                            // while characters such as dashes stay in the link.
                            val cleanNumber = whatsapp
                                .replace("+", "")
                                .replace(" ", "") // remove spaces


                            val uri = Uri.parse("https://wa.me/$cleanNumber")

                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // Pinning the package keeps the link from resolving to a browser; if
                            // the app is absent, startActivity throws ActivityNotFoundException,
                            // which the catch turns into a toast.
                            intent.setPackage("com.whatsapp")

                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // WhatsApp not installed
                                Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
                            }
                        }

                        // 🔹 Deposit Message HTML
                        if (depositMessage.isNotEmpty()) {
                            binding.cardDepositMessage.visibility = View.VISIBLE

                            // Settings are applied before loading. The server HTML is then wrapped
                            // in a page with a device-width viewport so it renders at phone width.
                            binding.webView.settings.javaScriptEnabled = true
                            binding.webView.settings.domStorageEnabled = true
                            binding.webView.settings.loadWithOverviewMode = true
                            binding.webView.settings.useWideViewPort = true
                            binding.webView.settings.defaultTextEncodingName = "utf-8"
                            binding.webView.webViewClient = WebViewClient()

                            val htmlData = """
                            <html>
                            <head>
                                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                                <style>body { font-family: sans-serif; padding: 8px; margin: 0; } h6 { margin-bottom: 0; }</style>
                            </head>
                            <body>$depositMessage</body>
                            </html>
                        """.trimIndent()

                            binding.webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null)
                        } else {
                            // An empty deposit_message hides the card, so no blank frame is left
                            // on screen.
                            binding.cardDepositMessage.visibility = View.GONE
                        }
                    }

                } catch (e: JSONException) {
                    // Malformed JSON is only logged; the layout stays as inflated and the help
                    // button has no listener.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show()
            }) {

            override fun getHeaders(): MutableMap<String, String> {
                return authHeaders()
            }
        }

        // Uses a 5000 ms timeout with one retry; the default backoff multiplier lengthens the
        // timeout for that retry.
        postRequest.retryPolicy = DefaultRetryPolicy(5000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        queue.add(postRequest)
    }

    private fun initViews() {
        // Limits are stored as strings and default to "0". A max of 0 means no upper limit in
        // validateAndPay, while a min of 0 accepts any non-empty amount.
        val minDeposit = cmn.preference.getString("min_deposite", "0")!!.toInt()
        val maxDeposit = cmn.preference.getString("max_deposite", "0")!!.toInt()

        cmn.printLog("min deposit: $minDeposit   max deposit: $maxDeposit")
        val maxText = if (maxDeposit > 0) "₹$maxDeposit" else ""

        binding.tvDepositInfo.text =
            "Minimum Deposit :- ₹$minDeposit /-RS\n\nApp Issue? Contact Customer Support ✅"

        binding.submitBtn.setOnClickListener {
            validateAndPay(minDeposit, maxDeposit, "upi_phone", "com.phonepe.app")
        }
    }

    /**
     * Checks run in order: empty, below min, then above max, with max applied only when above 0.
     * With min 100 and max 5000, "50" stops at the minimum toast, "6000" stops at the maximum
     * toast, and "250" goes on as "250.00".
     */
    private fun validateAndPay(
        min: Int,
        max: Int,
        appPrefKey: String,
        packageName: String
    ) {

        val amountStr = binding.etAmount.text.toString()

        when {
            amountStr.isEmpty() -> {
                cmn.showToast("Enter valid amount")
                return
            }

            amountStr.toDouble() < min -> {
                cmn.showToast("Minimum deposit is $min")
                return
            }

            max > 0 && amountStr.toDouble() > max -> {
                cmn.showToast("Maximum deposit is $max")
                return
            }
        }


        payUsingUpi(amountStr + ".00")
    }

    private fun payUsingUpi(amount: String) {

        try {

            val upiId = cmn.preference.getString("upi_google", "") ?: ""
            val upiName = cmn.preference.getString("upi_name", "") ?: ""

            val uri = Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", upiId)
                .appendQueryParameter("pn", upiName)
                .appendQueryParameter("tn", "Payment")
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR")
                .build()

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri

            val chooser = Intent.createChooser(intent, "Pay with")

            upiPaymentLauncher.launch(chooser)

        } catch (e: ActivityNotFoundException) {

            cmn.showToast("No UPI app found")

        } catch (e: Exception) {

            cmn.showToast("Unable to start UPI payment")
            e.printStackTrace()
        }
    }

    /**
     * Joins ORDER, the current epoch milliseconds and a four-digit random suffix, so two calls in
     * the same millisecond differ unless the suffix repeats.
     */
    private fun generateRandomOrderId(): String {
        val randomNumber = (1000..9999).random() // 4-digit random number
        return "ORDER" + System.currentTimeMillis() + randomNumber
    }


    /**
     * Posts order details to an external order endpoint. When the reply has status true and a
     * non-empty result.payment_url, it opens that page with the amount formatted to two decimals.
     */
    private fun createOrderApi(
        customerMobile: String,
        customerName: String,
        userToken: String,
        amount: Float,
        orderId: String,
        redirectUrl: String,
        remark1: String,
        remark2: String,
    ) {
        val url = "https://pay0.shop/api/create-order"


        val stringRequest = object : StringRequest(
            Method.POST, url,

            Response.Listener { response ->
                Log.e("TAG", "createOrderApi Response: $response")
                try {

                    val json = JSONObject(response)

                    // Check API status
                    val status = json.optBoolean("status", false)
                    val message = json.optString("message", "Unknown error")

                    // Extract nested result values
                    val resultObj = json.optJSONObject("result")
                    val paymentUrl = resultObj?.optString("payment_url", "") ?: ""

                    if (status && paymentUrl.isNotEmpty()) {

                        // An amount of 250f formats here as "250.00", while the request body sent
                        // amount.toString(), which is "250.0".
                        val formattedAmount = String.format("%.2f", amount)
                        // Successful → open payment page
                        openPaymentPage(paymentUrl, orderId, userToken, formattedAmount)
                    } else {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, "Invalid server response", Toast.LENGTH_SHORT).show()
                }
            },
            Response.ErrorListener { error ->
                val msg = if (error.networkResponse != null) {
                    // The toast shows the status code and raw body decoded with the platform
                    // default charset; errors with no network response, such as timeouts, show
                    // only the exception message.
                    val data = String(error.networkResponse.data)
                    "Error Code: ${error.networkResponse.statusCode} \nResponse: $data"
                } else {
                    "Error: ${error.message}"
                }

                Log.e("TAG", msg)

                Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            }
        ) {

            override fun getHeaders(): MutableMap<String, String> {
                return hashMapOf(
                    "mh-token" to "YOUR_PAY0_TOKEN",
                    "Accept" to "application/json",
                    "Content-Type" to "application/json"
                )
            }

            // Body params
            override fun getParams(): MutableMap<String, String> {
                // Volley calls getParams when it builds the POST body, so these values are read at
                // send time.
                return hashMapOf(
                    "customer_mobile" to customerMobile,
                    "customer_name" to customerName,
                    "user_token" to userToken,
                    "amount" to amount.toString(),
                    "order_id" to orderId,
                    "redirect_url" to redirectUrl,
                    "remark1" to remark1,
                    "remark2" to remark2
                )
            }
        }

        val queue = Common.requestQueue(this)
        queue.add(stringRequest)
    }

    private fun openPaymentPage(
        paymentUrl: String,
        orderId: String,
        user_token: String,
        amount: String
    ) {
        // The receiving screen has to read these same extra key names.
        val intent = Intent(this, PaymentWebViewActivity::class.java)
        intent.putExtra("payment_url", paymentUrl)
        intent.putExtra("order_id", orderId)
        intent.putExtra("user_token", user_token)
        intent.putExtra("amount", amount)
        startActivity(intent)
    }

    /**
     * Decodes the reply once, splits it on "&", then splits each part on the first "=". For
     * example, "txnId=AB12&Status=SUCCESS" gives txnId→AB12 and Status→SUCCESS. Parts without "="
     * are dropped, and in toMap a repeated key keeps its last value.
     */
    private fun parseUpiResponse(response: String) {

        Log.e("UPI", "Raw response: $response")

        if (response.isBlank()) {
            Toast.makeText(this, "No response received", Toast.LENGTH_SHORT).show()
            return
        }

        // Decoding fails on a malformed % sequence; the raw text is then parsed as is.
        val decoded = try {
            URLDecoder.decode(response, "UTF-8")
        } catch (e: Exception) {
            response
        }

        val responseData = decoded.split("&")
            .mapNotNull {
                val keyValue = it.split("=", limit = 2)
                if (keyValue.size == 2) keyValue[0].trim() to keyValue[1].trim() else null
            }.toMap()

        Log.d("UPI", "Parsed map: $responseData")

        // Matching ignores case, so either comparison alone would match; a missing status counts
        // as FAILURE.
        val status = responseData.entries
            .find { (k, _) -> k.equals("Status", true) || k.equals("status", true) }
            ?.value ?: "FAILURE"

        // The first entry in reply order whose key is txnId or txnRef wins; if neither is present,
        // the id is empty.
        val txnId = responseData.entries
            .find { (k, _) -> k.equals("txnId", true) || k.equals("txnRef", true) }
            ?.value ?: ""

        Log.d("UPI", "Transaction Status: $status  txnId: $txnId")

        // SUCCESS is reported as SUCCESS, and SUBMITTED or PENDING as OTHER; anything else only
        // shows a failure toast and posts nothing.
        if (status.equals("SUCCESS", true)) {
            Toast.makeText(this, "Transaction successful", Toast.LENGTH_SHORT).show()
            postDeposit("SUCCESS", txnId)
        } else if (status.equals("SUBMITTED", true) || status.equals("PENDING", true)) {
            Toast.makeText(this, "Transaction pending", Toast.LENGTH_SHORT).show()
            postDeposit("OTHER", txnId)
        } else {
            Toast.makeText(this, "Transaction failed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initTouchEvents() {
        binding.backBt.setOnClickListener {
            finish()
        }

        val rsButtons = listOf(
            binding.rs100 to "100",
            binding.rs500 to "500",
            binding.rs1000 to "1000",
            binding.rs2000 to "2000"
        )

        // Preset buttons only fill the amount field; the limit checks still run on submit.
        for ((view, amount) in rsButtons) {
            view.setOnClickListener {
                binding.etAmount.setText(amount)
            }
        }

        binding.btLive.setOnClickListener {
            startActivity(Intent(applicationContext, ChatActivity::class.java))
        }
    }

    /**
     * Shows a dialog, posts to the wallet deposit endpoint, and hides the dialog in both
     * listeners. The amount is read from etAmount when Volley builds the body, so the field must
     * still hold the paid amount. On success the field is cleared and a non-empty returned wallet
     * is stored under "wallet".
     */
    private fun postDeposit(status: String, txnId: String = "") {
        val dialog = ViewDialog(this@DepositeFund)
        dialog.showDialog()

        val queue = Common.requestQueue(applicationContext)
        val postRequest: StringRequest = object : StringRequest(Method.POST,
            baseUrl + "api/wallet/deposit",
            Response.Listener { response ->
                dialog.hideDialog()
                logApi("POST", baseUrl + "api/wallet/deposit", null, null, response)
                try {
                    val jsonObject = JSONObject(response)
                    // getString throws JSONException when success is missing, which lands in the
                    // catch and shows the generic retry message.
                    val success = jsonObject.getString("success") == "1"
                    if (success) {
                        val message = jsonObject.optString("msg")
                        cmn.showToast(message)
                        binding.etAmount.setText("")
                        val dataObject = jsonObject.optJSONObject("data")
                        if (dataObject != null) {
                            val wallet = dataObject.optString("wallet")
                            if (wallet.isNotEmpty()) {
                                cmn.preference.edit().putString("wallet", wallet).apply()
                            }
                        }
                    } else {
                        val userData = jsonObject.optJSONObject("data")
                        val message = userData?.optString("msg") ?: "Failed"
                        cmn.showToast(message)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast("Something went wrong. Please try again.")
                }
            },
            Response.ErrorListener { error ->
                dialog.hideDialog()
                Toast.makeText(
                    this@DepositeFund,
                    parseErrorMessage(error, "Network error"),
                    Toast.LENGTH_SHORT
                ).show()
            }) {

            override fun getParams(): MutableMap<String, String> = mutableMapOf(
                "amount" to binding.etAmount.text.toString(),
                "trans_detail" to status
            ).also { params ->
                if (txnId.isNotEmpty()) params["txn_id"] = txnId
                logApi("POST", baseUrl + "api/wallet/deposit", params)
            }

            override fun getHeaders(): Map<String, String> {
                return authHeaders()
            }
        }
        // Uses a 10000 ms timeout with zero retries, so a timed-out deposit is not resent
        // automatically.
        postRequest.retryPolicy = DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        queue.add(postRequest)
    }

    override fun onResume() {
        super.onResume()
        // The list is reseeded each time the screen returns; the first animated row follows 10 s
        // later.
        seedRecentDeposits()
        recentDepositsHandler.postDelayed(recentDepositsRunnable, 10_000)
    }

    override fun onPause() {
        super.onPause()
        // Without this, the runnable would keep reposting itself and adding rows after the screen
        // leaves the foreground.
        recentDepositsHandler.removeCallbacks(recentDepositsRunnable)
    }

    companion object {
        /**
         * Number of rows seedRecentDeposits creates and the count above which the oldest row is
         * faded out.
         */
        private const val MAX_RECENT_ITEMS = 8
    }
}
