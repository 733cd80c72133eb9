/*
 * Shows authored coupons in a RecyclerView, one MaxEarningModalBinding row per coupon.
 * updateCoupons replaces the backing list along with the tab and compact flags, and every row
 * reads those flags during bind to decide which layouts are visible. On the coupons tab, each
 * bound row runs a one-second CountDownTimer until the coupon's start time. That timer lives in
 * the ViewHolder: it is cancelled on detach or recycle, then recreated on reattach or rebind.
 * Button taps go to the single listener set through setCouponClickListener.
 */
package app.authors

import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cache2.BetSlipCache
import app.cache2.ButtonType
import app.coupon.period.ProfileTab
import app.extensions.addCurrencySuffix
import app.extensions.orDefault
import app.ui.binding.MaxEarningModalBinding
import app.util.FormatUtils
import com.milavo.android.R
import com.milavo.android.network.responses.Bet
import com.milavo.android.network.responses.MisliAuthorsCouponResponse
import java.util.concurrent.TimeUnit
import kotlin.math.min

class AuthorsCouponsAdapter :
    RecyclerView.Adapter<AuthorsCouponsAdapter.ViewHolder>() {
    private var items = ArrayList<MisliAuthorsCouponResponse>()
    /**
     * Each bind with non-empty combinations overwrites this, so it holds the split list of the
     * most recently bound such coupon.
     */
    var combinations: List<String> = emptyList()
    /**
     * Only updateCoupons changes this, and it applies to every row alike.
     */
    var tabType = ProfileTab.INIT
        private set
    /**
     * Starts as a no-op, so taps do nothing until setCouponClickListener replaces it.
     */
    private var listener: (List<Bet>, ButtonType, MisliAuthorsCouponResponse) -> Unit =
        { _, _, _ -> }
    var compact = false
        private set

    inner class ViewHolder(val binding: MaxEarningModalBinding) :
        RecyclerView.ViewHolder(binding.summaryLayout) {
        /**
         * A null timer means no countdown is running; both bind and the attach callback check
         * this, so a holder never starts a second timer.
         */
        var timer: CountDownTimer? = null

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    val position = bindingAdapterPosition
                    // A detach cancels and clears the timer without a rebind, so a row that
                    // reattaches from the cache rebinds itself here to restart its countdown.
                    if (timer == null && tabType == ProfileTab.COUPONS && position in items.indices) {
                        bind(items[position])
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    timer?.cancel()
                    timer = null
                }
            })
        }

        fun bind(data: MisliAuthorsCouponResponse) {
            // Returning early here skips the whole bind, leaving the previous content and
            // listeners in the row.
            if (adapterPosition == RecyclerView.NO_POSITION || bindingAdapterPosition == RecyclerView.NO_POSITION) {
    Log.w("AuthorsCouponsAdapter", "Invalid ViewHolder position")
    return
    }

    try {
            binding.apply {
                descriptionText.isVisible = false
                totalText.text =
                    addCurrencySuffix(FormatUtils.formatFloatWithPattern((data.amount?.toFloat() ?: 0f) * 1, "#,##0.##"))

                balanceText.text =
                    data.totalOdd?.let { FormatUtils.formatTwoDecimals(min(it.toFloat(), 250000f)) }

                hintText.text =
                    addCurrencySuffix(FormatUtils.formatFloatWithPattern((data.possibleEarnings?.toFloat() ?: 0f) * 1, "#,##0.##"))

                // The price area appears only when the coupon type equals BetSlipCache.source.
                priceLayout.isVisible = data.type == BetSlipCache.source

                val stringListAdapter = StringListAdapter()
                if (!data.combinations.isNullOrEmpty()) {
                    combinations = data.combinations.orEmpty().split(",")
                    stringListAdapter.setCombination(combinations)
                }
                optionsList.adapter = stringListAdapter

                headerLayout.isVisible = tabType == ProfileTab.COUPONS
                bottomLayout.isVisible = tabType == ProfileTab.COUPONS
                dividerOne.isVisible = !compact
                // With an integer minute count, a start 59 minutes away shows the subtitle and 60
                // hides it. A start time already past gives a negative value, which also shows it.
                subtitleText.isVisible = minutesUntilStart(data.couponStartDate.orDefault()) < 60
                if (timer == null && tabType == ProfileTab.COUPONS) {
                    // The duration is whole seconds converted to milliseconds, so a start time
                    // already past gives a zero or negative duration.
                    val millisInFuture = millisUntilStart(data.couponStartDate.orDefault())
                    timer = object :
                        CountDownTimer(millisInFuture, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            try {
                                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                                    // toMinutes truncates, so 119,999 ms left reads as 1.
                                    binding.subtitleText.text =
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                            .toString() + " dəqiqə qaldı"
                                }
                            } catch (e: Exception) {
                                cancel()
                            }
                        }

                        override fun onFinish() {
                        }
                    }

                    timer?.start()
                }

                footerLayout.isVisible = tabType == ProfileTab.LAST_TEN_WINNER

                // This layout is hidden only on the LAST_TEN_LOSER tab.
                emptyLayout.isVisible = tabType != ProfileTab.LAST_TEN_LOSER

                data.multiplier?.let {
                    feeText.text = it.toString()
                }

                val betsAdapter = CouponItemsAdapter()
                betsAdapter.setItems(data.bets.orEmpty(), tabType)
                itemsList.adapter = betsAdapter

                // Taps are ignored once the holder is unbound or the coupon has no bets. Otherwise
                // the listener gets the bets, the button kind and the whole coupon.
                secondaryButton.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        data.bets?.let {
                            listener.invoke(
                                it,
                                ButtonType.COUPON_PLAY_BUTTON,
                                data
                            )
                        }
                    }
                }

                primaryButton.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        data.bets?.let {
                            listener.invoke(
                                it,
                                ButtonType.COUPON_INCREASE_BUTTON,
                                data
                            )
                        }
                    }
                }

                // The play count is hidden when it is null or zero.
                amountText.isVisible =
                    data.totalPlayedCount != null && data.totalPlayedCount != 0
                amountText.text =
                    data.totalPlayedCount
                        .orDefault()
                        .toString() + " dəfə oynandı"

               summaryLayout.setBackgroundResource(
                    if (compact) R.drawable.background_passive else R.drawable.background_normal
                )

                // Toggles the info text
                closeIcon.setOnClickListener {
    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        descriptionText.isVisible = !descriptionText.isVisible
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("AuthorsCouponsAdapter", "Error in bind method", e)
        }
    }
}

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The ID is simply the position, so it follows the slot rather than the coupon.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is only ever reused for the same
        // position.
        return position
    }

    private fun minutesUntilStart(previousEndTime: Long): Long {
        return try {
            // Both times are truncated to whole seconds first. For example, a start 150 s ahead
            // gives diff 150 and TimeUnit returns 2 minutes; a start 30 s in the past gives -30,
            // which truncates to 0.
            val diff = (previousEndTime / 1000) - (System.currentTimeMillis() / 1000)
            TimeUnit.SECONDS.toMinutes(diff)
        } catch (e: Exception) {
            0
        }
    }

    private fun millisUntilStart(previousEndTime: Long): Long {
        return try {
            val diff = (previousEndTime / 1000) - (System.currentTimeMillis() / 1000)
            // The seconds difference is converted back to milliseconds, so sub-second precision is
            // dropped: 90.7 s ahead becomes about 90,000 ms.
            TimeUnit.SECONDS.toMillis(diff)
        } catch (e: Exception) {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            MaxEarningModalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An out-of-range position leaves the holder showing whatever it last displayed.
        if (position < 0 || position >= items.size) {
            Log.w("AuthorsCouponsAdapter", "Invalid position: $position, list size: ${items.size}")
            return
        }
        try {
            val item = items[position]
            holder.bind(item)
        } catch (e: Exception) {
            Log.e("AuthorsCouponsAdapter", "Error binding at position $position", e)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // The timer is cleared so that the next bind of this holder creates a fresh countdown
        // instead of seeing the old one and skipping it.
        holder.timer?.cancel()
        holder.timer = null
    }

    fun updateCoupons(
        list: ArrayList<MisliAuthorsCouponResponse>,
        tabType: ProfileTab,
        compact: Boolean = false
    ) {
        try {
            // The list is replaced at once on the calling thread. Only the change notification is
            // moved to the main thread.
            items.clear()
            items.addAll(list)
            this.tabType = tabType
            this.compact = compact
            // Always notifyDataSetChanged on main thread
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                notifyDataSetChanged()
            } else {
                android.os.Handler(android.os.Looper.getMainLooper()).post {
                    notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            Log.e("AuthorsCouponsAdapter", "Error setting data", e)
        }
    }

    fun setCouponClickListener(
        listener: (List<Bet>, ButtonType, MisliAuthorsCouponResponse) -> Unit
    ) {
        // Only the latest listener is kept, and rows already bound call it through the field, so
        // they use the new one on their next tap.
        this.listener = listener
    }
}
