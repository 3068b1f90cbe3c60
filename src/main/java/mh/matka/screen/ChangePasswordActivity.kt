/*
 * Lets the user change their password. On submit, it checks that the old and new fields are filled
 * and that the confirmation matches, then POSTs the old and new passwords with the auth headers.
 * The response's "success" field decides whether the top-level msg or the msg inside "data" is
 * shown as a toast. Malformed JSON or a network error each end in a short failure toast.
 */
package mh.matka.screen

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import org.json.JSONException
import org.json.JSONObject

class ChangePasswordActivity : BaseActivity() {

    lateinit var btBack: ImageView
    lateinit var etNewPassword: EditText
    lateinit var etConfirmPassword: EditText
    lateinit var etOldPassword: EditText
    lateinit var btSubmit: TextView
    private lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        supportActionBar?.hide()
        cmn = Common(this);
        etOldPassword = findViewById(R.id.oldPassword)
        btBack = findViewById(R.id.backBt)
        btBack.setOnClickListener { finish() }
        etNewPassword = findViewById(R.id.newPassword)
        etConfirmPassword = findViewById(R.id.confrimPassword)
        btSubmit = findViewById(R.id.btUpdateProfile)
        btSubmit.setOnClickListener {

            val oldPassword = etOldPassword.text.toString()
            val newPassword = etNewPassword.text.toString()
            val confirmPassword = etConfirmPassword.text.toString()
            // The checks run in the order old, new, confirmation, so only the first problem is
            // reported. The confirmation is compared but never sent.
            if(oldPassword.isNotEmpty())
            {
                if(newPassword.isNotEmpty())
                {
                    if(confirmPassword == newPassword)
                    {
                        changePassword()
                    }
                    else{
                        cmn.showToast("New password and confirm password not match")
                    }
                }else{
                    cmn.showToast("New password is empty")
                }
            }else{
                cmn.showToast("Old password is empty")
            }
        }
    }

    /**
     * This takes no arguments: getParams builds the request body from the text fields' current
     * contents.
     */
    private fun changePassword() {
        val dialog = ViewDialog(this)
        dialog.showDialog()

        val requestQueue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/auth/change-password"

        val request = object : StringRequest(Method.POST, url,
            Response.Listener { response ->
                Common.logApi("POST", Common.baseUrl + "api/auth/change-password", null, null, response)
                dialog.hideDialog()
                try {
                    val json = JSONObject(response)
                    // success is compared as the string "1". getString throws JSONException when
                    // the key is missing, which lands in the catch below and shows "Failed".
                    if (json.getString("success") == "1") {
                        // On success the message is read from the top level, unlike the failure
                        // branch.
                        cmn.showToast(json.optString("msg"))
                    } else {
                        val data = json.optJSONObject("data")
                        // On failure the message is read from the nested "data" object. "Failed"
                        // is used when that object is absent or its msg is empty.
                        cmn.showToast(data?.optString("msg").orEmpty().ifEmpty { "Failed" })
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast("Failed")
                }
            },
            Response.ErrorListener {
                dialog.hideDialog()
                // This toast is shown directly rather than through cmn.showToast.
                Toast.makeText(this, "Network error", Toast.LENGTH_SHORT).show()
            }) {

            // Volley sends this map form-encoded as the POST body, reading the fields when the
            // body is built.
            override fun getParams(): MutableMap<String, String> {
                val map = HashMap<String, String>()
                map["old_password"] = etOldPassword.text.toString()
                map["new_password"] = etNewPassword.text.toString()
                return map
            }

            // These are the same Common.authHeaders used by the bid history request.
            override fun getHeaders(): Map<String, String> = Common.authHeaders()
        }

        // A 10 s timeout and no retry, so a slow request is never sent twice.
        request.retryPolicy = DefaultRetryPolicy(10000, 0, 1.0f)
        requestQueue.add(request)
    }
}
