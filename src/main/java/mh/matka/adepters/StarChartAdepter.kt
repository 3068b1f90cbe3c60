/*
 * Fills a grid of StarResultModel cells. onBindViewHolder writes each item's date and number into
 * a row_star_chart cell. It also forwards taps on the whole cell to the ClickAdepterListener
 * passed to the constructor.
 */
package mh.matka.adepters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mh.matka.R
import mh.matka.models.StarResultModel

/**
 * Grid adapter for Starline and Galidisawar charts: one cell per result, its date above its number.
 */
class StarChartAdepter(
    private val itemList: List<StarResultModel>,
    private val context: Activity,
    private val clickEvent: ClickAdepterListener
) : RecyclerView.Adapter<StarChartAdepter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvNumber: TextView = itemView.findViewById(R.id.tvNumber)
    }

    interface ClickAdepterListener {
        /**
         * The empty default body lets an implementer leave out this handler and still compile.
         */
        fun onclickItem(v: View?, position: Int) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_star_chart, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.tvDate.text = item.result_date
        // A result not declared yet shows the placeholder mask.
        holder.tvNumber.text = item.open_number.ifEmpty { "***" }
        // The position is read when the tap happens, not captured at bind time, so it follows
        // later moves. It is RecyclerView.NO_POSITION if the row no longer maps to an item.
        holder.itemView.setOnClickListener { clickEvent.onclickItem(it, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = itemList.size
}
