/*
 * Runs the login screen: on creation it prefills an optional mobile number, wires the buttons, and
 * starts three independent background tasks: a contact and settings fetch that caches values in
 * preferences when a token is already saved, a Firebase messaging token lookup, and a support
 * check that can redirect to a maintenance or update screen. The login button checks the input and
 * then posts the phone number, the password and whatever Firebase token has arrived so far. On
 * success it saves the returned token and user fields and opens the main screen. The
 * forgot-password and WhatsApp buttons use numbers supplied by the background fetches.
 */
package mh.matka.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.firebase.messaging.FirebaseMessaging
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.databinding.ActivityLoginBinding
import org.json.JSONException
import org.json.JSONObject

class Login : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Starts as an empty string and is filled only when the Firebase task succeeds, so a login
     * sent before then carries the initial value.
     */
    private var fireBaseToken: String = ""
    private var mobile: String? = null
    /**
     * Created anew on every login attempt in loginApiCall and read only by that request's
     * listeners, which run after it is set.
     */
    private lateinit var progressDialog: ViewDialog
    /**
     * Starts false, so the first tap on the eye icon switches the field to visible text.
     */
    private var isPasswordVisible = false
    private lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Optional number passed by the screen that opened this one; null leaves the mobile field
        // empty.
        mobile = intent?.getStringExtra("mobile")

        // Must be set before the calls below, because getWallet reads the saved token through it
        // at once.
        cmn = Common(this)

        initViews()
        // These three requests run in parallel and their callbacks may arrive in any order.
        getWallet()
        getFirebaseToken()
        getSupportSetting()
    }

    private fun getFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                fireBaseToken = task.result
            }
        }
    }

    private fun getWallet() {
        // Without a saved token the call is skipped, so the cached preferences keep whatever an
        // earlier run stored.
        val token = cmn.getToken()
        if (token.isEmpty()) {
            Common.logApi("GET", Common.baseUrl + "api/user/find-contact", response = "SKIPPED — no saved token")
            return
        }
        // Kept in the shared Common field for later requests before this one is built.
        Common.token = token
        Common.logApi("GET", Common.baseUrl + "api/user/find-contact")
        val queue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/user/find-contact"

        val stringRequest = object : StringRequest(
            Method.GET,
            url,
            Response.Listener { response ->
                Common.logApi("GET", Common.baseUrl + "api/user/find-contact", response = response)
                cmn.printLog(response)
                try {
                    val json = JSONObject(response)
                    // getString throws if "success" is absent, and the catch below only prints the
                    // trace, so the user sees nothing either way.
                    if (json.getString("success") == "1") {
                        val dataObj = json.optJSONObject("data")
                        if (dataObj != null) {
                            // optString yields an empty string for a missing key, so an absent
                            // field overwrites the cached value with an empty one. Some keys are
                            // renamed on the way: what_support is stored as admin_mobile, which
                            // the forgot button reads.
                            cmn.preference.edit().apply {
                                putString("admin_mobile", dataObj.optString("what_support"))
                                putString("share_url", dataObj.optString("share_url"))
                                putString("upi_name", dataObj.optString("upi_name"))
                                putString("upi_payment_id", dataObj.optString("upi_payment_id"))
                                putString("upi_phone", dataObj.optString("phonepepay_upi"))
                                putString("upi_google", dataObj.optString("gpay_upi"))
                                putString("how_to_play", dataObj.optString("how_to_play"))
                                putString("min_limit", dataObj.optString("min_limit"))
                                putString("max_limit", dataObj.optString("max_limit"))
                                putString("min_withdraw", dataObj.optString("min_withdraw"))
                                putString("max_withdraw", dataObj.optString("max_withdraw"))
                                putString("wallet", dataObj.optString("wallet"))
                                putString("status", dataObj.optString("status"))
                                putString("alert_message", dataObj.optString("alert_message"))
                                putString("m_pin", dataObj.optString("m_pin"))
                                apply()
                            }
                        }
                    } else {
                        Common.logApi("GET", Common.baseUrl + "api/user/find-contact", response = "FAILED: ${json.optString("msg")}")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                Common.logApi("GET", Common.baseUrl + "api/user/find-contact", response = "NETWORK ERROR: ${error.message}")
                // Network failures are only logged; this fetch never shows a message to the user.
                error.printStackTrace()
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }

        // Volley's retry policy takes (timeout ms, retries, backoff multiplier). Each attempt
        // times out after 10 s (the retry waits 10 + 10×1.0 = 20 s). One retry is allowed.
        stringRequest.retryPolicy = DefaultRetryPolicy(10000, 1, 1.0f)
        queue.add(stringRequest)
    }

    /**
     * Runs inside with(binding), so bare view names such as password and loginBt refer to the
     * binding's views.
     */
    private fun initViews() = with(binding) {

        mobile?.let { etMobile.setText(it) }

        iconPasswordToggle.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            if (isPasswordVisible) {
                // show password
                password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // Changing inputType moves the cursor back to the start, so it is placed after the
                // last character again; with "abc" typed the cursor goes to position 3.
                binding.password.setSelection(binding.password.text.length)
                iconPasswordToggle.setImageResource(R.drawable.ic_eye)
            } else {
                // hide password
                password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                password.setSelection(password.text.length)
                iconPasswordToggle.setImageResource(R.drawable.ic_eye_off)
            }
        }

        loginBt.setOnClickListener {
            // Checks only the length of the text: 9 characters are rejected and 10 or more pass.
            // The checks run in order, so at most one toast appears per tap.
            if (binding.etMobile.text.length < 10) {
                cmn.showToast(getString(R.string.enter_valid_mobile_number))
            } else if (binding.password.text.isEmpty()) {
                cmn.showToast(getString(R.string.enter_password))
            } else {
                loginApiCall()
            }
        }

        forgot.setOnClickListener {
            val admin_mobile = cmn.preference.getString("admin_mobile", "")
            // Removes every plus sign, since the wa.me path takes the number without one. If
            // admin_mobile was never cached, the link has no usable number.
            val finalNumber = admin_mobile?.replace("+", "")

            val uri = Uri.parse("https://wa.me/$finalNumber")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Limits the intent to the WhatsApp app; when it is not installed, startActivity
            // throws ActivityNotFoundException and a toast is shown instead.
            intent.setPackage("com.whatsapp")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this@Login, getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show()
            }
        }

        signUp.setOnClickListener {
            startActivity(Intent(this@Login, Register::class.java))
        }
        // The lvWhatsapp button is not wired here; it gets its listener only inside
        // getSupportSetting.
        lvCall.setOnClickListener {
            startActivity(Intent(this@Login, ChatActivity::class.java))

        }

    }

    private fun getSupportSetting() {
        val queue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/support"
        val postRequest: StringRequest = object : StringRequest(
            Method.GET,
            url,
            Response.Listener { response ->
                Common.logApi("GET", Common.baseUrl + "api/support", response = response)
                try {
                    val jsonObject = JSONObject(response)
                    val resultArray = jsonObject.optJSONArray("result")
                    // Only the first element of "result" is read; a missing array or element ends
                    // the callback without any message.
                    val resultObject = resultArray?.optJSONObject(0) ?: return@Listener

                    val mantStatus = resultObject.optString("mant_status")
                    val mantMessage = resultObject.optString("mant_message")
                    val appveriosn = resultObject.optString("app_version")
                    val callSupport = resultObject.optString("call_support")
                    val whatSupport = resultObject.optString("what_support")

                    // Maintenance takes priority over the version check, and only the exact string
                    // "1" counts as on.
                    if (mantStatus == "1") {
                        startActivity(Intent(this@Login, MaintenanceUpdateActivity::class.java).apply {
                            putExtra("screenType", "mant_status")
                            putExtra("message", mantMessage)
                            putExtra("call", callSupport)
                            putExtra("whatsapp", whatSupport)
                        })
                    } else if (appveriosn != getAppVersionInfo(this@Login).versionName) {
                        startActivity(Intent(this@Login, MaintenanceUpdateActivity::class.java).apply {
                            putExtra("screenType", "appveriosn")
                            putExtra("call", callSupport)
                            putExtra("whatsapp", whatSupport)
                        })
                    } else {
                        // Reached only when there is no maintenance and the versions match, so in
                        // the other two cases the WhatsApp button stays without a listener. Unlike
                        // the forgot button, this link prefixes 91 to the raw what_support value.
                        binding.lvWhatsapp.setOnClickListener {
                            val uri = Uri.parse("https://wa.me/91$whatSupport")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            intent.setPackage("com.whatsapp")
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(this@Login, getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this@Login, getString(R.string.parsing_error), Toast.LENGTH_SHORT).show()
                }
            },
            Response.ErrorListener { error ->
                Common.logApi("ERR", Common.baseUrl + "api/support", response = "ERROR: ${error.message}")
                error.printStackTrace()
                // Unlike getWallet, a failure here is reported to the user.
                Toast.makeText(this@Login, getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show()
            }) {
            override fun getParams(): MutableMap<String, String> = HashMap()
        }

        // A 5 s timeout with one retry.
        postRequest.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
        queue.add(postRequest)
    }

    private fun loginApiCall() {

        // Shown before the request is queued and hidden by whichever listener runs.
        progressDialog = ViewDialog(this)
        progressDialog.showDialog()
        val queue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/auth/login"


        val postRequest: StringRequest = object : StringRequest(
            Method.POST,
            url,
            Response.Listener { response ->
                progressDialog.hideDialog()
                Common.logApi("POST", Common.baseUrl + "api/auth/login", response = response)
                cmn.printLog(response)

                try {
                    val json = JSONObject(response)

                    if (json.getString("success") == "1") {
                        val data = json.optJSONObject("data")
                        val user = data?.optJSONObject("user")
                        // Falls back to an empty string when data or token is missing, and that
                        // value is still saved as the token.
                        val token = data?.optString("token") ?: ""

                        // save token for subsequent calls
                        cmn.saveToken(token)

                        cmn.preference.edit().apply {
                            // Reads the field at response time, so an edit made while the request
                            // was pending is what gets stored.
                            putString("mobile", binding.etMobile.text.toString())
                            // Stored as the string "true", not as a boolean preference.
                            putString("login", "true")
                            putString("name", user?.optString("name") ?: "")
                            putString("email", user?.optString("email") ?: "")
                            putString("wallet", user?.optString("wallet") ?: "")
                            putString("userid", user?.optString("id") ?: "")
                            apply()
                        }

                        // Opens the main screen without finishing this activity.
                        startActivity(Intent(this@Login, MainActivity::class.java))

                    } else {
                        // Uses the server's msg when present, otherwise the local login_failed
                        // text.
                        val msg = json.optString("msg").ifEmpty { getString(R.string.login_failed) }
                        cmn.showToast(msg)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    // hideDialog was already called at the start of this listener, so this is a
                    // second call on the same dialog.
                    progressDialog.hideDialog()
                    cmn.showToast(getString(R.string.login_failed))
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                progressDialog.hideDialog()
                Toast.makeText(this@Login, getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show()
            }) {
            // Volley calls this when it builds the request body, so the fields and fireBaseToken
            // are read at send time, not at tap time.
            override fun getParams(): MutableMap<String, String> {
                val map: MutableMap<String, String> = mutableMapOf(
                    "phone_number" to binding.etMobile.text.toString(),
                    "password" to binding.password.text.toString(),
                    "token_id" to "21313213123123123212132132131",
                    "firebase_token" to fireBaseToken
                )
                // the password is masked in the logged copy
                val logged: MutableMap<String, String> = HashMap(map).apply { put("password", "***") }
                Common.logApi("POST", Common.baseUrl + "api/auth/login", params = logged)
                return map
            }
        }

        // A 10 s timeout and no retry, so a slow login is never sent twice.
        postRequest.retryPolicy = DefaultRetryPolicy(10000, 0, 1.0f)
        queue.add(postRequest)
    }

}
