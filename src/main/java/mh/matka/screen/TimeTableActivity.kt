/*
 * Lists the games with their open and close times. onCreate binds an adapter to itemList, then one
 * GET to the games endpoint refills that list in place, sorts it and notifies the adapter. A
 * progress dialog shows when the request starts and is hidden first in both the success and error
 * handlers. Network and JSON failures are only printed, so the user sees no message.
 */
package mh.matka.screen

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.adepters.TimeTableAdepter
import mh.matka.databinding.ActivityTimeTableBinding
import mh.matka.models.MarketModel
import org.json.JSONException
import org.json.JSONObject

class TimeTableActivity : BaseActivity() {

    private lateinit var binding: ActivityTimeTableBinding
    /**
     * Passed to the adapter by reference, so the response handler changes this same list and then
     * tells the adapter to redraw.
     */
    private val itemList = ArrayList<MarketModel>()
    private lateinit var adapter: TimeTableAdepter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeTableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        binding.backBt.setOnClickListener { finish() }

        adapter = TimeTableAdepter(itemList, this)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter

        fetchGames()
    }

    private fun fetchGames() {
        val dialog = ViewDialog(this)
        dialog.showDialog()

        val url = Common.baseUrl + "api/games"
        val stringRequest = object : StringRequest(
            Method.GET, url,
            Response.Listener { response ->
                dialog.hideDialog()
                try {
                    Common.logApi("GET", Common.baseUrl + "api/games", null, null, response)
                    val json = JSONObject(response)
                    // Accepts either key and prefers data; if neither holds an array, the list
                    // ends up empty.
                    val arr = json.optJSONArray("data") ?: json.optJSONArray("result")
                    // Cleared before the refill so that a repeated fetch replaces the entries
                    // instead of appending to them.
                    itemList.clear()

                    if (arr != null) {
                        for (i in 0 until arr.length()) {
                            val obj = arr.optJSONObject(i)
                            val item = MarketModel()
                            item.games_name = obj.optString("games_name")
                            item.open_time = obj.optString("open_time")
                            item.close_time = obj.optString("close_time")

                            itemList.add(item)
                        }
                    }
                    // Times parsed without a date all fall on the same base day, so comparing
                    // their milliseconds orders them by clock time: 09:30 AM sorts before 01:00
                    // PM.
                    val format = java.text.SimpleDateFormat("hh:mm a", java.util.Locale.ENGLISH)
                    // Games whose open time can't be parsed are sorted last
                    itemList.sortBy {
                        // sortBy is stable, so games with equal times, and all the unparseable
                        // ones, keep their server order among themselves.
                        try { format.parse(it.open_time)?.time ?: Long.MAX_VALUE } catch (e: Throwable) { Long.MAX_VALUE }
                    }
                    // A full refresh is needed because the list may have changed size and order.
                    adapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                dialog.hideDialog()
                error.printStackTrace()
            }) {
            override fun getHeaders(): Map<String, String> = Common.authHeaders()
        }
        // A 10000 ms timeout, so the dialog does not stay up when the server never answers.
        stringRequest.retryPolicy = DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        Common.requestQueue(this).add(stringRequest)
    }
}
