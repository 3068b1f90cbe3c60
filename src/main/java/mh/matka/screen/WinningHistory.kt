/*
 * Shows the user's winning bids for a chosen date range, fetched from the server. On creation the
 * screen binds its layout, attaches an adapter over a shared list, wires its buttons, then loads
 * the range from the first of the current month to today. Each calendar pick only stores a date
 * and updates its label; the filter button is what sends a new request. getRequest empties the
 * shared list, refills it from the JSON reply, and switches between the list and the not-found
 * view.
 */
package mh.matka.screen

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.adepters.WinningHistoryAdepter
import mh.matka.databinding.ActivityWinningHistoryBinding
import mh.matka.models.WinningHistoryModel
import org.json.JSONException
import org.json.JSONObject

class WinningHistory : BaseActivity() {
    lateinit var binding: ActivityWinningHistoryBinding
    /**
     * The adapter holds this same list instance, and getRequest clears and refills it in place, so
     * reassigning it would leave the adapter showing a stale list.
     */
    private val listItem = ArrayList<WinningHistoryModel>()
    private lateinit var adapter: WinningHistoryAdepter
    /**
     * Empty means no date has been chosen yet; the filter button refuses to query in that case.
     */
    var selectedFromDate = ""
    var selectedToDate = ""
    private lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWinningHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        cmn = Common(this)

        // This must run before loadInitialData, because getRequest calls notifyDataSetChanged on
        // the lateinit adapter.
        setupRecyclerView()
        setupListeners()
        loadInitialData()
    }

    private fun loadInitialData() {
        val from = cmn.getFirstDateOfCurrentMonth()
        val to = cmn.getCurrentDate()
        selectedFromDate = from
        selectedToDate = to
        binding.fromDate.text = from
        binding.toDate.text = to
        getRequest(from, to)
    }

    private fun setupRecyclerView() {
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        // The anonymous listener overrides nothing, so this compiles only while the interface has
        // no abstract members.
        adapter = WinningHistoryAdepter(listItem, this, object : WinningHistoryAdepter.ClickAdepterListener {})
        binding.recyclerview.adapter = adapter
    }

    private fun setupListeners() {
        binding.backBt.setOnClickListener {
            finish()
        }

        binding.btFilter.setOnClickListener {
            if (selectedFromDate.isNotEmpty() && selectedToDate.isNotEmpty()) {
                getRequest(selectedFromDate, selectedToDate)
            } else {
                cmn.showToast("Please Select From & To Date")
            }
        }

        binding.ivCalander.setOnClickListener {
            showDatePicker { date ->
                selectedFromDate = date
                binding.fromDate.text = date
            }
        }

        binding.ivCalander1.setOnClickListener {
            showDatePicker { date ->
                selectedToDate = date
                binding.toDate.text = date
            }
        }
    }

    private fun showDatePicker(onDateSelected: (String) -> Unit) {
        val calendar = java.util.Calendar.getInstance()
        // DatePickerDialog reports months from zero, so one is added and both parts are
        // zero-padded; for example, day 5 with month index 2 becomes "-03-05".
        val datePicker = android.app.DatePickerDialog(this, { _, year, month, day ->
            val dayStr = if (day < 10) "0$day" else day.toString()
            val monthStr = if (month + 1 < 10) "0${month + 1}" else (month + 1).toString()
            val selectedDate = "$year-$monthStr-$dayStr"
            onDateSelected(selectedDate)
        },
            calendar.get(java.util.Calendar.YEAR),
            calendar.get(java.util.Calendar.MONTH),
            calendar.get(java.util.Calendar.DAY_OF_MONTH)
        )
        // Choosing a day after today is blocked, but nothing checks that the from date comes
        // before the to date.
        datePicker.datePicker.maxDate = calendar.timeInMillis
        datePicker.show()
    }

    private fun getRequest(fromDate: String, toDate: String) {
        // Clearing and notifying before the request starts removes the old rows at once, so the
        // RecyclerView never points at positions that no longer exist.
        listItem.clear()
        adapter.notifyDataSetChanged()
        val viewDialog = ViewDialog(this)
        viewDialog.showDialog()

        val url = Common.baseUrl + "api/bid/win-report?from_date=$fromDate&to_date=$toDate"

        val responseListener = Response.Listener<String> { response ->
            Common.logApi("GET",Common.baseUrl + "api/bid/win-report",null,null,response)
            viewDialog.hideDialog()
            cmn.printLog(response)
            try {
                val jsonobject = JSONObject(response)
                // The list may come under either "data" or "result"
                val dataArray = jsonobject.optJSONArray("data") ?: jsonobject.optJSONArray("result")

                if (dataArray != null) {
                    for (i in 0 until dataArray.length()) {
                        // Entries that are not objects come back null and are skipped; missing
                        // keys inside an object become empty strings through optString.
                        val obj = dataArray.optJSONObject(i)
                        if (obj != null) {
                            val model = WinningHistoryModel()
                            model.bid_id = obj.optString("bid_id")
                            model.game_name = obj.optString("game_name")
                            model.game_type = obj.optString("game_type")
                            model.session = obj.optString("session")
                            model.open_pana = obj.optString("open_pana")
                            model.open_digit = obj.optString("open_digit")
                            model.close_digit = obj.optString("close_digit")
                            model.close_pana = obj.optString("close_pana")
                            model.points_action = obj.optString("points_action")
                            model.date = obj.optString("date")
                            // The model's time field takes the server's created_at value.
                            model.time = obj.optString("created_at")
                            model.winning_points = obj.optString("winning_points")
                            listItem.add(model)
                        }
                    }
                }

                // The empty state is decided only after the loop, so a reply with no recognised
                // array also shows the not-found view.
                if (listItem.isNotEmpty()) {
                    binding.notFound.visibility = View.GONE
                    binding.recyclerview.visibility = View.VISIBLE
                } else {
                    binding.notFound.visibility = View.VISIBLE
                    binding.recyclerview.visibility = View.GONE
                }
                adapter.notifyDataSetChanged()

            } catch (e: JSONException) {
                // If parsing fails, any rows added before the error stay in the list, and the
                // visibility and adapter are left as they were.
                e.printStackTrace()
            }
        }

        // On a network error only the dialog is hidden, so the list stays cleared while the
        // not-found view keeps its previous visibility.
        val errorListener = Response.ErrorListener { error ->
            error.printStackTrace()
            viewDialog.hideDialog()
        }

        val postRequest = object : StringRequest(Method.GET, url, responseListener, errorListener) {
            // Authentication headers are supplied on every attempt, including retries.
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }

        // The timeout is 10 seconds per attempt, with Volley's default retry count and backoff.
        postRequest.retryPolicy = DefaultRetryPolicy(
            10000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        Common.requestQueue(applicationContext).add(postRequest)
    }
}
