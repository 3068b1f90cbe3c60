/*
 * Registers a new user account. On start the screen asks the support endpoint whether the app is
 * under maintenance or out of date; only when neither applies does it wire the call and WhatsApp
 * buttons. At the same time a Firebase messaging token is fetched into a field that the signup
 * request reads later. Tapping sign up validates the form and POSTs it to the signup endpoint. On
 * success the returned token and profile go into shared preferences and the app restarts at
 * MainActivity in a new task; otherwise a message from the server, or a fallback message, is shown
 * as a toast.
 */
package mh.matka.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.text.Charsets
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.databinding.ActivityRegisterBinding
import org.json.JSONException
import org.json.JSONObject

class Register : BaseActivity() {
    private lateinit var cmn: Common
    private lateinit var binding: ActivityRegisterBinding
    /**
     * Filled from the optional "mobile" intent extra and used only to prefill the mobile field; it
     * stays null when the extra is absent.
     */
    private var mobile: String? = null
    private var progressDialog: ViewDialog? = null
    /**
     * Set asynchronously by getFirebaseToken and null until that completes or if it fails; the
     * signup request then sends an empty string in its place.
     */
    private var fireBaseToken: String? = null
    private var isPasswordVisible = false
    private var isPasswordVisibleMpin = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        if (getIntent() != null) {
            mobile = getIntent().getStringExtra("mobile")
        }
        cmn = Common(this)
        // initViews runs before the support request so the binding's click listeners exist first;
        // getSupportSetting later replaces only the call and WhatsApp listeners.
        initViews()
        getFirebaseToken()

