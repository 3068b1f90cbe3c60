/*
 * Shows each string of a fixed list as a card in a RecyclerView and reports taps to the owner by
 * list index. Binding sets the card text and attaches the click listener, and the row count
 * follows the list size.
 */
package mh.matka.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mh.matka.R

class LanguageSelectionAdapter(
    private val languages: List<String>,
    private val onLanguageClick: (Int) -> Unit
) : RecyclerView.Adapter<LanguageSelectionAdapter.LanguageViewHolder>() {

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageText: TextView = itemView.findViewById(R.id.languageText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_language_card, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.languageText.text = languages[position]
        
        holder.itemView.setOnClickListener {
            // The callback gets the row index rather than the text, so tapping the third card
            // passes 2.
            onLanguageClick(position)
        }
    }

    override fun getItemCount(): Int = languages.size
}
