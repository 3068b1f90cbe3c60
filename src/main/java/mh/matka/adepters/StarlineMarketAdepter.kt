/*
 * Shows the starline game slots as rows with a name, a result digit, an open time, a chart link
 * and a status label. Each bind picks between an open and a closed state. A stored preference
 * "status" of "0" closes every row whatever the item says. Otherwise the item's game_status "1"
 * opens it, and any other value closes it. Open rows blink and start StarlineGameTypeActivity.
 * Closed rows open a dialog through showCloseDialog. Both activities get their data through static
 * fields that are set just before startActivity.
 */
package mh.matka.adepters

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import mh.matka.Common
import mh.matka.R
import mh.matka.models.GameResult
import mh.matka.screen.StarChartActivity
import mh.matka.starline.StarlineGameTypeActivity

class StarlineMarketAdepter(
    private val itemList: List<GameResult>,
    private val context: Activity
) : RecyclerView.Adapter<StarlineMarketAdepter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val marketName: TextView = itemView.findViewById(R.id.marketName)
        val marketStatus: TextView = itemView.findViewById(R.id.marketStatus)
        val marketId: TextView = itemView.findViewById(R.id.marketId)
        val marketIcon: ImageView = itemView.findViewById(R.id.marketIcon)
        val ll_chart: LinearLayout = itemView.findViewById(R.id.ll_chart)
        val lvCloseTime: LinearLayout = itemView.findViewById(R.id.lvCloseTime)
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val tvTime2: TextView = itemView.findViewById(R.id.tvTime2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_starline_slot, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]

        holder.marketName.text = item.games_name
        // The close-time block is hidden for every row; only open_time is shown, in tvTime.
        holder.lvCloseTime.visibility = View.GONE

        holder.ll_chart.setOnClickListener {
            // The game name is passed through a static field rather than Intent extras, so it is
            // assigned before startActivity.
            StarChartActivity.gameName = item.games_name
            context.startActivity(
                Intent(context, StarChartActivity::class.java)
            )
        }

        try {

            val formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)

            // Normalises the stored start time. It trims it, collapses runs of whitespace to one
            // space and uppercases it. For example, " 5:00   pm" becomes "5:00 PM". A missing
            // value falls back to "5:00 AM".
            var startTime = Common(context).preference.getString("start_time", "5:00 AM")?.trim()
                ?.replace("\\s+".toRegex(), " ")
                ?.uppercase(Locale.ENGLISH) ?: "5:00 AM"

            // A time with no AM or PM marker is taken as morning. For example, "7:30" becomes
            // "7:30 AM".
            if (!startTime.contains("AM") && !startTime.contains("PM")) {
                startTime += " AM"
            }

            val status = Common(context).preference.getString("status", "")

            // The global preference is checked before the item's own game_status, so a stored "0"
            // forces every row to the closed state.
            if (status == "0") {
                Log.d("TAG", "status: ${Common(context).preference.getString("status", "")}")
                holder.itemView.setOnClickListener {
                    showCloseDialog(item)
                }
                // The animation is cleared because a recycled holder may still blink from an
                // earlier open row.
                holder.marketStatus.clearAnimation()
                holder.marketStatus.text = context.getString(R.string.closed)
                holder.marketStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                )
            } else if (item.game_status == "1") {
                holder.marketStatus.text = context.getString(R.string.play_now)
                holder.marketStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green
                    )
                )

                // The blink is loaded and started on each bind of an open row, so a rebound row
                // restarts its animation.
                val blinkAnimation: Animation =
                    AnimationUtils.loadAnimation(holder.itemView.context, R.anim.blink)
                holder.marketStatus.startAnimation(blinkAnimation)

                holder.itemView.setOnClickListener {
                    // The tapped item is handed over through a static field, which is assigned
                    // before the activity is started.
                    StarlineGameTypeActivity.gameResult = item
                    context.startActivity(
                        Intent(
                            context,
                            StarlineGameTypeActivity::class.java
                        )
                    )
                }
            } else {
                // Any game_status other than "1", including empty, gives the same closed look and
                // dialog as the global "0" case.
                holder.itemView.setOnClickListener {
                    showCloseDialog(item)
                }
                holder.marketStatus.clearAnimation()
                holder.marketStatus.text = context.getString(R.string.closed)
                holder.marketStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                )
            }
        } catch (e: DateTimeParseException) {
            // Handle the exception for time format mismatch
            Log.e("TimeError", "Error parsing time: ${e.message}")
            e.printStackTrace()

            // If anything in the block throws, the label falls back to the closed text in red.
            // Whatever click listener was already set on the row stays in place.
            holder.marketStatus.text = context.getString(R.string.closed)
            holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
        } catch (e: Exception) {
            // Handle any other unexpected exceptions
            Log.e("AppError", "Unexpected error: ${e.message}")
            e.printStackTrace()

            holder.marketStatus.text = context.getString(R.string.closed)
            holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
        }


        // An empty digit shows the placeholder "***-**-***" instead of a blank field.
        holder.marketId.text = item.digit.ifEmpty { "***-**-***" }
        holder.tvTime.text = item.open_time
        // The second time field is hidden for every row, so only the open time is shown.
        holder.tvTime2.visibility = View.GONE
    }

    /**
     * Formats the current moment as day, short month name and four-digit year in the device's
     * default locale, and logs both the raw and the formatted value.
     */
    private fun getCurrentDate(): String {
        val c: Date = Calendar.getInstance().time
        println("DATE crntTime => $c")

        val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        val formattedDate: String = df.format(c)
        Log.d("DATE", "getCurrentDate: $formattedDate")
        return formattedDate
    }

    /**
     * Builds a new dialog on every call from the close_dialog layout, filled with the item's name
     * and open time. It is cancelable, so back or an outside tap dismisses it, as does btClose.
     */
    fun showCloseDialog(item: GameResult) {
        val builder1 = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.close_dialog, null)
        builder1.setView(dialogView)
        builder1.setCancelable(true)
        val alert11 = builder1.create()

        // Set transparent background for the dialog
        val window = alert11.window!!
        // A transparent window background lets the layout's own background and shape show without
        // the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent)

        val marketName: TextView = dialogView.findViewById(R.id.marketName)
        val openResultTime: TextView = dialogView.findViewById(R.id.openResultTime)
        val tcCloseTitle: TextView = dialogView.findViewById(R.id.tcCloseTt)
        val closeResultTime: TextView = dialogView.findViewById(R.id.closeResultTime)
        val btClose: TextView = dialogView.findViewById(R.id.btClose)

        marketName.text = item.games_name
        openResultTime.text = item.open_time
        // Starline slots carry only an open time, so the close title and close time views in the
        // shared layout are hidden.
        tcCloseTitle.visibility = View.GONE
        closeResultTime.visibility = View.GONE

        btClose.setOnClickListener {
            alert11.dismiss()
        }

        alert11.show()
    }

    /**
     * Returns the size of itemList; binding reads itemList by position, so positions stay within
     * that size.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }
}
