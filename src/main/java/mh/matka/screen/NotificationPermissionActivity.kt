/*
 * A single Allow button launches either the POST_NOTIFICATIONS request or the app's notification
 * settings page. Both launchers call goNext on return, so the user moves on whether or not
 * notifications end up allowed.
 */
package mh.matka.screen

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import mh.matka.R

/**
 * Asks for notifications (the runtime permission from API 33, the app's notification settings
 * below that) and then goes on to PhoneVerifyActivity whatever the answer.
 */
class NotificationPermissionActivity : BaseActivity() {

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { goNext() }

    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { goNext() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.activity_notification_permission)

        findViewById<TextView>(R.id.btAllow).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                settingsLauncher.launch(intent)
            }
        }
    }

    private fun goNext() {
        // finish removes this screen, so pressing back from PhoneVerifyActivity does not return
        // here.
        startActivity(Intent(applicationContext, PhoneVerifyActivity::class.java))
        finish()
    }
}
