/*
 * Shows either the wallet history or the deposit requests for a date range, loaded from the
 * backend with Volley. The companion `screenType` decides which: "passbook" (any case) loads
 * wallet history and sets the title "Transactions", and any other value loads deposit requests. On
 * start the range runs from the first date of the current month to the current date. After that,
 * the two date pickers fill the from and to dates and the filter button reloads. Each load clears
 * `items`, shows a progress dialog, parses the JSON rows into `items`, then switches between the
 * empty view and the list and refreshes the adapter built on that list.
 */
package mh.matka.screen

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.util.Calendar
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.adepters.TransactionAdepter
import mh.matka.databinding.ActivityTransactionsBinding
import mh.matka.models.TransactionModel
import org.json.JSONException
import org.json.JSONObject

class Transactions : BaseActivity() {
    lateinit var binding: ActivityTransactionsBinding
    private val items = ArrayList<TransactionModel>()
    private lateinit var adapter: TransactionAdepter
    private lateinit var ctx: Activity
    private lateinit var cmn: Common

    /**
     * Both dates stay empty until a picker sets them, in "yyyy-MM-dd" form. They are kept between
     * filter presses.
     */
    var selectedFromDate: String = ""
    var selectedToDate: String = ""

    companion object {
        /**
         * Must be assigned before this activity is created. `setupUI`, `fetchData` and the wallet
         * row filter all read it, and an unassigned lateinit throws.
         */
        lateinit var screenType: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        binding = ActivityTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ctx = this

        cmn = Common(this)
        setupUI()
        setupListeners()

        val firstDate = cmn.getFirstDateOfCurrentMonth()
        val currentDate = cmn.getCurrentDate()
        fetchData(firstDate, currentDate)
    }

    private fun setupUI() {
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter gets the same `items` list that the fetch methods fill, a listener with no
        // overrides, and the screen type.
        adapter = TransactionAdepter(items, ctx, object : TransactionAdepter.ClickAdepterListener {}, screenType)
        binding.recyclerview.adapter = adapter
        binding.titleTv.text = if (screenType.equals("passbook", true)) "Transactions" else "Deposit History"
    }

    private fun setupListeners() {
        binding.backBt.setOnClickListener { finish() }

        binding.btFilter.setOnClickListener {
            // Filtering needs both ends of the range. Choosing only one date shows a toast and
            // sends no request.
            if (selectedFromDate.isNotEmpty() && selectedToDate.isNotEmpty()) {
                fetchData(selectedFromDate, selectedToDate)
            } else {
                cmn.showToast("Please select From & To Date")
            }
        }

        binding.ivCalander.setOnClickListener {
            showDatePicker { date ->
                selectedFromDate = date
            }
        }

        binding.ivCalander1.setOnClickListener {
            showDatePicker { date ->
                selectedToDate = date
            }
        }
    }

    /**
     * Opens on today's date and passes the chosen day to `onDateSelected` as "yyyy-MM-dd". For
     * example, month index 2 and day 5 become "03" and "05".
     */
    private fun showDatePicker(onDateSelected: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(this, { _, y, m, d ->
            val formattedDay = String.format("%02d", d)
            // The month from `DatePicker` is zero-based, so 1 is added.
            val formattedMonth = String.format("%02d", m + 1)
            val date = "$y-$formattedMonth-$formattedDay"
            onDateSelected(date)
        }, year, month, day)
        // Days after the current moment can't be picked.
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }

    private fun fetchData(fromDate: String, toDate: String) {
        if (screenType.equals("passbook", true)) {
            getWalletHistory(fromDate, toDate)
        } else {
            getDepositHistory(fromDate, toDate)
        }
    }

