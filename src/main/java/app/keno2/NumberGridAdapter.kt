/*
 * Shows numbers in a RecyclerView, one text cell per number. The list is emptied by clearItems and
 * replaced by setItems, and each cell is filled through bindItem.
 */
package app.keno2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding3

class NumberGridAdapter : RecyclerView.Adapter<NumberGridAdapter.NumberViewHolder>() {

    private var items = ArrayList<Number>()
    private var placeholder: String = ""

    /**
     * Keeps a reference to the given list, so a later clearItems empties that same list object.
     */
    fun setItems(items: ArrayList<Number>) {
        this.items = items
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    inner class NumberViewHolder(private val binding: SingleTextBinding3)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindNumber(number: Int) {
            binding.textView.text = number.toString()
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val binding = SingleTextBinding3.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NumberViewHolder(binding)
    }

    fun bindItem(holder: NumberViewHolder, position: Int) {
        // toInt drops any fraction, so 3.7 shows as 3; position must be below getItemCount.
        val number = items[position].toInt()
        holder.bindNumber(number)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        bindItem(holder, position)
    }

}
