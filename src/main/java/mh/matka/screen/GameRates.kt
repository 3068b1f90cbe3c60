/*
 * Lists game payout rates under up to three section headings in a RecyclerView. loadAllRates shows
 * a loading dialog and chains three GET requests, starting each one only after the previous one
 * has delivered its result. appendSection adds a header and one row per rate to the shared item
 * list, then notifies the adapter. fetchRates turns each response into display strings and passes
 * a list onward after both a successful response and a network error, so the chain can reach its
 * end.
 */
package mh.matka.screen

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.adepters.GameRatesAdepter
import mh.matka.databinding.ActivityGameRatesBinding
import mh.matka.models.GameRateItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GameRates : BaseActivity() {

    private lateinit var binding: ActivityGameRatesBinding
    private lateinit var cmn: Common
    /**
     * The adapter shares this list, and sections are appended to it in place in the order main,
     * starline, gali desawar.
     */
    private val items = ArrayList<GameRateItem>()
    private lateinit var adapter: GameRatesAdepter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameRatesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        cmn = Common(this)

        binding.backBt.setOnClickListener { finish() }

        adapter = GameRatesAdepter(items)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter

        loadAllRates()
    }

    // Main, starline and gali desawar rates are fetched one after another.
    private fun loadAllRates() {
        val dialog = ViewDialog(this)
        dialog.showDialog()
        fetchRates("api/games/rates") { mainRates ->
            appendSection(R.string.best_main_market_rates, mainRates)
            fetchRates("api/games/starline/rates") { starlineRates ->
                appendSection(R.string.best_starline_rates, starlineRates)
                fetchRates("api/games/galidisawar/rates") { galiRates ->
                    appendSection(R.string.best_gali_desawar_rates, galiRates)
                    // This is the only place the dialog is hidden, so it stays up until the third
                    // callback has run.
                    dialog.hideDialog()
                }
            }
        }
    }

    private fun appendSection(titleRes: Int, rates: List<String>) {
        // An empty list, whether from an error or an empty response, adds neither a header nor
        // rows, so a heading never appears without content.
        if (rates.isEmpty()) return
        items.add(GameRateItem(true, getString(titleRes)))
        rates.forEach { items.add(GameRateItem(false, it)) }
        adapter.notifyDataSetChanged()
    }

    private fun fetchRates(endpoint: String, onResult: (List<String>) -> Unit) {
        val requestQueue = Common.requestQueue(applicationContext)
        val postRequest = GameRatesFetchRequest(
            Common.baseUrl + endpoint,
            Response.Listener { response ->
                Common.logApi("GET", Common.baseUrl + endpoint, response = response)
                cmn.printLog(response)
                val rates = ArrayList<String>()
                try {
                    val obj = JSONObject(response)
                    // opt returns Kotlin null only for a missing key, so "result" is used only
                    // when "data" is absent; a JSON null stored under "data" is JSONObject.NULL
                    // and falls through to the empty array.
                    val dataNode: Any? = obj.opt("data") ?: obj.opt("result")
                    val data: JSONArray = when (dataNode) {
                        is JSONArray -> dataNode
                        is JSONObject -> JSONArray().put(dataNode)
                        else -> JSONArray()
                    }
                    for (i in 0 until data.length()) {
                        val item = data.optJSONObject(i)
                        val type = item.optString("type")
                        val minValue = item.optString("min_value")
                        val maxValue = item.optString("max_value")
                        // For type "Single", min_value "10" and max_value "95", the row reads
                        // "Single  10Rs ka 95Rs"; missing fields become empty strings.
                        rates.add("$type  ${minValue}Rs ka ${maxValue}Rs")
                    }
                } catch (e: JSONException) {
                    // A parse failure keeps any rows built before it and still passes them on.
                    e.printStackTrace()
                }
                onResult(rates)
            },
            Response.ErrorListener { error ->
                Common.logApi("ERR", Common.baseUrl + endpoint, response = "ERROR: ${error.message}")
                onResult(emptyList())
            }
        )
        // 10000 ms timeout, one retry, and the backoff multiplier of 1 keeps the same timeout on
        // that retry.
        postRequest.retryPolicy = DefaultRetryPolicy(10000, 1, 1f)
        requestQueue.add(postRequest)
    }
}
