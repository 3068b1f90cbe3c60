/*
 * Shows a user's winning Galidisawar bids in rows built from row_gali_winning: game name and type,
 * bid points, winning points, date, and one or two digit boxes. Which boxes appear depends on
 * whether left_digit and right_digit hold real values, where a value counts as missing when it is
 * empty or exactly "NA". The listener given to the constructor is stored with the adapter.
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

class GalidisawarWinsAdepter(
    private val itemList: List<GaliBidResultModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) :
    RecyclerView.Adapter<GalidisawarWinsAdepter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameName: TextView = itemView.findViewById(R.id.gameName)
        val gameType: TextView = itemView.findViewById(R.id.gameType)
        val openPana: TextView = itemView.findViewById(R.id.openPana)
        val closePana: TextView = itemView.findViewById(R.id.closePana)
        val tranDate: TextView = itemView.findViewById(R.id.tranDate)
        val bidAmount: TextView = itemView.findViewById(R.id.bidAmount)
        val winningAmt: TextView = itemView.findViewById(R.id.winningAmt)
        val layOpenPana:LinearLayout = itemView.findViewById(R.id.layOpenPana)
        val layClosePana:LinearLayout = itemView.findViewById(R.id.layClosePana)
    }

    /**
     * Callback contract whose single method receives a row position.
     */
    interface ClickAdepterListener {
        fun deleteClicked(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_gali_winning, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.gameName.text = item.game_name
        holder.gameType.text = item.game_type
        // Check if the left digit is available
        if(item.left_digit!="NA") {
            if (item.left_digit.isNotEmpty()) {
                // Check if the right digit is available too
                if (item.right_digit!="NA"&&item.right_digit.isNotEmpty()) {
                    // Both openPana and closePana are showing
                    holder.layClosePana.visibility = View.VISIBLE
                    // Every branch sets both layouts' visibility, because a recycled holder may
                    // still have the other box hidden or shown from its previous row.
                    holder.layOpenPana.visibility = View.VISIBLE
                    holder.openPana.text = item.left_digit
                    holder.closePana.text = item.right_digit
                } else {
                    // Only openPana is showing
                    holder.layClosePana.visibility = View.GONE
                    holder.layOpenPana.visibility = View.VISIBLE
                    holder.openPana.text = item.left_digit
                }
            } else {
                // Only closePana is showing
                holder.layClosePana.visibility = View.VISIBLE
                holder.layOpenPana.visibility = View.GONE
                holder.closePana.text = item.right_digit
            }
        }else{
            // Only closePana is showing
            holder.layClosePana.visibility = View.VISIBLE
            holder.layOpenPana.visibility = View.GONE
            holder.closePana.text = item.right_digit
        }
        // Points, winning points and date are assigned exactly as they come from the model, with
        // no formatting applied.
        holder.bidAmount.text = item.points
        holder.winningAmt.text = item.winning_points
        holder.tranDate.text = item.date
    }

    override fun getItemCount(): Int = itemList.size
}
