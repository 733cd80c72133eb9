/*
 * Builds ViewPager pages from a list of banners, each inflated into its own binding and returned
 * as the page's root view. That root view also serves as the key for the page's countdown timer.
 * In full mode a page shows an image and a title, reports clicks through the special-banner
 * listener and analytics, and starts a DrawCountdownTimer toward the draw time given for its
 * position. In basic mode it instead shows play and demo buttons that call the join listener. A
 * mode change goes through setIsInBasicMode, which rebuilds every page.
 */
package app.injection.activities

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.extensions.loadImage
import app.extensions.orDefault
import app.generated.R
import app.ui.binding.ContentLayoutBinding3
import app.util.DateUtils
import com.milavo.android.ui.scenes.webview.WebViewActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.presentation.remote.model.ixnozo.IxnozoBannerUiModel
import java.util.Calendar

/**
 * Pages of ixnozo banners. Full mode shows an image, a title and a draw countdown. Basic mode
 * shows play and demo buttons.
 */
class IxnozoBannerPagerAdapter(
    private val banners: ArrayList<IxnozoBannerUiModel>?,
    private val context: Context,
    private val timeList: List<Long>,
    private var isInBasicMode: Boolean = false,
) : PagerAdapter() {
    /**
     * Holds one view per banner position: placeholders at construction, overwritten by each page
     * root as instantiateItem runs.
     */
    private val itemViews = arrayListOf<View>()
    private var specialBannerClickListener: (String) -> Unit = {}
    private var onJoinListener: (String, Boolean) -> Unit = { _, _ -> }
    /**
     * Maps each live page root to its running timer, so destroyItem and startCountdown can cancel
     * the timer of the right page.
     */
    private val drawCountdowns = hashMapOf<Any, DrawCountdownTimer>()

    /**
     * Points at the most recently inflated page. startCountdown reads it, so a call made right
     * after instantiateItem attaches the timer to the page just built.
     */
    private lateinit var binding: ContentLayoutBinding3

    init {
        // This adds one placeholder view per banner. instantiateItem later puts the real page
        // roots in their places.
        banners?.onEach { itemViews.add(View(context)) }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the root that instantiateItem returned, so removing it by that key stops
        // the page's timer before its view is detached.
        drawCountdowns.remove(`object`)?.cancel()
        container.removeView(`object` as View?)
    }

    override fun getCount(): Int {
        return banners?.size.orDefault()
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes every notifyDataSetChanged destroy and re-create all
        // pages, which is how a mode change reaches pages already on screen.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        binding = ContentLayoutBinding3.inflate(LayoutInflater.from(context), container, false)

        banners?.get(position)?.let { banner ->
            with(binding) {
                contentLayout.visibility = if (!isInBasicMode) View.VISIBLE else View.GONE
                footerLayout.visibility = if (isInBasicMode) View.VISIBLE else View.GONE
                // The badge counts from one, e.g. position 0 of 3 banners reads 1/3.
                badgeText.text = "${position.inc()}/${banners?.size}"

                if (!isInBasicMode) {
                    logoImage.loadImage(banner.imageUrl)
                    titleText.text = banner.mainBanner?.titleText

                    root.setOnClickListener {
                        specialBannerClickListener(banner.path.orDefault("").trim())

                        AnalyticsTracker.trackLabeledEvent(
                            eventName = "Ixnozo",
                            eventAction = "BannerClick",
                            eventLabel = banner.titleText ?: "",
                        )
                    }

                    // Seconds since local midnight, e.g. 18:30:00 gives 66600.
                    val currentSeconds =
                        Calendar.getInstance().let {
                            ((it[Calendar.HOUR_OF_DAY] * 3600) + (it[Calendar.MINUTE] * 60) + it[Calendar.SECOND])
                        }

                    // The timeList entry is taken as seconds of the day, e.g. a draw at 72000
                    // minus 66600 leaves 5400 s, passed on as 5400000 ms.
                    startCountdown(millisInFuture = (timeList[position] - currentSeconds) * 1000)

                    listContainer.setOnClickListener {
                        openWebView(
                            url = "https://www.games.example/ixnozo/canli-yayim-webview",
                            title = context.getString(R.string.canli),
                            isLoginRequired = false,
                        )
                    }
                } else {
                    iconImage.loadImage(banner.imageUrl)

                    // Both buttons depend on this one check, so the demo button is hidden as well
                    // when the play name is null or empty.
                    val hasPlayButton = !banner.mainBanner?.playButtonNameText.isNullOrEmpty()

                    leftButton.visibility = if (hasPlayButton) View.VISIBLE else View.GONE
                    rightButton.visibility = if (hasPlayButton) View.VISIBLE else View.GONE

                    banner.mainBanner?.playButtonNameText?.let { leftButton.text = it }
                    banner.mainBanner?.playButtonNameText?.let { rightButton.text = it }

                    leftButton.setOnClickListener {
                        // The Boolean tells the join listener whether the link is the demo one:
                        // false here, true for the right button.
                        banner.mainBanner?.playButtonLink?.let { onJoinListener(it, false) }
                    }

                    rightButton.setOnClickListener {
                        banner.mainBanner?.demoButtonLink?.let { onJoinListener(it, true) }
                    }
                }
            }

            container.addView(binding.root)

            // Overwrites the placeholder at this position, or appends when the list is shorter
            // than the position.
            if (position < itemViews.size) itemViews[position] = binding.root else itemViews.add(binding.root)
        }

        return binding.root
    }

    private fun openWebView(url: String, title: String, isLoginRequired: Boolean) {
        Utils.startActivityWithFlags(
            WebViewActivity::class.java,
            Bundle().apply {
                putString("url", url)
                putString("title", title)
                putBoolean("isLoginRequire", isLoginRequired)
            },
            false
        )
    }

    /**
     * With POSITION_NONE, this notify rebuilds every page so the new mode takes effect
     * immediately.
     */
    fun setIsInBasicMode(isInBasicMode: Boolean) {
        this.isInBasicMode = isInBasicMode
        notifyDataSetChanged()
    }

    fun setOnJoinListener(listener: (String, Boolean) -> Unit) {
        onJoinListener = listener
    }

    fun setOnSpecialBannerClickListener(listener: (String) -> Unit) {
        specialBannerClickListener = listener
    }

    fun startCountdown(millisInFuture: Long) {
        // This replaces the timer of the current page, and stopCountdown cancels every page's timer.
        val timer =
            DrawCountdownTimer(
                millisInFuture = millisInFuture,
                adapter = this,
                binding = binding,
            )
        // put returns any timer already stored for this root, and cancelling it keeps a page from
        // running two timers.
        drawCountdowns.put(binding.root, timer)?.cancel()
        timer.start()
    }

    fun stopCountdown() {
        // Cancels and forgets every timer, so pages created afterwards start fresh ones.
        drawCountdowns.values.forEach { it.cancel() }
        drawCountdowns.clear()
    }

    class DrawCountdownTimer(
        millisInFuture: Long,
        private val adapter: IxnozoBannerPagerAdapter,
        private val binding: ContentLayoutBinding3,
    ) : CountDownTimer(millisInFuture, 1_000) {
        override fun onFinish() {
            with(binding) {
                summaryLayout.visibility = View.GONE
                // When time runs out, the countdown block is hidden, the finished text is shown
                // and the live container, which opens the web view, becomes visible.
                totalText.text = adapter.context.getString(R.string.countdown_finished)
                listContainer.visibility = View.VISIBLE
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            val timeString = DateUtils.formatHoursMinutesSeconds(
                millisUntilFinished,
                adapter.context.getString(R.string.countdown_time_format)
            )

            with(binding) {
                // Expects hours, minutes and seconds separated by colons, and each part fills its
                // bar with integer math, e.g. hours 05 give (24-5)*100/24 = 79 and minutes 30 give
                // 50.
                with(timeString.split(":")[0]) {
                    progressFirst.progress = (24 - this.toInt()) * 100 / 24
                    labelFirst.text = this
                }

                with(timeString.split(":")[1]) {
                    progressSecond.progress = (60 - this.toInt()) * 100 / 60
                    oddsText.text = this
                }

                with(timeString.split(":")[2]) {
                    progressThird.progress = (60 - this.toInt()) * 100 / 60
                    timeText.text = this
                }
            }
        }
    }
}
