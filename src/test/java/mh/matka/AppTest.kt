package mh.matka

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Base of the job tests: each test gets a fresh backend stand-in, with Remote Config's base_url
 * pointed at it, and drives the app's screens under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        const val PHONE = "9876543210"
        const val PASSWORD = "123456"
    }

    lateinit var backend: Backend
    private val launched = mutableListOf<ActivityController<out Activity>>()

    val app: Application get() = RuntimeEnvironment.getApplication()
    val prefs: SharedPreferences get() = app.getSharedPreferences("mhgameseok", Context.MODE_PRIVATE)

    @Before
    fun startBackend() {
        backend = Backend.start()
        // Set before any screen launches and cleared in stopBackend, so each test reads its own
        // backend's address.
        System.setProperty("remoteconfig.base_url", backend.baseUrl)
        // Common's fields are static and outlive a test, so a token from an earlier test is
        // cleared here.
        Common.baseUrl = backend.baseUrl
        Common.token = ""
    }

    @After
    fun stopBackend() {
        // Destroyed screens leave AppCompat's list, so a night-mode change in a later test does
        // not recreate them.
        launched.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        backend.stop()
        System.clearProperty("remoteconfig.base_url")
    }

    /** The session Login leaves behind for the seeded user. */
    fun logIn(phone: String = PHONE) {
        val token = backend.tokenFor(phone)
        // commit writes synchronously, so the session is stored before the next launched screen
        // reads it.
        prefs.edit().putString("token", token).putString("login", "true").putString("mobile", phone)
            .putString("name", backend.user(phone)!!.name).commit()
        Common.token = token
    }

    /**
     * A passed intent, such as one from waitStarted, is retargeted to [cls] in place. Every
     * controller is kept so stopBackend can tear it down.
     */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent?.setClass(app, cls)).also { launched += it }.setup().get()

    /** Pauses [activity] and resumes it, as when the user comes back to it. */
    fun returnTo(activity: Activity) {
        // Throws NoSuchElementException for an activity that was not started through launch.
        launched.first { it.get() === activity }.pause().resume()
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until [done] holds, while
     * Volley's answers arrive from the backend.
     */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Each round advances the looper clock by 20 ms and then sleeps 20 ms of real time, so
            // the default 10 000 ms is about 250 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // The timeout is checked after [done], so a condition that turns true in the last
            // round still passes.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Waits for [activity] to start [cls] and returns that intent. */
    fun waitStarted(activity: Activity, cls: Class<*>): Intent {
        var intent: Intent? = null
        waitFor("start of ${cls.simpleName}") {
            intent = shadowOf(activity).nextStartedActivity
            // Started intents for other classes are consumed here and are not available to a later
            // call.
            while (intent != null && intent!!.component?.className != cls.name) {
                intent = shadowOf(activity).nextStartedActivity
            }
            intent != null
        }
        return intent!!
    }

    /** The text of the latest toast, from the app's custom toast view or a plain one. */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.view
        ?.findViewById<TextView>(R.id.toast_text)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()

    fun waitToast(text: String) = waitFor("toast \"$text\"") { lastToast() == text }

    /** Every shown text of the screen, in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Hidden or gone views drop their whole subtree, and blank texts are left out.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun shows(activity: Activity, text: String) = texts(activity).any { it.contains(text) }

    /** Taps the calendar [icon] and picks [day] in the date picker it opens. */
    fun pickDate(activity: Activity, icon: Int, day: LocalDate) {
        activity.findViewById<View>(icon).performClick()
        // Throws ClassCastException if the icon opened any other kind of dialog.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so March is passed as 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("picked date") { !picker.isShowing }
    }
}
