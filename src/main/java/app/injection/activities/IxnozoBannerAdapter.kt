/*
 * Shows each banner model as a card in a RecyclerView, filling the title, amount, action button
 * and subtitle from the model's main banner and program. Assigning items rebinds every row. Each
 * bind rewrites the adapter-wide jackpotMode flag from the banner's button link, so the flag
 * reflects the item bound most recently. A click passes the link, and whether it is the jackpot
 * link, to the caller's listener, then logs an analytics event. When a draw time is known, a
 * per-holder countdown updates the subtitle every second and switches the card to a sales-stopped
 * look when it ends.
 */
package app.injection.activities

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.coupon.period.GameLabel
import app.extensions.loadImage
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.ui.binding.CardItemBinding
import app.util.DateUtils
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.presentation.remote.model.ixnozo.IxnozoBannerUiModel

class IxnozoBannerAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by all holders and overwritten on every bind, so after any bind it holds the value
     * for the item just bound, not for the list as a whole.
     */
    var jackpotMode: Boolean = false

    /**
     * There is no diffing: the setter swaps the list and then notifies, so every visible row is
     * rebound.
     */
    var items = emptyList<IxnozoBannerUiModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    /**
     * Receives the button link and whether it equals the jackpot game link. The empty default
     * makes clicks do nothing until a caller assigns a listener.
     */
    var listener: ((String, Boolean) -> Unit) = { _, _ ->

    }
    /**
     * Holds whichever timer any holder started last; each holder also keeps its own reference in
     * timer.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * The cast holds because onCreateViewHolder creates only BannerViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BannerViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(
            CardItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class BannerViewHolder(val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept per holder so that rebinding a recycled view can stop the countdown left over from
         * its previous item.
         */
        private var timer: CountDownTimer? = null

        @SuppressLint("ResourceType")
        fun bind(model: IxnozoBannerUiModel) {
            // Without this, the old timer would keep writing into the subtitle of the reused view
            // and could later switch it to the stopped state.
            timer?.cancel()
            val adapter = this@IxnozoBannerAdapter
            // A null banner compares an empty string with the jackpot link resource.
            adapter.jackpotMode =
                model.mainBanner?.buttonLink.orEmpty() == Utils.getResourceString(LayoutIds.jackpotGameLink)
            // The default background is set first; when a main banner exists, its colour then
            // replaces it.
            binding.dividerView.setBackgroundResource(StringResources.bannerDividerBackground)
            model.mainBanner?.let {
                binding.dividerView.setBackgroundColor(it.leftColorViewBgColor)
            }
            binding.iconImage.loadImage(model.imageUrl.orEmpty())
            // In jackpot mode, an empty title or price hides its view, so the "CEKPOT" fallback
            // text is set but never shown.
            if (adapter.jackpotMode) {
                binding.titleText.text = model.mainBanner?.maxWinningTitle.takeIf { !it.isNullOrEmpty() } ?: "CEKPOT"
                binding.titleText.isVisible = !model.mainBanner?.maxWinningTitle.isNullOrEmpty()
                binding.valueText.text =
                    model.mainBanner?.maxWinningPrice.takeIf { !it.isNullOrEmpty() } ?: "CEKPOT"
                binding.valueText.isVisible = !model.mainBanner?.maxWinningPrice.isNullOrEmpty()
            } else {
                // Outside jackpot mode both views are shown. An empty title falls back to "CEKPOT"
                // only for the FOUR_PLUS_FOUR slug; a null banner or any other slug gets "BÖYÜK
                // UDUŞ".
                binding.titleText.isVisible = true
                binding.valueText.isVisible = true
                binding.titleText.text =
                    model.mainBanner?.maxWinningTitle.takeIf { !it.isNullOrEmpty() } ?: run {
                        if (model.mainBanner?.slug != "FOUR_PLUS_FOUR") "BÖYÜK UDUŞ"
                        else "CEKPOT"
                    }
                // A null slug leaves the amount text empty. FOUR_PLUS_FOUR only sets it when a
                // program exists.
                binding.valueText.text = ""
                when(model.mainBanner?.slug){
                    null -> {}
                    // The slug is matched against the enum constant's string form.
                    GameLabel.FOUR_PLUS_FOUR.toString() ->{
                        if(model.ixnozoProgram!=null){
                            binding.valueText.text = model.ixnozoProgram?.expectedWinFormattedText.orEmpty()
                        }
                    }
                    else ->{
                        // Any other slug shows the banner's maximum winning price, or an empty
                        // string when it is null.
                        binding.valueText.text =
                            model.mainBanner?.maxWinningPrice.orEmpty()
                    }
                }
            }

            binding.actionButton.text = model.mainBanner?.btnText.orEmpty()
            // The click handler captures this model, and the next bind replaces it.
            binding.actionButton.setOnClickListener {
                onGameClick(adapter, model, it)
            }
            // These resets undo showSalesStopped on a recycled view; setOnClickListener above also
            // makes the button clickable again.
            binding.actionButton.setBackgroundResource(DrawableResources.buttonActiveBackground)
            binding.badgeImage.isVisible = true
            // EXPRESS_KENO shows a fixed interval text and returns, so neither a countdown nor the
            // sales-stopped state applies to it.
            if (model.mainBanner?.slug == "EXPRESS_KENO") {
                binding.subtitleText.text = "5 dəqiqədən bir"
                return
            } else if (adapter.jackpotMode) {
                binding.subtitleText.text = "Fasiləsiz"
            } else {
                // The draw time is converted from seconds to milliseconds, so 90 becomes 90000. A
                // missing program or drawSeconds falls through the elvis to the stopped state.
                model.ixnozoProgram?.drawSeconds?.toLong()?.let {
                    startCountdown(binding.subtitleText, it.times(1000))
                } ?: showSalesStopped()
            }
        }

        /**
         * The second argument is worked out again from this model's own link rather than read from
         * the shared jackpotMode flag.
         */
        private fun onGameClick(
            ba: IxnozoBannerAdapter,
            model: IxnozoBannerUiModel,
            view: View
        ) {
            ba.listener.invoke(
                model.mainBanner?.buttonLink.orEmpty(), model.mainBanner?.buttonLink.orEmpty() == Utils.getResourceString(
                LayoutIds.jackpotGameLink)
            )

            // The event is logged only when the model has a title.
            model.titleText?.let {
                AnalyticsTracker.trackDetailedEvent(
                    "Ixnozo",
                    "GameClick",
                    it
                )
            }

        }

        /**
         * Called when there is no draw time or when the countdown finishes. It hides the badge and
         * makes the button look inactive and unclickable.
         */
        fun showSalesStopped() {
            binding.badgeImage.isVisible = false
            binding.subtitleText.text = "Bilet satışı dayandı"
            binding.actionButton.setBackgroundResource(DrawableResources.buttonInactiveBackground)
            binding.actionButton.isClickable = false
        }

        /**
         * Sets both the adapter-wide timer and this holder's own timer before starting it.
         */
        fun startCountdown(textView: TextView, millis: Long) {
            countDownTimer = BannerCountdownTimer(millis, this@IxnozoBannerAdapter, textView, this)
            timer = countDownTimer
            countDownTimer?.start()
        }

        /**
         * Ticks once every 1000 ms until millis has elapsed.
         */
        inner class BannerCountdownTimer(
            millis: Long,
            private val adapter: IxnozoBannerAdapter,
            private val textView: TextView,
            private val holder: BannerViewHolder
        ) : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Only the first two colon-separated parts are used and seconds are dropped, so a
                // result such as 01:05:30 would show "01 saat 05 dəqiqə".
                val formattedTime = DateUtils.formatHoursMinutesSeconds(
                    millisUntilFinished,
                    adapter.context.getString(LayoutIds.countdownTimeFormat)
                )
                val hour = formattedTime.split(":")[0]
                val minutes = formattedTime.split(":")[1]
                textView.text = "$hour saat $minutes dəqiqə"
            }

            /**
             * Goes through the holder so the same stopped styling is applied as when no draw time
             * exists.
             */
            override fun onFinish() {
                holder.showSalesStopped()
            }
        }
    }
}
