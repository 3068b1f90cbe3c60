/*
 * Binds market cards in a RecyclerView and works out, at bind time, whether each market is open
 * for play. onBindViewHolder clears what a recycled card still carries, then fills in the name,
 * result digits and times. It gets a state from getMarketState, which reads shared preferences,
 * the item's game_status and the current clock, and passes that state to configureMarketUI. The
 * state also decides what a tap opens: a play button that starts GameTypes when running, or one of
 * three inflated dialog layouts when closed. The calendar icon always opens an info dialog, and
 * the chart row opens a picker that launches WeeklyChartActivity.
 */
package mh.matka.adepters

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import mh.matka.Common
import mh.matka.R
import mh.matka.models.MarketModel
import mh.matka.screen.GameTypes
import mh.matka.screen.WeeklyChartActivity
import mh.matka.utils.MarketInfoDialogHelper

class MarketAdepter(
    private val itemList: List<MarketModel>,
    val context: Activity
) : RecyclerView.Adapter<MarketAdepter.ViewHolder>() {

    /**
     * Display states: CLOSED_GLOBAL and CLOSED_TIME get different labels and dialogs in
     * configureMarketUI.
     */
    private enum class MarketState {
        CLOSED_GLOBAL, CLOSED_TIME, RUNNING, ERROR
    }

    /**
     * Looks up every child view once per inflated card, so rebinding does not repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val marketName: TextView = itemView.findViewById(R.id.marketName)
        val marketStatus: TextView = itemView.findViewById(R.id.marketStatus)
        val marketId: TextView = itemView.findViewById(R.id.marketId)
        val marketIcon: ImageView = itemView.findViewById(R.id.marketIcon)
        val marketIconFrame: FrameLayout = itemView.findViewById(R.id.marketIconFrame)
        val calendarIcon: ImageView = itemView.findViewById(R.id.calendarIcon)
        val ll_chart: LinearLayout = itemView.findViewById(R.id.ll_chart)
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val tvTime2: TextView = itemView.findViewById(R.id.tvTime2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_game_card, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are reused across positions, so the listeners, blink animation and visibility
        // left by a previous market are cleared before this one is bound. Without this, a closed
        // card could keep a running card's play listener.
        val item = itemList[position]

        // Reset holder
        holder.itemView.setOnClickListener(null)
        holder.marketIcon.setOnClickListener(null)
        holder.marketStatus.clearAnimation()
        holder.marketStatus.visibility = View.GONE
        holder.marketIcon.visibility = View.GONE

        holder.ll_chart.setOnClickListener {
            showChartTypeDialog(item)
        }
        holder.marketName.text = item.games_name
        // An empty digit string shows the masked placeholder instead of a blank result.
        holder.marketId.text =
            item.digit.takeIf { it.isEmpty().not() } ?: "***-**-***"

        holder.tvTime.text = item.open_time
        holder.tvTime2.text = item.close_time

        // The state is computed once here and shared by the card UI and the calendar dialog, so
        // both show the same status.
        val marketState = getMarketState(item)
        configureMarketUI(holder, item, marketState)

        holder.calendarIcon.setOnClickListener {
            showMarketInfoDialog(item, marketState)
        }
    }

    /**
     * Checks run in order and the first match wins. A preference status of "0" or an item
     * game_status of "0" gives CLOSED_GLOBAL. A clock earlier than the preference start_time
     * (default 5:00 AM) gives CLOSED_TIME. Otherwise the market is RUNNING only while the clock is
     * before close_time and game_status is "1". For example, at 14:00 with close "3:00 PM" and
     * status "1" the result is RUNNING, and at 15:30 it is CLOSED_TIME.
     */
    private fun getMarketState(item: MarketModel): MarketState {
        if(Common(context).preference.getString("status","1") == "0"){
            return MarketState.CLOSED_GLOBAL
        }
        Log.e("TAG", "getMarketState: "+item.game_status )

        if (item.game_status == "0") return MarketState.CLOSED_GLOBAL

        val timeText = Common(context).preference.getString("start_time","5:00 AM")!!
        val globalStart = parseTimeSafely(timeText)

        val now = LocalTime.now()

        if (now.isBefore(globalStart)) return MarketState.CLOSED_TIME

        val open = parseTimeSafely(item.open_time)
        // A null close_time is treated as 11:59 PM, so such a market can run until the end of the
        // day.
        val close = parseTimeSafely(item.close_time ?: "11:59 PM")

        // 🔥 TRACE LOG
        Log.e("TIME_CHECK", """
        Now: $now (${now.hour}:${now.minute})
        Open: $open (${open.hour}:${open.minute}) | ${item.open_time}
        Close: $close (${close.hour}:${close.minute}) | ${item.close_time}
        Game Status: ${item.game_status}
        Is Running: ${now.isAfter(open)} && ${now.isBefore(close)} && ${item.game_status == "1"}
    """.trimIndent())

        val isRunning =
            now.isBefore(close) && item.game_status == "1"

        return if (isRunning) MarketState.RUNNING else MarketState.CLOSED_TIME
    }

    /**
     * Collapses spacing and uppercases the text before parsing with the h:mm a pattern, so "  9:30
     * pm" becomes "9:30 PM" and parses to 21:30. Text without AM or PM gets AM appended, so "9:30"
     * becomes 09:30. Anything still unparseable falls back to 05:00 instead of throwing.
     */
    private fun parseTimeSafely(timeStr: String): LocalTime {
        var clean = timeStr.trim().replace("\\s+".toRegex(), " ").uppercase(Locale.ENGLISH)

        // fallback if AM/PM missing
        if (!clean.contains("AM") && !clean.contains("PM")) {
            clean += " AM"
        }

        return try {
            LocalTime.parse(clean, DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH))
        } catch (e: DateTimeParseException) {
            LocalTime.of(5, 0) // fallback
        }
    }

    private fun configureMarketUI(holder: ViewHolder, item: MarketModel, state: MarketState) {

        // 🔥 HIDE STATUS (PLAY STORE MODE)
        if (Common.playstoreStatus == 1) {
            // Returning early leaves the status and icon hidden and the card with no tap listener.
            // The chart and calendar listeners set in onBindViewHolder still work.
            holder.marketStatus.visibility = View.GONE
            holder.marketIcon.visibility = View.GONE
            holder.marketIconFrame.background = null
            holder.itemView.setOnClickListener(null)
            return
        }

        when (state) {
            MarketState.RUNNING -> {
                holder.marketStatus.text = "Running for Open"
                holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
                holder.marketStatus.visibility = View.VISIBLE
                // This blink animation is the one cleared in onBindViewHolder when the holder is
                // later rebound.
                holder.marketStatus.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.blink
                    )
                )

                holder.marketIconFrame.setBackgroundResource(R.drawable.bg_green_circle)
                holder.marketIcon.visibility = View.VISIBLE
                holder.marketIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.baseline_play_arrow_24
                    )
                )
                // Only a running market gets this listener; the name and the open and close times
                // reach GameTypes as intent extras.
                holder.marketIcon.setOnClickListener {
                    val intent = Intent(context, GameTypes::class.java).apply {
                        putExtra("open_time", item.open_time)
                        putExtra("close_time", item.close_time)
                        putExtra("games_name", item.games_name)
                    }
                    context.startActivity(intent)
                }
            }

            else -> {
                // The state is captured at bind time, so a tap shows the dialog for that state
                // even if the clock has moved since. CLOSED_GLOBAL opens the weekean_dialog
                // layout, CLOSED_TIME the close layout, and any other state the status layout.
                holder.itemView.setOnClickListener {
                    when (state) {
                        MarketState.CLOSED_GLOBAL -> showWeekDialog(item)
                        MarketState.CLOSED_TIME -> showCloseDialog(item)
                        else -> showStatusDialog(item)
                    }
                }

                holder.marketStatus.text =
                    if (state == MarketState.CLOSED_GLOBAL) "Closed" else "Closed for"
                holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
                holder.marketStatus.visibility = View.VISIBLE

                holder.marketIconFrame.background = null
                holder.marketIcon.visibility = View.VISIBLE
                // Removes any color filter left on the icon before the close drawable is shown.
                holder.marketIcon.clearColorFilter()
                holder.marketIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.baseline_close_24
                    )
                )
            }
        }
    }

    /**
     * Parses text in the dd-MMM-yyyy hh:mm a form into epoch milliseconds, returning 0 when
     * parsing throws or yields null.
     */
    private fun getTimeMills(dateTime: String): Long {
        return try {
            SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH)
                .parse(dateTime)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    private fun showCloseDialog(item: MarketModel) = showDialog(R.layout.close_dialog, item)
    private fun showStatusDialog(item: MarketModel) = showDialog(R.layout.status_dialog, item)
    private fun showWeekDialog(item: MarketModel) = showDialog(R.layout.weekean_dialog, item)

    /**
     * Labels here differ slightly from the card: a time-closed market reads "Closed for Today".
     * The close card is always shown, using 11:59 PM when close_time is null.
     */
    private fun showMarketInfoDialog(item: MarketModel, state: MarketState) {
        val running = state == MarketState.RUNNING
        val stateText = when {
            running -> "Running for Open"
            state == MarketState.CLOSED_GLOBAL -> "Closed"
            else -> "Closed for Today"
        }

        MarketInfoDialogHelper.show(
            context = context,
            gameName = item.games_name,
            isRunning = running,
            statusText = stateText,
            bidTime = item.open_time,
            showCloseCard = true,
            closeBidTime = item.close_time ?: "11:59 PM"
        )
    }
    private fun showChartTypeDialog(item: MarketModel) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.chart_type_dialog, null)

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        // A transparent window background lets the inflated layout supply the dialog's visible
        // background.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogView.findViewById<TextView>(R.id.marketName).text = item.games_name

        dialogView.findViewById<View>(R.id.btClose).setOnClickListener {
            dialog.dismiss()
        }

        // The chart screen reads its market and mode from static fields on WeeklyChartActivity, so
        // both are set before the activity starts; the jodi row passes true and the pana row
        // false.
        fun openChart(isJodi: Boolean) {
            dialog.dismiss()
            WeeklyChartActivity.gameName = item.games_name
            WeeklyChartActivity.jodiOnly = isJodi
            context.startActivity(
                Intent(context, WeeklyChartActivity::class.java)
            )
        }

        dialogView.findViewById<View>(R.id.llJodiChart).setOnClickListener { openChart(true) }
        dialogView.findViewById<View>(R.id.llPanaChart).setOnClickListener { openChart(false) }

        dialog.show()
    }

    /**
     * Shared by the three closed-state dialogs. The safe calls let one routine fill whichever of
     * the name, open time, close time and close button views the given layout contains.
     */
    private fun showDialog(layoutRes: Int, item: MarketModel) {
        val dialogView = LayoutInflater.from(context).inflate(layoutRes, null)
        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogView.findViewById<TextView>(R.id.marketName)?.text = item.games_name

        val openResultTime = dialogView.findViewById<TextView>(R.id.openResultTime)
        openResultTime?.let {
            it.text = item.open_time
            Log.d("DialogTime", "Open: ${it.text}")
        }

        val closeResultTime = dialogView.findViewById<TextView>(R.id.closeResultTime)
        closeResultTime?.let {
            it.text = item.close_time
            Log.d("DialogTime", "Close: ${it.text}")
        }

        dialogView.findViewById<TextView>(R.id.btClose)?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun getItemCount(): Int = itemList.size
}
