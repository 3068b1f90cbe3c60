/*
 * Robolectric tests cover placing main-market bids. The path runs from a running market row on
 * home to GameTypes and then to SingleBet or BetBulkActivity, each screen opened by launching the
 * intent the previous one started. Bids change the backend wallet and bid list, which the tests
 * read back. The reverse timers are driven by calling onTick and onFinish directly.
 */
package mh.matka.screen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import mh.matka.AppTest
import mh.matka.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J14 main-market bid (GameTypes, SingleBet, BetBulkActivity); the reverse timers' countdown. */
class MainBidTest : AppTest() {

    /**
     * Carries the extras a market row passes; game_type stays null unless given.
     */
    private fun mainBazar(type: String? = null) = Intent().putExtra("games_name", "Main Bazar")
        .putExtra("open_time", "12:00 AM").putExtra("close_time", "11:59 PM").putExtra("game_type", type)

    /**
     * Finds the game-type row whose label matches; first throws if there is none.
     */
    private fun typeRow(types: GameTypes, type: String): View {
        val list = types.findViewById<LinearLayout>(R.id.llGameTypes)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvGameType).text.toString() == type }
    }

    /**
     * Fills number and points, then clicks the given button, submit or add.
     */
    private fun enter(bet: Activity, number: String, points: String, button: Int) {
        bet.findViewById<EditText>(R.id.etNumber).setText(number)
        bet.findViewById<EditText>(R.id.etPoints).setText(points)
        bet.findViewById<View>(button).performClick()
    }

    @Test
    fun singleBidFromMarketRowIsPlacedAndLowersWallet() {
        logIn()
        val user = backend.user(PHONE)!!
        val bids = user.bids.size
        val main = home()
        // The icon is tapped only once the row shows the market running.
        waitFor("running Main Bazar") { marketRow(main, "Main Bazar")?.let { texts(it).contains("Running for Open") } == true }
        marketRow(main, "Main Bazar")!!.findViewById<View>(R.id.marketIcon).performClick()
        val toTypes = waitStarted(main, GameTypes::class.java)
        assertEquals(listOf("Main Bazar", "12:00 AM", "11:59 PM"),
            listOf("games_name", "open_time", "close_time").map { toTypes.getStringExtra(it) })
        // Launched with the exact intent home started, so its three extras reach GameTypes.
        val types = launch(GameTypes::class.java, toTypes)
        typeRow(types, "Single Digit").findViewById<View>(R.id.btSingle).performClick()
        val bet = launch(SingleBet::class.java, waitStarted(types, SingleBet::class.java))
        waitFor("wallet") { shows(bet, "₹5910") }
        assertTrue(shows(bet, "Session: close") && shows(bet, "Last Time: "))

        // An empty number is refused; then 5 with 50 points is placed, the screen finishes and the
        // wallet goes from 5910 to 5860.
        enter(bet, "", "50", R.id.btSubmit)
        assertEquals("Please enter number", lastToast())
        enter(bet, "5", "50", R.id.btSubmit)
        waitToast("Bid placed successfully")
        assertTrue(bet.isFinishing)
        assertEquals(5860L, user.wallet)
        assertEquals(bids + 1, user.bids.size)
        with(user.bids.last()) {
            assertEquals(listOf("Main Bazar", "Single Digit", "close", "5", 50L), listOf(gameName, gameType, session, digit, points))
        }
    }

    @Test
    fun bulkBidsAreListedWithTotalAndSubmittedTogether() {
        logIn()
        val types = launch(GameTypes::class.java, mainBazar())
        typeRow(types, "Jodi Digit").findViewById<View>(R.id.btBulk).performClick()
        val bulk = launch(BetBulkActivity::class.java, waitStarted(types, BetBulkActivity::class.java))
        enter(bulk, "12", "10", R.id.btAdd)
        enter(bulk, "34", "20", R.id.btAdd)
        // Each bid is listed as number - points and the total sums them, 10 + 20 = 30, so one
        // submit leaves 5910 - 30 = 5880.
        assertTrue(shows(bulk, "12  -  10") && shows(bulk, "34  -  20") && shows(bulk, "Total: 30"))
        bulk.findViewById<View>(R.id.btSubmit).performClick()
        waitToast("Bid placed successfully")
        val user = backend.user(PHONE)!!
        assertEquals(5880L, user.wallet)
        assertEquals(listOf("12" to "Jodi Digit", "34" to "Jodi Digit"), user.bids.takeLast(2).map { it.digit to it.gameType })
    }

    @Test
    fun bidOnClosedMarketGoesBackHome() {
        logIn()
        // With the market closed in the backend, the submit toasts Market closed, returns home
        // with CLEAR_TOP and finishes, and the wallet is not debited.
        backend.market("main", "Main Bazar")!!.put("game_status", "0")
        val bet = launch(SingleBet::class.java, mainBazar("Single Digit"))
        enter(bet, "5", "50", R.id.btSubmit)
        waitToast("Market closed")
        val home = waitStarted(bet, MainActivity::class.java)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(bet.isFinishing)
        assertEquals(5910L, backend.user(PHONE)!!.wallet)
    }

    @Test
    fun reverseTimersShowHoursMinutesSecondsThenTimeOverAndGoHome() {
        logIn()
        val bet = launch(SingleBet::class.java, mainBazar("Single Digit"))
        val single = bet.findViewById<TextView>(R.id.tvTimer)
        // Built with 0 and driven by hand, so no real countdown runs: 3725000 ms is 3725 s, or 1
        // hour, 2 minutes and 5 seconds, shown as 01:02:05.
        SingleBetReverseTimer(0, single, bet).run {
            onTick(3725000)
            assertEquals("Last Time: 01:02:05", single.text.toString())
            onFinish()
        }
        // onFinish writes Time Over, starts MainActivity and finishes the bet screen;
        // BetBulkReverseTimer does the same on the bulk screen.
        assertEquals("Time Over", single.text.toString())
        waitStarted(bet, MainActivity::class.java)
        assertTrue(bet.isFinishing)

        val bulk = launch(BetBulkActivity::class.java, mainBazar("Jodi Digit"))
        val many = bulk.findViewById<TextView>(R.id.tvTimer)
        BetBulkReverseTimer(0, many, bulk).run {
            onTick(3725000)
            assertEquals("Last Time: 01:02:05", many.text.toString())
            onFinish()
        }
        assertEquals("Time Over", many.text.toString())
        waitStarted(bulk, MainActivity::class.java)
        assertTrue(bulk.isFinishing)
    }
}
