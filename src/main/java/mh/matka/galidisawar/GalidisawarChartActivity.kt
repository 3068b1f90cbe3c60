/*
 * Shows the result chart of one Galidisawar game in a four-column grid, fetched from the server
 * with auth headers. The game is read from the companion's gameName, so gameName must be set
 * before this screen resumes. onCreate only builds the views, and each onResume runs
 * fetchChartData again, which empties itemList, requests the chart and refills the list from the
 * "data" or "result" array. Failures are only logged and do not show a message to the user.
 */
package mh.matka.galidisawar

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import mh.matka.Common
import mh.matka.ViewDialog
import mh.matka.adepters.StarChartAdepter
import mh.matka.databinding.ActivityGalidisawarChartBinding
import mh.matka.models.StarResultModel
import mh.matka.screen.BaseActivity
import org.json.JSONException
import org.json.JSONObject

class GalidisawarChartActivity : BaseActivity() {

    private lateinit var binding: ActivityGalidisawarChartBinding
    private lateinit var adapter: StarChartAdepter
    private lateinit var cmn: Common
    private val itemList = ArrayList<StarResultModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = ActivityGalidisawarChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        cmn = Common(this)
        setupUI()
        setupRecyclerView()
    }

    /**
     * The fetch is done here and not in onCreate, so the chart is reloaded each time the screen
     * comes back into view.
     */
    override fun onResume() {
        super.onResume()
        fetchChartData()
    }

    private fun setupUI() {
        binding.backBt.setOnClickListener {
            finish()
        }
    }

    private fun setupRecyclerView() {
        adapter = StarChartAdepter(itemList, this, object : StarChartAdepter.ClickAdepterListener {})
        binding.recyclerview.apply {
            // Four results are placed in each row of the grid.
            layoutManager = GridLayoutManager(this@GalidisawarChartActivity, 4)
            adapter = this@GalidisawarChartActivity.adapter
        }
    }

    private fun fetchChartData() {
        // fetchChartData runs on every onResume, so the list is emptied first to keep repeated
        // visits from appending the same rows again; the adapter is told at once, so a failed
        // reload shows no stale rows.
        itemList.clear()
        adapter.notifyDataSetChanged()

        val dialog = ViewDialog(this)
        dialog.showDialog()

        // Uri.encode escapes the game name, so spaces or symbols in it cannot break the query
        // string; reading gameName before it is set throws UninitializedPropertyAccessException.
        val url = Common.baseUrl + "api/games/galidisawar/chart?game=" + Uri.encode(gameName)
        val request: StringRequest = object : StringRequest(
            Method.GET,
            url,
            Response.Listener { response ->
                dialog.hideDialog()
                // The logged address leaves out the game query.
                Common.logApi("GET", Common.baseUrl + "api/games/galidisawar/chart", response = response)
                try {
                    Log.d("STAR_CHART_RESPONSE", response)

                    val json = JSONObject(response)
                    // As in the bid history screen, "result" is read only when "data" is missing
                    // or is not an array.
                    val resultArray = json.optJSONArray("data")
                        ?: json.optJSONArray("result")

                    if (resultArray != null) {
                        for (i in 0 until resultArray.length()) {
                            val jsonObject = resultArray.optJSONObject(i)
                            itemList.add(
                                StarResultModel().apply {
                                    game_name = jsonObject.optString("game_name")
                                    result_date = jsonObject.optString("result_date")
                                    open_number = jsonObject.optString("open_number")
                                }
                            )
                        }
                        // When neither key holds an array, the list stays as cleared above, and
                        // the grid is empty.
                        adapter.notifyDataSetChanged()
                    } else {
                        Log.e("STAR_CHART_ERROR", "Result array is null")
                    }

                } catch (e: JSONException) {
                    // A parse failure is only logged; the dialog was hidden before parsing began.
                    e.printStackTrace()
                    Log.e("STAR_CHART_JSON_ERROR", "Parsing error: ${e.localizedMessage}")
                }
            },
            Response.ErrorListener { error ->
                dialog.hideDialog()
                // Network and server errors are also only logged, and the grid remains empty after
                // the clear.
                error.printStackTrace()
                Log.e("STAR_CHART_REQUEST_ERROR", "Volley error: ${error.message}")
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }

        // 10000 ms timeout and one retry; multiplier 1.0 gives the retry 10000 + 10000 × 1.0 =
        // 20000 ms.
        request.setRetryPolicy(DefaultRetryPolicy(10000, 1, 1.0f))
        Common.requestQueue(this).add(request)
    }


    companion object {
        /**
         * Shared through the companion object, so it is set on the class rather than passed in the
         * Intent, and it keeps its last value for later openings of this screen.
         */
        lateinit var gameName: String
    }
}
