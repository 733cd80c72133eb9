/*
 * Shows a paged list of raffle draws and runs the purchase flow for them, swapping the list for a
 * result header after each purchase attempt. onViewCreated attaches the adapter and scroll
 * listener, subscribes to four view-model LiveData streams and requests the first page. Page and
 * total-page counts kept on the view model decide whether scrolling loads more. A buy tap opens a
 * purchase bottom sheet, which records lastPurchasedDraw before asking the view model to purchase;
 * the purchase stream then calls handlePurchaseResult, which reads that draw's name. The host
 * activity is cast to RaffleMainActivity to switch tabs, toggle paging and set the balance.
 */
package com.milavo.android.ui.scenes.raffle.draw

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.events.credentials.AvatarPickerView
import app.extensions.ensureMainActivity
import app.extensions.handleResultWithProgress
import app.extensions.loadImage
import app.extensions.orDefault
import app.extensions.setFormattedText
import app.push.SessionManager
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.support2.ColorUtils
import app.ui.binding.CollapsingHeaderBinding
import app.raffle.list.RaffleDrawAdapter
import app.raffle.list.RaffleViewModel
import com.milavo.android.models.RaffleDraw
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.payment.deposit.main.PaymentDepositActivity
import com.milavo.android.ui.scenes.raffle.RaffleMainActivity
import com.milavo.android.ui.scenes.raffle.RaffleState
import com.milavo.android.ui.views.bottomsheets.raffle.RaffleDrawInfoBottomSheetDialogFragment
import com.milavo.android.ui.views.bottomsheets.raffle.RafflePurchaseDrawBottomSheetDialogFragment
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.EndlessScrollListener
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects fields before onViewCreated runs, so dynamicLinksManager is ready when the info
 * bottom sheet is built there.
 */
@AndroidEntryPoint
class RaffleDrawFragment : Hilt_RaffleDrawFragment<CollapsingHeaderBinding, RaffleViewModel>(RaffleViewModel::class.java) {

    /**
     * Passed as-is into the info bottom sheet's constructor; the fragment makes no other use of
     * it.
     */
    @Inject
    lateinit var dynamicLinksManager: AvatarPickerView

    /**
     * Assigned only in showPurchaseBottomSheet, after the login check; handlePurchaseResult reads
     * its name, so it must be set before a purchase result is handled.
     */
    private lateinit var lastPurchasedDraw: RaffleDraw
    /**
     * Created in onViewCreated and shown when drawsLiveData delivers a response; the safe call
     * skips showing while it is still null.
     */
    private var infoBottomSheet: RaffleDrawInfoBottomSheetDialogFragment? = null

    /**
     * One adapter per fragment instance; initBinding attaches it to the recycler view.
     */
    private val adapter = RaffleDrawAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding comes first so the adapter and pagination listener are in place before any page
        // result is handled.
        initBinding()
        initObservers()
        viewModel.loadDrawPage()

