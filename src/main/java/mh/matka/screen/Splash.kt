/*
 * The launch screen. It first refreshes the server base URL from Firebase Remote Config, then
 * routes the user. The fetch uses a zero minimum interval and the current Common.baseUrl as its
 * default; a non-empty value replaces Common.baseUrl and is saved under "base_url" in
 * "mhgameseok". Whether the fetch succeeds or fails, navigation is posted 800 ms later on a
 * main-thread handler, and onDestroy cancels anything still pending. Navigation loads the stored
 * token into Common.token. A live login goes to MainActivity. Otherwise an expired session is
 * cleared, and the user goes to phone verification or to the notification-permission screen,
 * depending on whether notifications are enabled. Every route finishes Splash.
 */
package mh.matka.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import mh.matka.Common
import mh.matka.R

class Splash : BaseActivity() {

    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; keeping one
     * instance lets onDestroy cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.hide()
        }
        setContentView(R.layout.activity_splash)

        // Fetch Remote Config silently, then navigate after splash delay
        fetchRemoteConfigAndStart()
    }

    /**
     * Fetches Firebase Remote Config (e.g. base_url), then navigates.
     * Uses 0-second minimum fetch interval so it always gets the latest value.
     * Keeps the current base URL if the fetch fails.
     */
    private fun fetchRemoteConfigAndStart() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        remoteConfig.setConfigSettingsAsync(settings)
        // With this default, a fetch that brings no base_url key returns the current baseUrl, so
        // the stored URL is rewritten with the same value.
        remoteConfig.setDefaultsAsync(mapOf("base_url" to Common.baseUrl))

        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val url = remoteConfig.getString("base_url")
                // Guards against an empty value replacing a working base URL.
                if (url.isNotEmpty()) {
                    Common.baseUrl = url
                    getSharedPreferences("mhgameseok", Context.MODE_PRIVATE)
                        .edit().putString("base_url", url).apply()
                }
                Common.logApi("INFO", "RemoteConfig", null, null, "base_url = ${Common.baseUrl}")
            }

            // Navigate after 800ms splash delay
            handler.postDelayed({ navigateFromSplash() }, 800L)
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // 800 ms navigation.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun navigateFromSplash() {
        // Covers a fetch that completes after the activity has already gone: the posted navigation
        // still runs and must do nothing.
        if (isFinishing || isDestroyed) return

        val common = Common(this@Splash)
        val sharedPreferences = common.preference

        val token = sharedPreferences.getString("token", "") ?: ""
        // Only the exact string "true" counts; a missing key reads as "" and means logged out.
        val isLoggedIn = sharedPreferences.getString("login", "") == "true"

        // Set token in memory
        Common.token = token

        // Common.token is set just above, before the expiry check and any later request.
        if (isLoggedIn && !Common.isTokenExpired()) {
            // Token is valid — go straight to MainActivity
            Common.logApi("INFO", "Splash", null, null, "Token valid → MainActivity")
            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.putExtra("m_pin", "pin")
            startActivity(intent)
            finish()
        } else {
            // No token or token expired — clear an expired session, then continue to login flow
            if (isLoggedIn && Common.isTokenExpired()) {
                Common.logApi("INFO", "Splash", null, null, "Token EXPIRED → clearing session → Login")
                sharedPreferences.edit().remove("token").remove("login").apply()
                Common.token = ""
            }
            checkNotificationPermissionAndNavigate()
        }
    }


    private fun checkNotificationPermissionAndNavigate() {
        if (isNotificationAllowed()) {
            navigateToPhoneVerify()
        } else {
            navigateToNotificationPermission()
        }
    }

    private fun isNotificationAllowed(): Boolean {
        // Reflects the app-level notification setting, so a user who has turned notifications off
        // is sent to the permission screen.
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    private fun navigateToPhoneVerify() {
        val intent = Intent(applicationContext, PhoneVerifyActivity::class.java)
        startActivity(intent)
        // Finishing removes Splash from the back stack, so Back does not return to it.
        finish()
    }

    private fun navigateToNotificationPermission() {
        val intent = Intent(applicationContext, NotificationPermissionActivity::class.java)
        startActivity(intent)
        finish()
    }
}
