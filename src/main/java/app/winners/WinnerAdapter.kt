/*
 * Shows latest-win cards in a RecyclerView, each bound from a win plus its display rule for colour
 * and icon. A card click goes through the companion's onCardClick, which forwards the win to
 * dispatchWinnerClick, and so to the listener given to setListener, and then logs an analytics
 * event with the card's 1-based position. submitList removes duplicate uuids, diffs against the
 * current items with WinnerDiffCallback, then swaps the list and dispatches the changes. The
 * context used for string formatting in bind is captured in onCreateViewHolder.
 */
package app.winners

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.coupon.period.GameProvider
import app.extensions.loadImage
import app.resources3.R
import app.ui.binding.PromoCardBinding
import com.milavo.android.models.EpozLatestWinsWithRule
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.domain.model.SocketTopWinner

class WinnerAdapter() : RecyclerView.Adapter<WinnerAdapter.WinnerViewHolder>() {

    /**
     * Assigning this directly sends no change notification; submitList replaces it and dispatches
     * updates.
     */
    var items: List<EpozLatestWinsWithRule> = emptyList()
    /**
     * Null until the first holder is created; while null, the formatted name and amount texts
     * become null.
     */
    private var context: Context? = null
    /**
     * Receives game id, slug and producer, in that order.
     */
    private var clickListener: (String?, String, String) -> Unit =
        { _, _, _ -> /* No-op until a listener is set */
        }
    var filterTag: String? = null
    fun dispatchWinnerClick(data: SocketTopWinner) {
        if (data.producer in GameProvider.SIDEPLAY.providerList
            || data.producer in GameProvider.QUAD_SEVEN.providerList
        ) {
            // These providers are opened without a slug
            clickListener.invoke(
                data.gameId,
                "",
                data.producer.orEmpty()
            )
        } else {
            // Null slug and producer become empty strings, while gameId is passed as is and may be
            // null.
            clickListener.invoke(
                data.gameId,
                data.slug.orEmpty(),
                data.producer.orEmpty()
            )
        }
    }

    inner class WinnerViewHolder(
        val binding: PromoCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind changes it, so a recycled card can
         * fall back to the layout's colour after a failed parse.
         */
        private val defaultCardColor = binding.primaryCard.cardBackgroundColor

        fun bind(rule: EpozLatestWinsWithRule) {
            val data = rule.latestWins
            binding.subtitleText.text = data?.gameName
            binding.actionText.text =
                context?.getString(R.string.winner_name_format, data?.maskedNameAndSurname)
            val amount = data?.netWinningAmount
            // Whole amounts drop the decimal part: 250.0 shows "250", 12.5 shows "12.5", and a
            // missing amount shows "0".
            val formattedAmount = if (amount == null) {
                "0"
            } else if (amount % 1.0 == 0.0) {
                amount.toInt().toString()
            } else {
                amount.toString()
            }
            binding.titleText.text =
                context?.getString(R.string.winner_amount_format, formattedAmount)
            binding.logoImage.loadImage(data?.imageUrl)
            val colorString = rule.winsRule?.color.orEmpty()
            // "FF0000" becomes "#FF0000"; a missing rule colour becomes "#", which parseColor
            // rejects, so the default colour applies.
            val colorFormatted = if (colorString.startsWith("#")) colorString else "#$colorString"

            // parseColor throws on unknown formats. The card then gets its layout's default
            // background.
            try {
                val parsed = Color.parseColor(colorFormatted)
                binding.primaryCard.setCardBackgroundColor(parsed)
            } catch (e: IllegalArgumentException) {
                binding.primaryCard.setCardBackgroundColor(defaultCardColor)
                Log.e("ColorError", "Geçersiz renk kodu: $colorFormatted")
            }
            // Visibility is set in both branches because holders are reused and may still show a
            // previous card's icon.
            if (rule.winsRule?.iconUrl.isNullOrEmpty()) {
                binding.iconImage.isGone = true
            } else {
                binding.iconImage.isVisible = true
                binding.iconImage.loadImage(rule.winsRule?.iconUrl)
            }
            // The listener is set again on each bind so it holds this card's current rule.
            binding.primaryCard.setOnClickListener { onCardClick(rule, this@WinnerAdapter, this@WinnerViewHolder, it) }
        }
    }

    companion object {
        fun onCardClick(
            rule: EpozLatestWinsWithRule,
            adapter: WinnerAdapter,
            holder: WinnerViewHolder,
            view: View
        ) {
            // A rule with no win makes the click do nothing, with no analytics event.
            rule.latestWins?.let { data ->
                adapter.dispatchWinnerClick(data)

                // A missing amount is sent as the text "null", and a holder without an adapter
                // position gets index 0.
                AnalyticsTracker.trackDetailedEvent(
                    eventName = "EpozQazan",
                    eventAction = "GameClick",
                    eventLabel = data.gameName.orEmpty(),
                    eventLabel_2 = data.netWinningAmount.toString(),
                    indexNo = holder.bindingAdapterPosition + 1
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnerViewHolder {
       context = parent.context
       val binding = PromoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
       return WinnerViewHolder(binding)
     }

    override fun onBindViewHolder(holder: WinnerViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
    override fun getItemId(position: Int): Long = position.toLong()

    fun setListener(listener : (String?, String, String) -> Unit) {
        clickListener = listener
    }

    /** The newest winner, the one the slider has just brought in. */
    private var selectedUuid: String? = null

    fun setSelectedUuid(uuid: String?) {
        selectedUuid = uuid
    }

    class WinnerDiffCallback(
        private val oldList: List<EpozLatestWinsWithRule>,
        private val newList: List<EpozLatestWinsWithRule>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * Items match on uuid alone, so entries whose win or uuid is null all count as the same
         * item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].latestWins?.uuid == newList[newItemPosition].latestWins?.uuid
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Changes to name, game or image alone are not detected, so such cards are not
            // rebound.
            return oldItem.latestWins?.uuid == newItem.latestWins?.uuid &&
                    oldItem.winsRule == newItem.winsRule &&
                    oldItem.latestWins?.netWinningAmount == newItem.latestWins?.netWinningAmount
        }
    }

    fun submitList(itemList: List<EpozLatestWinsWithRule>) {
        // The first entry per uuid is kept, and all entries with a null uuid collapse into one.
        val uniqueItems = itemList.distinctBy { it.latestWins?.uuid }
        // The old list is copied before items is replaced so the diff compares old against new.
        val diffCallback = WinnerDiffCallback(items.toList(), uniqueItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Items must be updated before dispatching so that rebinds read the new data.
        items = uniqueItems.toList()
        diffResult.dispatchUpdatesTo(this)
    }
}
