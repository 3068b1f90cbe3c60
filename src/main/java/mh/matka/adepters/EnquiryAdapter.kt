/*
 * Binds a list of support enquiries into rows built from raw_enquiry_item, showing the date, the
 * query text, a coloured status badge and a reply section that appears only when a reply exists.
 * The Activity passed in is used only to resolve the badge tint colours, and the list is read by
 * position and never changed here.
 */
package mh.matka.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mh.matka.R
import mh.matka.models.EnquiryModel

class EnquiryAdapter(private val itemList: List<EnquiryModel>, private val context: Activity) :
    RecyclerView.Adapter<EnquiryAdapter.ViewHolder>() {
        /**
         * Looks up every row view once when the holder is created, so each later bind only assigns
         * text, tint and visibility.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvDate: TextView = itemView.findViewById(R.id.tvDate)
            val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
            val tvQuery: TextView = itemView.findViewById(R.id.tvQuery)
            val layReply: View = itemView.findViewById(R.id.layReply)
            val tvReply: TextView = itemView.findViewById(R.id.tvReply)
            val tvRepliedAt: TextView = itemView.findViewById(R.id.tvRepliedAt)
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.raw_enquiry_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.tvDate.text = item.date
        holder.tvQuery.text = item.query

        // Only the exact lowercase string "resolved" gives the green Resolved badge; any other
        // value, for example "Resolved" or "closed", falls through to the yellow Pending badge.
        if (item.status == "resolved") {
            holder.tvStatus.text = "Resolved"
            holder.tvStatus.backgroundTintList =
                context.resources.getColorStateList(R.color.green,null)
        } else {
            holder.tvStatus.text = "Pending"
            holder.tvStatus.backgroundTintList =
                context.resources.getColorStateList(R.color.yellow,null)
        }

        // Both branches set visibility because holders are recycled: a row whose reply is "" bound
        // after a row with a reply would otherwise keep showing the old reply.
        if (item.reply.isEmpty()) {
            holder.layReply.visibility = View.GONE
        } else {
            holder.layReply.visibility = View.VISIBLE
            holder.tvReply.text = item.reply
            holder.tvRepliedAt.text = item.repliedAt
        }

    }

    override fun getItemCount(): Int = itemList.size
}
