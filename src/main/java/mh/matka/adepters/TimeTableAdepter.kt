package mh.matka.adepters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mh.matka.R
import mh.matka.models.MarketModel

/**
 * Shows one row per MarketModel with its name, open time and close time exactly as stored. Rows
 * are read from itemList by position, so any change to that list needs a matching notify call on
 * this adapter.
 */
class TimeTableAdepter(
    private val itemList: MutableList<MarketModel>,
    private val context: Activity,
) : RecyclerView.Adapter<TimeTableAdepter.ViewHolder>() {

    // ViewHolder class to hold the item views
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameName: TextView = itemView.findViewById(R.id.gameName)
        val openTime: TextView = itemView.findViewById(R.id.openTime)
        val closeTime: TextView = itemView.findViewById(R.id.closeTime)
    }

    // Inflate the item layout and return a ViewHolder instance
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false lets the row's layout params apply, while
        // RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_time_table, parent, false)
        return ViewHolder(view)
    }

    // Bind the data to the UI elements in the ViewHolder
    @SuppressLint("InflateParams")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]

        // Bind data to the views
        holder.gameName.text = item.games_name
        holder.openTime.text = item.open_time
        holder.closeTime.text = item.close_time
    }

    // Return the total number of items in the itemList
    override fun getItemCount(): Int = itemList.size
}
