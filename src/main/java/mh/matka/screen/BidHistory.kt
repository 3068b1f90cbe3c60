/*
 * Shows the user's bid history for a date range as a list fetched from the server as JSON. On
 * start, the range runs from the first day of the current month to today and loads at once. After
 * that, two calendar buttons fill the From and To fields through a shared date picker, and the
 * filter button reloads the list. Each load empties bidList and sends an authenticated GET. It
 * then appends each returned object to that same list, which the adapter holds, and switches
 * between the list and the not-found view.
 */
package mh.matka.screen

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.adepters.PlayedBidsAdepter
import mh.matka.databinding.ActivityPlayedBinding
import mh.matka.models.BidHistoryModel
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar

class BidHistory : BaseActivity() {

        /**
         * The adapter holds this list by reference, so every change here must be followed by
         * notifyDataSetChanged for the screen to match.
         */
        private val bidList = ArrayList<BidHistoryModel>()
        private lateinit var adapter: PlayedBidsAdepter

        lateinit var binding: ActivityPlayedBinding
        /**
         * These are kept in step with the From and To text fields and are sent unchanged as query
         * parameters.
         */
        var selectedFromDate = ""
        var selectedToDate = ""
        private lateinit var cmn: Common

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = ActivityPlayedBinding.inflate(layoutInflater)
            setContentView(binding.root)

            supportActionBar?.hide()
            cmn = Common(this)

            // This order is needed. setupUI creates the adapter, and getRequest, reached through
            // loadInitialData, calls notifyDataSetChanged on it right away, so the adapter must
            // exist first.
            setupUI()
            setupListeners()
            loadInitialData()
        }

        private fun setupUI() {
            binding.recyclerview.layoutManager = LinearLayoutManager(this)
            adapter = PlayedBidsAdepter(
                bidList,
                this,
                object : PlayedBidsAdepter.ClickAdepterListener {}
            )
            binding.recyclerview.adapter = adapter
        }

        private fun setupListeners() {
            binding.backBt.setOnClickListener { finish() }

            // ivCalander sets the From date and ivCalander1 the To date; both use showDatePicker.
            binding.ivCalander.setOnClickListener {
                showDatePicker { date ->
                    selectedFromDate = date
                    binding.fromDate.setText(date)
                }
            }

            binding.ivCalander1.setOnClickListener {
                showDatePicker { date ->
                    selectedToDate = date
                    binding.toDate.setText(date)
                }
            }

            binding.btFilter.setOnClickListener {
                // This only checks that both dates are set; it does not compare them with each
                // other.
                if (selectedFromDate.isNotBlank() && selectedToDate.isNotBlank()) {
                    getRequest(selectedFromDate, selectedToDate)
                } else {
                    cmn.showToast("Please select From & To Date")
                }
            }
        }

        private fun loadInitialData() {
            selectedFromDate = cmn.getFirstDateOfCurrentMonth()
            selectedToDate = cmn.getCurrentDate()
            binding.fromDate.setText(selectedFromDate)
            binding.toDate.setText(selectedToDate)
            getRequest(selectedFromDate, selectedToDate)
        }

        private fun showDatePicker(onDateSelected: (String) -> Unit) {
            val calendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    val formattedDate = "${year}-${(month + 1).toString().padStart(2, '0')}-${dayOfMonth.toString().padStart(2, '0')}"
                    // The picker's month is zero-based, hence month + 1, and padStart keeps two
                    // digits, so month index 2 and day 5 become "-03-05" after the year.
                    onDateSelected(formattedDate)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // The picker opens on today and caps selection at the current moment, so future days
            // cannot be chosen.
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            datePickerDialog.show()
        }

        private fun getRequest(fromDate: String, toDate: String) {
            // Emptying the list and notifying before the request clears the old rows while the new
            // range loads.
            bidList.clear()
            adapter.notifyDataSetChanged()

            val progressDialog = ViewDialog(this)
            progressDialog.showDialog()

            val url = Common.baseUrl + "api/bid/history?from_date=$fromDate&to_date=$toDate"

            val stringRequest = object : StringRequest(
                Method.GET,
                url,
                Response.Listener { response ->
                    Common.logApi("GET", url, null, null, response)
                    // The progress dialog is hidden before parsing, so it also closes when parsing
                    // fails.
                    progressDialog.hideDialog()
                    try {
                        val json = JSONObject(response)
                        // Rows are read from "data", or from "result" when "data" is missing or
                        // not an array. If neither holds an array, the list stays empty and the
                        // not-found view is shown.
                        val dataArray = json.optJSONArray("data") ?: json.optJSONArray("result")
                        dataArray?.let {
                            for (i in 0 until it.length()) {
                                // Entries that are not JSON objects are skipped instead of ending
                                // the loop.
                                val obj = it.optJSONObject(i) ?: continue
                                bidList.add(
                                    BidHistoryModel().apply {
                                        // optString gives an empty string for a missing key, so
                                        // absent fields show as blank instead of throwing.
                                        bid_id = obj.optString("bid_id")
                                        game_name = obj.optString("game_name")
                                        game_type = obj.optString("game_type")
                                        session = obj.optString("session")
                                        open_pana = obj.optString("open_pana")
                                        open_digit = obj.optString("open_digit")
                                        close_digit = obj.optString("close_digit")
                                        close_pana = obj.optString("close_pana")
                                        points_action = obj.optString("points_action")
                                        date = obj.optString("date")
                                        time = obj.optString("time")
                                    }
                                )
                            }
                        }
                        if (bidList.isNotEmpty()) {
                            binding.notFound.visibility = View.GONE
                            binding.recyclerview.visibility = View.VISIBLE
                        } else {
                            binding.notFound.visibility = View.VISIBLE
                            binding.recyclerview.visibility = View.GONE
                        }
                        adapter.notifyDataSetChanged()
                    } catch (e: JSONException) {
                        // This is reached when the body is not a JSON object. The list stays empty
                        // from the earlier clear, and the view visibility is left as it was.
                        e.printStackTrace()
                        cmn.showToast("Parsing error, please try again.")
                    }
                },
                Response.ErrorListener { error ->
                    progressDialog.hideDialog()
                    error.printStackTrace()
                    cmn.showToast(Common.parseErrorMessage(error, "Network error, please try again later."))
                }
            ) {
                override fun getHeaders(): Map<String, String> = Common.authHeaders()
            }

            // The first timeout is 5 s, with up to 2 retries. Each retry's timeout grows by 1.5
            // times its current value, giving 5000, 12500 and 31250 ms.
            stringRequest.retryPolicy = DefaultRetryPolicy(5000, 2, 1.5f)
            Common.requestQueue(this).add(stringRequest)
        }
    }
