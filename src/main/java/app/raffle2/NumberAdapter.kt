/*
 * Shows a fixed list of strings in a RecyclerView, one row per string, each row inflated from
 * LoadingLayoutBinding and filled through its holder's setNumber.
 */
package app.raffle2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingLayoutBinding

/**
 * The list is only read, so a change to its contents shows only after the caller notifies this
 * adapter.
 */
class NumberAdapter(private val numbers: List<String>): RecyclerView.Adapter<NumberAdapter.NumberViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NumberViewHolder {
        val binding = LoadingLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NumberViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return numbers.size
    }

    /**
     * Position indexes the list directly, so it is always below getItemCount.
     */
    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        holder.setNumber(numbers[position])
    }

    inner class NumberViewHolder(private val binding: LoadingLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        fun setNumber(number: String) {
            binding.textView.text = number.orEmpty()
        }
    }
}
