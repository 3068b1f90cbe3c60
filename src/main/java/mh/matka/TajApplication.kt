package mh.matka

import android.app.Application

class TajApplication : Application() {

    override fun onCreate() {
        // Runs before any activity starts, so the stored session is in memory first.
        super.onCreate()
        // Always try to load session from SharedPreferences on startup.
        Common.restoreSession(this)
    }
}
