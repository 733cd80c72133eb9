/*
 * Runs the keno home screen: onCreate wires the click handlers, subscribes to the view model's
 * LiveData, then asks for three banner placements and the round config. A config with a program
 * starts a RoundCountdownTimer whose finish posts refreshTask, which reloads the config and so
 * starts the next countdown, looping for as long as the screen lives. The bind methods fill the
 * link fields that the click listeners read later, and balance results update the ticket header.
 * onDestroy cancels the timer and pending refreshes so neither runs after the activity is gone.
 */
package com.milavo.android.ui.scenes.keno.homepage

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import com.milavo.android.R
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.utils.Utils
import com.milavo.presentation.remote.model.keno.EkspresKenoBannerUiModel
import com.milavo.presentation.remote.model.keno.EkspresKenoConfigUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.clearSessionAndFinish
import app.extensions.handleResultWithProgress
import app.extensions.loadImage
import app.extensions.onSuccess
import app.extensions.orDefault
import app.ui.binding.KenoHomeBinding
import app.injection.activities.ExpressKenoViewModel
import app.injection.activities.KenoBannerAdapter
import app.util.DateUtils

@AndroidEntryPoint
class KenoMainActivity :
    Hilt_KenoMainActivity() {
    private val layoutResId: Int = R.layout.activity_keno_main

    override val layoutId: Int get() = layoutResId;

    override fun getViewModelClass(): Class<ExpressKenoViewModel> =
        ExpressKenoViewModel::class.java

    /**
     * Casts the base class viewModel to the type returned by getViewModelClass, so every vm call
     * assumes that match.
     */
    private inline val vm get() = viewModel as ExpressKenoViewModel

    private inline val screen get() = binding as KenoHomeBinding

    private var countDownTimer: CountDownTimer? = null
    /**
     * Multiplier for the refresh delay, raised by refreshRound and reset to 1 in onResume and
     * onDestroy.
     */
    var refreshCount : Int = 1
    var refreshIntervalMillis: Long = 5_000; // 5 seconds
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so mainHandler.removeCallbacks in onDestroy can find and drop the
     * posted refresh.
     */
    private val refreshTask = Runnable { refreshRound() }
    protected var buttonLink1: String = "";
    protected var buttonLink2 : String = ""
    protected var buttonLink : String = "";
    protected var textLink : String = ""
    protected var copyText : String = ""

    /**
     * The observers are registered before the loads start, so they are already attached when the
     * first results are posted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()

        // Results for these placements come back through categoryRightState, sliderState and
        // telnoLixState, which observeViewModel routes to bindSlider, bindBanner and
        // bindWinnerBanner.
        vm.loadBanner("MOBILE_KENO_CATEGORY_RIGHT");
        vm.loadBanner("MOBILE_KENO_EKSPRES_SLIDER")
        vm.loadBanner("MOBILE_KENO_EKSPRES_WINNER_CHECK")
        vm.loadConfig();
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        mainHandler.removeCallbacks(refreshTask)
        refreshCount = 1
    }

    /**
     * Resetting refreshCount here makes the refresh delay start again from the base interval after
     * the screen returns.
     */
    override fun onResume() {
        super.onResume()
        vm.refresh();
        refreshCount = 1
    }

    private fun setupViews() {
        screen.viewModel = vm
        binding.lifecycleOwner = this

        screen.footerSection.subtitleText.paintFlags = screen.footerSection.subtitleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Each link listener does nothing while its link is still empty, which is the case until
        // the matching banner has been bound.
        screen.footerSection.primaryButton.setOnClickListener {
            if (buttonLink1.isNotEmpty()) {
                dynamicLinksManager.setAvatarName(buttonLink1)
            }
        }
        screen.footerSection.secondaryButton.setOnClickListener {
            if (buttonLink2.isNotEmpty()) {
                dynamicLinksManager.setAvatarName(buttonLink2)
            }
        }
        screen.footerSection.subtitleText.setOnClickListener {
            if (textLink.isNotEmpty()) {
                dynamicLinksManager.setAvatarName(textLink)
            }
        }
        screen.navigationButton.setOnClickListener {
            if (buttonLink.isNotEmpty()) {
                dynamicLinksManager.setAvatarName(buttonLink)
            }
        }
        screen.layout.setOnClickListener {
            if (buttonLink.isNotEmpty()) {
                dynamicLinksManager.setAvatarName(buttonLink)
            }
        }
        screen.contentSection.root.setOnClickListener {
            Utils.openUrl(copyText)
        }
    }

    private fun observeViewModel() {
        vm.categoryRightState.observe(this) { state ->
            if (state is UiState.Success) {
                bindSlider(state.data)
            }
        }
        vm.configState.observe(this) { state ->
            if (state is UiState.Success) {
                // labelTen is also set by bindBanner, so whichever of the two results arrives last
                // decides its text.
                val config = state.data as EkspresKenoConfigUiModel
                if (config.isKenoProgramNull)
                    return@observe
                screen.labelTen.text = config.titleText
                // The seconds are turned into milliseconds, so drawSeconds 90 gives a 90000 ms
                // countdown. A value of 0 makes the timer finish almost at once, which schedules a
                // refresh straight away.
                startCountdown(config.drawSeconds.orDefault(0) * 1000L)
            }
        }
        vm.profileState.observe(this) { resource ->
            resource.handleResultWithProgress(
                { data -> onBalanceLoaded(data) },
                { error -> handleBalanceError(error) }
            )
        }

        vm.bannerState.observe(this) { resource ->
            resource.onSuccess { data -> onAnnouncementLoaded(data) }
        }
        vm.sliderState.observe(this) { state ->
            if (state is UiState.Success) {
                bindBanner(state.data)
            }
        }
        vm.telnoLixState.observe(this) { state ->
            if (state is UiState.Success) {
                bindWinnerBanner(state.data)
            }
        }

    }



    /**
     * Takes only the first list item, and a first item of any other type throws on the cast. A
     * missing item or field leaves text null and links empty.
     */
    fun bindWinnerBanner(data: List<*>?) {

        val item = data?.firstOrNull() as EkspresKenoBannerUiModel?

        screen.footerSection.titleText.text = item?.data?.headerText
        this.buttonLink1 = item?.data?.buttonLink1.orDefault("").trim()
        this.buttonLink2 = item?.data?.buttonLink2.orDefault("").trim()
        this.textLink = item?.data?.textLink.orDefault("").trim()
        screen.footerSection.primaryButton.text = item?.data?.buttonName1Text
        // When the second button has no name the button is hidden. Nothing shown here makes it
        // visible again on a later bind.
        if (!item?.data?.buttonName2Text.isNullOrEmpty())
            screen.footerSection.secondaryButton.text = item?.data?.buttonName2Text
        else
            screen.footerSection.secondaryButton.visibility = View.GONE
        screen.footerSection.subtitleText.text = item?.data?.linkText

        screen.footerSection.icon.loadImage(
            item?.imageUrl
        )
    }
    /**
     * A null list keeps the current adapter. Otherwise each emission installs a new adapter that
     * holds a copy of the list.
     */
    fun bindSlider(data: List<*>?) {
        if (data != null) {
            val adapter = KenoBannerAdapter(dynamicLinksManager)
            @Suppress("UNCHECKED_CAST")
            adapter.items = ArrayList(data as List<EkspresKenoBannerUiModel>)
            screen.toolbarSection.recyclerView.adapter = adapter
        }
    }

    /**
     * Fills the main banner from the first list item. buttonLink is trimmed and defaults to empty,
     * which keeps navigationButton and layout inert.
     */
    fun bindBanner(data: List<*>?) {

        val item = data?.firstOrNull() as EkspresKenoBannerUiModel?
        screen.imageView.loadImage(
            item?.imageUrl
        )
        screen.navigationButton.text = item?.data?.buttonNameText
        screen.labelTen.text = item?.data?.gameNameText

        screen.labelThree.text = item?.data?.maxWinningPriceText

        this.buttonLink = item?.data?.buttonLink.orDefault("").trim()

    }


    /**
     * Nested so it can reach the activity's private screen, mainHandler and refresh state through
     * the activity reference it holds.
     */
    private class RoundCountdownTimer(
        millis: Long,
        private val activity: KenoMainActivity
    ) : CountDownTimer(millis, 1000) { // Tick every second
        override fun onTick(millisUntilFinished: Long) {
            // The formatted text must contain a colon, because the part before it goes to
            // labelFour and the part after it goes to labelSix. Without a colon, get(1) throws.
            val remainingTime = DateUtils.formatMinutesSeconds(
                millisUntilFinished,
                activity.getString(R.string.keno_countdown_format)
            )
            activity.screen.labelFour.text = remainingTime.split(":").get(0)
            activity.screen.labelSix.text = remainingTime.split(":").get(1)
        }

        override fun onFinish() {
            // Reload the config after a delay that grows with each refresh
            activity.mainHandler.postDelayed(activity.refreshTask, activity.refreshIntervalMillis * activity.refreshCount)

        }
    }

    private fun onAnnouncementLoaded(data: AnnouncementCount?) {
        data?.let {
            vm.ticketSelection.setAnnouncementCount(it.count)
        }
    }

    private fun onBalanceLoaded(data: Balance?) {
        vm.ticketSelection.initHeader()
        vm.ticketSelection.updateBalance(data)
    }

    /**
     * Error code misli.900001 ends the session and closes the screen. Any other error, or a null
     * one, still sets up the header, only without a balance.
     */
    private fun handleBalanceError(error: ServiceErrorModel?) {
        if (error?.code == "misli.900001") {
            clearSessionAndFinish()
            return
        }
        vm.ticketSelection.initHeader()
    }

    /**
     * The new timer replaces the one held in countDownTimer, and onDestroy cancels whichever timer
     * is stored there.
     */
    private fun startCountdown(timeTillTime: Long) {
        countDownTimer = RoundCountdownTimer(timeTillTime, this)
        countDownTimer?.start()
    }

    /**
     * The count is raised after the reload request, so the countdown started from this reload
     * finishes with a longer wait before the next refresh.
     */
    private fun refreshRound() {
        vm.loadConfig()
        refreshCount ++
    }


}
