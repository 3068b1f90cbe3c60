/*
 * Shows a list of transactions as passbook rows. RecyclerView calls onCreateViewHolder to inflate
 * row_passbook into a ViewHolder, then onBindViewHolder fills that holder from itemList at the
 * given position, and getItemCount bounds the positions.
 */
package mh.matka.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mh.matka.R
import mh.matka.models.TransactionModel

class PassbookAdepter(private val itemList: List<TransactionModel> , private val context:Activity) :
    RecyclerView.Adapter<PassbookAdepter.ViewHolder>() {

    // ViewHolder class to hold references to each item view
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup runs once per inflated row, so binding a recycled row only sets text and
         * never searches the view tree again.
         */
        val tranDate: TextView = itemView.findViewById(R.id.tranDate)
        val particulars: TextView = itemView.findViewById(R.id.particulars)
        val credit: TextView = itemView.findViewById(R.id.credit)
        val debit: TextView = itemView.findViewById(R.id.debit)
        val balance: TextView = itemView.findViewById(R.id.balance)

    }

    // Inflates the layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_passbook, parent, false)
        return ViewHolder(view)
    }

    // Binds data to the ViewHolder views
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        // Only a status of exactly "1" counts as credit; any other value, including an empty
        // string, puts the amount in the debit column.
        var isCredit = item.status=="1"
        holder.tranDate.text = item.date
        holder.particulars.text = item.remarks
        // The amount appears in just one column and the other shows "-". For example, status "1"
        // with amount "500" gives credit "500" and debit "-", while status "0" gives credit "-"
        // and debit "500".
        holder.credit.text = if (isCredit) item.amount else "-"
        holder.debit.text = if (!isCredit) item.amount else "-"
        // updated_amount is shown exactly as stored, with no arithmetic on credit or debit.
        holder.balance.text = item.updated_amount

    }

    // Returns the size of the list
    override fun getItemCount(): Int {
        return itemList.size
    }
}
