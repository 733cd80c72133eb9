/*
 * Shows each string of items as one row built from SingleTextBinding3. A row is bold when its text
 * equals selectedItem and normal otherwise. A tap passes that row's text to the listener set
 * through setOnItemSelectListener.
 */
package adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding3

/**
 * The options of a selection sheet, one row each; the selected one is shown in bold. A tap hands
 * the row's text to the listener.
 */
class SelectionListAdapter(
    private val context: Context,
    private val items: Array<String>,
    private val selectedItem: String,
) : RecyclerView.Adapter<SelectionListAdapter.ItemViewHolder>() {

    /**
     * The click lambda reads this at tap time, so a listener set after rows are bound still gets
     * taps. Until one is set, taps do nothing.
     */
    private var onItemSelect: (String) -> Unit = {}

    fun setOnItemSelectListener(listener: (String) -> Unit) {
        onItemSelect = listener
    }

    inner class ItemViewHolder(val binding: SingleTextBinding3) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(SingleTextBinding3.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textView.text = item
        /**
         * Both styles are set on every bind because rows are reused, so a reused row drops an
         * earlier bold. Matching is by string equality.
         */
        holder.binding.textView.setTypeface(null, if (item == selectedItem) Typeface.BOLD else Typeface.NORMAL)
        holder.binding.root.setOnClickListener { onItemSelect(item) }
    }

    override fun getItemCount() = items.size
}
