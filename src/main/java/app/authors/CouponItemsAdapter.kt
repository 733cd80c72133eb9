/*
 * Shows a list of Bet records as ScoreItemBinding rows whose visible parts depend on the current
 * ProfileTab. setItems swaps the list and the tab on the main thread, then refreshes every row.
 * onBindViewHolder checks the position and passes the Bet to the holder's bind. bind fills the
 * texts, icons, date and time, and gets its market and outcome label from buildBetLabel and
 * getMarketName, which read the config taken from the manager when the adapter is built. Binding
 * errors are logged, and label errors give empty text.
 */
package app.authors

import app.coupon.period.ProfileTab
import app.ui.binding.ScoreItemBinding
import app.cache2.BetSlipCache
import app.resources3.DrawableResources
import app.extensions.loadImage
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.util.DateUtils
import app.util.FormatUtils
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.MarketType
import com.milavo.android.network.responses.Bet
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.VeldeRioManager
import android.graphics.Typeface.BOLD
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale

class CouponItemsAdapter() : RecyclerView.Adapter<CouponItemsAdapter.CouponViewHolder>() {

    /**
     * Inner class, so bind can read the adapter's tabType and items directly.
     */
    inner class CouponViewHolder(val itemBinding: ScoreItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Bet) {
            // When the holder is not attached to a position, bind returns and leaves every view as
            // it was.
            if (adapterPosition == RecyclerView.NO_POSITION || bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            try {
                itemBinding.firstTextView.text = item.eventName.orEmpty()

                // A null odd sets the text to null, which clears the view.
                itemBinding.secondTextView.text = item.odd?.let { FormatUtils.formatTwoDecimals(it.toFloat()) }

                // A null mbc is shown as the text "null", since Kotlin's toString on a null
                // receiver returns that.
                itemBinding.thirdTextView.text = item.mbc.toString()

                // The background is only set when mbc converts to an Int; otherwise it is left
                // unchanged.
                item.mbc?.toInt()?.let { drawable ->
                    val typeIconRes = Utils.getTypeIconRes(drawable)
                    itemBinding.thirdTextView.setBackgroundResource(typeIconRes)
                }

                // With a null or empty sportType the icon is left untouched. A cached value that
                // is not a String throws on the cast, and the catch then stops the rest of bind.
                if (item.sportType.isNullOrEmpty().not()) {
                    val url = BetSlipCache.cache[item.sportType.orEmpty()] as String?
                    if (!url.isNullOrEmpty()) {
                        itemBinding.firstIconView.loadImage(url)
                    } else {
                        itemBinding.firstIconView.setImageResource(DrawableResources.defaultSportIcon)
                    }
                }

                itemBinding.fourthTextView.text = buildBetLabel(item)

                // The date, time and container appear only on the COUPONS tab; INIT and the other
                // tabs hide them.
                val coupon = tabType == ProfileTab.COUPONS
                itemBinding.fifthTextView.isVisible = coupon
                itemBinding.sixthTextView.isVisible = coupon
                itemBinding.containerLayout.isVisible = coupon

                // All four result icons are hidden first, so at most one is shown after the tab
                // checks below, and none on other tabs.
                itemBinding.secondIconView.isVisible = false
                itemBinding.thirdIconView.isVisible = false
                itemBinding.fourthIconView.isVisible = false
                itemBinding.fifthIconView.isVisible = false
                // On the winner tab, a "REFUND_ENTIRE" bet shows the fifth icon instead of the
                // second; any other result shows the second.
                if (tabType == ProfileTab.LAST_TEN_WINNER){
                    itemBinding.secondIconView.isVisible = true
                    if (item.result == "REFUND_OUTCOME" || item.result == "REFUND_ENTIRE"){
                        itemBinding.fifthIconView.isVisible = true
                        itemBinding.secondIconView.isVisible = false
                    }
                }
                // Results outside these five strings leave every result icon hidden.
                if (tabType == ProfileTab.LAST_TEN_LOSER) {
                    when (item.result) {
                        "WINNER" -> itemBinding.secondIconView.isVisible = true
                        "LOSER" -> itemBinding.thirdIconView.isVisible = true
                        "NOT_DETERMINED" -> itemBinding.fourthIconView.isVisible = true
                        "REFUND_ENTIRE" -> itemBinding.fifthIconView.isVisible = true
                        "REFUND_OUTCOME" -> itemBinding.fifthIconView.isVisible = true
                    }
                }


                // The last item has no divider below it
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // With 5 items, only position 4 hides its divider.
                    itemBinding.dividerView.isVisible = bindingAdapterPosition != items.size - 1
                }

                // The date and time both come from item.date, with orDefault standing in for null.
                // The time uses the 24-hour HH:mm pattern and a new formatter on each bind.
                itemBinding.fifthTextView.text = DateUtils.formatRelativeTimestamp(item.date.orDefault(), "dd.MM")
                itemBinding.sixthTextView.text = SimpleDateFormat(
                    "HH:mm",
                    Locale("TR", "tr")
                ).format(item.date.orDefault())

                // A null banker flag falls back to valueOrDefault's default.
                itemBinding.titleView.isSelected = item.banker.valueOrDefault()


            } catch (e: Exception) {
                // A failure stops bind at that step, and views set before it keep their new
                // values.
                Log.e("AuthorCouponItemsAdapter", "Error in bind method", e)
            }
        }
    }

    // Every position gets its own view type
    override fun getItemViewType(position: Int): Int {
        return position
    }


    /**
     * Replaced as a whole by setItems; both getItemCount and the divider check read it.
     */
    var items: List<Bet> = emptyList()
    private val manager = VeldeRioManager.getInstance()
    /**
     * Nullable. When it is null, getMarketName returns an empty string and the outcome falls back
     * to bet.outcomeName.
     */
    var config = manager.getConfig()

    /**
     * Only setItems changes this, so the tab always arrives together with its list.
     */
    var tabType = ProfileTab.INIT
        private set


    /**
     * Looks up the market by the key built from type and subtype, then names it with
     * multiSpecialOddsValue as text. A missing market or any exception gives an empty string.
     */
    fun getMarketName(bet: Bet): String {
        try {
            return config?.getMarket(
                MarketType(
                    bet.marketType.orDefault(),
                    bet.marketSubType.orDefault()
                ).key
            )
                ?.getName(bet.multiSpecialOddsValue.toString())
                .orEmpty()
        }catch (e: Exception){
            return ""
        }

    }

    /**
     * Builds "market: outcome" and colours and bolds only the outcome. The +2 skips the ": ". For
     * example, market "Total" and outcome "Over" give "Total: Over", with spans over 7 to 11.
     */
    fun buildBetLabel(bet : Bet): SpannableString {

        try {
            val marketNamePart = getMarketName(bet)
            // The config's outcome name is used first, and bet.outcomeName only when the config
            // gives none.
            val oucomeNamePart = config?.getOutcomeName(
                MarketType(
                    bet.marketType.orDefault(),
                    bet.marketSubType.orDefault()
                ).key,
                bet.outcomeNo.orDefault()
            ).orDefault(bet.outcomeName.orEmpty())

            val formattedString = "$marketNamePart: $oucomeNamePart"

            // Create a SpannableString
            val spannableString = SpannableString(formattedString)

            // Set color for the second part
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(MyApplication.appContext, R.color.advantage_color)),
                marketNamePart.length + 2,
                marketNamePart.length + oucomeNamePart.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Set style for the second part (bold)
            spannableString.setSpan(
                StyleSpan(BOLD),
                getMarketName(bet).length + 2,
                getMarketName(bet).length + oucomeNamePart.length + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }catch (e: Exception){
            // Any exception, including a span range error, gives an empty label.
            return SpannableString("")
        }

    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * viewType is ignored, so every position inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val binding =
            ScoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: CouponViewHolder, position: Int) {
        // Positions outside the current list are logged and skipped instead of throwing.
        if (position >= 0 && position < items.size) {
            try {
                holder.bind(items[position])
            } catch (e: Exception) {
                Log.e("AuthorCouponItemsAdapter", "Error binding at position $position", e)
            }
        } else {
            Log.w("AuthorCouponItemsAdapter", "Invalid position: $position, list size: ${items.size}")
        }
    }

    /**
     * Items and tab type are swapped together on the main thread, just before the refresh.
     */
    fun setItems(list: List<Bet>, tabType: ProfileTab) {
        // Errors in building the Handler or in posting are logged, not rethrown.
        try {
            // Refresh on the main thread, posting there when called from elsewhere
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.items = list
                this.tabType = tabType
                this.notifyDataSetChanged()
            } else {
                // Until the posted block runs, items and tabType still hold the old values for any
                // caller reading them.
                Handler(Looper.getMainLooper()).post {
                    this.items = list
                    this.tabType = tabType
                    this.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            Log.e("AuthorCouponItemsAdapter", "Error setting list", e)
        }
    }


}
