/*
 * Turns a list of Galidisawar markets into cards that show the name, the result digits, the close
 * time and an open or closed state. Whether a card counts as open depends first on a global
 * "status" preference and then on each item's game_status. Open cards blink and lead to the game
 * type screen, and closed cards open a small dialog instead. Tapping the chart area opens the
 * chart screen. Both target screens get their data through static fields on the Activity classes,
 * which are set just before startActivity.
 */
package mh.matka.adepters

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import java.util.Locale

import mh.matka.Common
import mh.matka.R
import mh.matka.galidisawar.GalidisawarGameTypeActivity
import mh.matka.models.GalidisawarModel
import mh.matka.galidisawar.GalidisawarChartActivity

/**
 * The Activity serves as the context for starting screens, for reading preferences through Common
 * and for resolving colours.
 */
class GalidisawarMarketAdepter(private val itemList: List<GalidisawarModel>, private val context: Activity) :
    RecyclerView.Adapter<GalidisawarMarketAdepter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val marketName: TextView = itemView.findViewById(R.id.marketName)
        val marketStatus: TextView = itemView.findViewById(R.id.marketStatus)
        val marketId: TextView = itemView.findViewById(R.id.marketId)
        val marketIcon: ImageView = itemView.findViewById(R.id.marketIcon)
        val ll_chart: LinearLayout = itemView.findViewById(R.id.ll_chart)
        val lvCloseTime: LinearLayout = itemView.findViewById(R.id.lvCloseTime)
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val tvTime2: TextView = itemView.findViewById(R.id.tvTime2)
        val playBar: LinearLayout = itemView.findViewById(R.id.playBar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_galidisawar_card, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.marketName.text = item.games_name
        // The close-time row is hidden on every card; only tvTime carries a time.
        holder.lvCloseTime.visibility = View.GONE

        // The game name is passed through a static field rather than an Intent extra, and it is
        // written before startActivity so that it holds this card's name when the chart screen is
        // launched.
        holder.ll_chart.setOnClickListener {
            GalidisawarChartActivity.gameName = item.games_name
            context.startActivity(Intent(context, GalidisawarChartActivity::class.java))
        }

        // Wraps the open/closed styling so that any exception thrown while reading preferences or
        // styling leaves the card in the grey closed look instead of breaking the list.
        try {
            DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)
            // Reads start_time, falling back to "5:00 AM" when it is absent or null, then
            // collapses whitespace runs and uppercases it; for example " 5:00   pm" becomes "5:00
            // PM".
            var startTimeStr = Common(context).preference.getString("start_time", "5:00 AM")?.trim()?.replace("\\s+".toRegex(), " ")?.uppercase() ?: "5:00 AM"
            if (!startTimeStr.contains("AM") && !startTimeStr.contains("PM")) "$startTimeStr AM"
            // A stored status of exactly "0" forces every card closed, while any other value,
            // including a missing key, which yields "", defers to the item's own game_status.
            if(Common(context).preference.getString("status","")!="0"){
                // Only game_status "1" counts as running: the card gets green text, a theme-green
                // bar, a blinking label, and a tap that opens betting for this market.
                if (item.game_status == "1") {
                    holder.marketStatus.text = "Running now"
                    holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
                    holder.playBar.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_green))
                    val blink = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.blink)
                    holder.marketStatus.startAnimation(blink)

                    holder.itemView.setOnClickListener {
                        // The chosen market model is handed over in a static field, so it must be
                        // assigned before the screen starts.
                        GalidisawarGameTypeActivity.galidisawarModel=item
                        context.startActivity(Intent(context, GalidisawarGameTypeActivity::class.java))
                    }
                } else {
                    // clearAnimation is needed here because a recycled holder may still carry the
                    // blink from an earlier running bind.
                    holder.itemView.setOnClickListener { showCloseDialog(item) }
                    holder.marketStatus.clearAnimation()
                    holder.marketStatus.text = "Closed for Today"
                    holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
                    holder.playBar.setBackgroundColor(Color.parseColor("#6E7B85"))
                }
            }else{
                // This log shows the raw stored status value that led to the forced closed state.
                Log.d("TAG","status: "+Common(context).preference.getString("status",""))
                holder.itemView.setOnClickListener { showCloseDialog(item) }
                holder.marketStatus.clearAnimation()
                holder.marketStatus.text = "Closed for Today"
                holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
                holder.playBar.setBackgroundColor(Color.parseColor("#6E7B85"))
            }

        } catch (e: DateTimeParseException) {
            Log.e("TimeError", "Error parsing time: ${e.message}")
            e.printStackTrace()
            holder.marketStatus.text = "Closed for Today"
            holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.playBar.setBackgroundColor(Color.parseColor("#6E7B85"))
        } catch (e: Exception) {
            Log.e("AppError", "Unexpected error: ${e.message}")
            e.printStackTrace()
            holder.marketStatus.text = "Closed for Today"
            holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.playBar.setBackgroundColor(Color.parseColor("#6E7B85"))
        }

        // An empty digit string is shown as "**" so the result slot is never blank.
        holder.marketId.text = item.digit.ifEmpty { "**" }
        holder.tvTime.text = item.close_time
        holder.tvTime2.visibility = View.GONE
    }

    override fun getItemCount(): Int = itemList.size


    /**
     * Formats the current device time with the pattern day-month abbreviation-year in the default
     * locale, and logs both the raw and the formatted value.
     */
    private fun getCurrentDate(): String {
        val c = Calendar.getInstance().time
        println("DATE crntTime => $c")
        val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        val formattedDate = df.format(c)
        Log.d("DATE", "getCurrentDate: $formattedDate")
        return formattedDate
    }

    /**
     * Builds a cancelable dialog from close_dialog with a transparent window background, so that
     * only the layout's own shape shows. It hides the close title and close time rows and puts the
     * market's close_time into the open result slot. The btClose view dismisses the dialog.
     */
    fun showCloseDialog(item: GalidisawarModel) {
        val builder1: AlertDialog.Builder = AlertDialog.Builder(context)
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.close_dialog, null)
        builder1.setView(dialogView)
        builder1.setCancelable(true)
        val alert11: AlertDialog = builder1.create()
        alert11.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val marketName = dialogView.findViewById<TextView>(R.id.marketName)
        val openResultTime = dialogView.findViewById<TextView>(R.id.openResultTime)
        val tcCloseTitle = dialogView.findViewById<TextView>(R.id.tcCloseTt)
        val closeResultTime = dialogView.findViewById<TextView>(R.id.closeResultTime)
        val btClose = dialogView.findViewById<TextView>(R.id.btClose)
        tcCloseTitle.visibility = View.GONE
        closeResultTime.visibility = View.GONE
        marketName.text = item.games_name
        openResultTime.text = item.close_time
        btClose.setOnClickListener { alert11.dismiss() }
        alert11.show()
    }


}
