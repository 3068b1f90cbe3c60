/*
 * Activity screen for requesting a wallet withdrawal to a UPI number or a bank account; it checks
 * the amount against stored limits and the allowed time window, then posts the request with
 * Volley. Stored preferences are the shared state: the contact endpoint writes the withdrawal open
 * and close times there, and the banner, the window check and both validators read them along with
 * the wallet balance and the minimum and maximum amounts. Tapping a payment row sets isUpiMode and
 * shows the matching section. Every field edit rebuilds the remark preview from the same text
 * later sent as the remark parameter. While the screen is resumed, a main-thread handler adds a
 * randomly generated row to the recent-withdrawals list every ten seconds.
 */
package mh.matka.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.databinding.ActivityWithdrawFundBinding
import org.json.JSONException
import org.json.JSONObject

class WithdrawFund : BaseActivity() {

    private lateinit var binding: ActivityWithdrawFundBinding
    private lateinit var cmn: Common
    /**
     * Starts true, so the submit button runs UPI validation until the bank row is tapped;
     * selectTab is the only place that changes it.
     */
    private var isUpiMode = true

    /**
     * Bound to the main looper so the runnable can touch views directly; onResume schedules it and
     * onPause removes it.
     */
    private val recentWithdrawalsHandler = Handler(Looper.getMainLooper())

    /**
     * Reschedules itself after each run, giving one new row every 10 s for as long as the callback
     * stays posted.
     */
    private val recentWithdrawalsRunnable = object : Runnable {
        override fun run() {
            addAnimatedRecentWithdrawal()
            recentWithdrawalsHandler.postDelayed(this, 10000L)
        }
    }

    /**
     * cmn must be assigned before setupUI, because the banner update inside setupUI reads
     * cmn.preference and an unassigned lateinit property would throw. prefillSavedDetails comes
     * after setupUI so the text watchers already exist and the prefilled values refresh the remark
     * preview.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawFundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()
        cmn = Common(this)
        setupUI()
        prefillSavedDetails()
        loadContactData()
    }

    /**
     * Clears the list before refilling it, so each onResume starts from exactly MAX_RECENT_ITEMS
     * fresh rows and never stacks a second set on top of the old one.
     */
    private fun seedRecentWithdrawals() {
        binding.llRecentWithdrawals.removeAllViews()
        repeat(MAX_RECENT_ITEMS) {
            binding.llRecentWithdrawals.addView(createRecentWithdrawalRow())
        }
    }

    /**
     * The new row goes in at index 0 and fades and slides in over 350 ms. When that pushes the
     * count past the limit (8 rows become 9), the last child fades over 250 ms and is removed only
     * in the end action, so for that short moment the list holds one extra row.
     */
    private fun addAnimatedRecentWithdrawal() {
        val row = createRecentWithdrawalRow()

        row.alpha = 0f
        row.translationY = -40f

        binding.llRecentWithdrawals.addView(row, 0)

        row.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(350L)
            .start()

        if (binding.llRecentWithdrawals.childCount > MAX_RECENT_ITEMS) {
            val oldestView =
                binding.llRecentWithdrawals.getChildAt(binding.llRecentWithdrawals.childCount - 1)

            oldestView.animate()
                .alpha(0f)
                .setDuration(250L)
                .withEndAction {
                    binding.llRecentWithdrawals.removeView(oldestView)
                }
                .start()
        }
    }

    /**
     * Every value in the row is random: the amount is one of five fixed values, and the balance
     * adds 500 to 15000 on top of it, for example 500 + 1200 gives "Wallet Balance: ₹1700" and
     * "-₹500".
     */
    private fun createRecentWithdrawalRow(): View {
        val amountList = listOf(300, 500, 1500, 2000, 2500)
        val amount = amountList.random()

        val balance = amount + (500..15000).random()

        // Passing the list as parent with attachToRoot false keeps the row's layout params, and
        // the callers add it themselves so they can choose the index.
        val row = layoutInflater.inflate(
            R.layout.item_recent_withdrawal,
            binding.llRecentWithdrawals,
            false
        )

        row.findViewById<TextView>(R.id.tvRwName).text = generateMaskedNumber()
        row.findViewById<TextView>(R.id.tvRwBalance).text = "Wallet Balance: ₹$balance"
        row.findViewById<TextView>(R.id.tvRwAmount).text = "-₹$amount"

        return row
    }

