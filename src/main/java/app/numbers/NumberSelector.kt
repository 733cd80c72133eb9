package app.numbers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding3

/**
 * The numbers of one draw-game variant, one cell each; a zero is an empty slot and shows blank.
 * Tapping a cell reports that the variant is to be edited.
 */
class NumberSelector : RecyclerView.Adapter<NumberSelector.NumberViewHolder>() {

    private var numbers: List<Int> = emptyList()
    private var onSelectionChanged: () -> Unit = {}

    fun setNumbers(numbers: List<Int>) {
        this.numbers = numbers
        notifyDataSetChanged()
    }

    fun setOnSelectionChanged(listener: () -> Unit) {
        onSelectionChanged = listener
    }

    inner class NumberViewHolder(val binding: SingleTextBinding3) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NumberViewHolder(SingleTextBinding3.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        val number = numbers[position]
        holder.binding.textView.text = if (number > 0) number.toString() else ""
        holder.binding.root.setOnClickListener { onSelectionChanged() }
    }

    override fun getItemCount() = numbers.size
}
