/*
 * Loads withdraw requests for a date range into a list that backs a RecyclerView, with notFound
 * shown when none come back. onCreate sets up the adapter over the shared items list and calls
 * getRequests once with the month-to-date range. The list is emptied before the request and
 * refilled in the reply, after which the adapter is told to redraw. Errors toast the parsed
 * message and go to handleUnauthorized without changing either visibility.
 */
package mh.matka.screen

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.adepters.WithdrawRequestAdepter
import mh.matka.models.WithdrawRequestModel
import org.json.JSONException
import org.json.JSONObject

/**
 * Lists the user's withdraw requests of the current month (first day through today), as
 * Transactions loads the deposit requests.
 */
class WithdrawRequests : BaseActivity() {

    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    private val items = ArrayList<WithdrawRequestModel>()
    private lateinit var adapter: WithdrawRequestAdepter
    private lateinit var recyclerview: RecyclerView
    private lateinit var notFound: TextView
    private lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_withdraw_requests)
        cmn = Common(this)
        findViewById<ImageView>(R.id.backBt).setOnClickListener { finish() }
        notFound = findViewById(R.id.notFound)
        recyclerview = findViewById(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = WithdrawRequestAdepter(items, this, object : WithdrawRequestAdepter.ClickAdepterListener {
            // Delete taps reach an empty handler here.
            override fun deleteClicked(position: Int) {}
        })
        recyclerview.adapter = adapter
        getRequests(cmn.getFirstDateOfCurrentMonth(), cmn.getCurrentDate())
    }

    private fun getRequests(fromDate: String, toDate: String) {
        // Emptied before fetching so a reply never appends to an older result.
        items.clear()
        val pd = ViewDialog(this)
        pd.showDialog()
        // The two dates are placed in the query string exactly as Common returns them.
        val url = Common.baseUrl + "api/wallet/requests?from_date=$fromDate&to_date=$toDate"
        Common.requestQueue(this).add(ContactDataRequest(url,
            Response.Listener { response ->
                Common.logApi("GET", url, response = response)
                pd.hideDialog()
                try {
                    // Rows come from data.withdrawals; a missing data object or array gives no
                    // rows, and notFound shows.
                    val resultArray = JSONObject(response).optJSONObject("data")?.optJSONArray("withdrawals")
                    if (resultArray != null) {
                        for (i in 0 until resultArray.length()) {
                            val jObjData = resultArray.optJSONObject(i) ?: continue
                            items.add(WithdrawRequestModel().apply {
                                points = jObjData.optString("points")
                                remark = jObjData.optString("remark")
                                date = jObjData.optString("date")
                                time = jObjData.optString("time")
                                status = jObjData.optString("status")
                                // Any missing field becomes an empty string through optString.
                                receiptImage = jObjData.optString("receipt_image")
                            })
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Runs after a parse error too, so a malformed reply shows whatever rows were
                // added before the error, or notFound if none were.
                notFound.visibility = if (items.size > 0) View.GONE else View.VISIBLE
                recyclerview.visibility = if (items.size > 0) View.VISIBLE else View.GONE
                adapter.notifyDataSetChanged()
            },
            Response.ErrorListener { error ->
                pd.hideDialog()
                cmn.showToast(Common.parseErrorMessage(error))
                handleUnauthorized(error)
            }))
    }
}
