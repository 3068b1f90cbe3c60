/*
 * Shows the support screen, where the back button closes the activity and four other buttons start
 * other screens. A GET to the support endpoint supplies a phone number and a chat number. The two
 * support cards get click handlers only after that response parses, so a tap before then, or after
 * a failed or malformed response, does nothing. Each handler keeps the number it read from the
 * first element of the result array and uses it on every tap.
 */
package mh.matka.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.R
import mh.matka.databinding.ActivitySupportBinding
import org.json.JSONException
import org.json.JSONObject

class Support : BaseActivity() {

    private lateinit var binding: ActivitySupportBinding
    /**
     * Built in onCreate with this activity; used here only to show toasts.
     */
    private lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cmn = Common(this)

        binding.backBt.setOnClickListener{finish()}
        binding.myBids.setOnClickListener{startActivity(Intent(this, MyBids::class.java))}
        binding.passbook.setOnClickListener{startActivity(Intent(this, Passbook::class.java))}
        binding.llMoreGame.setOnClickListener{startActivity(Intent(this, MainActivity::class.java))}
        binding.funds.setOnClickListener{startActivity(Intent(this, Funds::class.java))}

        // Called after binding is set, because the response handler attaches listeners to the
        // binding's views.
        getSupportSetting()
    }

    private fun getSupportSetting() {
        val queue = Common.requestQueue(applicationContext)

        val url = Common.baseUrl + "api/support"

        val stringRequest = object : StringRequest(
            Method.GET,
            url,
            Response.Listener { response ->
                Common.logApi("GET", Common.baseUrl + "api/support", null, null, response)
                try {
                    val json = JSONObject(response)
                    // A missing, non-array or empty result ends parsing quietly, with no toast and
                    // no card listeners.
                    val arr = json.optJSONArray("result") ?: return@Listener
                    val obj = arr.optJSONObject(0) ?: return@Listener

                    // optString returns an empty string for an absent key, which the blank checks
                    // in the handlers catch.
                    val call = obj.optString("call_support")
                    val whatApp = obj.optString("what_support")

                    binding.cardCallSupport.setOnClickListener {
                        if (call.isBlank()) {
                            cmn.showToast(getString(R.string.check_internet_connection))
                            return@setOnClickListener
                        }
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still places the call.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", call, null))
                        startActivity(intent)
                    }

                    binding.cardWhatsappSupport.setOnClickListener {
                        if (whatApp.isBlank()) {
                            cmn.showToast(getString(R.string.check_internet_connection))
                            return@setOnClickListener
                        }
                        // The wa.me path takes digits only, so every plus sign is removed:
                        // +15550100 becomes 15550100.
                        val number = whatApp.replace("+", "")
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number"))
                        // Tying the intent to this package means a missing app raises
                        // ActivityNotFoundException instead of the link opening elsewhere, and the
                        // catch below turns that into a toast.
                        intent.setPackage("com.whatsapp")
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(this, getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show()
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast(getString(R.string.parsing_error))
                }
            },
            Response.ErrorListener { error ->
                Common.logApi("ERR", Common.baseUrl + "api/support", null, null, "ERROR: " + error.message)
                error.printStackTrace()
                cmn.showToast(getString(R.string.check_internet_connection))
            }
        ) {
            // The request carries the shared auth headers.
            override fun getHeaders(): Map<String, String> = Common.authHeaders()
        }

        // Each attempt times out after 5000 ms, and retry count and backoff use Volley's defaults.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            5000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(stringRequest)
    }
}
