/*
 * Robolectric tests cover the information screens: game rates, time table, notifications, support,
 * live chat, how-to-play and enquiries. rows flattens every text in a screen's list. Each test
 * waits for one known text to show before asserting. The enquiry test ends by checking that a
 * reload clears the old list before new data arrives.
 */
package mh.matka.screen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import mh.matka.AppTest
import mh.matka.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J15 game rates, J16 time table, J18 notifications, J19 support, J20 live chat, J21 how to play, J22 enquiries. */
class InfoTest : AppTest() {

    /**
     * Only attached rows count, which is why the rates test raises the screen height to fit all of
     * them.
     */
    private fun rows(activity: Activity) = texts(activity.findViewById<RecyclerView>(R.id.recyclerview))

    @Test
    @Config(qualifiers = "h1200dp")
    fun gameRatesShowMainStarlineAndGalidisawarSections() {
        logIn()
        val screen = launch(GameRates::class.java)
        // The Galidisawar section is last, so its jodi rate marks the end of loading.
        waitFor("the Galidisawar rates") { rows(screen).lastOrNull() == "Jodi Digit  10Rs ka 950Rs" }
        val rows = rows(screen)
        assertEquals(listOf("Best Main Market Rates", "Best Starline Rates", "Best Galidisawar Rates"), rows.filter { it.startsWith("Best") })
        assertEquals(listOf("Best Main Market Rates", "Single Digit  10Rs ka 95Rs"), rows.take(2))
        // Three section headers plus twelve rate rows make fifteen.
        assertEquals(15, rows.size)
    }

    @Test
    fun timeTableListsMainMarketsByOpenTime() {
        logIn()
        val screen = launch(TimeTableActivity::class.java)
        waitFor("the markets") { rows(screen).isNotEmpty() }
        // Each market row reads as name, open label, time, close label, time.
        assertEquals(listOf("Main Bazar", "Open: ", "12:00 AM", "   Close: ", "11:59 PM"), rows(screen).take(5))
        assertEquals(listOf("Main Bazar", "Sridevi", "Kalyan Night"), rows(screen).filter { it in setOf("Main Bazar", "Sridevi", "Kalyan Night") })
    }

    @Test
    fun notificationsShowTheNoticeOrNotFound() {
        logIn()
        val screen = launch(NotificationActivity::class.java)
        waitFor("the notice") { shows(screen, "Welcome to MH Matka. Play responsibly.") }
        // Blanking both notice fields makes a freshly launched screen show notFound and hide the
        // notice.
        backend.notice.put("alert_message", "").put("content", "")
        val empty = launch(NotificationActivity::class.java)
        waitFor("notFound") { empty.findViewById<View>(R.id.notFound).visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.findViewById<View>(R.id.tvNotice).visibility)
    }

    @Test
    fun supportButtonsCallAndWhatsAppTheBackendNumbers() {
        logIn()
        val screen = launch(Support::class.java)
        val call = screen.findViewById<View>(R.id.cardCallSupport)
        // The click listeners are set only after the support numbers load, so their presence marks
        // the end of loading.
        waitFor("the support numbers") { call.hasOnClickListeners() }
        call.performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9000000001", dial.data.toString())
        screen.findViewById<View>(R.id.cardWhatsappSupport).performClick()
        val whatsApp = shadowOf(screen).nextStartedActivity
        assertEquals("https://wa.me/9000000002", whatsApp.data.toString())
        assertEquals("com.whatsapp", whatsApp.`package`)

        // An empty call number makes the call card show the connection toast instead of dialing.
        backend.settings.put("call_support", "")
        val noNumber = launch(Support::class.java)
        val noCall = noNumber.findViewById<View>(R.id.cardCallSupport)
        waitFor("the support settings") { noCall.hasOnClickListeners() }
        noCall.performClick()
        assertEquals("Please check your internet connection", lastToast())
    }

    @Test
    fun liveChatLoadsTheChatPageInTheWebView() {
        val webView = launch(ChatActivity::class.java).findViewById<android.webkit.WebView>(R.id.chatWebView)
        // The chat page loads into the WebView with JavaScript enabled.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://tawk.to/chat/"))
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun howToPlayLoadsTheBackendVideo() {
        // The video URL is read from preferences, so it is copied there from the backend settings
        // before launch.
        prefs.edit().putString("how_to_play", backend.settings.getString("how_to_play")).commit()
        val webView = launch(WebView::class.java).findViewById<android.webkit.WebView>(R.id.webView)
        assertEquals("https://www.youtube.com/embed/how-to-play", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun enquiriesListRepliesAndSubmitStoresANewOne() {
        logIn()
        val list = launch(MyEnquiries::class.java)
        waitFor("the enquiries") { shows(list, "It is being checked and will be added soon.") }
        assertTrue(shows(list, "How do I change the UPI number for withdrawals?") && shows(list, "Resolved") && shows(list, "Pending"))
        list.findViewById<View>(R.id.btnAddEnquiry).performClick()
        // Robolectric records the intent the list started without running it, so that intent is
        // launched by hand.
        val submit = launch(SubmitEnquiryActivity::class.java, waitStarted(list, SubmitEnquiryActivity::class.java))
        assertEquals("Test Player", submit.findViewById<EditText>(R.id.etName).text.toString())
        submit.findViewById<View>(R.id.btSubmitEnquiry).performClick()
        // An enquiry shorter than ten characters is refused before sending; the longer one is
        // stored and the screen finishes.
        assertEquals("Enquiry must be at least 10 characters", lastToast())
        submit.findViewById<EditText>(R.id.etEnquiry).setText("Where is my winning from yesterday?")
        submit.findViewById<View>(R.id.btSubmitEnquiry).performClick()
        waitFor("the enquiry to be sent") { submit.isFinishing }
        assertEquals("Enquiry submitted successfully", lastToast())
        assertEquals("Where is my winning from yesterday?", backend.user(PHONE)!!.enquiries.last().query)
        // The stand-in answers under its own lock, so holding it keeps the reload pending.
        synchronized(backend) {
            // Returning to the list starts a reload, and while the reload waits the list must
            // already be empty rather than show the previous enquiries.
            returnTo(list)
            waitFor("no stale enquiries while the reload is pending") { rows(list).isEmpty() }
        }
    }
}
