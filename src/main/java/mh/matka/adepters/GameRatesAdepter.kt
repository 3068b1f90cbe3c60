/*
 * Shows a flat list of rate rows in a RecyclerView, where each item's isHeader flag picks one of
 * two row layouts. getItemViewType maps the flag to a view type, onCreateViewHolder inflates the
 * binding for that type, and onBindViewHolder writes the item's text into whichever holder it
 * receives. The list is fixed at construction, so the adapter keeps no other state.
 */
package mh.matka.adepters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mh.matka.databinding.RowRateHeaderBinding
import mh.matka.databinding.RowRatesBinding
import mh.matka.models.GameRateItem

class GameRatesAdepter(
    private val itemList: List<GameRateItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_RATE = 1
    }

    /**
     * RecyclerView asks for this before creating a holder, so the type chosen here decides which
     * holder class onBindViewHolder later gets for this position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemList[position].isHeader) TYPE_HEADER else TYPE_RATE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == TYPE_HEADER) {
            val binding =
                RowRateHeaderBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = RowRatesBinding.inflate(inflater, parent, false)
            RateViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = itemList[position]

        when (holder) {

            is HeaderViewHolder -> {
                // The header row's root view holds the text itself.
                holder.binding.root.text = item.text
            }

            is RateViewHolder -> {
                holder.binding.tvSingle.text = item.text
            }
        }
    }

    override fun getItemCount(): Int = itemList.size

    // Header ViewHolder
    class HeaderViewHolder(val binding: RowRateHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Rate ViewHolder
    class RateViewHolder(val binding: RowRatesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
