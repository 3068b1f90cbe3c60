/*
 * Checks a phone number before login or registration, and first asks the server whether the app is
 * in maintenance or out of date. onCreate inflates the layout, wires the verify button, requests
 * notification permission, then sends the support request. Its reply either opens
 * MaintenanceUpdateActivity or attaches the call and WhatsApp rows to the returned contacts.
 * Tapping verify with a ten-character number posts it to the forgot-password endpoint, and the
 * reply or error body decides between the Login and Register screens, passing the trimmed number
 * along. Both requests go through the queue from Common.requestQueue.
 */
package mh.matka.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.databinding.ActivityPhoneVerifyBinding
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class PhoneVerifyActivity : BaseActivity() {

    private lateinit var binding: ActivityPhoneVerifyBinding
    private lateinit var common: Common
    /**
     * Nullable because it exists only once callApi has run; each call replaces it with a new
     * dialog, so the callbacks hide the most recent one.
     */
    private var progressDialog: ViewDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        binding = ActivityPhoneVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        common = Common(this)

        // The call and WhatsApp rows get no listener from this class until the support reply
        // arrives and the version matches, so tapping them earlier or on a failed request does
        // nothing here.
        setupListeners()
        askNotificationPermission()
        getSupportSetting()
    }

    private fun getSupportSetting() {
        val queue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/support"

        val stringRequest = object : StringRequest(Method.GET, url, Response.Listener { response ->
            Common.logApi("GET", Common.baseUrl + "api/support", response = response)
            try {
                val jsonObject = JSONObject(response)

                // A missing "result" array or an empty one returns silently, and the contact rows
                // stay without listeners.
                val resultArray = jsonObject.optJSONArray("result")
                if (resultArray == null) {
                    return@Listener
                }
                val resultObj: JSONObject? = resultArray.optJSONObject(0)
                if (resultObj == null) {
                    return@Listener
                }

                val mantStatus = resultObj.optString("mant_status")
                val mantMessage = resultObj.optString("mant_message")
                val appVersion = resultObj.optString("app_version")
                val callSupport = resultObj.optString("call_support")
                val whatsSupport = resultObj.optString("what_support")

                // Maintenance takes precedence over the version check. optString returns an empty
                // string for a missing key, so a reply without mant_status falls through to the
                // version comparison.
                if (mantStatus == "1") {
                    val intent = Intent(this@PhoneVerifyActivity, MaintenanceUpdateActivity::class.java)
                    intent.putExtra("screenType", "mant_status")
                    intent.putExtra("message", mantMessage)
                    intent.putExtra("call", callSupport)
                    intent.putExtra("whatsapp", whatsSupport)
                    startActivity(intent)
                } else {
                    val currentVersion = getAppVersionInfo(this).versionName

                    // Plain string equality, not a version ordering: server "1.0.5" against
                    // installed "1.0.5" passes, but "1.0.4", "1.0.6" or a missing app_version ("")
                    // all open the update screen.
                    if (appVersion != currentVersion) {
                        val intent = Intent(this@PhoneVerifyActivity, MaintenanceUpdateActivity::class.java)
                        intent.putExtra("screenType", "appveriosn")
                        intent.putExtra("call", callSupport)
                        intent.putExtra("whatsapp", whatsSupport)
                        startActivity(intent)
                    } else {
                        binding.lvCall.setOnClickListener {
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call permission is needed.
                            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", callSupport, null))
                            startActivity(intent)
                        }
                        binding.lvWhatsapp.setOnClickListener {
                            openWhatsapp(whatsSupport, this@PhoneVerifyActivity, it)
                        }
                    }
                }

            } catch (e: JSONException) {
                e.printStackTrace()
                Toast.makeText(this@PhoneVerifyActivity, this@PhoneVerifyActivity.getString(R.string.parsing_error), Toast.LENGTH_SHORT).show()
            }
        }, Response.ErrorListener { error ->
            Common.logApi("ERR", Common.baseUrl + "api/support", response = "ERROR: ${error.message}")
            error.printStackTrace()
            Toast.makeText(
                this@PhoneVerifyActivity,
                this@PhoneVerifyActivity.getString(R.string.check_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }) {
            // Returns no form fields; a GET request does not send a body, so this map is not used
            // to build the URL.
            override fun getParams(): MutableMap<String, String> {
                return HashMap()
            }
        }
        // Timeout of 5000 ms with Volley's default single retry and multiplier 1, so the retry
        // waits 5000 + 5000×1 = 10000 ms.
        stringRequest.setRetryPolicy(
            DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        queue.add(stringRequest)
    }

    companion object {
        private fun openWhatsapp(whatsSupport: String, activity: PhoneVerifyActivity, view: View) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/91$whatsSupport")).apply {
                setPackage("com.whatsapp")
            }
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.whatsapp_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun askNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that it is
        // granted at install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request the permission
                requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 1001)
            }
        }
    }

    private fun setupListeners() {
        binding.verifyBtn.setOnClickListener {
            val mobile = binding.etMobile.text.toString().trim()
            // Only the trimmed length is checked here: exactly 10 characters pass, whatever they
            // are, and anything else stops before a request is made.
            if (mobile.length != 10) {
                common.showToast(getString(R.string.enter_a_valid_10_digit_mobile_number))
                return@setOnClickListener
            }
            callApi(mobile)
        }

    }

    private fun callApi(mobile: String) {
        val url = Common.baseUrl + "api/auth/forgot-password"
        // This map feeds only the log line; the body actually sent comes from getParams below.
        val params = mapOf("phone_number" to mobile)
        Common.logApi("POST", url, params = params)
        progressDialog = ViewDialog(this)
        progressDialog?.showDialog()
        val queue = Common.requestQueue(this)
        val stringRequest = object : StringRequest(Method.POST, url, Response.Listener { response ->
            progressDialog?.hideDialog()
            Common.logApi("POST", url, response = response)
            common.printLog(response)
            try {
                val jsonObject = JSONObject(response)
                val success = jsonObject.optString("success")
                // Any value other than "1", including a missing "success", sends the user to
                // Register. The number passed on is read again from the field when the reply
                // arrives, not taken from the mobile argument.
                if (success.equals("1", ignoreCase = true)) {
                    // Mobile number present
                    val intent = Intent(this, Login::class.java)
                    intent.putExtra("mobile", binding.etMobile.text.toString().trim())
                    startActivity(intent)
                } else {
                    // Mobile number not present
                    val intent = Intent(this, Register::class.java)
                    intent.putExtra("mobile", binding.etMobile.text.toString().trim())
                    startActivity(intent)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                progressDialog?.hideDialog()
            }
        }, Response.ErrorListener { error ->
            progressDialog?.hideDialog()
            // networkResponse is null when no HTTP reply was received, such as a timeout or no
            // connection, which leads to the connectivity toast. Otherwise the error body is
            // decoded with the platform default charset and parsed as JSON.
            val errResp = error.networkResponse?.data?.let { String(it) }
            Common.logApi("ERR", url, response = "ERROR: ${errResp ?: error.message}")
            if (errResp != null) {
                try {
                    val json = JSONObject(errResp)
                    val success = json.optString("success")
                    val msg = json.optString("msg")
                    // A server "0" on an error status still counts as "not registered" and opens
                    // Register, using the server's msg when it is non-empty.
                    if (success == "0") {
                        common.showToast(if (msg.isNotEmpty()) msg else getString(R.string.phone_number_not_registered))
                        // Navigate to Register
                        val intent = Intent(this, Register::class.java)
                        intent.putExtra("mobile", binding.etMobile.text.toString().trim())
                        startActivity(intent)
                    } else {
                        common.showToast(if (msg.isNotEmpty()) msg else getString(R.string.something_went_wrong))
                    }
                } catch (e: JSONException) {
                    common.showToast(getString(R.string.server_error))
                }
            } else {
                common.showToast(getString(R.string.check_internet_connection))
            }
        }) {
            override fun getParams(): MutableMap<String, String> {
                return mutableMapOf("phone_number" to mobile)
            }
        }
        // Timeout of 10000 ms with zero retries, so the POST is sent at most once and a slow
        // server produces the error path after 10 seconds.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            10000,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(stringRequest)
    }
}
