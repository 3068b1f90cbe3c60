/*
 * Loads the starline chart for the game named in the companion's gameName and shows each result in
 * a four-column grid. onCreate builds the views and the adapter once. Every onResume then clears
 * the shared itemList and sends a fresh GET, so the adapter always exists before the first fetch.
 * Each entry of the response's result array becomes a StarResultModel appended to that same list
 * before the adapter is told to redraw. A progress dialog covers the request and is hidden on both
 * success and failure.
 */
package mh.matka.screen

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.adepters.StarChartAdepter
import mh.matka.databinding.ActivityStarChartBinding
import mh.matka.models.StarResultModel
import org.json.JSONException
import org.json.JSONObject

class StarChartActivity : BaseActivity() {

    private lateinit var binding: ActivityStarChartBinding
    private lateinit var cmn: Common

    /**
     * The adapter is given this same list object, so it shows whatever is added here once
     * notifyDataSetChanged is called.
     */
    private val itemList = ArrayList<StarResultModel>()
    private lateinit var adapter: StarChartAdepter

    companion object {
        /**
         * Must be assigned before this activity starts, since fetchChartData reads it to build the
         * URL and reading an unset lateinit throws.
         */
        lateinit var gameName: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStarChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        cmn = Common(this)
        setupUI()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the chart whenever the user returns to this screen,
        // not only on first creation.
        fetchChartData()
    }

    private fun setupUI() {
        binding.backBt.setOnClickListener {
            finish()
        }
    }

    private fun setupRecyclerView() {
        adapter = StarChartAdepter(itemList, this, object : StarChartAdepter.ClickAdepterListener {
            override fun onclickItem(v: View?, position: Int) {
            }
        })
        // Four cells per row, so for example ten results lay out as rows of 4, 4 and 2.
        binding.recyclerview.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerview.adapter = adapter
    }

    private fun fetchChartData() {
        // Clearing first keeps a refetch from appending new results after the old ones, and the
        // notify empties the grid while loading.
        itemList.clear()
        adapter.notifyDataSetChanged()
        val dialog = ViewDialog(this)
        dialog.showDialog()

        // The game name is URL-encoded before being passed as a query parameter
        val url = Common.baseUrl + "api/games/starline/chart?game=" +
                Uri.encode(gameName)

        val stringRequest = object : StringRequest(
            Method.GET,
            url,
            { response ->
                dialog.hideDialog()
                try {
                    Log.d("STAR_CHART_RESPONSE", response)

                    val jsonObject = JSONObject(response)
                    val resultArray = jsonObject.optJSONArray("result")

                    Common.logApi("GET", Common.baseUrl + "api/games/starline/chart", null, null, response)

                    // A response without a result array leaves the list empty and is only logged,
                    // so the user sees a blank grid.
                    if (resultArray != null) {
                        for (i in 0 until resultArray.length()) {
                            val gameJson = resultArray.optJSONObject(i)
                            val resultModel = StarResultModel()
                            // optString gives an empty string for a missing key, so an incomplete
                            // entry still produces a row rather than failing.
                            resultModel.game_name = gameJson.optString("game_name")
                            resultModel.result_date = gameJson.optString("result_date")
                            resultModel.open_number = gameJson.optString("open_number")
                            itemList.add(resultModel)
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        Log.e("STAR_CHART_ERROR", "Result array is null")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Log.e("STAR_CHART_JSON_ERROR", "Parsing error: ${e.localizedMessage}")
                }
            },
            { error: VolleyError? ->
                dialog.hideDialog()
                error?.printStackTrace()
                Log.e("STAR_CHART_REQUEST_ERROR", "Volley error: ${error?.message}")
            }) {
            override fun getHeaders(): Map<String, String> = Common.authHeaders()
        }

        // 10000 ms initial timeout, with the default retry count and backoff multiplier.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            10000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        Common.requestQueue(this).add(stringRequest)
    }

}
