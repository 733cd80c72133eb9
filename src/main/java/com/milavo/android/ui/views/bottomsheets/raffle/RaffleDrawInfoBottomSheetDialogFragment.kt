/*
 * Shows one raffle draw's details in a bottom sheet. The caller passes a RaffleDrawDetailResponse
 * to show(drawDetail), which stores it and opens the sheet through the current activity's fragment
 * manager. onViewCreated then fills the binding from the stored draw, or dismisses the sheet if no
 * draw was stored. Winning tickets are listed through NumberAdapter. Links tapped in the
 * description go to the object passed to the constructor.
 */
package com.milavo.android.ui.views.bottomsheets.raffle

import app.raffle2.NumberAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.milavo.android.MyApplication
import com.milavo.android.network.responses.RaffleDrawDetailResponse
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ExpandableDetailBinding
import app.extensions.loadImage
import app.extensions.orDefault
import app.extensions.setFormattedText
import app.extensions.setHtmlText
import app.extensions.setUrlClickListener
import app.events.credentials.AvatarPickerView
import app.resources3.StringIds
import app.util.DateUtils

/**
 * The constructor value defaults to null, and while it is null, link taps in the description do
 * nothing.
 */
@AndroidEntryPoint
class RaffleDrawInfoBottomSheetDialogFragment(
    private val dynamicLinksManager: AvatarPickerView? = null,
) : Hilt_RaffleDrawInfoBottomSheetDialogFragment<ExpandableDetailBinding>() {

    private val fragmentTag = RaffleDrawInfoBottomSheetDialogFragment::class.java.simpleName
    private var numbersAdapter: NumberAdapter? = null
    /**
     * Read in onViewCreated, so it must be assigned through show(drawDetail) before the sheet is
     * displayed; a sheet the system recreated has none and closes.
     */
    private lateinit var raffleDraw: RaffleDrawDetailResponse

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ExpandableDetailBinding = ExpandableDetailBinding.inflate(inflater, container, false)

    override fun getHolder(): FrameLayout = binding.container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss() returns Unit, so returning it closes the sheet and also stops before
        // initBinding reads raffleDraw, which would throw while it is uninitialized.
        if (!::raffleDraw.isInitialized) return dismiss()
        initBinding()
    }

    private fun initBinding() {
        binding.apply {
            leftButton.loadImage(raffleDraw.image)
            subtitleText.setHtmlText(raffleDraw.description)
            subtitleText.setUrlClickListener { launchWebView(it) }
            titleText.setFormattedText(
                getString(StringIds.drawNumberLabel, raffleDraw.id.toString())
            )
            timeText.text = raffleDraw.name
            // drawDate goes through orDefault so that formatTimestamp always receives a non-null
            // timestamp.
            val dateText = DateUtils.formatTimestamp(
                raffleDraw.drawDate.orDefault(),
                "dd.MM.yyyy"
            )
            statusText.setFormattedText(getString(StringIds.drawDateLabel, dateText))
            // The lucky numbers section is shown only when there are winning tickets
            if (!raffleDraw.winningTickets.isNullOrEmpty()) {
                // The !! cannot fail because the isNullOrEmpty check just above rules out null;
                // the adapter is kept in numbersAdapter as well as set on listView.
                numbersAdapter = NumberAdapter(raffleDraw.winningTickets!!)
                listView.adapter = numbersAdapter
                extra.visibility = View.VISIBLE
            } else {
                // GONE, unlike INVISIBLE, also frees the section's space in the layout.
                extra.visibility = View.GONE
            }
        }
    }

    /**
     * If the sheet is already added, the call does nothing: drawDetail is not stored, and the old
     * draw stays on screen.
     */
    fun show(drawDetail: RaffleDrawDetailResponse) {
        if (!isAdded) {
            raffleDraw = drawDetail
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

    private fun launchWebView(url: String) {
        dynamicLinksManager?.setAvatarName(url)
    }
}
