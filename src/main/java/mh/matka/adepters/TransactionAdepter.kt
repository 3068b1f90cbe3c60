/*
 * Shows transaction records in a RecyclerView, with one raw_transaction row per list item.
 * onCreateViewHolder inflates a row and caches its child views in a ViewHolder. onBindViewHolder
 * then fills those views from the item at the bound position. The screenType string is fixed at
 * construction and decides, for every row alike, whether the updated amount is shown.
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
import mh.matka.R
import mh.matka.models.TransactionModel

class TransactionAdepter(
    private val itemList: MutableList<TransactionModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener,
    private val screenType: String
) : RecyclerView.Adapter<TransactionAdepter.ViewHolder>() {

    /**
     * deleteClicked has an empty default body, so an implementer only has to override it if it
     * needs the callback.
     */
    interface ClickAdepterListener {
        fun deleteClicked(position: Int) {}
    }

    // ViewHolder class to hold the item views
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tranDate: TextView = itemView.findViewById(R.id.tranDate)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val statusTitle: TextView = itemView.findViewById(R.id.statusTitle)
        val winnings: TextView = itemView.findViewById(R.id.winnings)
        val updatedAmt: TextView = itemView.findViewById(R.id.updatedAmt)
        val layUpdatedAmt: LinearLayout = itemView.findViewById(R.id.layUpdatedAmt)
    }

    // Inflate the item layout and return a ViewHolder instance
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.raw_transaction, parent, false)
        return ViewHolder(view)
    }

    // Bind the data to the UI elements in the ViewHolder
    @SuppressLint("InflateParams")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is only valid while itemList matches what the adapter last reported through
        // getItemCount.
        val item = itemList[position]

        // Bind data to the views
        holder.tranDate.text = item.date + "," + item.time
        // The rupee sign is joined directly onto the amount, so the amount's text is shown
        // unformatted.
        holder.tvAmount.text = "₹" + item.amount
        holder.winnings.text = item.remarks

        // The comparison ignores case, so "passbook" and "PASSBOOK" both match; any other value,
        // including an empty string, hides the layout.
        if (screenType.equals("passbook", true)) {
            holder.layUpdatedAmt.visibility = View.VISIBLE
            holder.updatedAmt.text = "₹" + item.updated_amount

        } else {
            // Both branches set the visibility explicitly, so a recycled holder never keeps the
            // visibility from an earlier binding.
            holder.layUpdatedAmt.visibility = View.GONE

        }
    }

    // Return the total number of items in the itemList
    override fun getItemCount(): Int = itemList.size
}
