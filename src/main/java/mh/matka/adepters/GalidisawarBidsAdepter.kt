/*
 * Shows a list of GaliBidResultModel entries in a RecyclerView. onCreateViewHolder inflates
 * row_gali_bid, and ViewHolder looks up the row's child views once. onBindViewHolder then copies
 * the item at each position into those views. Which sub-blocks of a row appear is decided on every
 * bind from that item's own fields, and no state is kept between rows.
 */
package mh.matka.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mh.matka.R
import mh.matka.models.GaliBidResultModel

/**
 * Adapter for Galidisawar and Starline bids, and Starline wins. A side whose digit is "NA" or
 * empty is hidden, and so is the winning column of a row without winning points.
 */
class GalidisawarBidsAdepter(
    private val itemList: List<GaliBidResultModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) : RecyclerView.Adapter<GalidisawarBidsAdepter.ViewHolder>() {

    /**
     * Looks up every child view once, when the row is created, so binding a recycled row does no
     * findViewById work. Each id must exist in row_gali_bid, or the non-null property throws when
     * the holder is built.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameName: TextView = itemView.findViewById(R.id.gameName)
        val gameType: TextView = itemView.findViewById(R.id.gameType)
        val openPana: TextView = itemView.findViewById(R.id.openPana)
        val closePana: TextView = itemView.findViewById(R.id.closePana)
        val layOpenPana: LinearLayout = itemView.findViewById(R.id.layOpenPana)
        val layClosePana: LinearLayout = itemView.findViewById(R.id.layClosePana)
        val bidAmount: TextView = itemView.findViewById(R.id.bidAmount)
        val layWinning: LinearLayout = itemView.findViewById(R.id.layWinning)
        val winningAmt: TextView = itemView.findViewById(R.id.winningAmt)
        val tranDate: TextView = itemView.findViewById(R.id.tranDate)
    }

    interface ClickAdepterListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attach false gives the row the RecyclerView's layout params but
        // leaves the attaching to RecyclerView itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_gali_bid, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.gameName.text = item.game_name
        holder.gameType.text = item.game_type
        // Both branches set visibility, so a reused row does not keep the previous bid's state.
        val hasLeft = item.left_digit.isNotEmpty() && item.left_digit != "NA"
        // For example, a left_digit of "NA" or "" hides the open block, while "5" shows it.
        holder.layOpenPana.visibility = if (hasLeft) View.VISIBLE else View.GONE
        holder.openPana.text = item.left_digit
        val hasRight = item.right_digit.isNotEmpty() && item.right_digit != "NA"
        holder.layClosePana.visibility = if (hasRight) View.VISIBLE else View.GONE
        holder.closePana.text = item.right_digit
        holder.bidAmount.text = item.points
        // Only an empty string hides the winning block; here "NA" or "0" would still be shown.
        holder.layWinning.visibility = if (item.winning_points.isNotEmpty()) View.VISIBLE else View.GONE
        holder.winningAmt.text = item.winning_points
        holder.tranDate.text = item.date
    }

    override fun getItemCount(): Int = itemList.size
}
