/*
 * Fills three lists of market names from three GET requests started together in onCreate, each
 * request adding tappable rows to its own LinearLayout. A shared pending counter, set to 3 before
 * the requests go out, is counted down by done on every reply or error. Only after the last of the
 * three has answered does done close the loading dialog and decide whether the empty message
 * shows. Each list gets its own open action: main-market rows ask for Jodi or Pana through a
 * dialog, while Starline and Galidisawar rows set the chart screen's static gameName and start it.
 */
package mh.matka.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.volley.Response
import mh.matka.Common
import mh.matka.R
import mh.matka.ViewDialog
import mh.matka.databinding.ChartTypeDialogBinding
import mh.matka.galidisawar.GalidisawarChartActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * Lists the main markets, the Starline slots and the Galidisawar markets; a row opens that
 * market's chart.
 */
class ChartMenu : BaseActivity() {

    private lateinit var cmn: Common
    private lateinit var notFound: TextView
    /**
     * The three row containers in main, Starline, Galidisawar order; done checks all of them to
     * decide whether anything was found.
     */
    private lateinit var lists: List<LinearLayout>
    /**
     * Number of requests still unanswered; only done lowers it.
     */
    private var pending = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_chart_menu)
        cmn = Common(this)
        findViewById<ImageView>(R.id.backBt).setOnClickListener { finish() }
        notFound = findViewById(R.id.notFound)
        val mainList = findViewById<LinearLayout>(R.id.mainList)
        val starlineList = findViewById<LinearLayout>(R.id.starlineList)
        val galidisawarList = findViewById<LinearLayout>(R.id.galidisawarList)
        lists = listOf(mainList, starlineList, galidisawarList)

        val pd = ViewDialog(this)
        pd.showDialog()
        // Set before any load call so that no callback can reach done with a stale count; with 3,
        // the dialog stays up until three callbacks of either kind have run.
        pending = 3
        // Main-market rows go through the Jodi/Pana choice instead of straight to a chart screen.
        load("api/games", mainList, pd) { name -> showChartTypeDialog(name) }
        load("api/games/starline", starlineList, pd) { name ->
            StarChartActivity.gameName = name
            startActivity(Intent(this, StarChartActivity::class.java))
        }
        load("api/games/galidisawar", galidisawarList, pd) { name ->
            GalidisawarChartActivity.gameName = name
            startActivity(Intent(this, GalidisawarChartActivity::class.java))
        }
    }

    /** Adds one row per `games_name` of the reply's `data` (or `result`) array to [list]. */
    private fun load(path: String, list: LinearLayout, pd: ViewDialog, open: (String) -> Unit) {
        val url = Common.baseUrl + path
        Common.requestQueue(this).add(ContactDataRequest(url,
            Response.Listener { response ->
                Common.logApi("GET", url, response = response)
                try {
                    val json = JSONObject(response)
                    // A reply with neither array adds no rows but still counts as answered,
                    // because done runs after the try.
                    val resultArray = json.optJSONArray("data") ?: json.optJSONArray("result")
                    if (resultArray != null) {
                        for (i in 0 until resultArray.length()) {
                            // An element that is not an object is skipped; a missing games_name
                            // gives an empty string from optString, so such a row is still added
                            // with no text.
                            val name = resultArray.optJSONObject(i)?.optString("games_name") ?: continue
                            // With attachToRoot false, inflate returns the row itself, which is
                            // cast to TextView, so the row layout's root must be a TextView.
                            val row = layoutInflater.inflate(R.layout.row_chart_menu, list, false) as TextView
                            row.text = name
                            row.setOnClickListener { open(name) }
                            list.addView(row)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Also runs after a JSONException, so a malformed reply still lowers pending.
                done(pd)
            },
            Response.ErrorListener { error ->
                done(pd)
                cmn.showToast(Common.parseErrorMessage(error))
                handleUnauthorized(error)
            }))
    }

    /**
     * Called once per request from either listener; after three calls (3 → 2 → 1 → 0) it hides the
     * dialog and shows notFound only if all three lists are still empty.
     */
    private fun done(pd: ViewDialog) {
        pending--
        if (pending > 0) return
        pd.hideDialog()
        val empty = lists.all { it.childCount == 0 }
        notFound.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /** The Jodi / Pana choice, as the home screen's market rows offer it. */
    private fun showChartTypeDialog(name: String) {
        val dialogBinding = ChartTypeDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()
        // Clears the window background so that only the inflated layout's own background is drawn.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.marketName.text = name
        dialogBinding.btClose.setOnClickListener { dialog.dismiss() }

        // Both buttons share this path: dismiss the dialog, hand the name and the jodi flag to
        // WeeklyChartActivity through its static fields, then start it.
        fun openChart(isJodi: Boolean) {
            dialog.dismiss()
            WeeklyChartActivity.gameName = name
            WeeklyChartActivity.jodiOnly = isJodi
            startActivity(Intent(this, WeeklyChartActivity::class.java))
        }
        dialogBinding.llJodiChart.setOnClickListener { openChart(true) }
        dialogBinding.llPanaChart.setOnClickListener { openChart(false) }
        dialog.show()
    }
}
