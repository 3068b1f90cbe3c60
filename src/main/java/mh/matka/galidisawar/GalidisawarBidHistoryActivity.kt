/*
 * Shows the signed-in user's Galidisawar bids for a chosen date range, fetched from the server and
 * listed in a RecyclerView. onCreate builds the list, wires the back, calendar and filter buttons,
 * and then loads the range from the first day of the current month to today. Each fetch empties
 * bidList, sends an authenticated GET with both dates, and refills the same list from the JSON
 * reply. The adapter holds that list, so it is only notified after the list changes.
 */
package mh.matka.galidisawar

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.adepters.GalidisawarBidsAdepter
import mh.matka.databinding.ActivityGalidisawarBidHistoryBinding
import mh.matka.models.GaliBidResultModel
import mh.matka.screen.BaseActivity
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar

class GalidisawarBidHistoryActivity : BaseActivity() {

    lateinit var binding: ActivityGalidisawarBidHistoryBinding
    private val bidList = ArrayList<GaliBidResultModel>()
    private lateinit var adapter: GalidisawarBidsAdepter
    private lateinit var cmn: Common

    /**
     * The range the filter button sends; loadInitialData fills both in onCreate, and the date
     * pickers replace them.
     */
    var selectedFromDate = ""
    var selectedToDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalidisawarBidHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        cmn = Common(this)
        setupUI()
        setupListeners()
        loadInitialData()
    }

    private fun setupUI() {
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter is given bidList itself, which is why getRequest changes that list in place
        // rather than replacing it.
        adapter = GalidisawarBidsAdepter(bidList, this, object : GalidisawarBidsAdepter.ClickAdepterListener {})
        binding.recyclerview.adapter = adapter
    }

    private fun setupListeners() {
        binding.backBt.setOnClickListener { finish() }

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

        binding.btFilter.setOnClickListener {
            // Only blankness is checked here, so a From date later than the To date is still sent.
            if (selectedFromDate.isNotBlank() && selectedToDate.isNotBlank()) {
                getRequest(selectedFromDate, selectedToDate)
            } else {
                cmn.showToast("Please select From & To Date")
            }
        }
    }

    /**
     * Before any user action, the screen shows and fetches the current month up to today.
     */
    private fun loadInitialData() {
        val firstDay = cmn.getFirstDateOfCurrentMonth()
        val today = cmn.getCurrentDate()
        selectedFromDate = firstDay
        selectedToDate = today
        binding.fromDate.text = firstDay
        binding.toDate.text = today
        getRequest(firstDay, today)
    }

    private fun showDatePicker(onDateSelected: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        val datePicker = DatePickerDialog(this, { _, year, month, day ->
            val monthStr = (month + 1).toString().padStart(2, '0')
            val dayStr = day.toString().padStart(2, '0')
            onDateSelected("$year-$monthStr-$dayStr")
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // The picker stops at the current moment, so no future date can be chosen.
        datePicker.datePicker.maxDate = calendar.timeInMillis
        datePicker.show()
    }

    private fun getRequest(fromDate: String, toDate: String) {
        // The old rows are removed and the view is told at once, so a failed fetch shows an empty
        // list and not the previous range.
        bidList.clear()
        adapter.notifyDataSetChanged()
        val dialog = ViewDialog(this)
        dialog.showDialog()

        val url = Common.baseUrl + "api/bid/galidisawar/history?from_date=$fromDate&to_date=$toDate"
        val request = object : StringRequest(
            Method.GET,
            url,
            Response.Listener { response ->
                Common.logApi("GET", url, response = response)
                dialog.hideDialog()
                try {
                    val jsonObject = JSONObject(response)
                    // The rows are read from "data", or from "result" when "data" is missing or is
                    // not an array.
                    val jsonArray = jsonObject.optJSONArray("data")
                        ?: jsonObject.optJSONArray("result")
                    if (jsonArray != null) {
                        for (i in 0 until jsonArray.length()) {
                            // Entries that are not JSON objects are skipped, not turned into empty
                            // rows.
                            val obj = jsonArray.optJSONObject(i) ?: continue
                            val model = GaliBidResultModel().apply {
                                bid_id = obj.optString("bid_id")
                                game_name = obj.optString("game_name")
                                game_type = obj.optString("game_type")
                                left_digit = obj.optString("left_digit")
                                right_digit = obj.optString("right_digit")
                                points = obj.optString("points")
                                date = obj.optString("date")
                            }
                            bidList.add(model)
                        }
                    }

                    // This covers a reply with no array as well as an empty array.
                    if (bidList.isEmpty()) {
                        cmn.showToast("No data found")
                    }
                    adapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // The loading dialog is already hidden at the top of the listener, so a parse
                    // failure also leaves no dialog open.
                    cmn.showToast("Parsing error, please try again.")
                }
            },
            Response.ErrorListener {
                dialog.hideDialog()
                it.printStackTrace()
                cmn.showToast("Network error, please try again later.")
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }

        // A 5000 ms timeout with two retries at multiplier 1.5 gives attempts of 5000, 7500 and
        // 11250 ms.
        request.retryPolicy = DefaultRetryPolicy(5000, 2, 1.5f)
        Common.requestQueue(this).add(request)
    }
}
