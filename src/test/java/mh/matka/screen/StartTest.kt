/*
 * Robolectric tests follow where Splash sends the user with no session, a valid session or an
 * expired one, and how the notification permission screen moves on after a refusal. Each test
 * prepares its state before launching, then waits for the next started activity.
 */
package mh.matka.screen

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.widget.TextView
import mh.matka.AppTest
import mh.matka.Common
import mh.matka.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J1 launch and J2 notification permission. */
class StartTest : AppTest() {

    @Test
    fun launchWithoutSessionTakesBaseUrlFromRemoteConfigAndAsksForThePhone() {
        // The base URL is blanked first, so the equality checks afterwards show that start-up
        // itself set it.
        Common.baseUrl = ""
        val splash = launch(Splash::class.java)
        waitStarted(splash, PhoneVerifyActivity::class.java)
        assertEquals(backend.baseUrl, Common.baseUrl)
        assertEquals(backend.baseUrl, prefs.getString("base_url", ""))
    }

    @Test
    fun launchWithValidSessionGoesHome() {
        logIn()
        val intent = waitStarted(launch(Splash::class.java), MainActivity::class.java)
        assertEquals("pin", intent.getStringExtra("m_pin"))
    }

    @Test
    fun launchWithExpiredSessionClearsItAndAsksForNotificationsWhenOff() {
        // A TTL of -60 gives a token that expired a minute ago. Turning notifications off sends
        // this path to the permission screen.
        prefs.edit().putString("token", backend.tokenFor(PHONE, -60)).putString("login", "true").commit()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationsEnabled(false)
        waitStarted(launch(Splash::class.java), NotificationPermissionActivity::class.java)
        assertNull(prefs.getString("token", null))
        assertEquals("", Common.token)
    }

    @Test
    fun notificationScreenAsksAndGoesOnWhenRefused() {
        val screen = launch(NotificationPermissionActivity::class.java)
        screen.findViewById<TextView>(R.id.btAllow).performClick()
        val ask = shadowOf(screen).lastRequestedPermission
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in ask.requestedPermissions)
        // Robolectric records permission requests without answering them, so the denial is
        // delivered by hand.
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        waitStarted(screen, PhoneVerifyActivity::class.java)
        assertTrue(screen.isFinishing)
    }
}
