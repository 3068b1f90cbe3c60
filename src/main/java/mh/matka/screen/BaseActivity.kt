/*
 * A base activity that applies, whenever content is set, a saved language, an edge-to-edge layout
 * that pads content by the system-bar and keyboard insets, and a light or dark mode stored in
 * preferences. It also offers two helpers to subclasses: one that ends the session and opens Login
 * when a request fails with HTTP 401, and one that reads the app's version name and code.
 */
package mh.matka.screen

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.android.volley.VolleyError
import mh.matka.Common
import mh.matka.R
import mh.matka.utils.LocaleHelper

open class BaseActivity : AppCompatActivity() {

    companion object {
        const val PREFS_NAME = "ThemePrefs"
        const val KEY_IS_DARK_MODE = "isDarkMode"
    }

    /**
     * Only this overload applies the saved theme. In it, the edge-to-edge step runs first, so the
     * status-bar icon style reflects the default night mode set before this call. The two View
     * overloads apply insets only.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        applyEdgeToEdgeWithStatusBarColor()
        applyThemeFromPreferences()
    }

    private fun applyThemeFromPreferences() {
        val prefs: SharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        // With no saved value, light mode is used.
        val isDarkMode = prefs.getBoolean(KEY_IS_DARK_MODE, false) // default: light
        AppCompatDelegate.setDefaultNightMode(
            if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    /**
     * This runs before onCreate, so the locale wrapped from the "settings" language (default "en")
     * governs every resource this activity loads.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val lang = prefs?.getString("language", "en") ?: "en"
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang))
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        applyEdgeToEdgeWithStatusBarColor()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        applyEdgeToEdgeWithStatusBarColor()
    }

    private fun applyEdgeToEdgeWithStatusBarColor() {
        val window = window

        // Enable edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Transparent status bar and navigation bar
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Apply top-level padding so screen content doesn't stretch under status bar
        val contentRoot = (window.decorView as ViewGroup).getChildAt(0)
        contentRoot?.let { root ->
            // Background shown behind the transparent system bars
            root.background = ContextCompat.getDrawable(this, R.color.colorAccent)

            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                // The larger of the navigation-bar inset and the keyboard inset wins. For example,
                // with a 48 px bar and an 800 px open keyboard, the padding is 800, which keeps
                // inputs above the keyboard.
                val bottomInset = maxOf(systemBars.bottom, ime.bottom)

                // Apply padding based on actual insets
                v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    bottomInset
                )
                // Returning CONSUMED stops child views from also applying these insets, which
                // would double the padding.
                WindowInsetsCompat.CONSUMED
            }
        }

        // Dark when the default night mode is set to night
        val nightMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES

        // Adjust light/dark status bar icons based on theme
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Light (dark-coloured) icons are requested in light mode, and light-coloured icons in
        // night mode, to contrast with the bar background.
        insetsController.isAppearanceLightStatusBars = !nightMode
        insetsController.isAppearanceLightNavigationBars = !nightMode
    }

    /**
     * Check if an API error is a 401 (session expired / invalid token).
     * If so, clear session data and redirect to Login.
     */
    fun handleUnauthorized(error: VolleyError) {
        // Errors with no network response, such as timeouts, have a null status, so they and all
        // other codes leave the session untouched.
        if (error.networkResponse?.statusCode == 401) {
            Common.logApi("ERR", "AUTH", null, null, "401 Unauthorized — session expired → redirecting to Login")
            // Clear session
            val prefs = getSharedPreferences("mhgameseok", Context.MODE_PRIVATE)
            // The token and the login flag are removed both from storage and from the in-memory
            // Common.token, so later requests do not reuse the old token.
            prefs.edit().remove("token").remove("login").apply()
            Common.token = ""
            val intent = Intent(this, Login::class.java)
            // Clearing the task removes every activity behind Login, so Back cannot return to
            // authenticated screens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    data class VersionInfo(
        val versionName: String,
        val versionCode: Long,
        val packageName: String
    )

    fun getAppVersionInfo(context: Context): VersionInfo = with(context) {
        try {
            val info = packageManager.getPackageInfo(packageName, 0)
            val versionName = info.versionName ?: "Unknown"
            // From API 28 the long version code is read. Older releases widen the int code
            // instead.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                info.versionCode.toLong()
            }
            VersionInfo(versionName, versionCode, packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the fallback is the name "Unknown" and code 0.
            VersionInfo("Unknown", 0L, packageName)
        }
    }
}
