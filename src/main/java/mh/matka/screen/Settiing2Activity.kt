/*
 * A settings screen that links to the profile, password change and winning-history screens, and
 * shares the stored share_url as plain text. It also logs out, deletes the account and switches
 * the light or dark theme. cmn is built in onCreate before any click listener or onResume reads
 * cmn.preference. The dark-mode flag lives in its own "ThemePrefs" file and is applied on every
 * create. Logout and delete share one ending: they clear the "mhgameseok" preferences, empty
 * Common.token, open Splash and finish. Logout always reaches that ending, whatever the server
 * answers, but delete reaches it only when the reply reports success.
 */
package mh.matka.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.firebase.messaging.FirebaseMessaging
import mh.matka.Common
import mh.matka.R
import org.json.JSONObject

class Settiing2Activity : BaseActivity() {

    lateinit var cvProfileView: CardView
    lateinit var swTheme: Switch
    lateinit var changePassword: CardView
    lateinit var cvShared: CardView
    lateinit var cvLogout: CardView
    lateinit var cvDeleteAccount: CardView
    lateinit var imBack: ImageView
    /**
     * Assigned in onCreate; onResume and the share, logout and delete paths all rely on that
     * having run first.
     */
    private lateinit var cmn: Common

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.hide()
        }
        setContentView(R.layout.activity_settiing2)

        cmn = Common(this@Settiing2Activity)
        cvProfileView = findViewById(R.id.cvProfile)
        swTheme = findViewById(R.id.themeChange)
        changePassword = findViewById(R.id.changePassword)
        cvShared = findViewById(R.id.cvShare)
        cvLogout = findViewById(R.id.navLogOut)
        cvDeleteAccount = findViewById(R.id.cvDeleteAccount)
        imBack = findViewById(R.id.backBt)

        imBack.setOnClickListener { finish() }

        cvProfileView.setOnClickListener {
            startActivity(Intent(applicationContext, Profile::class.java))
        }

        changePassword.setOnClickListener {
            startActivity(Intent(applicationContext, mh.matka.screen.ChangePasswordActivity::class.java))
        }

        findViewById<CardView>(R.id.winningHistory).setOnClickListener {
            startActivity(Intent(applicationContext, WinningHistory::class.java))
        }

        cvShared.setOnClickListener {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                // The shared text is whatever "share_url" holds; with no stored value an empty
                // text is sent.
                putExtra(Intent.EXTRA_TEXT, cmn.preference.getString("share_url", ""))
                type = "text/plain"
            }
            startActivity(sendIntent)
        }

        cvLogout.setOnClickListener {
            logout()
        }

        cvDeleteAccount.setOnClickListener {
            AlertDialog.Builder(this@Settiing2Activity)
                .setTitle("Delete Account")
                .setMessage("Are you sure you want to permanently delete your account? This action cannot be undone.")
                .setPositiveButton("Delete") { _, _ -> deleteAccount() }
                .setNegativeButton("Cancel", null)
                .show()
        }

        // The theme flag is kept apart from the "mhgameseok" file, so the clear() on logout or
        // delete does not reset the theme.
        val sharedPref = getSharedPreferences("ThemePrefs", MODE_PRIVATE)
        val isDarkMode = sharedPref.getBoolean("isDarkMode", false)
        // The switch gets its initial state before its listener is attached below, so this line
        // neither rewrites the preference nor triggers a recreate.
        swTheme.isChecked = isDarkMode
        AppCompatDelegate.setDefaultNightMode(
            if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )

        swTheme.setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("isDarkMode", isChecked).apply()
            val newMode = if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            // Recreates only on a real change: if the default is already MODE_NIGHT_YES and the
            // switch turns on, nothing is redone.
            if (newMode != AppCompatDelegate.getDefaultNightMode()) {
                AppCompatDelegate.setDefaultNightMode(newMode)
                recreate()
            }
        }
    }

    /** The stored wallet, reread on every resume as Funds does; a missing one shows as "0". */
    override fun onResume() {
        super.onResume()
        findViewById<TextView>(R.id.walletBalance).text = "₹ ${cmn.preference.getString("wallet", "0") ?: "0"}"
    }

    private fun logout() {
        // The FCM token is fetched asynchronously; when the fetch fails an empty string is sent as
        // firebase_token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val fcmToken = if (task.isSuccessful) task.result else ""
            callLogoutApi(fcmToken!!)
        }
    }

    private fun callLogoutApi(fcmToken: String) {
        val queue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/auth/logout"
        val request = object : StringRequest(
            Request.Method.POST,
            url,
            { response ->
                Common.logApi("POST", Common.baseUrl + "api/auth/logout", null, null, response)
                finishLogout()
            },
            { error ->
                error.printStackTrace()
                // Failure also ends the session locally, so the user is logged out even when the
                // server cannot be reached.
                finishLogout()
            }
        ) {
            // For a POST, Volley sends these params form-encoded in the request body.
            override fun getParams(): Map<String, String> = mapOf("firebase_token" to fcmToken)
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }
        // Timeout 10000 ms, no retry (a retry would send the logout twice), backoff multiplier 1.0.
        request.retryPolicy = DefaultRetryPolicy(10000, 0, 1.0f)
        queue.add(request)
    }

    private fun finishLogout() {
        // clear() removes every key in this file; Common.token is a separate in-memory value, so
        // it is reset on the next line.
        getSharedPreferences("mhgameseok", Context.MODE_PRIVATE).edit().clear().apply()
        Common.token = ""
        // Splash re-runs the startup routing, now with no stored session.
        startActivity(Intent(applicationContext, Splash::class.java))
        finish()
    }

    private fun deleteAccount() {
        val queue = Common.requestQueue(applicationContext)
        val url = Common.baseUrl + "api/auth/delete-account"
        val request = object : StringRequest(
            Request.Method.POST,
            url,
            { response ->
                Common.logApi("POST", Common.baseUrl + "api/auth/delete-account", null, null, response)
                try {
                    val json = JSONObject(response)
                    // optString turns a numeric 1 into "1", so both forms pass; a missing key
                    // gives "" and falls to the else branch.
                    if (json.optString("success") == "1") {
                        Toast.makeText(this, "Account deleted successfully.", Toast.LENGTH_LONG).show()
                        getSharedPreferences("mhgameseok", Context.MODE_PRIVATE).edit().clear().apply()
                        Common.token = ""
                        startActivity(Intent(applicationContext, Splash::class.java))
                        finish()
                    } else {
                        // Shows the server's msg when present, otherwise the default text; the
                        // session stays untouched.
                        Toast.makeText(this, json.optString("msg", "Failed to delete account."), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, "Failed to delete account.", Toast.LENGTH_SHORT).show()
                }
            },
            { error ->
                error.printStackTrace()
                // On a network error nothing is cleared, so the user can retry from the same
                // screen.
                Toast.makeText(this, "Network error. Please try again.", Toast.LENGTH_SHORT).show()
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> = Common.authHeaders()
        }
        // Same policy as logout: 10000 ms timeout and zero retries, so one tap sends at most one
        // delete.
        request.retryPolicy = DefaultRetryPolicy(10000, 0, 1.0f)
        queue.add(request)
    }
}
