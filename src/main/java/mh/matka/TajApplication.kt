package mh.matka

import android.app.Application
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class TajApplication : Application() {

    /** The app's one request queue: its cache and network threads start once, not per request. */
    val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(this) }

    override fun onCreate() {
        // Runs before any activity starts, so the stored session is in memory first.
        super.onCreate()
        // Always try to load session from SharedPreferences on startup.
        Common.restoreSession(this)
    }
}
