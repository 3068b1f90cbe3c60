/*
 * Lets the user request a withdrawal to a bank account. The form is prefilled with stored bank
 * details, checked on tap, and posted to the wallet withdraw endpoint. On creation a placeholder
 * HTML page goes into the WebView and two GET requests are sent. The wallet settings response
 * replaces that page with the withdrawal message. The support response either opens
 * MaintenanceUpdateActivity or wires the call and WhatsApp buttons. All requests use the shared
 * Volley queue from Common, and their callbacks write to binding.
 */
package mh.matka.screen

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.Common.Companion.authHeaders
import mh.matka.Common.Companion.baseUrl
import mh.matka.Common.Companion.logApi
import mh.matka.ViewDialog
import mh.matka.databinding.ActivityBankAddBinding
import org.json.JSONException
import org.json.JSONObject

class BankAddActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any request is queued; the network callbacks and getParams all
     * read the views through it.
     */
    private lateinit var binding: ActivityBankAddBinding
    private lateinit var cmn: Common


    @SuppressLint("MissingInflatedId", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        cmn = Common(this@BankAddActivity)

        val pref: SharedPreferences = cmn.preference
        // Limits are read once at creation, and a missing key falls back to "0". With max_limit at
        // 0, an amount of 100 passes the wallet and minimum checks but then fails the maximum
        // check with "should be less than 0".
        val minAmount = Integer.parseInt(pref.getString("min_limit", "0")!!)
        val maxAmount = Integer.parseInt(pref.getString("max_limit", "0")!!)


        // Shows the stored wallet string as is; nothing on this screen refreshes it after a
        // withdrawal.
        binding.tvAvailbleBalance.text = pref.getString("wallet", "0")
        binding.backBt.setOnClickListener { finish() }

        // Prefills the last stored bank details, or leaves the field empty when a key is absent.
        binding.etBankHolderName.setText(pref.getString("bank_account_holder_name",""))
        binding.etBankAccount.setText(pref.getString("bank_account_number",""))
        binding.etBankName.setText(pref.getString("bank_name",""))
        binding.etBankIfsc.setText(pref.getString("bank_ifsc_code",""))


        // Placeholder page shown until getMessageSetting loads the withdrawal message into the
        // same WebView.
        val html = """<html>
  <head>
    <meta name="viewport" content="width=device-width, initial-scale=1.0"/>
  </head>
  <body style="font-family: sans-serif; font-size: 14px; color: #222;">
    <h2>Title</h2>
    <p>This is <b>HTML</b> content loaded into WebView.</p>
  </body>
</html>""".trimIndent()

        binding.webView.settings.javaScriptEnabled = false

        binding.webView.loadDataWithBaseURL(
            null,
            html,
            "text/html",
            "utf-8",
            null
        )

        // Checks run top to bottom and only the first failure shows a toast. Example: amount 500,
        // wallet 300, min 100 gives the wallet toast, even though the amount is within range.
        binding.tvrequestWithdraw.setOnClickListener(View.OnClickListener {
            val amount = binding.etAmount.text.toString()
            val number = binding.etBankAccount.text.toString()
            val bankName = binding.etBankName.text.toString()
            val bankIFSC = binding.etBankIfsc.text.toString()
            val bankHolder = binding.etBankHolderName.text.toString()
            // The balance is read again from preferences on every tap, unlike the limits captured
            // in onCreate.
            val balence = Integer.parseInt(pref.getString("wallet", "0")!!)


            if (bankName.isEmpty()) {
                cmn.showToast("Enter Bank Name")
            } else if (number.isEmpty()) {
                cmn.showToast("Enter Bank Account Number")
            } else if (bankIFSC.isEmpty()) {
                cmn.showToast("Enter Bank IFSC Number")
            } else if (bankHolder.isEmpty()) {
                cmn.showToast("Enter Bank Holder Name")
            } else if (amount.isEmpty()) {
                cmn.showToast("Enter Valid Amount")
            } else if (amount.toDouble() > balence) {
                cmn.showToast("wallet ineffective")
            } else if (amount.toDouble() < minAmount) {
                cmn.showToast("Minimum Withdraw Amount should be greater than $minAmount")
            } else if (amount.toDouble() > maxAmount) {
                cmn.showToast("Withdraw Amount should be less than $maxAmount")
            } else {
                // The fields are read again in getParams when the request is built, not passed
                // from these locals.
                withdrawRequest()
            }
        })

        // Both requests run at the same time on the app's queue, so their responses may arrive
        // in either order.
        getMessageSetting()
        getSupportSetting()
    }

    /**
     * Sent without auth headers. The first item that sets the maintenance flag or has a mismatched
     * version opens the other screen. Otherwise the buttons are wired to that item's numbers, so
     * with several items the last one wins.
     */
    private fun getSupportSetting() {
        val requestQueue = Common.requestQueue(applicationContext)
        val url = baseUrl + "api/support"
        val postRequest: StringRequest = object : StringRequest(
            Method.GET,
            url,
            { response ->
                logApi("GET", baseUrl + "api/support", null, null, response)
                try {
                    val json = JSONObject(response)
                    val resultArray = json.optJSONArray("result")
                    for (i in 0 until resultArray.length()) {
                        val jsonItem = resultArray.getJSONObject(i)

                        val app_link = jsonItem.optString("app_link")
                        val mant_status = jsonItem.optString("mant_status")
                        val mant_message = jsonItem.optString("mant_message")
                        val app_version = jsonItem.optString("app_version")
                        val call = jsonItem.optString("call_support")
                        val whatsapp = jsonItem.optString("what_support")
                        Log.e("TAG", "getSupportSetting: $app_link", )
                        // The maintenance flag is checked before the version, so during
                        // maintenance the update screen is never chosen.
                        if (mant_status == "1") {
                            val intent = Intent(this@BankAddActivity, MaintenanceUpdateActivity::class.java)
                            intent.putExtra("screenType", "mant_status")
                            intent.putExtra("message",mant_message)
                            intent.putExtra("call",call)
                            intent.putExtra("whatsapp",whatsapp)

                            startActivity(intent)
                            // Once another screen is opened, the remaining items are not handled
                            break
                        } else {
                            // This is an exact string comparison with versionName. Any difference,
                            // including a server value of "1.2" against an installed "1.2.0",
                            // opens the update screen.
                            val currentVersion = getAppVersionInfo(this@BankAddActivity).versionName
                            if (app_version != currentVersion) {
                                val intent = Intent(this@BankAddActivity, MaintenanceUpdateActivity::class.java)
                                intent.putExtra("screenType", "appveriosn")
                                intent.putExtra("call",call)
                                intent.putExtra("whatsapp",whatsapp)
                                startActivity(intent)
                                break
                            } else {
                                // Opens the dialer with the server's number prefilled; it does not
                                // place the call.
                                binding.lvCall.setOnClickListener {
                                    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", call, null))
                                    startActivity(intent)
                                }
                                binding.lvWhatsapp.setOnClickListener {
                                    // "+91" is prepended, so the server value is used without a
                                    // country code; a ten-digit number becomes wa.me/+91 followed
                                    // by those digits.
                                    val uri: Uri = Uri.parse("https://wa.me/+91$whatsapp")
                                    val sendIntent = Intent(Intent.ACTION_VIEW, uri)
                                    // Pinning the package means the intent fails when WhatsApp is
                                    // absent, which raises the ActivityNotFoundException caught
                                    // below.
                                    sendIntent.setPackage("com.whatsapp")
                                    try {
                                        startActivity(sendIntent)
                                    } catch (e: ActivityNotFoundException) {
                                        Toast.makeText(this@BankAddActivity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
                                    }
                                }

                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // A malformed body or a non-object item ends the loop here, leaving the
                    // buttons without listeners.
                    Toast.makeText(this@BankAddActivity, "Parsing error", Toast.LENGTH_SHORT).show()
                }
            },
            { error ->
                logApi("ERR", baseUrl + "api/support", null, null, "ERROR: ${error.message}")
                error.printStackTrace()
                Toast.makeText(this@BankAddActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
            }) {
            override fun getParams(): Map<String, String> {
                return HashMap()
            }
        }
        // DefaultRetryPolicy adds timeout times multiplier on each retry. The first attempt waits
        // 5000 ms and the single retry waits 10000 ms.
        postRequest.setRetryPolicy(DefaultRetryPolicy(5000, 1, 1.0f))
        requestQueue.add<String>(postRequest)
    }

    /**
     * The message is loaded only when success is "1" and a data object is present. Any other
     * response leaves the placeholder page in place.
     */
    private fun getMessageSetting() {
        val requestQueue = Common.requestQueue(applicationContext)
        val url = baseUrl + "api/wallet/settings"
        val postRequest: StringRequest = object : StringRequest(
            Method.GET,
            url,
            { response ->
                try {
                    val jsonObject = JSONObject(response)
                    // optString turns a numeric 1 into "1", so both a number and a string in the
                    // response pass this check.
                    if (jsonObject.optString("success") == "1") {
                        val dataObject = jsonObject.optJSONObject("data")

                        if (dataObject != null) {
                            val withdrawalMessageRaw = dataObject.optString("withdrawal_message", "")
                            val depositMessageRaw = dataObject.optString("deposit_message", "")
                            // "\r\n" is replaced before "\n", so "a\r\nb" becomes "a<br>b" rather
                            // than "a<br><br>b".
                            val withdrawalHtml = buildHtmlPage(withdrawalMessageRaw)
                            buildHtmlPage(depositMessageRaw)
                            // JavaScript is set off again before loading the server text, matching
                            // the placeholder load.
                            binding.webView.settings.javaScriptEnabled = false
                            binding.webView.loadDataWithBaseURL(
                                null,
                                withdrawalHtml,
                                "text/html",
                                "utf-8",
                                null
                            )

                        } else {
                            Toast.makeText(this@BankAddActivity, "Data not found", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this@BankAddActivity, "Failed to load messages", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this@BankAddActivity, "Parsing error", Toast.LENGTH_SHORT).show()
                }
            },
            { error ->
                logApi("ERR", baseUrl + "api/wallet/settings", null, null, "ERROR: ${error.message}")
                error.printStackTrace()
                Toast.makeText(this@BankAddActivity, "Check your internet connection", Toast.LENGTH_SHORT).show()
            }) {
            override fun getParams(): Map<String, String> {
                return HashMap()
            }

            override fun getHeaders(): Map<String, String> {
                // Sends the auth headers from Common so the endpoint can identify the user.
                return authHeaders()
            }
        }
        postRequest.setRetryPolicy(DefaultRetryPolicy(5000, 1, 1.0f))
        requestQueue.add<String>(postRequest)
    }

    /**
     * Apart from line breaks, the raw text is placed in the body as is, so any HTML tags in the
     * server message are rendered.
     */
    private fun buildHtmlPage(raw: String): String {
        val body = raw
            .replace("\r\n", "<br>")
            .replace("\n", "<br>")

        return """
        <html>
        <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0"/>
            <style>
                body {
                    font-family: sans-serif;
                    font-size: 14px;
                    color: #222222;
                    padding: 12px;
                }
            </style>
        </head>
        <body>$body</body>
        </html>
    """.trimIndent()
    }
    /**
     * The progress dialog is shown before the request is built. Both callbacks hide it, so it
     * never outlives a response or an error.
     */
    private fun withdrawRequest() {
        val dialog = ViewDialog(this@BankAddActivity)
        dialog.showDialog()
        try {
            val url = baseUrl + "api/wallet/withdraw"
            val postRequest: StringRequest = object : StringRequest(
                Method.POST,
                url,
                { response ->
                    try {
                        logApi("POST", baseUrl + "api/wallet/withdraw", null, null, response)
                        // The dialog is hidden before parsing, so a JSONException below still
                        // clears it.
                        dialog.hideDialog()
                        cmn.printLog(response)
                        val data = JSONObject(response)
                        val responseData = data.optString("msg")
                        // The server's msg is shown whether the withdrawal succeeded or not; an
                        // absent key gives an empty toast.
                        cmn.showToast(responseData)

                        val success = data.optString("success")
                        // Fields are cleared only on success, so a rejected request keeps the
                        // user's input for another try.
                        if (success.equals("1", ignoreCase = true)) {
                            binding.etAmount.setText("")
                            binding.etBankIfsc.setText("")
                            binding.etBankName.setText("")
                            binding.etBankAccount.setText("")
                            binding.etBankHolderName.setText("")


                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        cmn.showToast("Server error")
                    }
                },
                { error ->
                    logApi("ERR", baseUrl + "api/wallet/withdraw", null, null, "ERROR: ${error.message}")
                    error.printStackTrace()
                    dialog.hideDialog()
                    // Shows the text that Common.parseErrorMessage builds from the Volley error.
                    cmn.showToast(Common.parseErrorMessage(error))
                }) {
                // Runs when the queue sends the request, so it reads whatever the fields hold at
                // that moment. Name "ABC" and account "123" produce upi_id "Bank-ABC-123". Of the
                // form, only amount, bank name and account number are sent.
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    val amount = binding.etAmount.text.toString()
                    val bankName = binding.etBankName.text
                    val bankAccount = binding.etBankAccount.text
                    params["amount"] = amount
                    params["payment_mode"] = "Bank"
                    params["upi_id"] = "Bank-$bankName-$bankAccount"
                    return params
                }

                override fun getHeaders(): Map<String, String> {
                    return authHeaders()
                }
            }
            // 10000 ms timeout with zero retries, so the withdrawal is sent at most once.
            postRequest.retryPolicy = DefaultRetryPolicy(
                10000,
                0,
                1.0f
            )
            // The request is queued only after its retry policy is set, so the single-attempt rule
            // applies from the first send.
            val requestQueue = Common.requestQueue(applicationContext)
            requestQueue.add<String>(postRequest)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
