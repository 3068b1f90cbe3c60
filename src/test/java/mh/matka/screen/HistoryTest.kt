/*
 * Robolectric tests cover the bids hub and the bid and winning histories. Each history screen
 * loads the current month's entries on launch, is then filtered by picking two dates, and its rows
 * are read back from the list's attached children.
 */
package mh.matka.screen

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Bid
import java.time.LocalDate
import java.time.LocalDateTime
import mh.matka.AppTest
import mh.matka.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J30 my bids hub, bid history and winning history. */
@Config(qualifiers = "h2000dp")
class HistoryTest : AppTest() {

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Picks the from and to dates on the two calendar icons and submits; the reply is
     * asynchronous, so callers wait for it.
     */
    private fun Activity.filter(from: LocalDate, to: LocalDate) {
        pickDate(this, R.id.ivCalander, from)
        pickDate(this, R.id.ivCalander1, to)
        click(R.id.btFilter)
    }

    /**
     * A hidden list reads as empty, so rows left inside a list the screen has hidden are not taken
     * as results.
     */
    private fun rows(screen: Activity, id: Int): List<String> = screen.findViewById<RecyclerView>(R.id.recyclerview).let { list ->
        if (list.visibility != View.VISIBLE) emptyList()
        else (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun myBidsOpensBidHistoryAndWinningHistory() {
        val hub = launch(MyBids::class.java)
        hub.click(R.id.bidHistory)
        assertEquals(BidHistory::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
        hub.click(R.id.winningHistory)
        assertEquals(WinningHistory::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
    }

    @Test
    fun bidHistoryFilteredOnTodayListsTodaysBid() {
        logIn()
        // Adds a bid placed now, with close pana 378 and 30 points, so a filter on today has an
        // entry to find.
        backend.user(PHONE)!!.bids += Bid(900, "main", "Main Bazar", "Single Pana", "close", "378", "", "", 30, LocalDateTime.now())
        val screen = launch(BidHistory::class.java)
        // Waiting for the first load keeps it from being mistaken for the filtered result.
        waitFor("month's bids") { rows(screen, R.id.gameName).isNotEmpty() }
        val today = LocalDate.now()
        screen.filter(today, today)
        // Every listed date must begin with today's ISO date, and the new bid's 378 must be among
        // the rows.
        waitFor("only today's bids") {
            rows(screen, R.id.tranDate).let { it.isNotEmpty() && it.all { d -> d.startsWith(today.toString()) } } &&
                rows(screen, R.id.closePana).contains("378")
        }
        assertTrue(texts(screen).containsAll(listOf("Main Bazar", "Single Pana", "30")))
    }

    @Test
    fun winningHistoryFilterShowsTheSeededWinsInRangeOnly() {
        logIn()
        val screen = launch(WinningHistory::class.java)
        // The current month holds a single win of 950.
        waitFor("month's wins") { rows(screen, R.id.winningAmt) == listOf("950") }
        // The first of this month minus one day is the last day of the previous month, a range
        // with no wins.
        val lastMonth = LocalDate.now().withDayOfMonth(1).minusDays(1)
        screen.filter(lastMonth, lastMonth)
        waitFor("no wins") { screen.findViewById<View>(R.id.notFound).visibility == View.VISIBLE }
        screen.filter(LocalDate.now().withDayOfMonth(1), LocalDate.now())
        waitFor("wins again") { rows(screen, R.id.winningAmt) == listOf("950") }
        assertEquals(listOf("Main Bazar"), rows(screen, R.id.gameName))
        assertEquals(listOf("5"), rows(screen, R.id.open_digit))
        // Once the backend is stopped the filter fails, and the list must drop the wins it showed
        // rather than keep them.
        backend.stop()
        screen.filter(LocalDate.now().withDayOfMonth(1), LocalDate.now())
        waitFor("no stale wins after a failed filter") { screen.findViewById<RecyclerView>(R.id.recyclerview).childCount == 0 }
    }
}