    /**
     * Two random leading digits from 70 to 99, five literal X characters, then three zero-padded
     * digits; for example 83 and 7 become "83XXXXX007".
     */
    private fun generateMaskedNumber(): String {
        val start = (70..99).random()
        val end = String.format("%03d", (0..999).random())
        return "${start}XXXXX$end"
    }

    // ---------------------------------------------------------------------
    // UI WIRING
    // ---------------------------------------------------------------------

    private fun setupUI() {
        // The three UPI row handlers check the radio first. That fires the checked-change
        // listener, which sets the hint and loads the saved number. RadioGroup.check does nothing
        // if the id is already checked, so tapping the same row twice does not reload the number.
        binding.backBt.setOnClickListener { finish() }
        binding.btLive.setOnClickListener {
            startActivity(Intent(applicationContext, ChatActivity::class.java))
        }
        updateWithdrawInfoBanner()

        binding.rowPhonePe.setOnClickListener {
            binding.rgUpiType.check(R.id.rbPhonePe)
            highlightSelectedMethod(binding.rowPhonePe)
            selectTab(upi = true)
            updateRemarkPreview()
        }
        binding.rowGooglePay.setOnClickListener {
            binding.rgUpiType.check(R.id.rbGPay)
            highlightSelectedMethod(binding.rowGooglePay)
            selectTab(upi = true)
            updateRemarkPreview()
        }
        binding.rowPaytm.setOnClickListener {
            binding.rgUpiType.check(R.id.rbPaytm)
            highlightSelectedMethod(binding.rowPaytm)
            selectTab(upi = true)
            updateRemarkPreview()
        }
        // The bank row leaves the radio selection alone, so switching back to UPI later shows the
        // last chosen app, and buildRemark ignores the radio while isUpiMode is false.
        binding.rowBank.setOnClickListener {
            highlightSelectedMethod(binding.rowBank)
            selectTab(upi = false)
            updateRemarkPreview()
        }

        binding.rgUpiType.setOnCheckedChangeListener { _, checkedId ->
            binding.etUpiNumber.hint = when (checkedId) {
                R.id.rbPhonePe -> "Enter PhonePe Number"
                R.id.rbGPay -> "Enter GPay Number"
                R.id.rbPaytm -> "Enter Paytm Number"
                else -> "Enter UPI Number"
            }
            // setText here also fires the text watcher below, so the preview updates from that
            // watcher as well as from the explicit call after it.
            binding.etUpiNumber.setText(savedUpiNumberFor(checkedId))
            updateRemarkPreview()
        }

        binding.etUpiNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateRemarkPreview()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // One watcher per bank field keeps the remark preview in step with each keystroke; only
        // afterTextChanged does any work.
        arrayOf(
            binding.etBankName,
            binding.etBankAccount,
            binding.etBankIfsc,
            binding.etBankHolderName
        ).forEach { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateRemarkPreview()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        // The mode chosen at tap time decides which validator runs; each validator ends in
        // withdrawRequest only when every check passes.
        binding.tvrequestWithdraw.setOnClickListener {
            if (isUpiMode) validateAndSubmitUpi() else validateAndSubmitBank()
        }
    }
    /**
     * The parameters are empty by default, so the call from setupUI uses stored times;
     * loadContactData passes fresh server values, and ifBlank falls back to the stored value only
     * for a blank one.
     */
    private fun updateWithdrawInfoBanner(
        openTimeRaw: String = "",
        closeTimeRaw: String = ""
    ) {
        val prefs = cmn.preference

        // A missing or non-numeric minimum shows as 0.
        val minWithdraw = (prefs.getString("min_withdraw", "0") ?: "0").toIntOrNull() ?: 0

        val openTime = openTimeRaw.ifBlank { prefs.getString("withdraw_open_time", "") ?: "" }
        val closeTime = closeTimeRaw.ifBlank { prefs.getString("withdraw_close_time", "") ?: "" }

        val lines = mutableListOf<String>()

        // The trailing newline plus the "\n" join leaves a blank line between the minimum line and
        // the time line.
        lines.add("Minimum Withdrawal $minWithdraw /-RS.\n")

        // The time line is shown only when both ends are present; with either one blank, the
        // banner shows just the minimum.
        if (openTime.isNotBlank() && closeTime.isNotBlank()) {
            val openText = Common.formatTime12Hour(openTime)
            val closeText = Common.formatTime12Hour(closeTime)

            lines.add("Withdrawal Time: $openText to $closeText")
        }

        binding.tvWithdrawInfo.text = lines.joinToString("\n")
    }

    /**
     * Exactly one card gets the selected background and the other three are reset to transparent,
     * so no earlier highlight is left behind.
     */
    private fun highlightSelectedMethod(selected: View) {
        arrayOf(
            binding.rowPhonePe,
            binding.rowGooglePay,
            binding.rowPaytm,
            binding.rowBank
        ).forEach { card ->
            card.setBackgroundResource(
                if (card == selected) R.drawable.bg_card_selected else android.R.color.transparent
            )
        }
    }

    private fun selectTab(upi: Boolean) {
        isUpiMode = upi
        binding.sectionUpi.visibility = if (upi) View.VISIBLE else View.GONE
        binding.sectionBank.visibility = if (upi) View.GONE else View.VISIBLE
        // Switching sections hides any error left over from the other mode's validation.
        clearError()
    }

    /**
     * Each UPI app has its own stored number; an unchecked group (id -1) or any other id gives an
     * empty string.
     */
    private fun savedUpiNumberFor(checkedId: Int): String {
        val prefs = cmn.preference
        return when (checkedId) {
            R.id.rbPhonePe -> prefs.getString("upi_phonepe_number", "") ?: ""
            R.id.rbGPay -> prefs.getString("upi_gpay_number", "") ?: ""
            R.id.rbPaytm -> prefs.getString("upi_paytm_number", "") ?: ""
            else -> ""
        }
    }

    /**
     * Example results are "Withdrawal by UPI: 1234567890" when no radio is checked, or "Withdrawal
     * by Bank | Bank: X | Account: 1 | IFSC: Y | Holder: Z". Fields are trimmed, and an empty
     * field leaves its label with nothing after it.
     */
    private fun buildRemark(): String {
        return if (isUpiMode) {
            val typeName = when (binding.rgUpiType.checkedRadioButtonId) {
                R.id.rbPhonePe -> "PhonePe"
                R.id.rbGPay -> "GPay"
                R.id.rbPaytm -> "Paytm"
                else -> "UPI"
            }
            val upiNumber = binding.etUpiNumber.text.toString().trim()
            "Withdrawal by $typeName: $upiNumber"
        } else {
            val bankName = binding.etBankName.text.toString().trim()
            val accountNumber = binding.etBankAccount.text.toString().trim()
            val ifscCode = binding.etBankIfsc.text.toString().trim()
            val accountHolderName = binding.etBankHolderName.text.toString().trim()

            "Withdrawal by Bank | Bank: $bankName | Account: $accountNumber | IFSC: $ifscCode | Holder: $accountHolderName"
        }
    }

    /**
     * With the default onlyIfBlank false, every field is overwritten from preferences; with true,
     * a field the user has already filled is kept.
     */
    private fun prefillSavedDetails(onlyIfBlank: Boolean = false) {
        val prefs = cmn.preference

        val savedBankName = prefs.getString("bank_name", "") ?: ""
        val savedAccountNumber = prefs.getString("bank_account_number", "") ?: ""
        val savedIfscCode = prefs.getString("bank_ifsc_code", "") ?: ""
        val savedAccountHolderName = prefs.getString("bank_account_holder_name", "") ?: ""
        // The UPI number depends on which radio is checked at call time, so with none checked the
        // UPI field is filled with an empty string.
        val savedUpiNumber = savedUpiNumberFor(binding.rgUpiType.checkedRadioButtonId)

        fun fillField(field: EditText, savedValue: String) {
            if (onlyIfBlank && !field.text.isNullOrBlank()) {
                return
            }

            field.setText(savedValue)
        }

        fillField(binding.etBankName, savedBankName)
        fillField(binding.etBankAccount, savedAccountNumber)
        fillField(binding.etBankIfsc, savedIfscCode)
        fillField(binding.etBankHolderName, savedAccountHolderName)
        fillField(binding.etUpiNumber, savedUpiNumber)
    }

    private fun updateRemarkPreview() {
        binding.tvRemarkPreview.text = "Remark: ${buildRemark()}"
    }

    private fun showError(message: String) {
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }

    private fun clearError() {
        binding.tvError.visibility = View.GONE
    }
    /**
     * Returns minutes since midnight. For example, "05:30 PM" matches "hh:mm a" and gives 17*60+30
     * = 1050. "17:30" fails the three earlier patterns (no AM/PM marker, no seconds) and also
     * gives 1050 via "HH:mm". Blank or unmatched text gives null.
     */
    private fun toMinutesOfDay(raw: String): Int? {
        if (raw.isBlank()) return null

        // 12-hour patterns first: parse() ignores trailing text, so "HH:mm" would read "05:00 PM" as AM.
        val patterns = listOf("hh:mm:ss a", "hh:mm a", "HH:mm:ss", "HH:mm")

        for (pattern in patterns) {
            try {
                val formatter = SimpleDateFormat(pattern, Locale.ENGLISH)
                // The ?: continue guard moves on to the next pattern if parse returns null; a
                // ParseException does the same through the empty catch.
                val date = formatter.parse(raw.trim()) ?: continue

                val cal = Calendar.getInstance()
                cal.time = date
                return cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
            } catch (_: ParseException) {
            }
        }

        return null
    }

    /**
     * If either stored time is missing or unparseable, the window counts as open and withdrawals
     * are not blocked.
     */
    private fun isWithinWithdrawWindow(): Boolean {
        val prefs = cmn.preference

        val openTime = toMinutesOfDay(prefs.getString("withdraw_open_time", "") ?: "")
        val closeTime = toMinutesOfDay(prefs.getString("withdraw_close_time", "") ?: "")

        if (openTime == null || closeTime == null) {
            return true
        }

        val now = Calendar.getInstance()
        val nowTime = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)

        return if (openTime <= closeTime) {
            // Both ends are inclusive at minute precision. With open 600 (10:00) and close 1080
            // (18:00), 18:00 is still allowed and 18:01 is not.
            nowTime in openTime..closeTime
        } else {
            // Handles overnight open/close range, like 10:00 AM to 02:00 AM
            nowTime >= openTime || nowTime <= closeTime
        }
    }
    /**
     * Formats the raw stored strings directly rather than the parsed minutes, so the message shows
     * whatever formatTime12Hour makes of the server text.
     */
    private fun withdrawWindowErrorMessage(): String {
        val prefs = cmn.preference
        val openTime = prefs.getString("withdraw_open_time", "") ?: ""
        val closeTime = prefs.getString("withdraw_close_time", "") ?: ""

        val openText = Common.formatTime12Hour(openTime)
        val closeText = Common.formatTime12Hour(closeTime)

        return "Withdrawals are allowed  $openText - $closeText"
    }

