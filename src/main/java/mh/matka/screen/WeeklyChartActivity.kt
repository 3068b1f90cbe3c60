/*
 * Shows one game's result chart as a list with one row per Monday-based week. On each resume it
 * sends an authenticated GET, turns each JSON object into an entry, groups the entries by date
 * into weekly rows, and refreshes the adapter. The adapter shares the same row list. The companion
 * fields set the game and choose between the Jodi and Pana layouts.
 */
package mh.matka.screen

import android.net.Uri
import android.os.Bundle
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.adepters.WeeklyChartAdepter
import mh.matka.databinding.ActivityWeeklyChartBinding
import mh.matka.models.ChartEntryModel
import mh.matka.models.ChartWeekRowModel
import androidx.recyclerview.widget.LinearLayoutManager
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalAdjusters
import org.json.JSONException
import org.json.JSONObject

class WeeklyChartActivity : BaseActivity() {

    private lateinit var binding: ActivityWeeklyChartBinding
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place; assigning
     * a new list would leave the adapter showing stale rows.
     */
    private val weekRows = ArrayList<ChartWeekRowModel>()
    private lateinit var adapter: WeeklyChartAdepter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeeklyChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        binding.toolbarTitle.text = if (jodiOnly) "Jodi Chart" else "Pana Chart"

        binding.backBt.setOnClickListener { finish() }
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Data is fetched here rather than in onCreate, so the chart reloads every time the screen
        // returns to the foreground; the adapter already exists because onCreate runs first.
        fetchChartData()
    }

    private fun setupRecyclerView() {
        adapter = WeeklyChartAdepter(weekRows, this, jodiOnly)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter
    }

    private fun fetchChartData() {
        val dialog = ViewDialog(this)
        dialog.showDialog()

        // Uri.encode escapes spaces and symbols in the game name; the server is asked for at most
        // 100 entries.
        val url = Common.baseUrl + "api/games/chart?game=" + Uri.encode(gameName) + "&limit=100"
        val stringRequest = object : StringRequest(
            Method.GET, url,
            Response.Listener { response ->
                dialog.hideDialog()
                try {
                    Common.logApi("GET", Common.baseUrl + "api/games/chart", null, null, response)
                    val entries = ArrayList<ChartEntryModel>()
                    val json = JSONObject(response)
                    // The response may carry the array under either "data" or "result"; if neither
                    // is an array, entries stays empty and the displayed list is cleared.
                    val resultArray = json.optJSONArray("data") ?: json.optJSONArray("result")

                    if (resultArray != null) {
                        for (i in 0 until resultArray.length()) {
                            val obj = resultArray.optJSONObject(i)
                            val entry = ChartEntryModel().apply {
                                date = obj.optString("date")
                                openPanna = obj.optString("open_panna")
                                openDigit = obj.optString("open_digit")
                                closePanna = obj.optString("close_panna")
                                closeDigit = obj.optString("close_digit")
                            }
                            entries.add(entry)
                        }
                    }

                    // Clearing happens only after the whole response has parsed, so a
                    // JSONException thrown earlier leaves the previous rows on screen.
                    weekRows.clear()
                    weekRows.addAll(buildWeeklyRows(entries))
                    adapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                dialog.hideDialog()
                error.printStackTrace()
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }
        // A 10000 ms timeout, one retry, and the timeout does not grow.
        stringRequest.retryPolicy = DefaultRetryPolicy(10000, 1, 1.0f)
        Common.requestQueue(this).add(stringRequest)
    }

    /**
     * Converts a flat list of daily entries into week-wise rows:
     * columns are Mon, Tue, Wed, Thu, Fri, Sat.
     */
    private fun buildWeeklyRows(entries: List<ChartEntryModel>): List<ChartWeekRowModel> {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val labelFmt = DateTimeFormatter.ofPattern("dd/MM/yy")
        val byDate = HashMap<LocalDate, ChartEntryModel>()

        for (entry in entries) {
            try {
                // If two entries share a date, the later one in the array replaces the earlier
                // one.
                val d = LocalDate.parse(entry.date, formatter)
                byDate[d] = entry
            } catch (_: DateTimeParseException) {
                // skip malformed rows
            }
        }

        if (byDate.isEmpty()) return emptyList()

        val allDates = byDate.keys
        val firstDate = allDates.min()
        val lastDate = allDates.max()
        // previousOrSame keeps a Monday unchanged and otherwise steps back; an earliest entry on a
        // Wednesday gives a start two days earlier.
        val startMonday = firstDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val endMonday = lastDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

        val weeks = ArrayList<ChartWeekRowModel>()
        var weekStart = startMonday
        // The comparison is inclusive, so the week containing the latest entry always gets a row,
        // even when that week is partial.
        while (!weekStart.isAfter(endMonday)) {
            val weekEnd = weekStart.plusDays(6)
            val row = ChartWeekRowModel().apply {
                // The label spans Monday to Sunday, although only six day slots are filled.
                rangeLabel = "${weekStart.format(labelFmt)}\nto\n${weekEnd.format(labelFmt)}"
            }
            for (i in 0..5) {
                // Slots 0 to 5 are Monday to Saturday, so Sunday entries are parsed but never
                // shown; days without an entry stay null.
                row.days[i] = byDate[weekStart.plusDays(i.toLong())]
            }
            weeks.add(row)
            weekStart = weekStart.plusWeeks(1)
        }
        return weeks
    }

    companion object {
        /**
         * This must be assigned before the activity starts, because fetchChartData reads it to
         * build the URL.
         */
        lateinit var gameName: String
        var jodiOnly: Boolean = false   // true = Jodi chart, false = Pana chart
    }
}
