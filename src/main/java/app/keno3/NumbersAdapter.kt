/*
 * Shows a list of integers as ticket-styled cells in a RecyclerView, where each cell's background
 * and subtitle depend on both its position and the current list size.
 */
package app.keno3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.DrawableResources
import app.ui.binding.TwoTextBinding
import androidx.core.content.ContextCompat

class NumbersAdapter : RecyclerView.Adapter<NumbersAdapter.NumberViewHolder>() {
    var numbers = arrayListOf<Int>()

    inner class NumberViewHolder(val binding:TwoTextBinding) : RecyclerView.ViewHolder(binding.root){
        val context = binding.root.context
        // With six numbers the last one is highlighted and a separator is shown before it.
        fun bindNumber(number: Int) = binding.run {
            // For example, with six numbers, position 5 gets the main-number background and
            // position 4 shows its subtitle; with any other size every cell is styled alike, with
            // no subtitle.
            if(numbers.size == 6) {
                titleText.background = ContextCompat.getDrawable(context, if (adapterPosition == numbers.size-1 ) DrawableResources.MAIN_NUMBER_TICKET else DrawableResources.NON_WINNING_NUMBER_TICKET)
                subtitleText.visibility = if (adapterPosition == numbers.size-2) View.VISIBLE else View.GONE
            } else {
                // Set in both branches because a recycled holder keeps the background and
                // visibility from its previous bind.
                titleText.background = ContextCompat.getDrawable(context, DrawableResources.NON_WINNING_NUMBER_TICKET)
                subtitleText.visibility = View.GONE
            }
            titleText.text = number.toString()
        }
    }

    fun clearItems() {
        numbers.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NumberViewHolder(binding)
    }

    override fun getItemCount(): Int = numbers.size

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        val item = numbers[position]
        holder.bindNumber(item)
    }
}
