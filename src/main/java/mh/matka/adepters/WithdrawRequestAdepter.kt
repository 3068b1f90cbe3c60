/*
 * Binds a list of withdrawal request records to RecyclerView rows, one row per element.
 * onCreateViewHolder inflates the row layout, and ViewHolder looks up its child views once per
 * row. onBindViewHolder then fills those views from the record at the given position. It hides the
 * time and receipt button when their strings are empty and turns the status code into a label and
 * tint. Tapping the receipt button hands the receipt URL to whichever app handles a view intent.
 */
package mh.matka.adepters

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mh.matka.R
import mh.matka.models.WithdrawRequestModel

class WithdrawRequestAdepter(
    private val itemList: List<WithdrawRequestModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) : RecyclerView.Adapter<WithdrawRequestAdepter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.raw_withdraw_requests, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]

        holder.reqDate.text = item.date

        // Both branches set visibility because a recycled holder keeps the state of the row it
        // last showed. An empty time is GONE, so it takes no space in the row.
        if (item.time.isEmpty()) {
            holder.reqTime.visibility = View.GONE
        } else {
            holder.reqTime.visibility = View.VISIBLE
            holder.reqTime.text = item.time
        }
        holder.amount.text = "₹" + item.points
        holder.remarks.text = item.remark

        // Receipt view button visibility
        if (item.receiptImage.isEmpty()) {
            holder.btnViewReceipt.visibility = View.GONE
        } else {
            holder.btnViewReceipt.visibility = View.VISIBLE
            holder.btnViewReceipt.setOnClickListener {
                openReceiptInBrowser(item.receiptImage)
            }
        }

        // "0" maps to Pending on yellow, "1" to Deposited on green and "-1" to Rejected on red.
        // Any other value leaves the text and tint the recycled holder already had.
        when (item.status) {
            "0" -> {
                holder.status.text = "Pending"
                holder.status.backgroundTintList =
                    context.resources.getColorStateList(R.color.yellow, null)
            }

            "1" -> {
                holder.status.text = "Deposited"
                holder.status.backgroundTintList =
                    context.resources.getColorStateList(R.color.green, null)
            }

            "-1" -> {
                holder.status.text = "Rejected"
                holder.status.backgroundTintList =
                    context.resources.getColorStateList(R.color.red, null)
            }
        }
    }

    /**
     * The URL string alone decides which app opens it. startActivity throws
     * ActivityNotFoundException if no installed app accepts the intent.
     */
    private fun openReceiptInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val reqDate: TextView = itemView.findViewById(R.id.reqDate)
        val reqTime: TextView = itemView.findViewById(R.id.reqTime)
        val status: TextView = itemView.findViewById(R.id.status)
        val amount: TextView = itemView.findViewById(R.id.amount)
        val remarks: TextView = itemView.findViewById(R.id.remarks)
        val btnViewReceipt: LinearLayout = itemView.findViewById(R.id.btnViewReceipt)
    }

    interface ClickAdepterListener {
        fun deleteClicked(position: Int)
    }
}
