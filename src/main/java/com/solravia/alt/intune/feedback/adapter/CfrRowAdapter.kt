/*
 * Shared base for the feedback list rows. onBindViewHolder fetches the item and calls the
 * subclass's bind, which fills the row through Row.show; it then points the row's click at onTap
 * with that item. The read helper lets subclasses whose list holds untyped JSON maps turn an item
 * into a model class.
 */
package com.solravia.alt.intune.feedback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solravia.alt.intune.R

/**
 * One row of the feedback lists (item_cfr_row): initial, name, subtitle, score, date and comment.
 * Subclasses fill a row from their item; a tap runs onTap.
 */
abstract class CfrRowAdapter<T>(private val items: List<T>) : RecyclerView.Adapter<CfrRowAdapter.Row>() {

    class Row(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profileCharacter: ImageView = itemView.findViewById(R.id.profileCharacter)
        val name: TextView = itemView.findViewById(R.id.name)
        val subtitle: TextView = itemView.findViewById(R.id.lastCheck)
        val score: TextView = itemView.findViewById(R.id.starLabel)
        val date: TextView = itemView.findViewById(R.id.tvDate)
        val comment: TextView = itemView.findViewById(R.id.tvComment)

        /**
         * Every field is set on each call, with nulls shown as empty text and a null score as a
         * dash, so a recycled row never keeps the previous item's date or comment.
         */
        fun show(name: String?, subtitle: String?, score: Any?, date: String? = null, comment: String? = null) {
            this.name.text = name ?: ""
            this.subtitle.text = subtitle ?: ""
            this.score.text = score?.toString() ?: "-"
            this.date.text = date ?: ""
            this.comment.text = comment ?: ""
            // The initial comes from the trimmed name, so a null or blank name gives an empty
            // badge. The colour is picked at random on every bind, so it can change when the row
            // is rebound.
            val initial = name?.trim()?.firstOrNull()?.toString() ?: ""
            profileCharacter.setImageDrawable(com.amulyakhare.textdrawable.TextDrawable.builder()
                .buildRound(initial, com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor()))
        }
    }

    abstract fun bind(row: Row, item: T)

    open fun onTap(row: Row, item: T) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_cfr_row, parent, false))

    override fun onBindViewHolder(row: Row, position: Int) {
        val item = items[position]
        bind(row, item)
        // The listener is replaced on every bind, so a recycled row reports its current item.
        row.itemView.setOnClickListener { onTap(row, item) }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        /** A list item Retrofit read without a type (a JSON map) as the given model. */
        fun <M> read(item: Any?, type: Class<M>): M = Gson().let { it.fromJson(it.toJsonTree(item), type) }
    }
}
