/*
 * Renders a ticket's numbers as balls and tints each by ticket status and by whether it matches
 * selectedNumber. When the KenoGameState combination is 5, each number gets its own ball.
 * Otherwise the list collapses to one ball labeled with its first and last values, and the
 * highlight test becomes membership in that range. numbers, status and selectedNumber are read at
 * bind time.
 */
package app.keno.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.TicketStatus
import app.extensions.orDefault
import app.extensions.setBackgroundTintColor
import app.resources3.StringResources
import app.ui.binding.TwoTextViewBinding
import com.milavo.android.utils.helpers.KenoGameState

class NumberBallAdapter : RecyclerView.Adapter<NumberBallAdapter.NumberBallViewHolder>() {

    var numbers = arrayListOf<Int>()

    /**
     * Compared with TicketStatus values; CREATED and CANCELED override any selection highlight.
     */
    var status: String = ""

    var selectedNumber: Int = 0

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: NumberBallViewHolder, position: Int) {
        if (KenoGameState.getCombination() == 5) {
            holder.bindNumber("${numbers[position]}", null)
        } else {
            val firstNumber =
                numbers.firstOrNull().orDefault()

            val lastNumber = numbers.lastOrNull().orDefault()

            val range: IntRange =
                IntRange(firstNumber, lastNumber)

            // getItemCount gives at most 1 here, so only position 0 is bound; e.g. numbers [3, 7,
            // 12] show "3-12", and selectedNumber 8 gets stringRes16. If the first value exceeds
            // the last, the range is empty and nothing is highlighted.
            when (position) {
                0 -> holder.bindNumber("$firstNumber-$lastNumber", range)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberBallViewHolder {
        return NumberBallViewHolder(
            TwoTextViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // An empty list yields 0 items in either mode.
        return if (KenoGameState.getCombination() == 5) numbers.size else minOf(numbers.size, 1)
    }

    inner class NumberBallViewHolder(val binding: TwoTextViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindNumber(
            number: String,
            range: IntRange?,
        ) {
            if (status == TicketStatus.CREATED.value) {
                binding.firstText.setBackgroundTintColor(StringResources.stringRes06)
            } else if (status == TicketStatus.CANCELED.value) {
                binding.firstText.setBackgroundTintColor(StringResources.stringRes05)
            } else if (KenoGameState.getCombination() == 5) {
                // The label is parsed back to an Int; in this branch it always holds a single
                // number from the list.
                if (selectedNumber == number.toInt()) binding.firstText.setBackgroundTintColor(
                    StringResources.stringRes16
                )
                else binding.firstText.setBackgroundTintColor(StringResources.stringRes05)
            } else if (range?.contains(selectedNumber) == true) {
                binding.firstText.setBackgroundTintColor(StringResources.stringRes16)
            } else binding.firstText.setBackgroundTintColor(StringResources.stringRes05)

            binding.firstText.text = number
        }
    }
}
