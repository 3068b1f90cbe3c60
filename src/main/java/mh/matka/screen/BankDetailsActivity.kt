/*
 * Shows and saves a user's bank and UPI payout details. On open, the bank fields are filled from
 * the local preference cache, and api/profile is then fetched to fill and cache the three UPI
 * numbers when its response arrives. Submitting writes all seven trimmed fields to the same cache
 * first and only then posts the UPI numbers. Because the cache write happens before the network
 * call, the cache is updated even when that call fails.
 */
package mh.matka.screen

import android.os.Bundle
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.databinding.ActivityBankDetailsBinding
import org.json.JSONException
import org.json.JSONObject

class BankDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityBankDetailsBinding
    private lateinit var cmn: Common

    /**
     * Preference keys shared by the prefill, the fetch and the submit paths; renaming one orphans
     * any value already cached under the old key.
     */
    companion object {
        const val PREF_ACCOUNT_HOLDER_NAME = "bank_account_holder_name"
        const val PREF_ACCOUNT_NUMBER = "bank_account_number"
        const val PREF_BANK_NAME = "bank_name"
        const val PREF_IFSC_CODE = "bank_ifsc_code"
        const val PREF_UPI_PAYTM = "upi_paytm_number"
        const val PREF_UPI_GPAY = "upi_gpay_number"
        const val PREF_UPI_PHONEPE = "upi_phonepe_number"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        cmn = Common(this)

        binding.backBt.setOnClickListener { finish() }
        // Prefill runs before the fetch, so the bank fields appear at once while the UPI fields
        // stay empty until the profile response arrives.
        prefillBankFields()
        fetchProfile()
        binding.btSubmit.setOnClickListener { submit() }
    }

    /** Pre-populate the bank fields from cached SharedPreferences. */
    private fun prefillBankFields() {
        val pref = cmn.preference
        binding.etAccountHolderName.setText(pref.getString(PREF_ACCOUNT_HOLDER_NAME, ""))
        binding.etAccountNumber.setText(pref.getString(PREF_ACCOUNT_NUMBER, ""))
        binding.etBankName.setText(pref.getString(PREF_BANK_NAME, ""))
        binding.etIfscCode.setText(pref.getString(PREF_IFSC_CODE, ""))
    }

    /**
     * GET api/profile — reads paytm, googlepay, phonepay into the form and caches them.
     * Bank fields remain from cached prefs.
     */
    private fun fetchProfile() {
        val url = Common.baseUrl + "api/profile"
        val request = object : StringRequest(Request.Method.GET, url,
            { response ->
                try {
                    Common.logApi("GET", url, null, null, response)
                    val json = JSONObject(response)
                    // Accepts the payload nested under "data", else under "result", else at the
                    // root. For example, {"paytm":"9"} with no wrapper is read directly from the
                    // root.
                    val data = json.optJSONObject("data")
                        ?: json.optJSONObject("result")
                        ?: json
                    // A missing key yields an empty string, and that empty string is both shown in
                    // the form and cached, replacing any earlier value.
                    val paytm = data.optString("paytm", "")
                    val gpay = data.optString("googlepay", "")
                    val phonepe = data.optString("phonepay", "")
                    binding.etPaytmNumber.setText(paytm)
                    binding.etGPayNumber.setText(gpay)
                    binding.etPhonePeNumber.setText(phonepe)
                    cmn.preference.edit()
                        .putString(PREF_UPI_PAYTM, paytm)
                        .putString(PREF_UPI_GPAY, gpay)
                        .putString(PREF_UPI_PHONEPE, phonepe)
                        .apply()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            { error ->
                error.printStackTrace()
            }) {
            override fun getHeaders() = Common.authHeaders()
        }.apply {
            // At most one retry. With a 10000 ms timeout and multiplier 1, the retry timeout is
            // 10000 + 10000 × 1 = 20000.
            retryPolicy = DefaultRetryPolicy(10000, 1, 1f)
        }
        Common.requestQueue(this).add(request)
    }

    private fun submit() {
        val accountHolderName = binding.etAccountHolderName.text.toString().trim()
        val accountNumber = binding.etAccountNumber.text.toString().trim()
        val bankName = binding.etBankName.text.toString().trim()
        val ifscCode = binding.etIfscCode.text.toString().trim()
        val paytmNumber = binding.etPaytmNumber.text.toString().trim()
        val gpayNumber = binding.etGPayNumber.text.toString().trim()
        // Values are trimmed but not checked, so blank fields are stored and sent as empty
        // strings.
        val phonePeNumber = binding.etPhonePeNumber.text.toString().trim()

        // Save to SharedPreferences
        cmn.preference.edit()
            .putString(PREF_ACCOUNT_HOLDER_NAME, accountHolderName)
            .putString(PREF_ACCOUNT_NUMBER, accountNumber)
            .putString(PREF_BANK_NAME, bankName)
            .putString(PREF_IFSC_CODE, ifscCode)
            .putString(PREF_UPI_PAYTM, paytmNumber)
            .putString(PREF_UPI_GPAY, gpayNumber)
            .putString(PREF_UPI_PHONEPE, phonePeNumber)
            .apply()

        saveUpiProfile(paytmNumber, gpayNumber, phonePeNumber)
    }

    /**
     * POST api/profile/update — sends only paytm, googlepay, phonepay.
     * Bank fields from the form are saved to SharedPreferences only.
     */
    private fun saveUpiProfile(paytm: String, gpay: String, phonepe: String) {
        // The progress dialog is hidden in both the success and the error callback, so every
        // response path closes it.
        val dialog = ViewDialog(this)
        dialog.showDialog()

        val url = Common.baseUrl + "api/profile/update"
        val request = object : StringRequest(Request.Method.POST, url,
            { response ->
                dialog.hideDialog()
                Common.logApi("POST", url, null, null, response)
                try {
                    val json = JSONObject(response)
                    // If the body is JSON without "msg", the fallback text is shown. A non-JSON
                    // body lands in the catch block and shows the same text.
                    val msg = json.optString("msg", "Bank details saved.")
                    cmn.showToast(msg)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast("Bank details saved.")
                }
            },
            { error ->
                dialog.hideDialog()
                error.printStackTrace()
                cmn.showToast("Failed to save Paytm/GPay/PhonePe. Check your connection.")
            }) {
            // Volley sends these as a form-encoded POST body.
            override fun getParams() = mapOf(
                "paytm" to paytm,
                "googlepay" to gpay,
                "phonepay" to phonepe
            )
            override fun getHeaders() = Common.authHeaders()
        }.apply {
            // Zero retries means a single 10000 ms attempt, so one request produces at most one
            // update.
            retryPolicy = DefaultRetryPolicy(10000, 0, 1f)
        }
        Common.requestQueue(this).add(request)
    }
}
