package mh.matka

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.text.Charsets
import org.json.JSONException
import org.json.JSONObject

class Common(var ctx: Activity) {

    companion object {
        private const val PREF_NAME = "mhgameseok"

        // ─── In-memory session (populated at startup by restoreSession) ───────
        var baseUrl: String = ""
        var token: String = ""
        var playstoreStatus: Int = 1

        /**
         * Call once from Application.onCreate() to pre-load baseUrl + token
         * from SharedPreferences into memory so they survive process restarts.
         */
        fun restoreSession(context: Context) {
            val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            // Only fills empty fields, so a value already set in memory (e.g. by saveToken) is
            // never overwritten by the stored one.
            if (baseUrl.isEmpty()) baseUrl = prefs.getString("base_url", "") ?: ""
            if (token.isEmpty())   token   = prefs.getString("token", "")   ?: ""
        }

        /** The app's shared Volley queue, kept by [TajApplication]. */
        fun requestQueue(context: Context): RequestQueue =
            (context.applicationContext as TajApplication).requestQueue

        /**
         * Returns the Authorization header map to add to every authenticated request.
         */
        fun authHeaders(): MutableMap<String, String> {
            val h = mutableMapOf<String, String>()
            // With no token the map is empty, so callers can still add their own headers.
            if (token.isNotEmpty()) h["Authorization"] = "Bearer $token"
            return h
        }

        /**
         * Parses a Volley error and returns the server-sent "msg" field if present,
         * otherwise returns [fallback].
         */
        fun parseErrorMessage(error: VolleyError, fallback: String = "Something went wrong. Please try again."): String {
            return try {
                // No response body (timeout, no connection) returns the fallback at once; a
                // non-JSON body throws and also falls back.
                val body = String(error.networkResponse?.data ?: return fallback, Charsets.UTF_8)
                // An absent or empty "msg" also yields the fallback.
                JSONObject(body).optString("msg").ifEmpty { fallback }
            } catch (e: JSONException) {
                fallback
            }
        }

        /**
         * Returns true if the current [token] JWT has expired.
         * Decodes the payload without verifying the signature (client-side check only).
         */
        fun isTokenExpired(): Boolean {
            // Empty, non-three-part, undecodable or "exp"-less tokens all count as expired.
            if (token.isEmpty()) return true
            return try {
                val parts = token.split(".")
                if (parts.size != 3) return true
                // JWT segments use the base64url alphabet, so map it back to the standard one
                // before Base64.DEFAULT decodes it.
                val payload = parts[1].replace('-', '+').replace('_', '/')
                // Pads to a multiple of 4: a 22-char payload gives (4 - 2) % 4 = 2 '=' signs, a
                // 24-char payload gives 0, and the outer % 4 stops a full "====" being added.
                val padded = payload + "=".repeat((4 - payload.length % 4) % 4)
                val decoded = String(Base64.decode(padded, Base64.DEFAULT), Charsets.UTF_8)
                val exp = JSONObject(decoded).getLong("exp")
                // "exp" is in seconds, so millis are divided by 1000; the exact expiry second
                // still counts as valid.
                System.currentTimeMillis() / 1000 > exp
            } catch (e: Exception) {
                true
            }
        }

        /**
         * Converts a raw time string from the server to 12-hour format (hh:mm a).
         * Handles common formats: "HH:mm:ss", "HH:mm", "2024-01-01 14:30:00", etc.
         * Returns the original string unchanged if it cannot be parsed.
         */
        fun formatTime12Hour(raw: String): String {
            val trimmed = raw.trim()
            if (trimmed.isEmpty()) return ""
            // Try common server formats in order of specificity
            val inputFormats = listOf(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss",
                "hh:mm:ss a",
                "hh:mm a",
                "HH:mm:ss",
                "HH:mm"
            )
            // English locale keeps AM/PM markers the same on every device language.
            val outFmt = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            // The first pattern that parses wins; parse(String) ignores trailing text, so the
            // 12-hour patterns come before "HH:mm", which would read "02:30 PM" as AM.
            for (fmt in inputFormats) {
                try {
                    val d = SimpleDateFormat(fmt, Locale.ENGLISH).parse(trimmed)
                    if (d != null) return outFmt.format(d)
                } catch (_: ParseException) {}
            }
            return trimmed  // could not parse — return as-is
        }

        /**
         * Prints a formatted API call log to Logcat for QA / debugging.
         */
        fun logApi(
            method: String,
            url: String,
            params: Map<String, String>? = null,
            body: String? = null,
            response: String? = null
        ) {
            val sep = "─".repeat(60)
            Log.d("API_LOG", "\n$sep")
            Log.d("API_LOG", "  ➤  $method  $url")
            if (token.isNotEmpty()) {
                // The token value is masked so it never reaches Logcat.
                Log.d("API_LOG", "  🔑 Token: ***")
            }
            if (!params.isNullOrEmpty()) {
                Log.d("API_LOG", "  📤 Params:")
                params.forEach { (k, v) -> Log.d("API_LOG", "       $k = $v") }
            }
            if (!body.isNullOrEmpty()) {
                Log.d("API_LOG", "  📦 Body: $body")
            }
            if (!response.isNullOrEmpty()) {
                Log.d("API_LOG", "  📥 Response: $response")
            }
            Log.d("API_LOG", "$sep\n")
        }
    }

    // ─── Instance helpers ─────────────────────────────────────────

    val preference: SharedPreferences
        get() = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun getToken(): String = preference.getString("token", "") ?: ""

    fun saveToken(t: String) {
        // Updates memory and preferences together; apply() writes to disk asynchronously.
        token = t
        preference.edit().putString("token", t).apply()
    }

    @SuppressLint("HardwareIds")
    fun getDeviceUniqueId(): String =
        Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun showToast(text: String) {
        val layoutInflater = LayoutInflater.from(ctx)
        val layout = layoutInflater.inflate(R.layout.custom_toast, null)
        layout.findViewById<TextView>(R.id.toast_text).setText(text)
        val toast = Toast(ctx)
        toast.setDuration(Toast.LENGTH_SHORT)
        toast.setView(layout)
        // The y offset of 100 is in pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 100)
        toast.show()
    }

    fun printLog(text: String) {
        Log.e("log --", text)
    }

    fun getFirstDateOfCurrentMonth(): String {
        val currentDate = LocalDate.now()
        // Any day of the month maps to day 1 of the same month and year.
        val firstDayOfMonth = currentDate.withDayOfMonth(1)
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return firstDayOfMonth.format(formatter)
    }

    fun getCurrentDate(): String {
        val currentDate = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return currentDate.format(formatter)
    }
}
