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
import com.milavo.android.network.base.ServiceErrorModel
import com.milavo.android.utils.Utils
import com.milavo.presentation.remote.model.keno.EkspresKenoBannerUiModel
import com.milavo.presentation.remote.model.keno.EkspresKenoConfigUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import extensions.clearSessionAndFinish
import extensions.handleResultWithProgress
import extensions.loadImage
import extensions.onSuccess
import extensions.orDefault
import app.injection.activities.ExpressKenoViewModel
import app.injection.activities.KenoBannerAdapter
import app.util.DateUtils

@AndroidEntryPoint
class KenoMainActivity :
    Hilt_KenoMainActivity() {
    private val layoutResId: Int = R.layout.activity_keno_main

    override fun getLayoutId(): Int = layoutResId;

    override fun getViewModelClass(): Class<ExpressKenoViewModel> =
        ExpressKenoViewModel::class.java

    private var countDownTimer: CountDownTimer? = null
    var refreshCount : Int = 1
    var refreshIntervalMillis: Long = 5_000; // 5 seconds
    private val mainHandler = Handler(Looper.getMainLooper())
    private val refreshTask = Runnable { refreshRound() }
    protected var buttonLink1: String = "";
    protected var buttonLink2 : String = ""
    protected var buttonLink : String = "";
    protected var textLink : String = ""
    protected var copyText : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()

        viewModel.loadBanner("MOBILE_KENO_CATEGORY_RIGHT");
        viewModel.loadBanner("MOBILE_KENO_EKSPRES_SLIDER")
        viewModel.loadBanner("MOBILE_KENO_EKSPRES_WINNER_CHECK")
        viewModel.loadConfig();
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        refreshCount = 1
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh();
        // Resetting to 1 puts the reload delay back to one interval each time the screen returns
        // to the foreground.
        refreshCount = 1
    }

    private fun setupViews() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The OR adds the underline flag and keeps the flags already set.
        binding.footerSection.linkText.paintFlags = binding.footerSection.linkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.footerSection.button1.setOnClickListener {
            if (buttonLink1.isNotEmpty()) {
                dynamicLinksManager.openLink(buttonLink1)
            }
        }
        binding.footerSection.buttonTelnoLix2.setOnClickListener {
            if (buttonLink2.isNotEmpty()) {
                dynamicLinksManager.openLink(buttonLink2)
            }
        }
        binding.footerSection.linkText.setOnClickListener {
            if (textLink.isNotEmpty()) {
                dynamicLinksManager.openLink(textLink)
            }
        }
        binding.navigationButton.setOnClickListener {
            if (buttonLink.isNotEmpty()) {
                dynamicLinksManager.openLink(buttonLink)
            }
        }
        // The whole layout and the navigation button open the same buttonLink.
        binding.layout.setOnClickListener {
            if (buttonLink.isNotEmpty()) {
                dynamicLinksManager.openLink(buttonLink)
            }
        }
        binding.contentSection.root.setOnClickListener {
            Utils.openUrl(copyText)
        }
    }

    private fun observeViewModel() {
        viewModel.categoryRightState.observe(this) { state ->
            if (state is UiState.Success) {
                bindSlider(state.data)
            }
        }
        viewModel.configState.observe(this) { state ->
            if (state is UiState.Success) {
                val config = state.data as EkspresKenoConfigUiModel
                // Without a program, no countdown starts, so no reload is scheduled from this
                // screen.
                if (config.isKenoProgramNull)
                    return@observe
                binding.labelTen.text = config.titleText
                // The seconds are multiplied as a Long so the millisecond value does not overflow
                // Int. A missing drawSeconds gives a 0 ms timer, which finishes right away and
                // schedules a config reload.
                startCountdown(config.drawSeconds.orDefault(0) * 1000L)
            }
        }
        viewModel.profileState.observe(this) { resource ->
            resource.handleResultWithProgress(
                { data -> onBalanceLoaded(data) },
                { error -> handleBalanceError(error) }
            )
        }

        viewModel.bannerState.observe(this) { resource ->
            resource.onSuccess { data -> onAnnouncementLoaded(data) }
        }
        viewModel.sliderState.observe(this) { state ->
            if (state is UiState.Success) {
                bindBanner(state.data)
            }
        }
        viewModel.telnoLixState.observe(this) { state ->
            if (state is UiState.Success) {
                bindWinnerBanner(state.data)
            }
        }

    }



    fun bindWinnerBanner(data: List<*>?) {

        // Only the first item is used. A null or empty list gives null fields, and the links
        // become "", so the footer clicks do nothing.
        val item = data?.firstOrNull() as EkspresKenoBannerUiModel?

        binding.footerSection.headerText.text = item?.data?.headerText
        // Links default to "" and are trimmed, so a blank link fails the isNotEmpty check in the
        // click handlers.
        this.buttonLink1 = item?.data?.buttonLink1.orDefault("").trim()
        this.buttonLink2 = item?.data?.buttonLink2.orDefault("").trim()
        this.textLink = item?.data?.textLink.orDefault("").trim()
        binding.footerSection.button1.text = item?.data?.buttonName1Text
        // With no second button name, the button is hidden instead of showing empty text.
        if (!item?.data?.buttonName2Text.isNullOrEmpty())
            binding.footerSection.buttonTelnoLix2.text = item?.data?.buttonName2Text
        else
            binding.footerSection.buttonTelnoLix2.visibility = View.GONE
        binding.footerSection.linkText.text = item?.data?.linkText

        binding.footerSection.imageView11.loadImage(
            item?.imageUrl
        )
    }
    fun bindSlider(data: List<*>?) {
        if (data != null) {
            val adapter = KenoBannerAdapter(dynamicLinksManager)
            // Each emission builds a new adapter from a copy of the list.
            adapter.setItems(ArrayList(data))
            binding.toolbarSection.recyclerView.adapter = adapter
        }
    }

    fun bindBanner(data: List<*>?) {

        val item = data?.firstOrNull() as EkspresKenoBannerUiModel?
        binding.ivKenoBanner.loadImage(
            item?.imageUrl
        )
        binding.navigationButton.text = item?.data?.buttonNameText
        binding.labelTen.text = item?.data?.gameNameText

        binding.labelThree.text = item?.data?.maxWinningPriceText

        this.buttonLink = item?.data?.buttonLink.orDefault("").trim()

    }


    private class RoundCountdownTimer(
        millis: Long,
        private val activity: KenoMainActivity
    ) : CountDownTimer(millis, 1000) { // Tick every second
        override fun onTick(millisUntilFinished: Long) {
            val remainingTime = DateUtils.formatMinutesSeconds(
                millisUntilFinished,
                activity.getString(R.string.keno_countdown_format)
            )
            // This relies on the formatted text having a colon, with minutes before it and seconds
            // after it. Without a colon, get(1) throws.
            activity.binding.labelFour.text = remainingTime.split(":").get(0)
            activity.binding.labelSix.text = remainingTime.split(":").get(1)
        }

        /**
         * The reload delay is refreshIntervalMillis times refreshCount, so with 5000 ms the first
         * reload waits 5 s, the second 10 s and the third 15 s, until onResume resets the count.
         */
        override fun onFinish() {
            // Reload the config after a delay that grows with each refresh
            activity.mainHandler.postDelayed(activity.refreshTask, activity.refreshIntervalMillis * activity.refreshCount)

        }
    }

    private fun onAnnouncementLoaded(data: AnnouncementCount?) {
        data?.let {
            viewModel.ticketSelection.setAnnouncementCount(it.count)
        }
    }

    private fun onBalanceLoaded(data: Balance) {
        // The selection is cleared before the new balance is applied, so nothing from an earlier
        // balance is kept.
        viewModel.ticketSelection.clear()
        viewModel.ticketSelection.setBalance(data)
    }

    private fun handleBalanceError(error: ServiceErrorModel?) {
        // For this error code the session is cleared and the screen closed. The early return skips
        // clearing the ticket selection.
        if (error?.code == "misli.900001") {
            clearSessionAndFinish()
            return
        }
        viewModel.ticketSelection.clear()
    }

    private fun startCountdown(timeTillTime: Long) {
        countDownTimer = RoundCountdownTimer(timeTillTime, this)
        countDownTimer?.start()
    }

    private fun refreshRound() {
        viewModel.loadConfig()
        // The count goes up after each reload request, so the next countdown end waits one
        // interval longer.
        refreshCount ++
    }


}