        infoBottomSheet =
            RaffleDrawInfoBottomSheetDialogFragment(dynamicLinksManager)
    }

    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): CollapsingHeaderBinding =
        CollapsingHeaderBinding.inflate(layoutInflater, container, false)

    /**
     * With no behaviour, the content frame is no longer laid out relative to the app bar, which is
     * hidden while the result header shows.
     */
    private fun disableLayoutBehaviour() {
        val contentFrameParams =
            binding.contentFrame.layoutParams as CoordinatorLayout.LayoutParams
        contentFrameParams.behavior = null
    }

    /**
     * Restores the standard ScrollingViewBehavior so the content frame again sits below the app
     * bar and scrolls with it.
     */
    private fun enableLayoutBehaviour() {
        val contentFrameParams =
            binding.contentFrame.layoutParams as CoordinatorLayout.LayoutParams
        contentFrameParams.behavior = AppBarLayout.ScrollingViewBehavior()
    }

    private fun handleDrawResult(draws: ArrayList<RaffleDraw>?) {
        // The header image layout is shown only when the page is null or empty. Both click
        // listeners are set again on every page result.
        binding.headerLayout.visibility = if (draws.isNullOrEmpty()) View.VISIBLE else View.GONE
        adapter.setList(draws ?: emptyList())

        adapter.setDetailsListener {
            // The draw's id goes through orDefault, and the response arrives on drawsLiveData,
            // which opens the info sheet.
            viewModel.loadRaffles(it.id.orDefault())
        }

        adapter.setBuyListener {
            showPurchaseBottomSheet(it)
        }
    }

    private fun handlePurchaseResult(
        success: Boolean,
        errorModel: ServiceErrorModel? = null,
        purchasedTicketCount: Int? = null,
        requestedTicketCount: Int? = null,
        state: String? = null
    ) {

        // A failure with code 91001 only calls ensureMainActivity and leaves the list and header
        // untouched.
        if (!success && errorModel?.code == "91001") {
            activity?.ensureMainActivity()
            return
        }

        setTopAppBarVisibility(false)
        setResultVisibility(true)

        val headerBinding = binding.headerModel

        // True only when state is exactly NOT_ENOUGH_TICKET, which the purchase observer passes
        // for that status.
        val notEnoughState = !state.isNullOrEmpty() && state == "NOT_ENOUGH_TICKET"

        headerBinding.iconView.setImageResource(
            if (success) DrawableResources.purchaseSuccessIcon
            else DrawableResources.purchaseFailedIcon
        )

        // Success gives the success title; a failure in the NOT_ENOUGH_TICKET state gives the
        // not-enough title; every other failure gives the generic failed title.
        headerBinding.valueText.text = getString(
            if (success) LayoutIds.purchaseSuccessTitle
            else if (notEnoughState) LayoutIds.notEnoughTicket
            else LayoutIds.purchaseFailedTitle
        )

        headerBinding.titleText.visibility = if (success) View.VISIBLE else View.GONE
        headerBinding.titleText.text = lastPurchasedDraw.name

        var message: String

        // Fewer tickets were purchased than requested.
        val hasMissingTickets = requestedTicketCount.orDefault() > purchasedTicketCount.orDefault()

        // Null counts become defaults through orDefault. For example, requested 5 and purchased 3
        // makes hasMissingTickets true and formats the partial message with 5, 3, 5, 3; requested
        // 3 and purchased 3 uses the plain message with 3.
        if (hasMissingTickets) {
            message = getString(
                LayoutIds.partialPurchaseMessage,
                requestedTicketCount,
                purchasedTicketCount,
                requestedTicketCount,
                purchasedTicketCount
            )
        } else {
            message = getString(LayoutIds.purchasedTicketsMessage, purchasedTicketCount)
        }

        // Background 0 clears any earlier missing-tickets background when the header is reused for
        // a later result.
        headerBinding.subtitleText.visibility = if (notEnoughState) View.GONE else View.VISIBLE
        headerBinding.subtitleText.setBackgroundResource(
            if (hasMissingTickets) DrawableResources.missingTicketsBackground else 0
        )

        headerBinding.subtitleText.setTextColor(
            ColorUtils.getColor(
                requireContext(),
                if (hasMissingTickets) StringResources.missingTicketsTextColor else StringResources.defaultTextColor
            )
        )

        // On failure, the ticket message built above is replaced by RaffleState's error text from
        // the code and message. The colour and background chosen from hasMissingTickets still
        // apply.
        if (!success) message = RaffleState.errorMessage(
            requireContext(),
            errorModel?.code,
            errorModel?.message
        )

        headerBinding.subtitleText.setFormattedText(message)

        // Failures hide the right button; the left button reads deposit only for code 91003.
        if (!success) {
            headerBinding.rightButton.visibility = View.GONE
            headerBinding.leftButton.text =
                getString(if ((errorModel?.code == "91003")) LayoutIds.depositButton else LayoutIds.backToDraws)
        } else {
            headerBinding.rightButton.visibility = View.VISIBLE
            headerBinding.leftButton.text = getString(LayoutIds.backToDraws)
        }

        // For code 91003 the left button opens the deposit screen and keeps the result header.
        // Otherwise it scrolls the list to the top, hides the header, restores the tab bar and
        // selects tab 0.
        headerBinding.leftButton.setOnClickListener {
            if ((errorModel?.code == "91003")) {
                Utils.startActivityWithFlags(
                    PaymentDepositActivity::class.java,
                    null,
                    false
                )
            } else {
                binding.recyclerView.smoothScrollToPosition(0)

                setResultVisibility(false)
                setTopAppBarVisibility(true)
                setTabPosition(0)
            }
        }

        // Only reachable after success, since failures hide this button; it leaves the result view
        // and selects tab 1.
        headerBinding.rightButton.setOnClickListener {
            setTopAppBarVisibility(true)
            setResultVisibility(false)
            setTabPosition(1)
        }
    }

    private fun initBinding() {
        initPaginationListener()
        binding.recyclerView.adapter = adapter

        // The header image is loaded only when RaffleState.pendingTab is non-null.
        RaffleState.pendingTab?.let { binding.headerImage.loadImage(it) }
    }

    private fun initObservers() {
        // A successful page stores its page index and total page count on the view model for the
        // pagination check; a null payload is ignored.
        viewModel.pagedDrawsLiveData.observe(viewLifecycleOwner) {
            it.handleResultWithProgress(
                callBackSuccess = { data ->
                    data?.let {
                        viewModel.page = it.page.orDefault()
                        viewModel.quantity = it.totalPage.orDefault()
                        handleDrawResult(it.data)
                    }
                },
                callBackError = { error ->
                    if (error?.code == "91001") {
                        activity?.ensureMainActivity()
                    }
                }
            )
        }

        viewModel.purchaseResultLiveData.observe(viewLifecycleOwner) {
            // refreshProfile runs on every successful response before the status is read. A null
            // status, or one outside the three handled values, shows nothing. The error path
            // passes no counts, so both default through orDefault.
            it.handleResultWithProgress(
                callBackSuccess = { data ->
                    viewModel.refreshProfile()

                    val result = data?.body

                    if (result?.status != null) {
                        when (result.status) {
                            "SUCCESS" -> {
                                handlePurchaseResult(
                                    true,
                                    purchasedTicketCount = result.purchasedTicketCount,
                                    requestedTicketCount = result.requestedTicketCount
                                )
                            }

                            "NEED_VERIFY" -> {
                                handlePurchaseResult(
                                    false,
                                    errorModel = ServiceErrorModel(
                                        getString(LayoutIds.needVerifyMessage)
                                    ),
                                    purchasedTicketCount = result.purchasedTicketCount,
                                    requestedTicketCount = result.requestedTicketCount,
                                    state = "NEED_VERIFY"
                                )
                            }

                            "NOT_ENOUGH_TICKET" -> {
                                handlePurchaseResult(
                                    false,
                                    errorModel = ServiceErrorModel(
                                        getString(LayoutIds.notEnoughTicket)
                                    ),
                                    purchasedTicketCount = result.purchasedTicketCount,
                                    requestedTicketCount = result.requestedTicketCount,
                                    state = "NOT_ENOUGH_TICKET"
                                )
                            }
                        }
                    }
                },
                callBackError = { error ->
                    handlePurchaseResult(false, error)
                }
            )
        }

        // Delivers the response to the details request and shows it in the info bottom sheet;
        // errors other than 91001 go to Utils.showServiceError.
        viewModel.drawsLiveData.observe(viewLifecycleOwner) {
            it.handleResultWithProgress(
                callBackSuccess = { data ->
                    data?.let { response -> infoBottomSheet?.show(response) }
                },
                callBackError = { error ->
                    if (error?.code == "91001") {
                        activity?.ensureMainActivity()
                    } else {
                        Utils.showServiceError(error)
                    }
                }
            )
        }

        // A non-null balance is forwarded to the host activity; errors other than the two listed
        // codes are ignored.
        viewModel.balanceLiveData.observe(viewLifecycleOwner) {
            it.handleResultWithProgress(
                callBackSuccess = { balance ->
                    if (balance != null) {
                        (activity as RaffleMainActivity?)?.setBalance(balance)
                    }
                },
                callBackError = { error ->
                    if (error?.code == "misli.900001" || error?.code == "91001") {
                        (activity as RaffleMainActivity?)?.ensureMainActivity()
                    }
                }
            )
        }
    }

    private fun initPaginationListener() {
        // Requires the recycler view to already have a LinearLayoutManager, because this cast is
        // not nullable.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {

            override fun onLoadMore(current_page: Int, page: Int, view: RecyclerView) {
                // The stored page is compared with the last index, quantity minus one. With
                // quantity 3, pages 1 and 2 are requested; at page 2 the check fails and loading
                // stops. The callback's own page arguments are not used.
                if (viewModel.page < viewModel.quantity.minus(1)) {
                    viewModel.page++
                    viewModel.loadDrawPage()
                }
            }
        })
    }

    /**
     * The result header and the list area are shown in turn: while the result is visible, the body
     * and app bar are gone, pager swiping is off and the app bar is collapsed.
     */
    private fun setResultVisibility(visible: Boolean) {
        binding.bodyLayout.visibility = if (!visible) View.VISIBLE else View.GONE
        binding.appBarLayout.visibility = if (!visible) View.VISIBLE else View.GONE

        if (visible) disableLayoutBehaviour() else enableLayoutBehaviour()

        binding.headerModel.root.visibility = if (visible) View.VISIBLE else View.GONE
        setViewPagerScrollEnabled(!visible)
        binding.appBarLayout.setExpanded(!visible)
    }

    /**
     * This and the next two helpers need the fragment to be attached to a RaffleMainActivity,
     * since the casts are not nullable.
     */
    private fun setTabPosition(position: Int) {
        (activity as RaffleMainActivity).selectTab(position)
    }

    private fun setTopAppBarVisibility(visible: Boolean) {
        (activity as RaffleMainActivity).setTabRaffleVisible(visible)
    }

    private fun setViewPagerScrollEnabled(enabled: Boolean) {
        (activity as RaffleMainActivity).setPagingEnabled(enabled)
    }

    /**
     * A new sheet is made for each buy tap; its callback receives the chosen ticket count and
     * owner id.
     */
    private fun showPurchaseBottomSheet(draw: RaffleDraw) {

        RafflePurchaseDrawBottomSheetDialogFragment().show(draw) { ticketCount, ownerId ->
            if (!SessionManager.isLoggedIn()) {
                // A logged-out user is sent to login, and no purchase is made and
                // lastPurchasedDraw is not changed.
                Utils.startActivityWithFlags(
                    LoginActivity::class.java,
                    null,
                    false
                )
                return@show
            }

            // Set before purchaseRaffle so the result handler shows this draw's name.
            lastPurchasedDraw = draw
            viewModel.purchaseRaffle(
                ticketCount,
                ownerId
            )
        }
    }
}
