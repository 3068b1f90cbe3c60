package mh.matka.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog

import mh.matka.R

/**
 * Stateless helper; each show call inflates a fresh view and builds a new bottom sheet, so nothing
 * carries over between calls.
 */
object MarketInfoDialogHelper {

    private fun parseTimeSafely(timeStr: String): java.time.LocalTime {
        // Collapses runs of whitespace to one space and uppercases, so "7:05  pm" becomes "7:05
        // PM" to match the "h:mm a" pattern.
        val clean = timeStr.trim().replace(Regex("\\s+")," ").uppercase(java.util.Locale.ENGLISH)
        // A time with no AM/PM marker is read as morning: "10:30" becomes "10:30 AM".
        val normalized = if (!clean.contains("AM") && !clean.contains("PM")) "$clean AM" else clean
        return try {
            java.time.LocalTime.parse(normalized, java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.ENGLISH))
        } catch (e: java.time.format.DateTimeParseException) {
            // Any text the pattern rejects, including an empty string, falls back to 05:00;
            // "7:05PM" lacks the space the pattern needs and lands here.
            java.time.LocalTime.of(5, 0)
        }
    }

    /**
     * closeBidTime is only read when showCloseCard is true, so its empty default is never parsed
     * in open-only mode.
     */
    fun show(
        context: Context,
        gameName: String,
        isRunning: Boolean,
        statusText: String,
        bidTime: String,
        showCloseCard: Boolean = true,
        closeBidTime: String = ""
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_market_info, null)
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(view)
        // Clearing the window background leaves only the layout's own background drawn.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        view.findViewById<TextView>(R.id.tvMarketName).text = gameName

        // The date comes from the device clock and default time zone at the moment show runs.
        val today = java.time.LocalDate.now()
        view.findViewById<TextView>(R.id.tvDayName).text = today.format(java.time.format.DateTimeFormatter.ofPattern("EEEE", java.util.Locale.ENGLISH))
        view.findViewById<TextView>(R.id.tvFullDate).text = today.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH))

        // Status pill
        val pill = view.findViewById<android.widget.LinearLayout>(R.id.statusPill)
        // Relies on the status dot being the pill's first child in the layout.
        val dot = pill.getChildAt(0)
        pill.setBackgroundResource(if (isRunning) R.drawable.bg_pill_light_green else R.drawable.bg_pill_value_red)
        dot.setBackgroundResource(if (isRunning) R.drawable.bg_dot_green else R.drawable.bg_dot_red)

        val tvPill = view.findViewById<TextView>(R.id.tvStatusPill)
        tvPill.text = statusText
        tvPill.setTextColor(ContextCompat.getColor(context, if (isRunning) R.color.green else R.color.red))

        // OPEN session times
        val fmt = java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH)
        val bidParsed    = parseTimeSafely(bidTime)
        // The result time is always bid plus ten minutes; LocalTime wraps past midnight, so "11:55
        // PM" gives "12:05 AM".
        val resParsed    = bidParsed.plusMinutes(10)
        val formattedRes = resParsed.format(fmt)

        // The bid time is shown exactly as passed, while the result uses two-digit hours such as
        // "09:10 PM".
        view.findViewById<TextView>(R.id.tvOpenBidTime).text    = bidTime
        view.findViewById<TextView>(R.id. tvOpenResultTime).text = formattedRes


        // CLOSE session times
        if (showCloseCard) {
            view.findViewById<android.view.View>(R.id.cardCloseSession).visibility = android.view.View.VISIBLE
            // Uses the same parsing and ten-minute offset as the open session.
            val closeParsed = parseTimeSafely(closeBidTime)
            val closeRes    = closeParsed.plusMinutes(10)
            view.findViewById<TextView>(R.id.tvCloseBidTime).text    = closeBidTime
            view.findViewById<TextView>(R.id.tvCloseResultTime).text = closeRes.format(fmt)
        } else {
            // Open-only mode: hide the close card and relabel the open fields
            view.findViewById<android.view.View>(R.id.cardCloseSession).visibility = android.view.View.GONE
            // Labels are only changed in this branch; with the close card shown they keep whatever
            // the layout defines.
            view.findViewById<TextView>(R.id.tvOpenBidLabel).text    = context.getString(R.string.bid_last_time_label)
            view.findViewById<TextView>(R.id.tvOpenResultLabel).text = context.getString(R.string.result_time_label)
        }

        // Both buttons only dismiss; no callback reports which one was pressed.
        view.findViewById<android.view.View>(R.id.btCloseDialog).setOnClickListener { dialog.dismiss() }
        view.findViewById<android.view.View>(R.id.btOkDialog).setOnClickListener { dialog.dismiss() }

        dialog.show()
    }
}
