/*
 * Robolectric tests cover the home screen and the market adapter. home launches MainActivity with
 * an m_pin extra, and the market helpers find rows of its market list by name. The tests wait for
 * the screen's several asynchronous replies, then check views, started intents, dialogs, toasts,
 * preferences and the static Common fields. The last test binds MarketAdepter directly to check
 * how it picks a row's status text.
 */
package mh.matka.screen

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import mh.matka.AppTest
import mh.matka.Common
import mh.matka.R
import mh.matka.adepters.MarketAdepter
import mh.matka.models.MarketModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

internal fun AppTest.home(): MainActivity =
    launch(MainActivity::class.java, Intent().putExtra("m_pin", "pin"))

internal fun marketRows(main: MainActivity): List<View> =
    main.findViewById<RecyclerView>(R.id.rvGame).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

/**
 * Returns null when no attached row has that name, so callers wait for the row before using !!.
 */
internal fun marketRow(main: MainActivity, name: String): View? =
    marketRows(main).firstOrNull { it.findViewById<TextView>(R.id.marketName).text.toString() == name }

/** J7 session expiry, J12 home, J13 market info sheet and closed-market dialog; MarketAdepter's market state. */
class HomeTest : AppTest() {

    private fun rowShows(main: MainActivity, name: String, status: String) =
        marketRow(main, name)?.let { texts(it).contains(status) } == true

    @Test
    fun refusedTokenOnHomeClearsSessionAndOpensLogin() {
        logIn()
        // The token from tokenFor with a negative argument is refused by the home request; it is
        // put both in Common and in preferences.
        Common.token = backend.tokenFor(PHONE, -60)
        prefs.edit().putString("token", Common.token).commit()
        val login = waitStarted(home(), Login::class.java)
        // A refused token opens Login in a fresh task and clears the stored token, the login flag
        // and the in-memory token.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, login.flags)
        assertNull(prefs.getString("token", null))
        assertNull(prefs.getString("login", null))
        assertEquals("", Common.token)
    }

    @Test
    fun homeShowsWalletMarketsBannersNoticeDrawerAndLogsOut() {
        logIn()
        // Common.playstoreStatus is static; setting 1 here lets the later check for 0 prove that
        // the home load wrote it.
        Common.playstoreStatus = 1
        val main = home()
        val slide = main.findViewById<ViewGroup>(R.id.image_slider).getChildAt(0) as ImageView
        // Wallet, market rows, banner image and the telegramLInk field arrive separately, so all
        // are awaited together.
        waitFor("home answers") {
            rowShows(main, "Main Bazar", "Running for Open") && shows(main, "₹ 5910") &&
                slide.drawable != null && main.telegramLInk.isNotEmpty()
        }
        // Markets keep the backend's order, and a closed market is still listed.
        assertEquals(listOf("Main Bazar", "Sridevi", "Kalyan Night"),
            marketRows(main).map { it.findViewById<TextView>(R.id.marketName).text.toString() })
        assertTrue(rowShows(main, "Kalyan Night", "Closed"))
        assertEquals(0, Common.playstoreStatus)
        assertEquals("Welcome to MH Matka. Play responsibly.", main.findViewById<TextView>(R.id.marqueeTextView).text.toString())
        assertEquals("Test Player", main.findViewById<TextView>(R.id.userName).text.toString())
        assertEquals(PHONE, main.findViewById<TextView>(R.id.userMobile).text.toString())

        main.findViewById<View>(R.id.layWhatsappMain).performClick()
        val whatsapp = shadowOf(main).nextStartedActivity
        // Each contact card opens a link built from a backend number, with an explicit app
        // package.
        assertEquals(Uri.parse("https://wa.me/9000000002"), whatsapp.data)
        assertEquals("com.whatsapp", whatsapp.`package`)
        main.findViewById<View>(R.id.layTelegramMain).performClick()
        val telegram = shadowOf(main).nextStartedActivity
        assertEquals(Uri.parse("tg://resolve?domain=mhmatka"), telegram.data)
        assertEquals("org.telegram.messenger", telegram.`package`)
        main.findViewById<View>(R.id.navSettings).performClick()
        waitStarted(main, Settiing2Activity::class.java)
        main.findViewById<View>(R.id.navEnquiry).performClick()
        waitStarted(main, MyEnquiries::class.java)

        // Logging out opens Splash, finishes home and removes all four session keys.
        main.findViewById<View>(R.id.navLogOut).performClick()
        waitStarted(main, Splash::class.java)
        assertTrue(main.isFinishing)
        assertEquals(listOf(null, null, null, null), listOf("token", "login", "name", "mobile").map { prefs.getString(it, null) })
    }

