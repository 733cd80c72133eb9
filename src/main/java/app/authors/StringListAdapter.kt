/*
 * Shows a list of strings, one ResultTextBinding row each. setCombination replaces the whole list
 * and refreshes every row.
 */
package app.authors

import app.ui.binding.ResultTextBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class StringListAdapter() : RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {

    var items: List<String> = emptyList()

    /**
     * The holder's root view is binding.contentLayout, not binding.root.
     */
    inner class StringViewHolder(val binding: ResultTextBinding) :
        RecyclerView.ViewHolder(binding.contentLayout) {

        fun bind(data: String) {
            binding.resultText.text = data
        }

    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val binding: ResultTextBinding =
            ResultTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StringViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: StringViewHolder, position: Int) {
        // There is no bounds check, so position must lie inside items, as RecyclerView gets it
        // from getItemCount.
        holder.bind(items[position])
    }

    fun setCombination(combination: List<String>) {
        // The given list is stored as it is and then every row is rebound.
        items = combination
        this.notifyDataSetChanged()
    }


}
