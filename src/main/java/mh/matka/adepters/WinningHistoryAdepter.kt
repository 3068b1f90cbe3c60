/*
 * Lists winning-history records in row_winning rows, binding the game name, type, session, digits,
 * panas, bid, winnings and a timestamp. Each of the four digit and pana values is shown inside its
 * own container. That container is hidden when the value is "N/A" or empty. The time is turned
 * into text by Common.formatTime12Hour before it is appended to the date.
 */
package mh.matka.adepters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mh.matka.Common
import mh.matka.R
import mh.matka.models.WinningHistoryModel

class WinningHistoryAdepter(
    private val itemList: MutableList<WinningHistoryModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) : RecyclerView.Adapter<WinningHistoryAdepter.ViewHolder>() {

    /**
     * deleteClicked has an empty default body, so an implementer need override it only if it wants
     * the callback.
     */
    interface ClickAdepterListener {
        fun deleteClicked(position: Int) {}
    }

    // ViewHolder class to hold the item views
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameName: TextView = itemView.findViewById(R.id.gameName)
        val gameType: TextView = itemView.findViewById(R.id.gameType)
        val session: TextView = itemView.findViewById(R.id.session)
        val openPana: TextView = itemView.findViewById(R.id.openPana)
        val closePana: TextView = itemView.findViewById(R.id.closePana)
        val open_digit: TextView = itemView.findViewById(R.id.open_digit)
        val close_digit: TextView = itemView.findViewById(R.id.close_digit)
        val winningAmt: TextView = itemView.findViewById(R.id.winningAmt)
        val winDate: TextView = itemView.findViewById(R.id.winDate)
        val bidAmount: TextView = itemView.findViewById(R.id.bidAmount)
        val layOpenDigit: LinearLayout = itemView.findViewById(R.id.layOpenDigit)
        val layoutCloseDigit: LinearLayout = itemView.findViewById(R.id.layoutCloseDigit)
        val layOpenPana: LinearLayout = itemView.findViewById(R.id.layOpenPana)
        val layClosePana: LinearLayout = itemView.findViewById(R.id.layClosePana)
    }

    // Inflate the item layout and return a ViewHolder instance
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_winning, parent, false)
        return ViewHolder(view)
    }

    // Bind the data to the UI elements in the ViewHolder
    @SuppressLint("InflateParams")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This is safe only while itemList matches the count that the adapter last reported to the
        // RecyclerView.
        val item = itemList[position]

        // Bind data to the views
        holder.gameName.text = item.game_name
        holder.gameType.text = item.game_type
        holder.session.text = item.session

        // In Kotlin, == compares string content, so either the literal "N/A" or an empty string
        // hides the whole open-digit container.
        if (item.open_digit == ("N/A") || item.open_digit.isEmpty()) {
            holder.layOpenDigit.visibility = View.GONE
        }else {
            holder.open_digit.text = item.open_digit
            // Visibility is set in both branches, so a recycled row that hid this container for an
            // earlier item shows it again here.
            holder.layOpenDigit.visibility = View.VISIBLE

        }
        // Uses the same "N/A"-or-empty rule as the open digit, applied to the close-digit
        // container.
        if (item.close_digit == ("N/A") || item.close_digit.isEmpty()) {
            holder.layoutCloseDigit.visibility = View.GONE
        }else {
            holder.close_digit.text = item.close_digit
            holder.layoutCloseDigit.visibility = View.VISIBLE

        }

        // The pana containers follow the same rule, so a record may show any mix of the four digit
        // and pana blocks.
        if (item.open_pana == ("N/A") || item.open_pana.isEmpty()) {
            holder.layOpenPana.visibility = View.GONE
        } else {
            holder.openPana.text = item.open_pana
            holder.layOpenPana.visibility = View.VISIBLE
        }
        if (item.close_pana == ("N/A") || item.close_pana.isEmpty()) {
            holder.layClosePana.visibility = View.GONE
        } else {
            holder.closePana.text = item.close_pana
            holder.layClosePana.visibility = View.VISIBLE

        }
        // The bid text comes from points_action exactly as stored, with no currency prefix or
        // formatting.
        holder.bidAmount.text = item.points_action
        holder.winningAmt.text = item.winning_points
        // The date text is followed by the literal ", Time:- " and then the 12-hour form of the
        // time; the exact output format comes from Common.formatTime12Hour.
        holder.winDate.text = item.date + ", Time:- " + Common.formatTime12Hour(item.time)

    }

    // Return the total number of items in the itemList
    override fun getItemCount(): Int = itemList.size
}
