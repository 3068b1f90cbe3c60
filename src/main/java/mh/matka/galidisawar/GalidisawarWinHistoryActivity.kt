/*
 * Lists the user's winning bids for a date range. On open it requests the range from the first day
 * of the current month to today, and the user can pick two dates with the calendar icons and tap
 * filter to request again. getRequest empties bidList, shows a loading dialog and sends an
 * authenticated GET. It then fills bidList from the JSON reply. The adapter reads that same list,
 * so every change to it is followed by notifyDataSetChanged.
 */
package mh.matka.galidisawar

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.util.Calendar
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.adepters.GalidisawarWinsAdepter
import mh.matka.databinding.ActivityGalidisawarWinHistoryBinding
import mh.matka.models.GaliBidResultModel
import mh.matka.screen.BaseActivity
import org.json.JSONException
import org.json.JSONObject

class GalidisawarWinHistoryActivity : BaseActivity() {
    /**
     * Both stay empty until loadInitialData fills them, and the filter button refuses to send
     * while either is blank.
     */
    private var selectedFromDate = ""
    private var selectedToDate = ""
    private lateinit var cmn: Common
    lateinit var binding: ActivityGalidisawarWinHistoryBinding
    private lateinit var adapter: GalidisawarWinsAdepter
    /**
     * The adapter is given this exact list, so it is only cleared and appended to, never
     * reassigned.
     */
    private val bidList = mutableListOf<GaliBidResultModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalidisawarWinHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        cmn = Common(this)
        setupUI()
        setupListeners()
        loadInitialData()
    }

    private fun setupUI() {
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = GalidisawarWinsAdepter(bidList, this,object : GalidisawarWinsAdepter.ClickAdepterListener {
            override fun deleteClicked(position: Int) {
            }
        }
        )
        binding.recyclerview.adapter = adapter
    }

    private fun setupListeners() {
        binding.backBt.setOnClickListener { finish() }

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
            // The only check is that both are non-blank, so a from date later than the to date is
            // still sent.
            if (selectedFromDate.isNotBlank() && selectedToDate.isNotBlank()) {
                getRequest(selectedFromDate, selectedToDate)
            } else {
                cmn.showToast("Please select From & To Date")
            }
        }
    }

    private fun loadInitialData() {
        val fromDate = cmn.getFirstDateOfCurrentMonth()
        val toDate = cmn.getCurrentDate()
        selectedFromDate = fromDate
        selectedToDate = toDate
        binding.fromDate.setText(fromDate)
        binding.toDate.setText(toDate)
        getRequest(fromDate, toDate)
    }
    /**
     * Calls back with a yyyy-MM-dd string. DatePicker months are zero-based, so month 2 and day 5
     * become "03" and "05" after the +1 and the zero padding.
     */
    private fun showDatePicker(onDateSelected: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                val monthFormatted = month + 1
                val dayFormatted = dayOfMonth.toString().padStart(2, '0')
                val monthFormattedStr = monthFormatted.toString().padStart(2, '0')
                val selectedDate = "$year-$monthFormattedStr-$dayFormatted"
                onDateSelected(selectedDate)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The upper limit is the current moment, so future days cannot be picked; the dialog opens
        // on today.
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }


    private fun getRequest(fromDate: String, toDate: String) {
        // Clearing first removes the old rows while the request runs, so after a network error the
        // list stays empty.
        bidList.clear()
        adapter.notifyDataSetChanged()

        val dialog = ViewDialog(this)
        dialog.showDialog()

        val url = Common.baseUrl + "api/bid/galidisawar/win-report?from_date=$fromDate&to_date=$toDate"
        val stringRequest: StringRequest = object : StringRequest(Request.Method.GET, url,
                Response.Listener { response ->
                    Common.logApi("GET", Common.baseUrl + "api/bid/galidisawar/win-report", response = response)
                    dialog.hideDialog()
                    try {
                        val jsonResponse = JSONObject(response)
                        // Either a "data" or a "result" array is accepted. If neither is present,
                        // nothing is added and the "No data found" toast is shown.
                        val resultArray = jsonResponse.optJSONArray("data") ?: jsonResponse.optJSONArray("result")

                        if (resultArray != null) {
                            for (i in 0 until resultArray.length()) {
                                // Entries that are not JSON objects are skipped rather than
                                // failing the whole parse.
                                val item = resultArray.optJSONObject(i) ?: continue
                                val model = GaliBidResultModel().apply {
                                    bid_id = item.optString("bid_id")
                                    game_name = item.optString("game_name")
                                    game_type = item.optString("game_type")
                                    left_digit = item.optString("left_digit")
                                    right_digit = item.optString("right_digit")
                                    points = item.optString("points")
                                    // The server's winning_amount field is stored in the model's
                                    // winning_points.
                                    winning_points = item.optString("winning_amount")
                                    date = item.optString("date")
                                }
                                bidList.add(model)
                            }
                        }

                        if (bidList.isEmpty()) cmn.showToast("No data found")

                        adapter.notifyDataSetChanged()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        cmn.showToast("Parsing error, please try again.")
                    }
                },
                Response.ErrorListener { error ->
                    dialog.hideDialog()
                    error.printStackTrace()
                    cmn.showToast("Network error, please try again later.")
                }) {
                // Every attempt, retries included, carries the shared auth headers.
                override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
            }

        // Volley grows the timeout by the multiplier on each retry, so the three attempts wait
        // 5000, 12500 and 31250 ms.
        stringRequest.retryPolicy = DefaultRetryPolicy(5000, 2, 1.5f)
        Common.requestQueue(this).add(stringRequest)
    }

}
