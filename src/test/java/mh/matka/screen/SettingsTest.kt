/*
 * Robolectric tests drive the settings hub and the profile, password and language screens. They
 * check both what the views show and what the backend's user record holds afterwards. Three
 * Activity extensions type into a field, click a view, and name the activity that a click started.
 * The hub test is one ordered sequence on a single user, ending with logout and then account
 * deletion.
 */
package mh.matka.screen

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import mh.matka.AppTest
import mh.matka.Common
import mh.matka.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J8 settings hub, J9 Profile, J10 Change password, J11 Language. */
class SettingsTest : AppTest() {

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Takes the shadow's next started intent and removes it from the queue, so consecutive calls
     * each see their own start. An intent without a component gives null.
     */
    private fun Activity.opens(id: Int): String? {
        click(id)
        return shadowOf(this).nextStartedActivity.component?.className
    }

    /**
     * Returns only the HTTP status of a GET to api/profile with the given bearer token. This lets
     * the test ask the server whether that token is still accepted.
     */
    private fun statusWith(token: String) = (URL(backend.baseUrl + "api/profile").openConnection() as HttpURLConnection)
        .run { setRequestProperty("Authorization", "Bearer $token"); responseCode }

    @Test
    fun settingsHubSwitchesThemeSharesOpensScreensLogsOutAndDeletesAccount() {
        logIn()
        prefs.edit().putString("share_url", backend.settings.getString("share_url")).putString("wallet", "5910").commit()
        var hub = launch(Settiing2Activity::class.java)
        assertEquals("₹ 5910", hub.findViewById<TextView>(R.id.walletBalance).text.toString())
        val themePrefs = app.getSharedPreferences("ThemePrefs", Context.MODE_PRIVATE)
        // Each read uses the opposite default, so an absent key fails the assertion rather than
        // passing by default.
        hub.findViewById<Switch>(R.id.themeChange).performClick()
        assertTrue(themePrefs.getBoolean("isDarkMode", false))
        hub.findViewById<Switch>(R.id.themeChange).performClick()
        assertFalse(themePrefs.getBoolean("isDarkMode", true))

        hub = launch(Settiing2Activity::class.java)
        hub.click(R.id.cvShare)
        val share = shadowOf(hub).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(backend.settings.getString("share_url"), share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(Profile::class.java.name, hub.opens(R.id.cvProfile))
        assertEquals(ChangePasswordActivity::class.java.name, hub.opens(R.id.changePassword))
        assertEquals(WinningHistory::class.java.name, hub.opens(R.id.winningHistory))

        // The token is kept here because logout empties Common.token. The old token can then show
        // that the server now answers it with 401.
        val token = Common.token
        hub.click(R.id.navLogOut)
        waitStarted(hub, Splash::class.java)
        assertTrue(hub.isFinishing)
        assertNull(prefs.getString("token", null))
        assertEquals("", Common.token)
        assertEquals(401, statusWith(token))

        // Logout left no stored or in-memory token, so deletion needs a fresh login.
        logIn()
        hub = launch(Settiing2Activity::class.java)
        // The click shows an AlertDialog, and the test confirms it through its positive button
        // before waiting for Splash.
        hub.click(R.id.cvDeleteAccount)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitStarted(hub, Splash::class.java)
        assertNull(backend.user(PHONE))
        assertNull(prefs.getString("token", null))
    }

    @Test
    fun profileShowsServerDataAndChecksEmail() {
        logIn()
        val profile = launch(Profile::class.java)
        // The fields fill after the profile loads, so the test waits for a non-empty name before
        // comparing the fields with the server's record.
        waitFor("profile") { profile.findViewById<EditText>(R.id.etName).text.isNotEmpty() }
        val user = backend.user(PHONE)!!
        assertEquals(user.name, profile.findViewById<EditText>(R.id.etName).text.toString())
        assertEquals(user.email, profile.findViewById<EditText>(R.id.etEmail).text.toString())
        assertEquals(PHONE, profile.findViewById<EditText>(R.id.tfMobileNo).text.toString())
        profile.type(R.id.etEmail, "")
        profile.click(R.id.btUpdateProfile)
        waitToast("Enter E-Mail")
    }

    @Test
    fun changePasswordRejectsMismatchThenStoresNewPassword() {
        logIn()
        val screen = launch(ChangePasswordActivity::class.java)
        screen.type(R.id.oldPassword, PASSWORD)
        // 654321 and 654320 differ only in the last digit, so the first submit is a mismatch. Once
        // confirm is retyped to match, the server's stored password becomes 654321.
        screen.type(R.id.newPassword, "654321")
        screen.type(R.id.confrimPassword, "654320")
        screen.click(R.id.btUpdateProfile)
        waitToast("New password and confirm password not match")
        screen.type(R.id.confrimPassword, "654321")
        screen.click(R.id.btUpdateProfile)
        waitToast("Password changed successfully")
        assertEquals("654321", backend.user(PHONE)!!.password)
        screen.click(R.id.backBt)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun choosingHindiSavesItAndRestartsHomeInHindi() {
        logIn()
        val screen = launch(LanguageSelectionActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.languageRecyclerView)
        // Exactly two rows are expected, with Hindi at adapter position 1.
        waitFor("language rows") { list.childCount == 2 }
        val hindi = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Hindi", hindi.findViewById<TextView>(R.id.languageText).text.toString())
        hindi.performClick()
        assertEquals("hi", app.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("language", null))
        val restart = waitStarted(screen, MainActivity::class.java)
        // Flags are compared for equality, so NEW_TASK and CLEAR_TASK must be the only ones set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertTrue(screen.isFinishing)
        // Starting MainActivity from the captured intent checks the restarted app: the first
        // locale must be hi and strings must come from the Hindi resources.
        val home = launch(MainActivity::class.java, restart)
        assertEquals("hi", home.resources.configuration.locales[0].language)
        assertEquals("बंद", home.getString(R.string.closed))
    }
}
