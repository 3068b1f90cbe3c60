/*
 * Tests the account screens against the backend: routing after the phone check, the input checks
 * of Register and Login, the maintenance and update gate, and handleUnauthorized. A test changes
 * the backend's behaviour before launching a screen, either by editing backend.settings or by
 * putting a fixed JSON answer into backend.replies under a "METHOD path" key. Success is judged by
 * the activity started (via waitStarted), the toasts shown, the session keys in the preferences
 * and Common.token, and the user record the backend stored.
 */
package mh.matka.screen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.ServerError
import mh.matka.AppTest
import mh.matka.Common
import mh.matka.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J3 phone check, J4 Register, J5 Login, J6 maintenance / update gate; handleUnauthorized rule. */
class AccountTest : AppTest() {

    /**
     * Short helpers so each step reads as the user's action on the screen.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Three inputs in turn: a five-digit number fails locally, an unregistered number starts
     * Register with the number as extra "mobile", and the seeded number starts Login.
     */
    @Test
    fun phoneCheckSendsRegisteredToLoginAndNewToRegister() {
        val screen = launch(PhoneVerifyActivity::class.java)
        screen.type(R.id.etMobile, "98765")
        screen.click(R.id.verify_btn)
        waitToast("Enter a valid 10 digit mobile number")
        screen.type(R.id.etMobile, "9123456780")
        screen.click(R.id.verify_btn)
        assertEquals("9123456780", waitStarted(screen, Register::class.java).getStringExtra("mobile"))
        waitToast("Mobile number is not registered")
        screen.type(R.id.etMobile, PHONE)
        screen.click(R.id.verify_btn)
        assertEquals(PHONE, waitStarted(screen, Login::class.java).getStringExtra("mobile"))
    }

    @Test
    fun registerChecksFieldsThenSignsUpAndGoesHome() {
        val screen = launch(Register::class.java, Intent().putExtra("mobile", "9123456780"))
        // Checks run in order: an empty name is reported first, then a password shorter than 6
        // characters ("123").
        screen.click(R.id.signUpBt)
        waitToast("Enter name")
        screen.type(R.id.etName, "Ravi")
        screen.type(R.id.password, "123")
        screen.click(R.id.signUpBt)
        waitToast("Enter a valid password of at least 6 characters")
        screen.type(R.id.password, "secret1")
        // The MPin is optional input here and, when typed, is sent with the signup and stored on
        // the user.
        screen.type(R.id.MPin, "4321")
        screen.click(R.id.signUpBt)
        waitStarted(screen, MainActivity::class.java)
        // Signup must write the same token to Common.token and to the preferences, and mark the
        // session logged in.
        assertEquals(Common.token, prefs.getString("token", null))
        assertEquals("true", prefs.getString("login", null))
        assertEquals("Ravi", prefs.getString("name", null))
        assertEquals("9123456780", prefs.getString("mobile", null))
        val user = backend.user("9123456780")!!
        assertEquals("Ravi", user.name)
        assertEquals("secret1", user.password)
        assertEquals("4321", user.mpin)
    }

    @Test
    fun signupAnswerWithTheUserIdOnlyUnderIdStoresThatId() {
        // This fixed answer carries the user id only as data.id, and the screen must still store
        // it as "userid".
        backend.replies["POST auth/signup"] = JSONObject("""{"success":"1","data":{"token":"t","id":"42"}}""")
        val screen = launch(Register::class.java, Intent().putExtra("mobile", "9123456780"))
        screen.type(R.id.etName, "Ravi")
        screen.type(R.id.password, "secret1")
        screen.click(R.id.signUpBt)
        waitStarted(screen, MainActivity::class.java)
        assertEquals("42", prefs.getString("userid", null))
    }

