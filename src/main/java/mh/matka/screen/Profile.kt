/*
 * Shows the profile of the user identified by Common.authHeaders: onCreate wires the buttons and
 * then fetches api/profile, filling the phone, name and email fields from the reply's data object.
 * A progress dialog covers the request and is hidden in both the success and error callbacks. The
 * update button only validates the fields and shows a toast; it sends no request.
 */
package mh.matka.screen

import android.os.Bundle
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.databinding.ActivityProfileBinding
import org.json.JSONException
import org.json.JSONObject

class Profile : BaseActivity() {

    private lateinit var binding: ActivityProfileBinding
    private lateinit var cmn : Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        cmn = Common(this)

        binding.backBt.setOnClickListener {
            finish()
        }


        binding.btUpdateProfile.setOnClickListener {
            val name=binding.etName.text.toString().trim()
            val email=binding.etEmail.text.toString().trim()
            val tfMobileNo=binding.tfMobileNo.text.toString().trim()

            // The first failing check wins. The mobile check rejects only lengths below 10, so 9
            // characters fail while 10 or more pass.
            if (name.isEmpty()){
                cmn.showToast("Enter Name")
            }else if(email.isEmpty()){
                cmn.showToast("Enter E-Mail")
            }else if(tfMobileNo.length<10){
                cmn.showToast("Enter Valid Mobile No")
            }else{
                cmn.showToast("Validated Successfully")
            }
        }

        getProfile()

    }

    private fun getProfile() {
        val progressDialog = ViewDialog(this)
        progressDialog.showDialog()
        val url = Common.baseUrl + "api/profile"
        val stringRequest = object : StringRequest(Request.Method.GET, url, Response.Listener<String?> { response ->
            Common.logApi("GET", Common.baseUrl + "api/profile", response = response)
            // Hidden before parsing so a malformed reply cannot leave the dialog on screen.
            progressDialog.hideDialog()
    
            try {
                val jObject = JSONObject(response)
                val success = jObject.optString("success")

                // optString turns a numeric 1 into "1", so both a string and a number success
                // value match.
                if (success == "1") {
                    val dataObj = jObject.optJSONObject("data")
                    binding.tfMobileNo.setText(dataObj.optString("phone_number"))
                    binding.etName.setText(dataObj.optString("name"))
                    binding.etEmail.setText(dataObj.optString("email"))
                } else {
                    // The error text is read from data.msg. "Unknown error" is shown when "data"
                    // is absent or not an object, or its msg is empty.
                    cmn.showToast(jObject.optJSONObject("data")?.optString("msg").orEmpty().ifEmpty { "Unknown error" })
                }
    
            } catch (e: JSONException) {
                e.printStackTrace()
                cmn.showToast("Unknown error")
            }
        }, Response.ErrorListener { error: VolleyError? ->
            error?.printStackTrace()
            // The error path only logs and hides the dialog: no toast is shown and the fields keep
            // whatever the layout gave them.
            progressDialog.hideDialog()
        }) {
            // Include Headers
            override fun getHeaders(): MutableMap<String, String> {
                // Volley calls getHeaders for each attempt, so the retry below carries the same
                // auth headers.
                return Common.authHeaders()
            }
        }

        // Timeout 10000 ms, one retry, multiplier 1. The retry timeout is 10000 + 10000×1 = 20000 ms.
        stringRequest.retryPolicy = DefaultRetryPolicy(10000, 1, 1f)
        Common.requestQueue(this).add(stringRequest)
    }
}