    // ---------------------------------------------------------------------
    // VALIDATION + SUBMIT
    // ---------------------------------------------------------------------

    private fun validateAndSubmitUpi() {
        val prefs = cmn.preference
        val amount = binding.etAmount.text.toString().trim()
        val upiNumber = binding.etUpiNumber.text.toString().trim()

        // A stored maximum of 0 or a non-numeric maximum turns the upper-limit check off, because
        // that branch requires maximumAmount > 0.
        val minimumAmount = (prefs.getString("min_withdraw", "0") ?: "0").toIntOrNull() ?: 0
        val maximumAmount = (prefs.getString("max_withdraw", "0") ?: "0").toIntOrNull() ?: 0
        // The balance is parsed as an Int, so a stored value with a decimal part such as "1500.50"
        // fails toIntOrNull and counts as 0.
        val currentWalletBalance = (prefs.getString("wallet", "0") ?: "0").toIntOrNull() ?: 0
        // The time window is checked before everything else, so outside the window no other error
        // message is shown.
        if (!isWithinWithdrawWindow()) {
            showError(withdrawWindowErrorMessage())
            return
        }
        // toDouble reads an amount of any length; toInt would throw past ten digits.
        when {
            // The first matching branch wins. For example, with min 500, max 0 and wallet 1000,
            // the amount "1200" reports insufficient balance, "300" reports the minimum, and "700"
            // moves on to the UPI number checks.
            !binding.cbTerms.isChecked ->
                showError("Please accept terms and conditions")

            amount.isEmpty() ->
                showError("Enter Amount")

            amount.toDouble() > currentWalletBalance ->
                showError("Insufficient wallet balance")

            amount.toDouble() < minimumAmount ->
                showError("Minimum withdraw is ₹$minimumAmount")

            maximumAmount > 0 && amount.toDouble() > maximumAmount ->
                showError("Maximum withdraw is ₹$maximumAmount")

            upiNumber.isEmpty() ->
                showError("Enter UPI number")

            // Only the length is checked, so any ten characters pass.
            upiNumber.length != 10 ->
                showError("Enter valid 10-digit number")

            else -> {
                clearError()
                withdrawRequest()
            }
        }
    }

