/*
 * Lists the user's enquiries from the server's enquiries endpoint, and offers a back button and a
 * button that opens SubmitEnquiryActivity. onCreate binds the layout and builds the adapter over
 * items. That must happen before onResume, because fetchEnquiries notifies that adapter. On each
 * resume, fetchEnquiries empties items, shows a loading dialog and sends an authorized GET through
 * Volley. On success it parses the "data" array into EnquiryModel objects appended to items. The
 * not-found label shows when the list stays empty, parsing fails, or the request errors.
 */
package mh.matka.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.adepters.EnquiryAdapter
import mh.matka.databinding.ActivityMyEnquiriesBinding
import mh.matka.models.EnquiryModel
import org.json.JSONException
import org.json.JSONObject

class MyEnquiries : BaseActivity() {
    private lateinit var ctx: Activity
    private lateinit var cmn: Common
    private lateinit var binding: ActivityMyEnquiriesBinding
    /**
     * Handed to EnquiryAdapter in setupRecyclerView; fetchEnquiries only clears and appends to
     * this same list, then calls notifyDataSetChanged, so it is never replaced.
     */
    private val items = ArrayList<EnquiryModel>()
    private lateinit var adapter: EnquiryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyEnquiriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        ctx = this
        cmn = Common(ctx)

        setupRecyclerView()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than only in onCreate reloads the list every time the screen
        // returns to the foreground, such as after coming back from SubmitEnquiryActivity.
        fetchEnquiries()
    }

    private fun setupRecyclerView() {
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = EnquiryAdapter(items, ctx)
        binding.recyclerview.adapter = adapter
    }

    private fun setupListeners() {
        binding.backBt.setOnClickListener { finish() }
        binding.btnAddEnquiry.setOnClickListener {
            startActivity(Intent(applicationContext, SubmitEnquiryActivity::class.java))
        }
    }

    private fun fetchEnquiries() {
        // The success handler only appends, so without this clear each resume would add the same
        // enquiries again.
        items.clear()
        adapter.notifyDataSetChanged()
        val viewDialog = ViewDialog(this)
        viewDialog.showDialog()
        val requestQueue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/enquiries"

        val stringRequest = object : StringRequest(Request.Method.GET, url, { response ->
            Common.logApi("GET", Common.baseUrl + "api/enquiries", null, null, response)
            viewDialog.hideDialog()
            try {
                val json = JSONObject(response)
                val arr = json.optJSONArray("data")
                if (arr != null) {
                    for (i in 0 until arr.length()) {
                        // An entry that is not a JSON object is skipped instead of aborting the
                        // whole list.
                        val o = arr.optJSONObject(i) ?: continue
                        val m = EnquiryModel()
                        m.id = o.optInt("id")
                        m.query = o.optString("query")
                        // org.json's optString turns a JSON null into the text "null", so isNull
                        // maps a null or missing reply, and below replied_at, to an empty string.
                        m.reply = if (o.isNull("reply")) "" else o.optString("reply")
                        m.repliedAt = if (o.isNull("replied_at")) "" else o.optString("replied_at")
                        m.status = o.optString("status")
                        m.date = o.optString("date")
                        items.add(m)
                    }
                }
                adapter.notifyDataSetChanged()
                // For example, a response of {"data":[]} or one with no "data" key leaves items
                // empty, so the label is shown.
                binding.tvDataNotFound.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            } catch (e: JSONException) {
                e.printStackTrace()
                binding.tvDataNotFound.visibility = View.VISIBLE
            }
        }, { error ->
            viewDialog.hideDialog()
            handleUnauthorized(error)
            binding.tvDataNotFound.visibility = View.VISIBLE
        }) {
            // Each request carries the headers returned by Common.authHeaders() instead of
            // Volley's empty default.
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }
        // A 10000 ms timeout, with the default retry count and backoff multiplier.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            10000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(stringRequest)
    }
}
