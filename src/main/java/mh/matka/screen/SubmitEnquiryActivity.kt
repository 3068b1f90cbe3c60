/*
 * Lets the user send a name and an enquiry text to the server, with the name prefilled from stored
 * preferences. A submit tap runs validateAndSubmit, which trims and length-checks both fields
 * before submitEnquiry posts them as form parameters with the auth headers. The screen closes when
 * the reply's success field is "1" or when the reply is not JSON. Otherwise it stays open and
 * shows the server's message.
 */
package mh.matka.screen

import android.os.Bundle
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.databinding.ActivitySubmitEnquiryBinding
import org.json.JSONException
import org.json.JSONObject

class SubmitEnquiryActivity : BaseActivity() {

    private lateinit var binding: ActivitySubmitEnquiryBinding
    private lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubmitEnquiryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        cmn = Common(this)

        // Prefill name from the stored preference
        binding.etName.setText(cmn.preference.getString("name", ""))

        binding.backBt.setOnClickListener {
            finish()
        }

        binding.btSubmitEnquiry.setOnClickListener {
            validateAndSubmit()
        }
    }

    private fun validateAndSubmit() {
        val name = binding.etName.text.toString().trim()
        val enquiry = binding.etEnquiry.text.toString().trim()

        // Length is checked after trimming, so an input of " A " becomes "A" with length 1 and is
        // rejected.
        if (name.length < 2) {
            cmn.showToast("Name must be at least 2 characters")
            return
        }
        // The trimmed enquiry must have at least ten characters, and the first failed check stops
        // submission with a toast.
        if (enquiry.length < 10) {
            cmn.showToast("Enquiry must be at least 10 characters")
            return
        }
        submitEnquiry(name, enquiry)
    }

    private fun submitEnquiry(name: String, enquiry: String) {
        val progressDialog = ViewDialog(this)
        progressDialog.showDialog()

        val requestQueue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/enquiry"
        val stringRequest = object : StringRequest(
            Method.POST, url,
            { response ->
                Common.logApi("POST", Common.baseUrl + "api/enquiry", null, null, response)
                progressDialog.hideDialog()
                try {
                    val jsonObject = JSONObject(response)
                    // The default message is shown only when the reply has no msg key.
                    val statusMsg = jsonObject.optString("msg", "Enquiry submitted successfully!")
                    cmn.showToast(statusMsg)
                    // optString turns a numeric 1 into "1", so both a JSON number 1 and a string
                    // "1" close the screen.
                    if (jsonObject.optString("success") == "1") {
                        finish()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast("Enquiry submitted")
                    finish()
                }
            },
            { error: VolleyError? ->
                progressDialog.hideDialog()
                // The error is first passed to handleUnauthorized and is assumed non-null, then a
                // message derived from it is shown.
                handleUnauthorized(error!!)
                cmn.showToast(Common.parseErrorMessage(error))
            }) {

            // For a POST, Volley form-encodes these two pairs as the request body.
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["name"] = name
                params["enquiry"] = enquiry
                return params
            }

            override fun getHeaders(): Map<String, String> = Common.authHeaders()
        }

        // 10000 ms timeout with zero retries, so the enquiry is sent at most once.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            10000,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        requestQueue.add(stringRequest)
    }
}