    /**
     * Runs the same window, terms and amount checks as the UPI path, but the four bank fields are
     * checked before the amount, so an empty bank field is reported first.
     */
    private fun validateAndSubmitBank() {
        val prefs = cmn.preference

        val amount = binding.etAmount.text.toString().trim()
        val bankName = binding.etBankName.text.toString().trim()
        val accountNumber = binding.etBankAccount.text.toString().trim()
        val ifscCode = binding.etBankIfsc.text.toString().trim()
        val accountHolderName = binding.etBankHolderName.text.toString().trim()

        val minimumAmount = (prefs.getString("min_withdraw", "0") ?: "0").toIntOrNull() ?: 0
        val maximumAmount = (prefs.getString("max_withdraw", "0") ?: "0").toIntOrNull() ?: 0
        val currentWalletBalance = (prefs.getString("wallet", "0") ?: "0").toIntOrNull() ?: 0

        if (!isWithinWithdrawWindow()) {
            showError(withdrawWindowErrorMessage())
            return
        }

        when {
            !binding.cbTerms.isChecked ->
                showError("Please accept terms and conditions")

            bankName.isEmpty() ->
                showError("Enter Bank Name")

            accountNumber.isEmpty() ->
                showError("Enter Account Number")

            ifscCode.isEmpty() ->
                showError("Enter IFSC Code")

            accountHolderName.isEmpty() ->
                showError("Enter Account Holder Name")

            amount.isEmpty() ->
                showError("Enter Amount")

            amount.toDouble() > currentWalletBalance ->
                showError("Insufficient wallet balance")

            amount.toDouble() < minimumAmount ->
                showError("Minimum withdraw is ₹$minimumAmount")

            maximumAmount > 0 && amount.toDouble() > maximumAmount ->
                showError("Maximum withdraw is ₹$maximumAmount")

            else -> {
                clearError()
                withdrawRequest()
            }
        }
    }

