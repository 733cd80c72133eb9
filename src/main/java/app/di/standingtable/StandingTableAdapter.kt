package app.di.standingtable

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ResultTextBinding

/**
 * The standing table sheet's list, missing from the tree and written from its caller: one row a
 * table name, the selected one in bold; a tapped row reports its position.
 */
class StandingTableAdapter(
    private val items: List<String>,
    private val selectedPosition: Int?,
    private val onSelect: (Int) -> Unit
) : RecyclerView.Adapter<StandingTableAdapter.ViewHolder>() {

    class ViewHolder(val binding: ResultTextBinding) : RecyclerView.ViewHolder(binding.contentLayout)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ResultTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.resultText.text = items[position]
        holder.binding.resultText.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
        holder.binding.contentLayout.setOnClickListener { onSelect(holder.bindingAdapterPosition) }
    }
}
