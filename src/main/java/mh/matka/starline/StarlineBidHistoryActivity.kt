/*
 * Shows a date-filtered list of Starline records from a GET whose path subclasses replace through
 * endpoint, with the layout replaced the same way. On start the range runs from the first day of
 * the month to today and is fetched at once. The two calendar icons set either end through a date
 * picker, and the filter button fetches again only when both ends are non-blank. Each reply
 * rebuilds bidList, which the adapter holds, and switches the empty view against the list. Records
 * are mapped into the Galidisawar bid row model so that the same adapter draws them.
 */
package mh.matka.starline

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.util.Calendar
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.adepters.GalidisawarBidsAdepter
import mh.matka.models.GaliBidResultModel
import mh.matka.screen.BaseActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * The user's Starline bids between two dates, from the first of the month to today at first.
 * StarWinActivity shows the wins the same way.
 */
open class StarlineBidHistoryActivity : BaseActivity() {

    /**
     * Passed to setContentView in onCreate, so an override must supply a layout containing every
     * id looked up below.
     */
    protected open val layout = R.layout.activity_starline_bid_history
    /**
     * Relative to Common.baseUrl; getRequest appends the date range as query parameters.
     */
    protected open val endpoint = "api/bid/starline/history"

    private val bidList = ArrayList<GaliBidResultModel>()
    private lateinit var adapter: GalidisawarBidsAdepter
    private lateinit var cmn: Common
    private lateinit var recyclerview: RecyclerView
    private lateinit var notFound: LinearLayout
    private lateinit var fromDate: TextView
    private lateinit var toDate: TextView
    /**
     * Both start empty and are filled before the first fetch; the filter button fetches only when
     * neither is blank.
     */
    private var selectedFromDate = ""
    private var selectedToDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(layout)
        cmn = Common(this)

        recyclerview = findViewById(R.id.recyclerview)
        notFound = findViewById(R.id.notFound)
        fromDate = findViewById(R.id.fromDate)
        toDate = findViewById(R.id.toDate)
        recyclerview.layoutManager = LinearLayoutManager(this)
        // An empty object compiles only because ClickAdepterListener has no abstract members.
        adapter = GalidisawarBidsAdepter(bidList, this, object : GalidisawarBidsAdepter.ClickAdepterListener {})
        recyclerview.adapter = adapter

        findViewById<ImageView>(R.id.backBt).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.ivCalander).setOnClickListener {
            // Only records and shows the date; nothing is fetched until the filter button is
            // pressed.
            showDatePicker { selectedFromDate = it; fromDate.text = it }
        }
        findViewById<ImageView>(R.id.ivCalander1).setOnClickListener {
            showDatePicker { selectedToDate = it; toDate.text = it }
        }
        findViewById<TextView>(R.id.btFilter).setOnClickListener {
            if (selectedFromDate.isNotBlank() && selectedToDate.isNotBlank()) {
                getRequest()
            } else {
                cmn.showToast("Please select From & To Date")
            }
        }

        // Default range, shown in the two fields and used by the fetch just below.
        selectedFromDate = cmn.getFirstDateOfCurrentMonth()
        selectedToDate = cmn.getCurrentDate()
        fromDate.text = selectedFromDate
        toDate.text = selectedToDate
        getRequest()
    }

    private fun showDatePicker(onDateSelected: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        // The picker's month is zero-based, hence the +1; e.g. year Y, month 2, day 5 becomes
        // Y-03-05.
        val picker = DatePickerDialog(this, { _, year, month, day ->
            onDateSelected("$year-${(month + 1).toString().padStart(2, '0')}-${day.toString().padStart(2, '0')}")
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // maxDate is the current moment, so no future day can be picked; there is no lower bound.
        picker.datePicker.maxDate = calendar.timeInMillis
        picker.show()
    }

    private fun getRequest() {
        // Emptied and redrawn before fetching, so results from the old range never stay on screen
        // while the new range loads.
        bidList.clear()
        adapter.notifyDataSetChanged()
        val dialog = ViewDialog(this)
        dialog.showDialog()

        // Dates are inserted exactly as they are held, with no encoding.
        val url = Common.baseUrl + endpoint + "?from_date=$selectedFromDate&to_date=$selectedToDate"
        val request = object : StringRequest(Method.GET, url,
            Response.Listener { response ->
                Common.logApi("GET", url, response = response)
                dialog.hideDialog()
                try {
                    val json = JSONObject(response)
                    // Reads data first, then result; an object with neither gives an empty list.
                    val array = json.optJSONArray("data") ?: json.optJSONArray("result")
                    if (array != null) {
                        for (i in 0 until array.length()) {
                            val obj = array.optJSONObject(i) ?: continue
                            bidList.add(GaliBidResultModel().apply {
                                bid_id = obj.optString("bid_id")
                                game_name = obj.optString("game_name")
                                game_type = obj.optString("game_type")
                                // A Starline bid or win has one number: shown on the left side of the row.
                                left_digit = obj.optString("digit")
                                // The row model has two digit slots, so NA fills the unused right
                                // side.
                                right_digit = "NA"
                                points = obj.optString("points")
                                // Read for history rows too, where a missing key leaves an empty
                                // string.
                                winning_points = obj.optString("winning_amount")
                                date = obj.optString("date")
                            })
                        }
                    }
                    // Inside the try, so after a parse failure the list stays cleared, the
                    // visibilities stay unchanged and only the toast appears.
                    notFound.visibility = if (bidList.isEmpty()) View.VISIBLE else View.GONE
                    recyclerview.visibility = if (bidList.isEmpty()) View.GONE else View.VISIBLE
                    adapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    cmn.showToast("Parsing error, please try again.")
                }
            },
            Response.ErrorListener { error ->
                dialog.hideDialog()
                handleUnauthorized(error)
                cmn.showToast(Common.parseErrorMessage(error, "Network error, please try again later."))
            }) {
            // Headers come from Common.authHeaders whenever Volley asks for them.
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }
        // Retries are allowed for this read, unlike the bid posts: three attempts in all, with
        // timeouts of 5000, 12500 and 31250 ms as each one adds 1.5 times the last.
        request.retryPolicy = DefaultRetryPolicy(5000, 2, 1.5f)
        Common.requestQueue(this).add(request)
    }
}