    /**
     * The dialog is hidden first in both the success and the error listener, so it never stays on
     * screen after the request finishes.
     */
    private fun withdrawRequest() {
        val dialog = ViewDialog(this)
        dialog.showDialog()

        val apiUrl = Common.baseUrl + "api/wallet/withdraw"
        val queue = Common.requestQueue(applicationContext)

        val request = object : StringRequest(
            Method.POST, apiUrl,
            Response.Listener { response ->
                dialog.hideDialog()
                Common.logApi("POST", Common.baseUrl + "api/wallet/withdraw", null, null, response)
                try {
                    val json = JSONObject(response)
                    // The server message is shown whatever the outcome; optString gives an empty
                    // string if it is missing.
                    cmn.showToast(json.optString("msg"))

                    if (json.optString("success").equals("1", ignoreCase = true)) {
                        // Fields are cleared only on success; clearFields then rebuilds the
                        // preview from the empty fields.
                        clearFields()
                        json.optJSONObject("data")?.let { dataObj ->
                            val newBalance = dataObj.optString("wallet")
                            // The stored balance is replaced only when the response carries a
                            // non-empty wallet value, so later balance checks use the server's
                            // figure.
                            if (newBalance.isNotEmpty()) {
                                cmn.preference.edit().putString("wallet", newBalance).apply()
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast("Server error")
                }
            },
            Response.ErrorListener { error ->
                dialog.hideDialog()
                // A body exists only when the server answered with an error status; timeouts and
                // lost connections have no networkResponse and fall through to the connectivity
                // message.
                val responseBody = error.networkResponse?.data?.let { String(it) }
                Common.logApi("ERR", Common.baseUrl + "api/wallet/withdraw", null, null, "ERROR: ${responseBody ?: error.message}")
                if (responseBody != null) {
                    try {
                        val json = JSONObject(responseBody)
                        cmn.showToast(json.optString("msg").ifEmpty { "Something went wrong" })
                    } catch (ex: JSONException) {
                        cmn.showToast("Server error")
                    }
                } else {
                    cmn.showToast("Check your internet connection")
                }
            }
        ) {
            @Throws(com.android.volley.AuthFailureError::class)
            override fun getHeaders(): Map<String, String> = Common.authHeaders()

            @Throws(com.android.volley.AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                // If no radio is checked in UPI mode, payment_mode falls back to "phonepe" while
                // the remark says "UPI".
                val mode = if (isUpiMode) {
                    when (binding.rgUpiType.checkedRadioButtonId) {
                        R.id.rbPhonePe -> "phonepe"
                        R.id.rbGPay -> "gpay"
                        R.id.rbPaytm -> "paytm"
                        else -> "phonepe"
                    }
                } else {
                    "bank"
                }

                // The amount and UPI number are sent as typed, without the trim the validators
                // applied. The remark is rebuilt here from the current field values rather than
                // taken from the preview.
                val params = mapOf(
                    "amount" to binding.etAmount.text.toString(),
                    "payment_mode" to mode,
                    "upi_id" to if (isUpiMode) binding.etUpiNumber.text.toString() else "",
                    "remark" to buildRemark()
                )
                Common.logApi("POST", Common.baseUrl + "api/wallet/withdraw", params, null, null)
                return params
            }
        }

        // A 10 s timeout and zero retries mean a POST that timed out is not sent again by Volley,
        // so one tap cannot file the request twice on its own.
        request.retryPolicy = DefaultRetryPolicy(10000, 0, 1f)
        queue.add(request)
    }

    /**
     * Clearing each field fires its text watcher, so the preview refreshes several times; the
     * final explicit call leaves it matching the empty state.
     */
    private fun clearFields() {
        binding.etAmount.setText("")
        binding.etUpiNumber.setText("")
        binding.etBankName.setText("")
        binding.etBankAccount.setText("")
        binding.etBankIfsc.setText("")
        binding.etBankHolderName.setText("")
        updateRemarkPreview()
    }

    // ---------------------------------------------------------------------
    // CONTACT DATA (Volley)
    // ---------------------------------------------------------------------

    private fun loadContactData() {
        val queue = Common.requestQueue(this.applicationContext)
        val apiUrl = Common.baseUrl + "api/user/find-contact"

        val stringRequest = object : StringRequest(
            Method.GET, apiUrl,
            Response.Listener { response ->
                Common.logApi("GET", Common.baseUrl + "api/user/find-contact", null, null, response)
                try {
                    val resObj = JSONObject(response)
                    // Only a success value of exactly "1" is handled; a missing data object ends
                    // the listener without touching the screen.
                    if (resObj.optString("success") == "1") {
                        val dataObj = resObj.optJSONObject("data") ?: return@Listener

                        val mantStatus = dataObj.optString("mant_status")
                        val mantMessage = dataObj.optString("mant_message")
                        val appVersion = dataObj.optString("app_version")

                        val callSupport = dataObj.optString("call_support")
                        val whatsappSupport = dataObj.optString("what_support")

                        val withdrawalMessage = dataObj.optString("withdrawal_message", "")
                        val withdrawOpenTime = dataObj.optString("withdraw_open_time")
                        val withdrawCloseTime = dataObj.optString("withdraw_close_time")
                        // The window times are saved and shown before the maintenance and version
                        // checks, so they are current even if one of those checks then leaves the
                        // screen.
                        cmn.preference.edit().putString("withdraw_open_time", withdrawOpenTime)
                            .putString("withdraw_close_time", withdrawCloseTime).apply()
                        updateWithdrawInfoBanner(
                            openTimeRaw = withdrawOpenTime,
                            closeTimeRaw = withdrawCloseTime
                        )

                        // Maintenance takes priority over the version check, and each opens
                        // MaintenanceUpdateActivity and returns, which skips the help button and
                        // message setup below.
                        if (mantStatus == "1") {
                            val intent = Intent(this@WithdrawFund, MaintenanceUpdateActivity::class.java)
                            intent.putExtra("screenType", "mant_status")
                            intent.putExtra("message", mantMessage)
                            intent.putExtra("call", callSupport)
                            intent.putExtra("whatsapp", whatsappSupport)
                            startActivity(intent)
                            return@Listener
                        }

                        val currentApp = getAppVersionInfo(this@WithdrawFund)
                        // Any difference from the installed versionName, older or newer, counts as
                        // a mismatch.
                        if (appVersion != currentApp.versionName) {
                            val intent = Intent(this@WithdrawFund, MaintenanceUpdateActivity::class.java)
                            intent.putExtra("screenType", "appveriosn")
                            intent.putExtra("call", callSupport)
                            intent.putExtra("whatsapp", whatsappSupport)
                            startActivity(intent)
                            return@Listener
                        }

                        // The help button gets its click listener only here, after both checks
                        // pass; until this response arrives it has none from this screen.
                        binding.btHelp.setOnClickListener {
                            openWhatsApp(whatsappSupport, this@WithdrawFund)
                        }
                        // An empty message hides the card; otherwise the server text is placed
                        // unescaped inside the body of a small HTML page with a mobile viewport.
                        if (withdrawalMessage.isNotEmpty()) {
                            binding.cardWithdrawMessage.visibility = View.VISIBLE

                            val webSettings = binding.webView.settings
                            webSettings.javaScriptEnabled = true
                            webSettings.domStorageEnabled = true
                            webSettings.loadWithOverviewMode = true
                            webSettings.useWideViewPort = true
                            webSettings.defaultTextEncodingName = "utf-8"

                            binding.webView.webViewClient = WebViewClient()

                            val htmlData = """
                                <html>
                                <head>
                                    <meta name="viewport" content="width=device-width, initial-scale=1.0">
                                    <style>body { font-family: sans-serif; padding: 8px; margin: 0; } h6 { margin-bottom: 0; }</style>
                                </head>
                                <body>$withdrawalMessage</body>
                                </html>
                            """.trimIndent()

                            // With a null base URL, relative links in the message have nothing to
                            // resolve against.
                            binding.webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null)
                        } else {
                            binding.cardWithdrawMessage.visibility = View.GONE
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error -> error.printStackTrace() }
        ) {
            @Throws(com.android.volley.AuthFailureError::class)
            override fun getHeaders(): Map<String, String> = Common.authHeaders()
        }

        // A 5 s first attempt and one retry; with a multiplier of 1 the retry's timeout doubles to
        // 10 s.
        stringRequest.retryPolicy = DefaultRetryPolicy(5000, 1, 1f)
        queue.add(stringRequest)
    }

    /**
     * Strips plus signs and spaces, so "+91 12345 67890" becomes "911234567890" before it goes
     * into the wa.me link. setPackage limits the intent to that one app, which raises
     * ActivityNotFoundException when the app is not installed.
     */
    private fun openWhatsApp(whatsapp: String, activity: WithdrawFund) {
        val number = whatsapp.replace("+", "").replace(" ", "")
        val uri = Uri.parse("https://wa.me/$number")
        Intent(Intent.ACTION_VIEW, uri).apply { setPackage("com.whatsapp") }.also {
            try {
                activity.startActivity(it)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reloads contact data so window times and maintenance state are re-read on every return to
     * the screen. Reseeding the list and then scheduling the first animated row 10 s later
     * restarts the feed that onPause stopped.
     */
    override fun onResume() {
        super.onResume()
        loadContactData()
        seedRecentWithdrawals()

        recentWithdrawalsHandler.postDelayed(
            recentWithdrawalsRunnable,
            10000L
        )
    }

    /**
     * Removing the callback stops the self-rescheduling loop, so no rows are added while the
     * activity is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        recentWithdrawalsHandler.removeCallbacks(recentWithdrawalsRunnable)
    }

    companion object {
        /**
         * Upper bound on visible recent rows; seeding creates exactly this many, and each animated
         * add trims back to it.
         */
        private const val MAX_RECENT_ITEMS = 8
    }
}