        getSupportSetting()

    }

    /**
     * Uses only the first object of the "result" array. Maintenance is checked first, then the
     * version; each check opens MaintenanceUpdateActivity and returns, so the support buttons are
     * wired only when both checks pass. This activity is not finished, so it stays on the back
     * stack.
     */
    private fun getSupportSetting() {

        val requestQueue = Common.requestQueue(getApplicationContext())
        val url = Common.baseUrl + "api/support"
        val postRequest: StringRequest = object : StringRequest(
            Method.GET, url,
            Response.Listener { response: String? ->

                Common.logApi("GET", Common.baseUrl + "api/support", null, null, response)
                try {

                    val obj = JSONObject(response!!)
                    val resultArray = obj.optJSONArray("result")

                    // Both a missing "result" array and an empty one give null here, and the
                    // listener returns silently with the support buttons left unwired.
                    val jsonObject = resultArray?.optJSONObject(0)

                    if (jsonObject==null){
                        return@Listener
                    }

                    val mantStatus = jsonObject.optString("mant_status")
                    val mantMessage = jsonObject.optString("mant_message")
                    val appVeriosn = jsonObject.optString("app_version")

                    val callSupport = jsonObject.optString("call_support")
                    val whatsAppSupport = jsonObject.optString("what_support")
                    // The version check below is an exact string comparison, so any difference
                    // counts as outdated, including a server value that is older than the
                    // installed version.
                    val appVersion = getAppVersionInfo(this).versionName

                    // The status is compared as the string "1"; any other value, including an
                    // empty string for a missing key, lets execution continue.
                    if (mantStatus=="1") {
                        val intent = Intent(
                            this@Register,
                            MaintenanceUpdateActivity::class.java
                        )
                        intent.putExtra("screenType", "mant_status")
                        intent.putExtra("message", mantMessage)
                        intent.putExtra("call", callSupport)
                        intent.putExtra("whatsapp", whatsAppSupport)

                        startActivity(intent)
                        return@Listener // stop execution
                    }

// Check app version
                    if(appVeriosn != appVersion) {
                        val intent = Intent(
                            this@Register,
                            MaintenanceUpdateActivity::class.java
                        )
                        intent.putExtra("screenType", "appveriosn")
                        intent.putExtra("call", callSupport)
                        intent.putExtra("whatsapp", whatsAppSupport)

                        startActivity(intent)
                        return@Listener // stop execution
                    }

                    // Despite the button's name, this opens the in-app ChatActivity rather than a
                    // dialer.
                    binding.lvCall.setOnClickListener {
                        val intent = Intent(this, ChatActivity::class.java)
                        startActivity(intent)
                    }

                    binding.lvWhatsapp.setOnClickListener {
                        val telephoneNumber = whatsAppSupport // Without "+" sign
                        // The stored support number is appended after the fixed prefix 91, so the
                        // value from the server must not include a country code or a plus sign.
                        val url = "https://wa.me/91$telephoneNumber"

                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // Restricting the intent to the WhatsApp package makes startActivity throw
                        // ActivityNotFoundException when the app is missing, and that exception is
                        // caught below.
                        intent.setPackage("com.whatsapp") // Open WhatsApp directly

                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(this, getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show()
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@Register, getString(R.string.parsing_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            Response.ErrorListener { error: VolleyError? ->
                Common.logApi("ERR", Common.baseUrl + "api/support", null, null, "ERROR: " + error?.message)

                error!!.printStackTrace()
                Toast.makeText(
                    this,
                    getString(R.string.check_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }) {
            // No parameters are supplied; the request carries nothing beyond the URL.
            override fun getParams(): MutableMap<String, String> {
                return HashMap()
            }
        }
        val socketTimeout: Int = 5000 // 5 seconds
        // With Volley's default of one retry and a backoff multiplier of 1, the first attempt
        // waits 5 s and the retry waits 10 s, because the timeout grows by itself times the
        // multiplier. A dead connection therefore reaches the error listener after about 15 s.
        val policy: RetryPolicy = DefaultRetryPolicy(
            socketTimeout,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        postRequest.retryPolicy = policy
        requestQueue.add(postRequest)
    }

    /**
     * Runs asynchronously. A signup tapped before this completes is sent with an empty token,
     * because getParams reads the field when the request is built.
     */
    private fun getFirebaseToken() {
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(OnCompleteListener { task: Task<String?> ->
                if (!task.isSuccessful) {
                    Log.w(
                        "FCM",
                        "Fetching token failed",
                        task.exception
                    )
                    return@OnCompleteListener
                }
                // Store the token
                fireBaseToken = task.result
                Log.d("FCM", "Token: $fireBaseToken")
            })
    }

    private fun initViews() {
        binding.signIn.setOnClickListener {
            val i = Intent(this, Login::class.java)
            startActivity(i)
        }

        if (mobile != null) binding.etMobile.setText(mobile)

        // Password toggle
        binding.iconPasswordToggle.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            binding.password.inputType = if (isPasswordVisible) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.iconPasswordToggle.setImageResource(
                if (isPasswordVisible) R.drawable.ic_eye else R.drawable.ic_eye_off
            )
            binding.password.setSelection(binding.password.text?.length ?: 0)
        }

// MPin toggle
        binding.iconMPinToggle.setOnClickListener {
            isPasswordVisibleMpin = !isPasswordVisibleMpin
            binding.MPin.inputType = if (isPasswordVisibleMpin) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.iconMPinToggle.setImageResource(
                if (isPasswordVisibleMpin) R.drawable.ic_eye else R.drawable.ic_eye_off
            )
            binding.MPin.setSelection(binding.MPin.text?.length ?: 0)
        }

        binding.signUpBt.setOnClickListener {
            // The checks run in order and stop at the first failure, so only one toast appears per
            // tap.
            if (binding.etName.text.isNullOrEmpty()) {
                cmn.showToast(getString(R.string.enter_name))
                return@setOnClickListener
            }
            // Only a minimum length of 10 characters is enforced; a 12-character entry passes, and
            // the characters are not checked to be digits.
            if (binding.etMobile.text == null || binding.etMobile.text.length < 10) {
                cmn.showToast(getString(R.string.enter_valid_mobile_number))
                return@setOnClickListener
            }
            if (binding.password.text.isNullOrEmpty()) {
                cmn.showToast(getString(R.string.enter_password))
                return@setOnClickListener
            }
            // The previous check guarantees the text is non-empty here, so this only rejects 1 to
            // 5 characters.
            if (binding.password.text.length < 6) {
                cmn.showToast(getString(R.string.enter_valid_password_6_char))
                return@setOnClickListener
            }

            apicall()
        }
    }

    /**
     * Shows a progress dialog before the request is queued; every response path below hides it
     * again.
     */
    private fun apicall() {
        progressDialog = ViewDialog(this)
        progressDialog?.showDialog()

        val requestQueue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/auth/signup"

        val postRequest: StringRequest =
            object : StringRequest(Method.POST, url, Response.Listener { response ->
                progressDialog?.hideDialog()
                Common.logApi("POST", Common.baseUrl + "api/auth/signup", null, null, response)
                cmn.printLog(response)


                try {
                    val obj = JSONObject(response)
                    val success = obj.optString("success")

                    // optString turns a JSON number 1 into "1", so both a numeric and a string
                    // success flag match; a value of "true" does not.
                    if (success.equals("1", ignoreCase = true)) {
                        val dataObject = obj.optJSONObject("data")
                        // A missing "data" object yields an empty token, which is still saved and
                        // written to preferences.
                        val token = dataObject?.optString("token") ?: ""

                        cmn.saveToken(token)

                        // optString returns "" for a missing key, so each ?: default below applies
                        // only when "data" itself is absent; the user id falls back to "id" when
                        // "user_id" is empty.
                        val editShared = cmn.preference.edit()
                        editShared.putString("login", "true")
                        editShared.putString("token", token)
                        editShared.putString("mobile", binding.etMobile.text.toString())
                        editShared.putString("name", dataObject?.optString("name") ?: "")
                        editShared.putString("email", dataObject?.optString("email") ?: "")
                        editShared.putString("wallet", dataObject?.optString("wallet") ?: "0")
                        editShared.putString("userid", dataObject?.optString("user_id")?.ifEmpty { dataObject.optString("id") } ?: "")
                        editShared.putString("status", dataObject?.optString("status") ?: "1")
                        editShared.putString("m_pin", dataObject?.optString("m_pin") ?: "")
                        editShared.apply()

                        val message = obj.optString("msg").ifEmpty { getString(R.string.registered_successfully) }
                        cmn.showToast(message)

                        val intent = Intent(this, MainActivity::class.java)
                        // Clearing the task removes this screen and any login screens, so Back
                        // from MainActivity does not return to registration.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    } else {
                        // The message comes from the top-level "msg" first, then from "msg" inside
                        // "data", and finally from the generic string resource.
                        val errorMsg = obj.optString("msg").ifEmpty {
                            obj.optJSONObject("data")?.optString("msg").orEmpty().ifEmpty { getString(R.string.something_went_wrong) }
                        }
                        cmn.showToast(errorMsg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    progressDialog?.hideDialog()
                    cmn.showToast(getString(R.string.something_went_wrong))
                }

            }, Response.ErrorListener { error ->
                progressDialog?.hideDialog()

                // networkResponse is null when no HTTP response arrived, for example after a
                // timeout or without a connection; this leads to the internet-connection toast
                // below.
                val errorMessage = error.networkResponse?.data?.toString(Charsets.UTF_8)
                Common.logApi("ERR", Common.baseUrl + "api/auth/signup", null, null, "ERROR: " + (errorMessage ?: error.message))

                if (errorMessage != null) {
                    try {
                        // A server error body that is not JSON shows the server-error toast
                        // instead of the raw text.
                        val errorJson = JSONObject(errorMessage)
                        cmn.showToast(errorJson.optString("msg").ifEmpty { getString(R.string.something_went_wrong) })
                    } catch (e: JSONException) {
                        cmn.showToast(getString(R.string.server_error))
                    }
                } else {
                    cmn.showToast(getString(R.string.check_internet_connection))
                }
            }) {
                // Volley calls this when it builds the POST body, so the current field contents
                // and the token at that moment are sent. The Firebase token is sent under two
                // keys, and the email is always empty.
                override fun getParams(): Map<String, String> {
                    val params = mapOf(
                        "user_name" to binding.etName.text.toString(),
                        "user_email" to "",
                        "user_phone" to binding.etMobile.text.toString(),
                        "user_password" to binding.password.text.toString(),
                        "user_mpin" to binding.MPin.text.toString(),
                        "firebase_token" to (fireBaseToken ?: ""),
                        "token_id" to (fireBaseToken ?: ""),
                        "mobile_unique_id" to cmn.getDeviceUniqueId()
                    )
                    // Credentials are masked before logging
                    Common.logApi(
                        "POST",
                        Common.baseUrl + "api/auth/signup",
                        params + mapOf("user_password" to "***", "user_mpin" to "***")
                    )

                    return params
                }
            }
        // A stalled signup times out after 10 s and is not retried, so the submit can never be
        // sent twice.
        val noRetry = DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        // Set before the request is queued; changing the policy after add would not apply to a
        // request already dispatched.
        postRequest.setRetryPolicy(noRetry)
        requestQueue.add(postRequest)
    }

}
