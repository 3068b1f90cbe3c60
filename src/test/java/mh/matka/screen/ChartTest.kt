/*
 * Tests the chart screens against the backend's seeded chart data. rows reads each row of a
 * screen's RecyclerView as its list of shown texts, and pick taps the entry with a matching text
 * in one of ChartMenu's lists. The first test walks from the menu into each chart kind, then stops
 * the backend and resumes the charts to check that a failed reload empties them. The second
 * rebuilds the weekly table from the seed file and compares it row by row in jodi-only and full
 * mode.
 */
package mh.matka.screen

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import java.io.File
import java.time.DayOfWeek.MONDAY
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters.previousOrSame
import mh.matka.AppTest
import mh.matka.R
import mh.matka.galidisawar.GalidisawarChartActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** J17 charts and the weekly chart's week rows. */
class ChartTest : AppTest() {

    private fun rows(activity: Activity): List<List<String>> {
        // childCount counts the rows the RecyclerView has laid out, so the result covers those
        // rows.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    /**
     * Every child must be a TextView; a name that is not listed makes first throw and fails the
     * test.
     */
    private fun pick(menu: Activity, listId: Int, name: String) {
        val list = menu.findViewById<LinearLayout>(listId)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == name }.performClick()
    }

    @Test
    fun chartMenuOpensTheWeeklyStarlineAndGalidisawarCharts() {
        logIn()
        val menu = launch(ChartMenu::class.java)
        waitFor("the three lists") { shows(menu, "Main Bazar") && shows(menu, "Starline 11:59 PM") && shows(menu, "Disawar") }
        pick(menu, R.id.mainList, "Main Bazar")
        // Main Bazar opens a dialog of chart choices; its pana entry starts WeeklyChartActivity
        // with the title "Pana Chart".
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llPanaChart).performClick()
        val weekly = launch(WeeklyChartActivity::class.java, waitStarted(menu, WeeklyChartActivity::class.java))
        assertEquals("Main Bazar", WeeklyChartActivity.gameName)
        waitFor("the weekly rows") { rows(weekly).isNotEmpty() }
        assertEquals("Pana Chart", weekly.findViewById<TextView>(R.id.toolbarTitle).text)

        // Seeded results are dated relative to today, so the expected first date is computed
        // rather than fixed.
        val tenDaysAgo = LocalDate.now().minusDays(10).toString()
        pick(menu, R.id.starlineList, "Starline 11:59 PM")
        val star = launch(StarChartActivity::class.java, waitStarted(menu, StarChartActivity::class.java))
        waitFor("the Starline results") { rows(star).isNotEmpty() }
        assertEquals(listOf(tenDaysAgo, "018-9"), rows(star).first())

        pick(menu, R.id.galidisawarList, "Disawar")
        val gali = launch(GalidisawarChartActivity::class.java, waitStarted(menu, GalidisawarChartActivity::class.java))
        waitFor("the Galidisawar results") { rows(gali).isNotEmpty() }
        assertEquals(listOf(tenDaysAgo, "20"), rows(gali).first())

        // With the backend stopped, pausing and resuming each chart triggers a reload that fails;
        // both lists must then empty instead of keeping their earlier rows.
        backend.stop()
        returnTo(star)
        returnTo(gali)
        waitFor("no stale chart results after failed reloads") { rows(star).isEmpty() && rows(gali).isEmpty() }
    }

    @Test
    fun weeklyChartPutsEachResultUnderItsWeekdayInMondayWeeks() {
        logIn()
        val seed = JSONObject(File(Backend.SEED_FILE).readText()).getJSONObject("charts").getJSONObject("main").getJSONArray("Main Bazar")
        // Seed entry i is the result for i+1 days ago, so entry 0 is yesterday; splitting on '-'
        // gives open pana, jodi and close pana.
        val byDate = (0 until seed.length()).associate { LocalDate.now().minusDays(it + 1L) to seed.getString(it).split("-") }
        // Rows start at the Monday on or before the oldest result and step one week at a time
        // while the Monday is not after the newest result.
        val mondays = generateSequence(byDate.keys.min().with(previousOrSame(MONDAY))) { it.plusWeeks(1) }
            .takeWhile { it <= byDate.keys.max() }.toList()
        val label = DateTimeFormatter.ofPattern("dd/MM/yy")
        // Each pana digit sits on its own line, and a day without a result shows three stars.
        fun stacked(pana: String?) = pana?.chunked(1)?.joinToString("\n") ?: "*\n*\n*"
        for (jodiOnly in listOf(true, false)) {
            // The static fields are set before each launch because the screen reads them when it
            // starts.
            WeeklyChartActivity.gameName = "Main Bazar"
            WeeklyChartActivity.jodiOnly = jodiOnly
            val screen = launch(WeeklyChartActivity::class.java)
            waitFor("the week rows") { rows(screen).size == mondays.size }
            // A row is its Monday-to-Sunday label followed by cells for Monday through Saturday
            // only (0..5). That gives 7 texts per row in jodi-only mode and 19 otherwise, with
            // "**" for a missing jodi.
            val expected = mondays.map { monday ->
                listOf("${monday.format(label)}\nto\n${monday.plusDays(6).format(label)}") + (0..5L).flatMap { day ->
                    val result = byDate[monday.plusDays(day)]
                    val jodi = result?.get(1) ?: "**"
                    if (jodiOnly) listOf(jodi) else listOf(stacked(result?.get(0)), jodi, stacked(result?.get(2)))
                }
            }
            assertEquals(expected, rows(screen))
        }
    }
}
