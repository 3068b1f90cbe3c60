/*
 * Drives the Galidisawar lobby, bid and history screens against the backend that AppTest starts
 * fresh for each test. Each test logs in the seeded user, launches a screen, and runs the main
 * looper until the backend's answers fill its lists. It then checks the shown texts, the started
 * intents and the state the backend stored. A started screen is never launched automatically: the
 * test takes its intent from waitStarted and launches it, so the next screen reads the static
 * fields its caller set. Counts and amounts such as two markets, a 5910 wallet and a 950 win come
 * from the backend's seed.
 */
package mh.matka.galidisawar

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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J31 Galidisawar lobby, J32 Galidisawar bid, J33 Galidisawar bid and win history. */
class GalidisawarTest : AppTest() {

    @Test
    fun lobbyShowsMarketStatesAndRatesAndSavesTheNotificationSwitch() {
        logIn()
        val lobby = launch(GalidisawarActivity::class.java)
        val grid = lobby.findViewById<RecyclerView>(R.id.rvGame)
        // The condition waits for the two market cards and the rate text together, so the
        // assertions below never see a half-filled lobby.
        waitFor("markets and rates") { grid.childCount == 2 && shows(lobby, "10Rs ka 950Rs") }
        // Card 0 is the running Disawar market, still showing "**" as its result; card 1 is Gali,
        // closed for the day.
        assertTrue(texts(grid.getChildAt(0)).containsAll(listOf("Disawar", "**", "Running now", "11:59 PM")))
        assertTrue(texts(grid.getChildAt(1)).containsAll(listOf("Gali", "11", "Closed for Today", "11:00 PM")))
        assertTrue(texts(lobby).containsAll(listOf("Left Digit", "Right Digit", "Jodi Digit", "10Rs ka 95Rs")))

        // Tapping a closed market opens a dialog rather than starting the type screen, so its
        // texts are read from the latest dialog's window.
        grid.getChildAt(1).performClick()
        val closed = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(closed.containsAll(listOf("Gali", "Betting is closed for today", "11:00 PM")))

        lobby.findViewById<View>(R.id.notifSwitch).performClick()
        // Read with default true, this assertion passes only if the single click wrote false.
        assertFalse(app.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("galidisawar_notif_enabled", true))
        // The chart link inside a card passes that card's market name through
        // GalidisawarChartActivity's static gameName.
        grid.getChildAt(0).findViewById<View>(R.id.ll_chart).performClick()
        waitStarted(lobby, GalidisawarChartActivity::class.java)
        assertEquals("Disawar", GalidisawarChartActivity.gameName)
    }

    @Test
    fun jodiBidFromTheLobbyDebitsTheWalletAndAShortJodiSendsNothing() {
        logIn()
        val lobby = launch(GalidisawarActivity::class.java)
        val grid = lobby.findViewById<RecyclerView>(R.id.rvGame)
        waitFor("markets") { grid.childCount == 2 }
        // Tapping the running Disawar card starts the game type screen; the test then launches the
        // intent that waitStarted returns.
        grid.getChildAt(0).performClick()
        val types = launch(GalidisawarGameTypeActivity::class.java, waitStarted(lobby, GalidisawarGameTypeActivity::class.java))
        assertTrue(shows(types, "Disawar"))
        types.findViewById<View>(R.id.jodiDigit).performClick()
        val bid = launch(GalidisawarBidActivity::class.java, waitStarted(types, GalidisawarBidActivity::class.java))
        // The balance arrives from the backend, so the test waits until the field shows the seeded
        // 5910 before bidding.
        waitFor("wallet") { bid.findViewById<TextView>(R.id.tvWallet).text.toString() == "5910" }
        assertTrue(shows(bid, "Jodi Digit"))

        val digit = bid.findViewById<EditText>(R.id.etDigit)
        bid.findViewById<EditText>(R.id.etPoints).setText("100")
        // "5" is a single digit, so the bid is refused with a toast before any confirmation dialog
        // exists; a null latest dialog shows nothing was sent.
        digit.setText("5")
        bid.findViewById<View>(R.id.btSubmit).performClick()
        assertEquals("Enter a Jodi from 00 to 99", lastToast())
        assertNull(ShadowDialog.getLatestDialog())

        // "57" is accepted. The screen finishes, the wallet drops by the 100 points (5910 − 100 =
        // 5810), and the stored bid splits the jodi into left "5" and right "7".
        digit.setText("57")
        bid.findViewById<View>(R.id.btSubmit).performClick()
        waitToast("Bid placed successfully")
        assertTrue(bid.isFinishing)
        val user = backend.user(PHONE)!!
        assertEquals(5810L, user.wallet)
        val stored = user.bids.last()
        assertEquals(listOf("galidisawar", "Disawar", "Jodi Digit", "5", "7", 100L),
            listOf(stored.kind, stored.gameName, stored.gameType, stored.leftDigit, stored.rightDigit, stored.points))
    }

    @Test
    fun historiesListTheMonthsBidsAndTheSeededWinAndAnEmptyRangeFindsNothing() {
        logIn()
        // With no dates picked, the history lists the month's two seeded bids, newest first as the
        // row order shows.
        val bids = launch(GalidisawarBidHistoryActivity::class.java)
        val bidRows = bids.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("bids") { bidRows.childCount == 2 }
        assertTrue(texts(bidRows.getChildAt(0)).containsAll(listOf("Disawar", "Jodi Digit", "3", "8", "50")))
        assertTrue(texts(bidRows.getChildAt(1)).containsAll(listOf("Disawar", "Left Digit", "4", "100")))
        // Both ends become the last day of the previous month, e.g. any day in March gives the
        // last day of February, a range with no seeded bids.
        val lastMonth = LocalDate.now().withDayOfMonth(1).minusDays(1)
        pickDate(bids, R.id.ivCalander, lastMonth)
        pickDate(bids, R.id.ivCalander1, lastMonth)
        bids.findViewById<View>(R.id.btFilter).performClick()
        waitToast("No data found")
        waitFor("empty bid list") { bidRows.childCount == 0 }
        // Clears the bid screen's "No data found", so the win history's waitToast cannot be met by
        // that earlier toast.
        ShadowToast.reset()

        val wins = launch(GalidisawarWinHistoryActivity::class.java)
        val winRows = wins.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor("win") { winRows.childCount == 1 }
        assertTrue(texts(winRows.getChildAt(0)).containsAll(listOf("Disawar", "Left Digit", "4", "100", "950")))

        pickDate(wins, R.id.ivCalander, lastMonth)
        pickDate(wins, R.id.ivCalander1, lastMonth)
        // The field shows the picked day in LocalDate's ISO form, yyyy-MM-dd.
        assertEquals(lastMonth.toString(), wins.findViewById<TextView>(R.id.fromDate).text.toString())
        wins.findViewById<View>(R.id.btFilter).performClick()
        waitToast("No data found")
        waitFor("empty list") { winRows.childCount == 0 }
    }
}
