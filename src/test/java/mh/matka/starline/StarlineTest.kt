/*
 * Robolectric tests cover the Starline lobby, bid and history screens against the backend's seeded
 * data. They read each row as the list of texts it shows and check the server's user record after
 * a bid. RecyclerView.childCount counts only laid-out rows, and the class-wide h800dp qualifier
 * sets the display height those counts are laid out in.
 */
package mh.matka.starline

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import mh.matka.AppTest
import mh.matka.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J34 Starline lobby, J35 Starline bid, J36 Starline bid and win history. */
@Config(qualifiers = "h800dp")
class StarlineTest : AppTest() {

    @Test
    fun lobbyShowsSlotStatesRatesAndTheRatesDialogAndSavesTheNotificationSwitch() {
        logIn()
        val lobby = launch(StarlineActivity::class.java)
        val slots = lobby.findViewById<RecyclerView>(R.id.rvGame)
        // The condition waits for both the slot rows and a rates line, so the checks below see
        // both loaded.
        waitFor("slots and rates") { slots.childCount == 2 && shows(lobby, "10Rs ka 7000Rs") }
        // Row 0 is the open slot, with a masked result and Play Now. Row 1 is closed and shows its
        // result.
        assertTrue(texts(slots.getChildAt(0)).containsAll(listOf("Starline 11:59 PM", "***-**-***", "Play Now", "11:59 PM")))
        assertTrue(texts(slots.getChildAt(1)).containsAll(listOf("Starline 10:00 AM", "249-5", "Closed", "10:00 AM")))
        assertTrue(texts(lobby).containsAll(listOf("Single Digit", "10Rs ka 95Rs", "Triple Pana")))

        lobby.findViewById<View>(R.id.cardStarlineRates).performClick()
        waitFor("rates dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val rates = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(rates.contains("Starline Game Rates"))
        // The rates dialog holds its rates as one multi-line text, so startsWith pins its first
        // two lines and their order.
        assertTrue(rates.any { it.startsWith("Single Digit : 10Rs ka 95Rs\nSingle Pana : 10Rs ka 1400Rs") })

        lobby.findViewById<View>(R.id.notifSwitch).performClick()
        // Reading with a default of true means only a false value written by the click passes.
        assertFalse(app.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("starline_notif_enabled", true))
    }

    @Test
    fun panaBidOnAnOpenSlotDebitsTheWalletAndAClosedSlotShowsTheClosedDialog() {
        logIn()
        val lobby = launch(StarlineActivity::class.java)
        val slots = lobby.findViewById<RecyclerView>(R.id.rvGame)
        waitFor("slots") { slots.childCount == 2 }
        slots.getChildAt(1).performClick()
        val closed = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(closed.containsAll(listOf("Starline 10:00 AM", "Betting is closed for today", "10:00 AM")))

        // The server counts a Starline slot closed once the clock passes its open_time. A slot
        // timed 11:59 PM therefore takes bids all day except during its last minute.
        slots.getChildAt(0).performClick()
        // Each screen is launched from the intent its predecessor started, carrying the slot
        // forward; the types screen must show the slot's name.
        val types = launch(StarlineGameTypeActivity::class.java, waitStarted(lobby, StarlineGameTypeActivity::class.java))
        assertTrue(shows(types, "Starline 11:59 PM"))
        types.findViewById<View>(R.id.singlePana).performClick()
        val bid = launch(StarlineAddBidActivity::class.java, waitStarted(types, StarlineAddBidActivity::class.java))
        // 5910 is the balance this bid draws on: 5910 − 50 = 5860 in the server's record below.
        waitFor("wallet") { bid.findViewById<TextView>(R.id.tvWallet).text.toString() == "5910" }

        val number = bid.findViewById<EditText>(R.id.etNumber)
        bid.findViewById<EditText>(R.id.etPoints).setText("50")
        // The two-digit 12 fails the Single Pana check at once, since lastToast is read without
        // waiting. The three-digit 123 then passes.
        number.setText("12")
        bid.findViewById<View>(R.id.btSubmit).performClick()
        assertEquals("Enter a valid Single Pana", lastToast())

        number.setText("123")
        bid.findViewById<View>(R.id.btSubmit).performClick()
        waitToast("Bid placed successfully")
        assertTrue(bid.isFinishing)
        val user = backend.user(PHONE)!!
        assertEquals(5860L, user.wallet)
        val stored = user.bids.last()
        assertEquals(listOf("starline", "Starline 11:59 PM", "Single Pana", "123", 50L),
            listOf(stored.kind, stored.gameName, stored.gameType, stored.digit, stored.points))
    }

    @Test
    fun historiesListTheMonthsBidsAndTheSeededWinAndAnEmptyRangeShowsNotFound() {
        logIn()
        val bids = launch(StarlineBidHistoryActivity::class.java)
        val bidRows = bids.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("bids") { bidRows.childCount == 2 }
        assertTrue(texts(bidRows.getChildAt(0)).containsAll(listOf("Starline 11:59 PM", "Single Pana", "230", "20")))
        assertEquals(listOf("Starline 11:59 PM", "Single Digit", "Digit", "7", "Points", "100"), texts(bidRows.getChildAt(1)).dropLast(1))

        val wins = launch(StarWinActivity::class.java)
        val winRows = wins.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("win") { winRows.childCount == 1 }
        assertEquals(listOf("Starline 11:59 PM", "Single Digit", "Digit", "7", "Points", "100", "Winning", "950"),
            texts(winRows.getChildAt(0)).dropLast(1))

        // Day 1 of this month minus one day is always the previous month's last day. Seeded
        // records are kept within the current month, so this one-day range holds no wins and
        // notFound must show.
        val lastMonth = LocalDate.now().withDayOfMonth(1).minusDays(1)
        pickDate(wins, R.id.ivCalander, lastMonth)
        pickDate(wins, R.id.ivCalander1, lastMonth)
        assertEquals(lastMonth.toString(), wins.findViewById<TextView>(R.id.toDate).text.toString())
        wins.findViewById<View>(R.id.btFilter).performClick()
        waitFor("notFound") { wins.findViewById<View>(R.id.notFound).visibility == View.VISIBLE }
        assertEquals(View.GONE, winRows.visibility)
    }
}
