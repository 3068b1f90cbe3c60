/*
 * Shows a full screen that either asks the user to update the app or shows a maintenance message
 * passed in the intent, then fetches support settings from api/support. Only the success callback
 * wires the call, chat and update buttons, using the phone number, chat number and app link from
 * the first result entry, so those buttons do nothing until a good reply arrives. Parse and
 * network failures only show a toast.
 */
package mh.matka.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.R
import mh.matka.databinding.ActivityMaintenanceUpdateBinding
import org.json.JSONException
import org.json.JSONObject

class MaintenanceUpdateActivity : BaseActivity() {
    private lateinit var binding: ActivityMaintenanceUpdateBinding
    private lateinit var cmn: Common

    companion object {
        /**
         * Value of the screenType extra that selects the update layout; any other value, or no
         * extra at all, gives the maintenance layout.
         */
        private const val SCREEN_TYPE_APP_VERSION = "appveriosn"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintenanceUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        cmn = Common(this)
        val typeScreen = intent?.getStringExtra("screenType")
        if (typeScreen == SCREEN_TYPE_APP_VERSION) {
            binding.loginBt.visibility = View.VISIBLE
            binding.tvMessage.text = getString(R.string.app_update_available)
            binding.tvMessageTitle.text = getString(R.string.please_update_to_continue)

        } else {
            // In maintenance mode the update button stays hidden, and the message comes from the
            // message extra, showing empty text if that extra is absent.
            binding.loginBt.visibility = View.GONE
            binding.tvMessage.text = intent?.getStringExtra("message")
            binding.tvMessageTitle.text = getString(R.string.app_upgrading_message)

        }
        // Runs on every creation, including after a configuration change, so the request is sent
        // again each time.
        getSupportSetting()
    }

    private fun getSupportSetting() {
        val q: RequestQueue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/support"
        val activity = this
        val requestData: StringRequest = MaintenanceSupportPostRequest(
                url, { response ->
                    Common.logApi("GET", Common.baseUrl+"api/support", null, null, response)
                    try {
                        // JSONObject throws JSONException if the body is not a JSON object, and
                        // the catch below handles it.
                        val obj = JSONObject(response)
                        // optJSONArray and optJSONObject return null for a missing key or an empty
                        // array, so then no listeners are set and no error is shown.
                        val result = obj.optJSONArray("result")?.optJSONObject(0)
                        result?.let {
                            val appLink = result.optString("app_link")
                            val callSupport = result.optString("call_support")
                            val whatSupport = result.optString("what_support")

                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call itself.
                            binding.lvCall.setOnClickListener {
                                val intent = Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.fromParts("tel", callSupport, null)
                                )
                                startActivity(intent)
                            }

                            binding.lvWhatsapp.setOnClickListener {
                                val marketUri = Uri.parse("https://wa.me/+91$whatSupport")
                                val shareIntent = Intent(Intent.ACTION_VIEW, marketUri)
                                // With the intent restricted to this package, startActivity throws
                                // ActivityNotFoundException when that app isn't installed, and the
                                // catch turns this into a toast.
                                shareIntent.setPackage("com.whatsapp")
                                try {
                                    startActivity(shareIntent)
                                } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(
                                        activity,
                                        getString(R.string.whatsapp_not_installed),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }

                            binding.loginBt.setOnClickListener {
                                // With no app link, or none that an installed app opens, a toast
                                // shows instead.
                                val marketUri = Uri.parse(appLink)
                                val shareIntent = Intent(Intent.ACTION_VIEW, marketUri)
                                try {
                                    startActivity(shareIntent)
                                } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(
                                        activity,
                                        getString(R.string.something_went_wrong),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Toast.makeText(activity, getString(R.string.parsing_error), Toast.LENGTH_SHORT)
                            .show()
                    }
                }, { error ->
                    //displaying the error in toast if occurs
                    Common.logApi("ERR", Common.baseUrl+"api/support", null, null, "ERROR: ${error.message}")
                    error.printStackTrace()
                    // Every Volley failure, whether timeout, server error or no connection, shows
                    // the same connectivity toast.
                    Toast.makeText(activity, getString(R.string.check_internet_connection), Toast.LENGTH_SHORT)
                        .show()
                })
        // First timeout is 5000 ms with Volley's default retry count and backoff; with one retry
        // and multiplier 1, the second attempt waits 10000 ms before the error listener fires.
        requestData.retryPolicy = DefaultRetryPolicy(
            5000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // The request runs asynchronously, so the callbacks above fire later, after onCreate has
        // returned.
        q.add(requestData)
    }
}