    @Test
    fun loginShowsServerMessageOnWrongPasswordThenGoesHome() {
        val screen = launch(Login::class.java, Intent().putExtra("mobile", PHONE))
        // An empty password is caught before any request; a wrong one shows the server's own msg
        // as the toast.
        screen.click(R.id.loginBt)
        waitToast("Enter password")
        screen.type(R.id.password, "wrong1")
        screen.click(R.id.loginBt)
        waitToast("Invalid mobile number or password")
        screen.type(R.id.password, PASSWORD)
        // The password button shows "Show" while the password is hidden and "Hide" while it shows.
        val toggle = screen.findViewById<ImageView>(R.id.iconPasswordToggle)
        // The toggle starts as ic_eye_off with the password hidden, and one tap swaps it to
        // ic_eye.
        assertEquals(R.drawable.ic_eye_off, shadowOf(toggle.drawable).createdFromResId)
        toggle.performClick()
        assertEquals(R.drawable.ic_eye, shadowOf(toggle.drawable).createdFromResId)
        screen.click(R.id.loginBt)
        waitStarted(screen, MainActivity::class.java)
        // The name stored in the preferences must equal the backend's seeded name for this phone.
        assertTrue(Common.token.isNotEmpty())
        assertEquals(Common.token, prefs.getString("token", null))
        assertEquals("true", prefs.getString("login", null))
        assertEquals(backend.user(PHONE)!!.name, prefs.getString("name", null))
        assertEquals(PHONE, prefs.getString("mobile", null))
    }

    @Test
    fun maintenanceAndOtherVersionOpenTheGateWithTheirTexts() {
        // With mant_status "1", even the phone check screen opens the gate. The gate intent is
        // launched by hand to read its texts, and the update button's text stays hidden.
        backend.settings.put("mant_status", "1")
        var gate = waitStarted(launch(PhoneVerifyActivity::class.java), MaintenanceUpdateActivity::class.java)
        val maintenance = launch(MaintenanceUpdateActivity::class.java, gate)
        assertTrue(shows(maintenance, "The app is under maintenance. Please try again later."))
        assertTrue(shows(maintenance, backend.settings.getString("mant_message")))
        assertFalse(shows(maintenance, "Update Now"))

        // mant_status "0" with app_version "2.0" switches the gate to its update form, reached
        // from Login this time.
        backend.settings.put("mant_status", "0").put("app_version", "2.0")
        gate = waitStarted(launch(Login::class.java), MaintenanceUpdateActivity::class.java)
        val update = launch(MaintenanceUpdateActivity::class.java, gate)
        assertTrue(shows(update, "A new version of the app is available."))
        assertTrue(shows(update, "Please update to continue"))
        // The update button's listener is attached only once the settings answer has arrived, so
        // the test waits for it before tapping.
        waitFor("update link") { update.findViewById<View>(R.id.loginBt).hasOnClickListeners() }
        update.click(R.id.loginBt)
        // The tap starts a view intent whose data is exactly the app_link setting.
        assertEquals(backend.settings.getString("app_link"), shadowOf(update).nextStartedActivity.dataString)

        // No app link: no app opens it, and the tap shows a message instead of crashing.
        backend.settings.put("app_link", "")
        val noLink = launch(MaintenanceUpdateActivity::class.java, gate)
        waitFor("update link") { noLink.findViewById<View>(R.id.loginBt).hasOnClickListeners() }
        // Makes Robolectric throw ActivityNotFoundException when no activity resolves an intent,
        // which drives the empty link into the screen's error toast.
        shadowOf(app).checkActivities(true)
        noLink.click(R.id.loginBt)
        waitToast("Something went wrong")
    }

    @Test
    fun handleUnauthorizedEndsTheSessionOn401Only() {
        logIn()
        val screen = launch(ChangePasswordActivity::class.java)
        // A 500 and a connection failure must leave the session untouched: no screen started,
        // still logged in, token kept.
        screen.handleUnauthorized(ServerError(NetworkResponse(500, ByteArray(0), false, 0, emptyList())))
        screen.handleUnauthorized(NoConnectionError())
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals("true", prefs.getString("login", null))
        assertTrue(Common.token.isNotEmpty())

        // Only a 401 ends the session. It removes token and login from the preferences, blanks
        // Common.token, and starts Login with CLEAR_TASK and NEW_TASK so no earlier screen stays
        // behind it.
        screen.handleUnauthorized(AuthFailureError(NetworkResponse(401, ByteArray(0), false, 0, emptyList())))
        val login = shadowOf(screen).nextStartedActivity
        assertEquals(Login::class.java.name, login.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, login.flags)
        assertNull(prefs.getString("token", null))
        assertNull(prefs.getString("login", null))
        assertEquals("", Common.token)
    }
}