    private fun getWalletHistory(fromDate: String, toDate: String) {
        // Clearing and notifying before the request removes old rows while the new ones load.
        items.clear()
        adapter.notifyDataSetChanged()
        val pd = ViewDialog(this)
        pd.showDialog()

        val rq = Common.requestQueue(applicationContext)
        // The dates go into the query string as they are.
        val url = Common.baseUrl + "api/wallet/history?from_date=$fromDate&to_date=$toDate"
        val postRequest = object : StringRequest(
            Method.GET,
            url,
            Response.Listener { response ->
                Common.logApi("GET", url, response = response)
                // The dialog is closed before parsing, so it also closes when parsing throws.
                pd.hideDialog()
                try {
                    val jObj = JSONObject(response)
                    // Takes the array under "data", or else under "result". If there is neither,
                    // the list stays empty and the empty view is not updated.
                    val resultArray = jObj.optJSONArray("data") ?: jObj.optJSONArray("result") ?: return@Listener
                    for (i in 0 until resultArray.length()) {
                        val jObjData = resultArray.optJSONObject(i)
                        val transactionModel = TransactionModel().apply {
                            this.amount = jObjData.optString("amount")
                            this.date = jObjData.optString("date")
                            this.time = jObjData.optString("time")
                            this.remarks = jObjData.optString("remark")
                            this.updated_amount = jObjData.optString("updated_amount")
                        }

                        // Passbook keeps every row. Any other type keeps only rows whose remark
                        // contains "points added", in any case.
                        if (screenType.equals("passbook", true)) {
                            items.add(transactionModel)
                        } else if (transactionModel.remarks.lowercase().contains("points added")) {
                            items.add(transactionModel)
                        }
                    }

                    binding.notFound.visibility = if (items.size > 0) View.GONE else View.VISIBLE
                    binding.recyclerview.visibility = if (items.size > 0) View.VISIBLE else View.GONE
                    adapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    // A JSON error is only logged. Rows added before it stay, and visibility is
                    // not updated.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                // On a network error the dialog closes and the list stays cleared.
                pd.hideDialog()
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }
        // Initial timeout 10000 ms, at most one retry, backoff multiplier 1.0.
        postRequest.retryPolicy = DefaultRetryPolicy(10000, 1, 1.0f)
        rq.add(postRequest)
    }

    /**
     * Expects an object under "data" or "result" that holds a "deposits" array. It fills amount,
     * date, status and a display remark.
     */
    private fun getDepositHistory(fromDate: String, toDate: String) {
        items.clear()
        adapter.notifyDataSetChanged()
        val pd = ViewDialog(this)
        pd.showDialog()

        val rq = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/wallet/requests?from_date=$fromDate&to_date=$toDate"

        val postRequest = object : StringRequest(
            Method.GET,
            url,
            Response.Listener { response ->
                Common.logApi("GET", url, response = response)
                pd.hideDialog()
                try {
                    val jObj = JSONObject(response)
                    val dataObject = jObj.optJSONObject("data") ?: jObj.optJSONObject("result")
                    val resultArray = dataObject?.optJSONArray("deposits") ?: return@Listener
                    for (i in 0 until resultArray.length()) {
                        val jObjData = resultArray.optJSONObject(i)
                        val rawRemark = jObjData.optString("remark").trim()
                        // A blank remark, or the text "null" in any case, counts as no remark.
                        val normalizedRemark = if (rawRemark.isBlank() || rawRemark.equals("null", true)) "" else rawRemark
                        val isSuccess = jObjData.optString("trans_details").equals("SUCCESS", true)
                        // Successful deposits are shown as user additions; otherwise fall back to the transaction details
                        val displayRemark = when {
                            // For example, trans_details "success" with remark "UPI" gives "Add by
                            // user(UPI)". A failed row with a blank remark shows its trans_details
                            // text instead.
                            isSuccess && normalizedRemark.isNotEmpty() -> "Add by user($normalizedRemark)"
                            isSuccess -> "Add by user"
                            normalizedRemark.isNotBlank() -> normalizedRemark
                            else -> jObjData.optString("trans_details")
                        }

                        val transactionModel = TransactionModel().apply {
                            this.amount = jObjData.optString("amount")
                            this.date = jObjData.optString("date")
                            this.status = jObjData.optString("status")
                            this.remarks = displayRemark
                        }
                        items.add(transactionModel)
                    }

                    binding.notFound.visibility = if (items.size > 0) View.GONE else View.VISIBLE
                    binding.recyclerview.visibility = if (items.size > 0) View.VISIBLE else View.GONE
                    adapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                error.printStackTrace()
                pd.hideDialog()
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }
        // Same timeout and retry setting as the wallet request.
        postRequest.retryPolicy = DefaultRetryPolicy(10000, 1, 1.0f)
        rq.add(postRequest)
    }
}
