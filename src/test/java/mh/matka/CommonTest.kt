/*
 * Tests Common's static session helpers under Robolectric, without starting a backend. It covers
 * how a token's expiry is read from its middle part, 12-hour time formatting, error messages taken
 * from Volley errors, auth headers, and restoring the session from the "mhgameseok" preferences.
 * Common.token and Common.baseUrl are static and outlive a single test, so clearSession blanks
 * both before each test, and each test then sets only what it checks.
 */
package mh.matka

import android.app.Activity
import android.content.Context
import com.android.volley.NetworkResponse
import com.android.volley.VolleyError
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonTest {

    /**
     * Without this reset, a token left by an earlier test would break the assertions that expect
     * an empty token and no Authorization header.
     */
    @Before
    fun clearSession() {
        Common.token = ""
        Common.baseUrl = ""
    }

    /**
     * Only the middle part is real: the payload encoded as base64url with no padding. The
     * single-letter first and last parts leave the payload as the only thing isTokenExpired can
     * judge.
     */
    private fun jwt(payload: String) =
        "h." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray()) + ".s"

    @Test
    fun tokenExpiryRules() {
        // The checks share the one static token, and each assignment replaces the last. An empty
        // token and a token without three dot-separated parts both count as expired.
        assertTrue("empty", Common.isTokenExpired())
        Common.token = "only.two"
        assertTrue("not three parts", Common.isTokenExpired())
        // "~~~>>>" encodes to '-' in base64url, and this payload needs padding once decoded.
        Common.token = jwt("""{"sub":"~~~>>>","exp":4102444800}""")
        assertTrue(Common.token.contains('-'))
        assertFalse("future exp", Common.isTokenExpired())
        // exp is in epoch seconds (currentTimeMillis / 1000) and 60 seconds behind now, so it is
        // already past when it is read.
        Common.token = jwt("""{"sub":"ab?>","exp":${System.currentTimeMillis() / 1000 - 60}}""")
        assertTrue("past exp", Common.isTokenExpired())
        // A well-formed payload that lacks exp is still treated as expired.
        Common.token = jwt("""{"sub":"x"}""")
        assertTrue("no exp", Common.isTokenExpired())
    }

    /**
     * Full date-times with a space or a 'T' and bare 24-hour times drop their seconds ("14:30:15"
     * becomes "02:30 PM"). Padded input is trimmed, and 12-hour input is normalised. Blank input
     * gives "", and text that is not a time comes back unchanged.
     */
    @Test
    fun formatTime12HourReadsEachServerFormat() {
        assertEquals("02:30 PM", Common.formatTime12Hour("2024-01-01 14:30:00"))
        assertEquals("09:05 AM", Common.formatTime12Hour("2024-01-01T09:05:00"))
        assertEquals("02:30 PM", Common.formatTime12Hour("14:30:15"))
        assertEquals("11:00 PM", Common.formatTime12Hour(" 23:00 "))
        assertEquals("02:30 PM", Common.formatTime12Hour("02:30:15 PM"))
        assertEquals("11:59 PM", Common.formatTime12Hour("11:59 PM"))
        assertEquals("", Common.formatTime12Hour("  "))
        assertEquals("soon", Common.formatTime12Hour("soon"))
    }

    /**
     * Wraps the body in a status-400 response; a null body gives a VolleyError with no response at
     * all.
     */
    private fun error(body: String?) = VolleyError(
        body?.let { NetworkResponse(400, it.toByteArray(), false, 0L, emptyList()) }
    )

    /**
     * The server's msg is used only when present and non-empty; an empty msg, a non-JSON body or a
     * missing response yields the caller's fallback.
     */
    @Test
    fun parseErrorMessageFallsBackUnlessServerSentMsg() {
        assertEquals("Market closed", Common.parseErrorMessage(error("""{"msg":"Market closed"}""")))
        assertEquals("fb", Common.parseErrorMessage(error("""{"msg":""}"""), "fb"))
        assertEquals("fb", Common.parseErrorMessage(error("<html>502</html>"), "fb"))
        assertEquals("fb", Common.parseErrorMessage(VolleyError(), "fb"))
    }

    @Test
    fun authHeadersCarryTheTokenOnlyWhenSet() {
        assertTrue(Common.authHeaders().isEmpty())
        Common.token = "abc"
        assertEquals(mapOf("Authorization" to "Bearer abc"), Common.authHeaders())
    }

    /**
     * saveToken("fresh") runs after "stored" was written, and both Common.token and getToken are
     * then expected to give "fresh". base_url is still taken from the preferences.
     */
    @Test
    fun restoreSessionKeepsATokenAlreadyInMemory() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.getSharedPreferences("mhgameseok", Context.MODE_PRIVATE).edit()
            .putString("token", "stored").putString("base_url", "http://h/").commit()
        Common(activity).saveToken("fresh")
        Common.restoreSession(activity)
        assertEquals("fresh", Common.token)
        assertEquals("http://h/", Common.baseUrl)
        assertEquals("fresh", Common(activity).getToken())

        // Once the in-memory token is cleared, restoreSession falls back to the token held in the
        // preferences.
        Common.token = ""
        activity.getSharedPreferences("mhgameseok", Context.MODE_PRIVATE).edit()
            .putString("token", "stored").commit()
        Common.restoreSession(activity)
        assertEquals("stored", Common.token)
    }
}
