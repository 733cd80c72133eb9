/*
 * Lists plain numbers, one text pair per item, and gives a six-number list a special layout: its
 * own background for the last item and a visible separator text. Callers change items directly or
 * clear it through clearItems, which also redraws the list.
 */
package app.keno.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.resources3.DrawableResources
import app.ui.binding.TextPairBinding2

class NumberListAdapter : RecyclerView.Adapter<NumberListAdapter.NumberViewHolder>() {

    var items = arrayListOf<Int>()

    /**
     * Clears in place, keeping the same list instance, then redraws every row.
     */
    fun clearItems(){
        this@NumberListAdapter.items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        holder.bindNumber(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
       return NumberViewHolder(
           TextPairBinding2.inflate(
               LayoutInflater.from(parent.context),
               parent,
               false
           )
       )
    }

    inner class NumberViewHolder(val binding: TextPairBinding2): RecyclerView.ViewHolder(binding.root){
        private val context: Context = binding.root.context

        fun bindNumber(number: Int ){
            // The styling uses adapterPosition and applies only to exactly six items; e.g.
            // positions 0 to 4 get itemBackground, position 5 gets lastItemBackground, and
            // secondText is visible at position 4.
            if(items.size == 6) {
                when (adapterPosition) {
                    items.size - 1 -> {
                        binding.firstText.background =
                            ContextCompat.getDrawable(context, DrawableResources.lastItemBackground)
                    }
                    else -> {
                        binding.firstText.background =
                            ContextCompat.getDrawable(context, DrawableResources.itemBackground)
                    }
                }

                // The separator is shown only before the last item
                binding.secondText.isVisible = adapterPosition == items.size - 2
            }

            binding.firstText.text = number.toString()
        }
    }
}
