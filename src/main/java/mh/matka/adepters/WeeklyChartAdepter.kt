/*
 * Renders a weekly chart in which each RecyclerView row is one week. The row shows a range label
 * and a container that is rebuilt on every bind with one inflated cell per day entry. The jodiOnly
 * flag, fixed at construction, picks the day-cell layout. It also decides whether bindDayCell
 * fills the pana fields in addition to the jodi.
 */
package mh.matka.adepters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mh.matka.R
import mh.matka.models.ChartEntryModel
import mh.matka.models.ChartWeekRowModel

class WeeklyChartAdepter(
    private val itemList: MutableList<ChartWeekRowModel>,
    private val context: Activity,
    private val jodiOnly: Boolean,
) : RecyclerView.Adapter<WeeklyChartAdepter.ViewHolder>() {

    // ViewHolder class to hold the item views
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateRange: TextView = itemView.findViewById(R.id.dateRange)
        val daysContainer: LinearLayout = itemView.findViewById(R.id.daysContainer)
    }

    // Inflate the item layout and return a ViewHolder instance
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_week_chart, parent, false)
        return ViewHolder(view)
    }

    // Bind the data to the UI elements in the ViewHolder
    @SuppressLint("InflateParams", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]

        // Bind data to the views
        holder.dateRange.text = item.rangeLabel
        // Holders are recycled, so the cells from a previously bound week must be cleared first;
        // without this, day cells would pile up across binds.
        holder.daysContainer.removeAllViews()
        // The layout choice and the jodiOnly check in bindDayCell must agree, because the pana
        // branch looks up the openPanna and closePanna ids inside the inflated cell.
        val dayCellLayout = if (jodiOnly) R.layout.row_week_chart_day_jodi else R.layout.row_week_chart_day_pana
        val inflater = LayoutInflater.from(context)

        // Entries may be null, and a null entry still produces a cell, filled with asterisk
        // placeholders.
        item.days.forEach { entry ->
            val dayView = inflater.inflate(dayCellLayout, holder.daysContainer, false)
            bindDayCell(dayView, entry)
            holder.daysContainer.addView(dayView)
        }
    }

    /**
     * Fills one day cell from an entry that may be null, falling back to asterisks for any missing
     * value.
     */
    @SuppressLint("SetTextI18n")
    private fun bindDayCell(dayView: View, entry: ChartEntryModel?) {
        val jodiText = dayView.findViewById<TextView>(R.id.jodi)
        // A jodi is built only when both digits are non-empty; for example, open "4" and close "7"
        // give "47", while a missing side gives null and the cell shows "**".
        val jodi = if (!entry?.openDigit.isNullOrEmpty() && !entry?.closeDigit.isNullOrEmpty()) {
            "${entry?.openDigit}${entry?.closeDigit}"
        } else {
            null
        }
        jodiText.text = jodi ?: "**"
        // A double is a two-character jodi with equal characters, so "55" is drawn red and "47"
        // black; the "**" placeholder is never counted as a double.
        val isDouble = jodi != null && jodi.length == 2 && jodi[0] == jodi[1]
        jodiText.setTextColor(ContextCompat.getColor(context, if (isDouble) R.color.red else R.color.black))

        if (!jodiOnly) {
            val openPannaText = dayView.findViewById<TextView>(R.id.openPanna)
            val closePannaText = dayView.findViewById<TextView>(R.id.closePanna)
            // The pana is split into one character per line, so "123" shows as "1\n2\n3"; a null
            // or empty pana shows three stacked asterisks instead.
            openPannaText.text = if (entry?.openPanna.isNullOrEmpty()) {
                "*\n*\n*"
            } else {
                entry?.openPanna?.chunked(1)?.joinToString("\n")
            }
            closePannaText.text = if (entry?.closePanna.isNullOrEmpty()) {
                "*\n*\n*"
            } else {
                entry?.closePanna?.chunked(1)?.joinToString("\n")
            }
        }
    }

    // Return the total number of items in the itemList
    override fun getItemCount(): Int = itemList.size
}