    @Test
    fun statusZeroFromFindContactHidesBalanceAndFunds() {
        // A status of 0 in the find-contact settings hides the balance and both fund entries once
        // the reply arrives.
        backend.settings.put("status", "0")
        logIn()
        val main = home()
        waitFor("status switch") { main.findViewById<View>(R.id.balaceView).visibility == View.GONE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.funds).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.cardAddFund).visibility)
    }

    @Test
    fun supportReplyWithoutResultAndRefusedWalletWithoutDataShowTheirMessages() {
        // A support reply with success but no result is treated as a parse failure, and a refused
        // find-contact reply shows its msg in the custom toast layout.
        backend.replies["GET support"] = JSONObject().put("success", "1")
        backend.replies["GET user/find-contact"] = JSONObject().put("success", "0").put("msg", "Account blocked")
        logIn()
        home()
        waitFor("both messages") { ShadowToast.showedToast("Parsing error") && ShadowToast.showedCustomToast("Account blocked", R.id.toast_text) }
    }

    @Test
    fun calendarIconShowsMarketTimesAndClosedRowShowsClosedDialog() {
        logIn()
        val main = home()
        waitFor("market rows") { rowShows(main, "Kalyan Night", "Closed") }
        // The icon reflects the row's state: play for a running market, close for a closed one.
        fun icon(market: String) = shadowOf(marketRow(main, market)!!.findViewById<ImageView>(R.id.marketIcon).drawable)
        assertEquals(R.drawable.baseline_play_arrow_24, icon("Main Bazar").createdFromResId)
        assertEquals(R.drawable.baseline_close_24, icon("Kalyan Night").createdFromResId)
        marketRow(main, "Main Bazar")!!.findViewById<View>(R.id.calendarIcon).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // The sheet shows the market name, its status and its four bid and result times.
        assertEquals(listOf("Main Bazar", "Running for Open", "12:00 AM", "12:10 AM", "11:59 PM", "12:09 AM"),
            listOf(R.id.tvMarketName, R.id.tvStatusPill, R.id.tvOpenBidTime, R.id.tvOpenResultTime,
                R.id.tvCloseBidTime, R.id.tvCloseResultTime).map { sheet.findViewById<TextView>(it).text.toString() })
        sheet.findViewById<View>(R.id.btOkDialog).performClick()
        assertFalse(sheet.isShowing)

        // Tapping a closed row opens a dialog with the name, a closed message and OK instead of
        // the game screens.
        marketRow(main, "Kalyan Night")!!.performClick()
        val closed = ShadowDialog.getLatestDialog()
        assertTrue(closed.isShowing)
        assertEquals(listOf("Kalyan Night", "This market is closed", "OK"), texts(closed.window!!.decorView))
    }

    @Test
    fun marketStateFollowsGlobalStatusThenGameStatusStartTimeAndCloseTime() {
        // Pinned because the field is static, so a value such as the 1 set by the home test cannot
        // carry over.
        Common.playstoreStatus = 0
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so the adapter's rows inflate under the app's theme.
        val host = controller.also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // Writes the global status and start_time to preferences, binds one market through a fresh
        // adapter and holder, and returns its status text; open_time is always 12:00 AM.
        fun state(status: String, start: String, close: String, gameStatus: String = "1"): String {
            prefs.edit().putString("status", status).putString("start_time", start).commit()
            val market = MarketModel().apply { games_name = "M"; open_time = "12:00 AM"; close_time = close; game_status = gameStatus }
            val adapter = MarketAdepter(listOf(market), host)
            val holder = adapter.onCreateViewHolder(FrameLayout(host), 0)
            adapter.onBindViewHolder(holder, 0)
            return holder.marketStatus.text.toString()
        }
        // Global status 0 and game_status 0 each give Closed; a start_time of 11:59 PM and a
        // close_time of 12:00 AM each give Closed for.
        assertEquals("Running for Open", state("1", "12:00 AM", "11:59 PM"))
        assertEquals("Closed", state("0", "12:00 AM", "11:59 PM"))
        assertEquals("Closed", state("1", "12:00 AM", "11:59 PM", gameStatus = "0"))
        assertEquals("Closed for", state("1", "11:59 PM", "11:59 PM"))
        assertEquals("Closed for", state("1", "12:00 AM", "12:00 AM"))
        // Pauses, stops and destroys the bare host so it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
