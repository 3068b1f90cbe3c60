/*
 * Shows the user's placed bids as rows with game name, game type, session, points and a date with
 * a 12-hour time. For each of open digit, close digit, open pana and close pana, the whole
 * labelled block is hidden when the value is "NA" or empty, so a row shows only the parts that bid
 * actually has. RecyclerView drives the usual create, bind and count calls over itemList.
 */
package mh.matka.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mh.matka.Common
import mh.matka.R
import mh.matka.models.BidHistoryModel

class PlayedBidsAdepter(
    private val itemList: List<BidHistoryModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) :
    RecyclerView.Adapter<PlayedBidsAdepter.ViewHolder>() {

    // ViewHolder class to hold references to each item view
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameName: TextView = itemView.findViewById(R.id.gameName)
        val gameType: TextView = itemView.findViewById(R.id.gameType)
        val openPana: TextView = itemView.findViewById(R.id.openPana)
        val closePana: TextView = itemView.findViewById(R.id.closePana)
        val open_digit: TextView = itemView.findViewById(R.id.open_digit)
        val close_digit: TextView = itemView.findViewById(R.id.close_digit)
        val tranDate: TextView = itemView.findViewById(R.id.tranDate)
        val bidAmount: TextView = itemView.findViewById(R.id.bidAmount)
        val session: TextView = itemView.findViewById(R.id.session)
        /**
         * These containers hold both the label and the value, so hiding one removes the whole
         * labelled block rather than leaving an empty value.
         */
        val layOpenDigit: LinearLayout = itemView.findViewById(R.id.layOpenDigit)
        val layoutCloseDigit: LinearLayout = itemView.findViewById(R.id.layoutCloseDigit)
        val layOpenPana: LinearLayout = itemView.findViewById(R.id.layOpenPana)
        val layClosePana: LinearLayout = itemView.findViewById(R.id.layClosePana)
    }

    // Inflates the layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_played, parent, false)
        return ViewHolder(view)
    }

    // Binds data to the ViewHolder views
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.gameName.text = item.game_name
        holder.gameType.text = item.game_type
        holder.session.text = item.session



        // Both branches set visibility because holders are recycled. A holder that hid this block
        // for an earlier bid must be made visible again when it is reused for a bid that has an
        // open digit. The other three checks follow the same rule.
        if (item.open_digit=="NA" || item.open_digit.isEmpty()){
            holder.layOpenDigit.visibility=View.GONE
        }
        else{
            // Text is set only in the visible branch; a hidden block may keep stale text from an
            // earlier row, but it is not shown.
            holder.open_digit.text = item.open_digit
            holder.layOpenDigit.visibility = View.VISIBLE
        }

        if (item.close_digit=="NA" || item.close_digit.isEmpty()){
            holder.layoutCloseDigit.visibility=View.GONE
        }
        else{
            holder.close_digit.text = item.close_digit
            holder.layoutCloseDigit.visibility = View.VISIBLE
        }

        // Pana values use the same "NA"-or-empty test as the digits. For example, a bid with
        // open_pana "NA" and close_pana "123" shows only the close pana block.
        if (item.open_pana=="NA" || item.open_pana.isEmpty()){
            holder.layOpenPana.visibility=View.GONE
        }
        else{
            holder.openPana.text = item.open_pana
            holder.layOpenPana.visibility = View.VISIBLE
        }

        if (item.close_pana=="NA" || item.close_pana.isEmpty()){
            holder.layClosePana.visibility=View.GONE
        }
        else{
            holder.closePana.text = item.close_pana
            holder.layClosePana.visibility = View.VISIBLE
        }

        holder.bidAmount.text = item.points_action
        // Builds one line: item.date, then the literal ", Time:- ", then item.time after it passes
        // through Common.formatTime12Hour.
        holder.tranDate.text = item.date+", Time:- "+ Common.formatTime12Hour(item.time)

    }

    // Returns the size of the list
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * deleteClicked has an empty default body, so an implementer may leave it out without a
     * compile error.
     */
    interface ClickAdepterListener {
        fun deleteClicked(position: Int) {}
    }
}
