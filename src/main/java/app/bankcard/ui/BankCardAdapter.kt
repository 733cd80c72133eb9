/*
 * Shows a list of bank cards in a RecyclerView and lets one card at a time be marked as selected.
 * The selected row is tracked only by selectedPosition. Tapping a row's card stores that row's
 * adapter position, redraws every row with notifyDataSetChanged, and then hands the card to the
 * click listener. radioVisible switches the rows between two modes: a radio mode, which shows the
 * radio button, recolors the title and hides the label, and a plain mode, which shows the label
 * for commission-free cards. Assigning list or the flags redraws nothing until a notify call such
 * as clearSelection.
 */
package app.bankcard.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.coupon.period.CardBrand
import app.extensions.valueOrDefault
import app.resources3.ColorResources
import app.resources3.DrawableResources
import app.ui.binding.RadioCardBinding
import com.milavo.android.models.BankCard

class BankCardAdapter : RecyclerView.Adapter<BankCardAdapter.BankCardViewHolder>() {
    /**
     * -1 matches no adapter position, so every row binds as unselected.
     */
    var selectedPosition = -1
    var radioVisible: Boolean = false

    /**
     * This is a plain property, so assigning a new list does not notify the adapter.
     */
    var list: List<BankCard> = emptyList()
    private var cardClickListener: (BankCard) -> Unit = {}
    /**
     * Receives the card's uid and the adapter position of the tapped row.
     */
    private var cardUidListener: (String, Int) -> Unit = { _, _ -> }

    fun clearSelection() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun setOnCardClickListener(listener: (BankCard) -> Unit) {
        cardClickListener = listener
    }

    fun setOnCardUidClickListener(listener: (String, Int) -> Unit) {
        cardUidListener = listener
    }

    inner class BankCardViewHolder(val itemBinding: RadioCardBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        val context: Context = itemBinding.root.context

        fun bind(card: BankCard) {
            // The row is compared by adapterPosition, so the checked row follows the holder's
            // current position rather than the card's data.
            itemBinding.card.isSelected = adapterPosition == selectedPosition
            itemBinding.radioButton.visibility = if (radioVisible) View.VISIBLE else View.GONE
            itemBinding.radioButton.isChecked = adapterPosition == selectedPosition

            if (radioVisible) {
                itemBinding.titleText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorResources.radioModeTitle
                    )
                )
                itemBinding.label.visibility = View.GONE
            } else {
                itemBinding.titleText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorResources.defaultTitle
                    )
                )
                // INVISIBLE keeps the label's space, so rows with and without the label keep the
                // same layout.
                itemBinding.label.visibility =
                    if (card.isFreeCommission.valueOrDefault(false)) View.VISIBLE else View.INVISIBLE
            }

            // Only a brand equal to the VISA value gets its own logo, and any other brand value
            // falls back to the default logo.
            val iconRes = if (card.brand == CardBrand.VISA.value) {
                DrawableResources.visaCardLogo
            } else {
                DrawableResources.defaultCardLogo
            }
            itemBinding.icon.setImageResource(iconRes)

            itemBinding.titleText.text = card.title

            itemBinding.card.setOnClickListener {
                // A full refresh is needed so that the previously selected row also rebinds as
                // unchecked.
                selectedPosition = adapterPosition
                notifyDataSetChanged()
                cardClickListener.invoke(card)
            }

            itemBinding.checkIcon.setOnClickListener {
                // A tap on a card with no uid is ignored, and the listener is not called.
                val cardUid = card.cardUid ?: return@setOnClickListener
                cardUidListener.invoke(cardUid, adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: BankCardViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankCardViewHolder {
        val v = RadioCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankCardViewHolder(v)
    }
}
