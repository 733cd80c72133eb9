/*
 * Shows one tab of an author's profile (comments, coupons, or the last-ten winner and loser coupon
 * lists) from BetSlipCache, and turns taps on those items into betslip changes through the shared
 * CouponManager. A tap stores the chosen item on the view model. Any market the manager lacks is
 * queued in BetSlipCache.history and fetched with loadCoupons. The resultLiveData observer then
 * passes the returned events to VeldeRioManager and calls checkBetslipCouponOperation, which adds
 * or removes outcomes according to tabType. The viewModel.selected flag, set by the play dialog,
 * makes the coupon path open ConfirmCouponActivity once after its bets are added.
 */
package com.milavo.android.ui.scenes.authors.screen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.authors.AuthorCommentsAdapter
import app.authors.AuthorsCouponsAdapter
import app.author2.AuthorViewModel
import app.cache2.BetSlipCache
import app.cache2.ButtonType
import app.coupon.period.ProfileTab
import callbacks.DialogCallback
import app.extensions.onSuccess
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.resources3.StringResources
import com.milavo.android.models.Event
import app.ui.binding.ProfileHeaderBinding2
import com.milavo.android.MyApplication
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.network.responses.MisliAuthorCommentsResponse
import com.milavo.android.network.responses.MisliAuthorsCouponResponse
import com.milavo.android.ui.scenes.confirmcoupon.ConfirmCouponActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt supplies the generated base class; the view-model class is passed to it, and the layout
 * comes from getViewDataBinding.
 */
@AndroidEntryPoint
class AuthorContentsFragment :
    Hilt_AuthorContentsFragment<ProfileHeaderBinding2, AuthorViewModel>(
        AuthorViewModel::class.java
    ) {

    /**
     * Created in onViewCreated and null before that, so every use goes through a safe call.
     */
    private var commentAdapter: AuthorCommentsAdapter? = null
    /**
     * Readable from outside but only replaced here, in onViewCreated.
     */
    var couponsAdapter: AuthorsCouponsAdapter? = null
        private set

    /**
     * Chooses the adapter, the BetSlipCache list, the empty-state text and the branch taken in
     * checkBetslipCouponOperation. onCreate overwrites it from the arguments.
     */
    var tabType = ProfileTab.INIT
    private val manager = CouponManager.getInstance()
    /**
     * Stays "NONE" until checkBetslipCouponOperation runs on the comments or coupons tab; it is
     * sent with every analytics call.
     */
    private var firebaseListingParam = "NONE"
    /**
     * Set just before each sendAnalytics call, which reads it as the event name.
     */
    private var firebaseLogEvent =""

    companion object {
        /**
         * The tab is set on the instance and kept in the arguments, so it is restored when the
         * system recreates the fragment. With the default INIT, no adapter is attached and no list
         * is shown.
         */
        fun newInstance(tabType: ProfileTab): AuthorContentsFragment {
            val fragment = AuthorContentsFragment()
            fragment.tabType = tabType
            fragment.arguments = Bundle().apply { putString("tabType", tabType.name) }
            return fragment
        }
    }

    /**
     * Builds the outcome from the odd and outcome number, registers it under sport, event and
     * market, stores the multiplier and recalculates. The host activity must be
     * AuthorsMainPageActivity, or the cast throws.
     */
    private fun addCoupon(selectedValue: Float?, outcomeNum: Int?, bt: String?, id: Int?, markId: Int, multiplier:Int) {
        val outcome = viewModel.createOutcome(selectedValue, outcomeNum)
        // A null sport becomes an empty string and a null event id becomes 0.
        manager.addOutcomeForSelection(bt.orEmpty(), id ?: 0, markId, outcome,false)
        manager.multiplier = multiplier.orDefault()
        manager.recalculateCoupon()

        (activity as AuthorsMainPageActivity).resetTabSelection()

    }

    /**
     * Does nothing when the view model holds no item for the current tab, or the tab is neither
     * comments nor coupons.
     */
    private fun checkBetslipCouponOperation() {
        when (tabType) {
            ProfileTab.COMMENTS -> {
                firebaseListingParam = "ExpertComments"
                viewModel.authorComments?.let {
                    handleCommentCouponsProcess(it)
                }
            }
            ProfileTab.COUPONS -> {
                firebaseListingParam = "ExpertCoupons"
                viewModel.authorCoupon?.let {
                    handleCouponOperations(it)
                }
            }
            else -> {}
        }

    }

    /**
     * Clears history first so requests from an earlier tap cannot leak into this load. A coupon
     * with no bets returns here and changes nothing else.
     */
    private fun createCouponModel() {
        if (BetSlipCache.history.isNotEmpty())
            BetSlipCache.history.clear()

        if (viewModel.authorCoupon?.bets.isNullOrEmpty())
            return

        viewModel.authorCoupon?.let {
            BetSlipCache.updateFromCoupon(it)
        }

        // A bet whose market is missing is queued only when both ids are present. For example,
        // with three bets of which two markets are known, history ends with one request and
        // loadCoupons runs.
        viewModel.authorCoupon?.bets?.forEach {
            if(!manager.hasMarket(it.sportType, it.eventId ?: 0, it.marketId?.toInt() ?: 0)) {
                if (it.eventId != null && it.marketId != null) {
                    BetSlipCache.history.add(
                        EventMarketsRequest(
                            it.eventId,
                            it.marketType,
                            it.marketSubType
                        )
                    )
                }
            }
        }
        // If any market is missing, loadCoupons runs and the result observer calls
        // checkBetslipCouponOperation once events are updated; otherwise it runs now.
        if (BetSlipCache.history.isNullOrEmpty().not())
            viewModel.loadCoupons()
        else
            checkBetslipCouponOperation()
    }

    /**
     * Toggles a commented pick: if that outcome is already on the betslip it is removed, otherwise
     * it is added. In both cases analytics is sent afterwards with the matching cart event.
     */
    private fun handleCommentCouponsProcess(comment: MisliAuthorCommentsResponse) {
        if (manager.isSameOutcomeSelected(
                comment.eventId,
                comment.marketId,
                comment.outcomeNo
            )
        ) {
            firebaseLogEvent = FirebaseAnalytics.Event.REMOVE_FROM_CART
            manager.removeOutcome(comment.eventId, comment.marketId, comment.outcomeNo)
            (activity as AuthorsMainPageActivity).resetTabSelection()
        } else {
            firebaseLogEvent = FirebaseAnalytics.Event.ADD_TO_CART
            // The comment's outcomeResult is passed as the multiplier argument.
            addCoupon(
                comment.outcomeOdd?.toFloat(),
                comment.outcomeNo,
                comment.sportType,
                comment.eventId,
                comment.marketId ?: 0,
                comment.outcomeResult.orDefault()
            )
        }
        sendAnalytics(comment.eventId, comment.leagueName, comment.sportType, comment.outcomeOdd.valueOrDefault().toFloat(), comment.eventName.orEmpty(), comment.marketName.orEmpty() ,comment.mbc.toString())
    }


    /**
     * Adds every bet in order, each with the coupon-level multiplier, so the betslip is
     * recalculated and the tab selection reset once per bet. Analytics goes out before each add.
     */
    private fun handleCouponOperations(coupon: MisliAuthorsCouponResponse) {
        coupon.bets?.forEach {
            firebaseLogEvent = FirebaseAnalytics.Event.ADD_TO_CART
            sendAnalytics(it.eventId,"",it.sportType,it.odd.valueOrDefault().toFloat(),it.eventName.orEmpty(),it.marketName.orEmpty(),it.mbc.toString())

                addCoupon(
               it.odd?.toFloat(),
               it.outcomeNo,
               it.sportType,
               it.eventId,
               it.marketId?.toInt().orDefault(),
               coupon.multiplier?.toInt().orDefault()
           )

        }

        // Opens the confirm screen only on the play path. Clearing the flag stops later increase
        // taps from opening it.
        if(viewModel.selected) {
            Utils.startActivityWithFlags(ConfirmCouponActivity::class.java, null,true)

            viewModel.selected = false
        }
    }

    /**
     * Both last-ten tabs reuse couponsAdapter. Listeners are attached after the first
     * refreshAdapter call, to adapters made in onViewCreated.
     */
    private fun initAdapters() {
        binding.recyclerView.layoutManager = LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false)

        binding.recyclerView.setHasFixedSize(true)

        when (tabType) {
            ProfileTab.COMMENTS -> binding.recyclerView.adapter = commentAdapter
            ProfileTab.COUPONS -> binding.recyclerView.adapter = couponsAdapter
            ProfileTab.LAST_TEN_WINNER -> binding.recyclerView.adapter = couponsAdapter
            ProfileTab.LAST_TEN_LOSER -> binding.recyclerView.adapter = couponsAdapter
            else -> {}
        }

        refreshAdapter()

        // Same market check as in createCouponModel, but for the single commented pick: a missing
        // market triggers a load, and a known one acts at once.
        commentAdapter?.setCommentListener { authorComments ->
            viewModel.authorComments = authorComments
            viewModel.buildBetFromComments()

            if (BetSlipCache.history.isNotEmpty())
                BetSlipCache.history.clear()

            if(!manager.hasMarket(authorComments.sportType, authorComments.eventId ?: 0,authorComments.marketId?: 0 )) {
                if (authorComments.eventId != null && authorComments.marketId != null) {
                    BetSlipCache.history.add(
                        EventMarketsRequest(
                            authorComments.eventId,
                            authorComments.marketType,
                            authorComments.marketSubType
                        )
                    )
                }
                viewModel.loadCoupons()
            }else{
                checkBetslipCouponOperation()
            }
        }
        // COMMENT_BUTTON only stores the coupon. The increase button merges its bets into the
        // current betslip. The play button asks first, then clears the betslip.
        couponsAdapter?.setCouponClickListener { list, type, coupon ->
            viewModel.authorCoupon = coupon

            when (type) {
                ButtonType.COMMENT_BUTTON -> {

                }
                ButtonType.COUPON_INCREASE_BUTTON -> {
                    createCouponModel()
                }
                ButtonType.COUPON_PLAY_BUTTON -> {
                    showClearCouponWarningDialog()
                }
            }
        }
    }

    private fun showClearCouponWarningDialog() {
        val message  = getString(StringResources.clearCouponWarning)
        val yes = "Bəli"
        val no = "Xeyr"
        // The confirm and cancel labels are fixed strings passed with the message; cancel leaves
        // the betslip untouched.
        PopupDisplay.showPromptDialog(requireActivity(),"",message,yes,no,null,object :DialogCallback{
            override fun onConfirm() {
                manager.clearCoupon()
                viewModel.apply {
                    // Must be set before createCouponModel, because handleCouponOperations reads
                    // it to decide whether to open the confirm screen.
                    selected = true
                }
                createCouponModel()
            }

            override fun onCancel() {
            }
        })
    }

    private fun initObserve() {
        // Only successful, non-null results act. The cast is unchecked, so the payload must be a
        // list of Event. checkBetslipCouponOperation is the second half of each tap flow.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { response ->
            response.onSuccess {

                if(it == null)
                    return@onSuccess

                @Suppress("UNCHECKED_CAST")
                VeldeRioManager.getInstance().updateEvents(it as List<Event>)
                checkBetslipCouponOperation()
            }

        }
    }

    private fun sendAnalytics(eventId:Int?,leagueName:String?,sportType:String?,pointValue:Float?,eventName:String?,marketName:String?,mbc:String?){
        // A null eventId becomes the string "null" through Kotlin's nullable toString, and a null
        // pointValue is sent as 0f.
        AnalyticsTracker.trackListingItem(eventId.toString(),0,leagueName,sportType,pointValue ?: 0f,eventName,marketName.orEmpty(),mbc,firebaseLogEvent,firebaseListingParam)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The name comes from newInstance; valueOf throws on a name that is not a ProfileTab
        // constant.
        arguments?.getString("tabType")?.let { tabType = ProfileTab.valueOf(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fresh adapters are made for each view and must exist before initAdapters attaches them
        // and sets listeners.
        commentAdapter = AuthorCommentsAdapter()
        couponsAdapter = AuthorsCouponsAdapter()

        initObserve()
        initAdapters()
    }

    /**
     * May be called before the view exists, so it returns until the binding is ready. It shows the
     * list and hides the empty container. A null list for the tab leaves the adapter's previous
     * items.
     */
    fun refreshAdapter() {
        if (isBindingInitialized().not()) {
            return
        }

        binding.recyclerView.visibility = View.VISIBLE
        binding.container.visibility = View.GONE

        when (tabType) {
            @Suppress("UNCHECKED_CAST")
            ProfileTab.COMMENTS -> commentAdapter?.setItems(BetSlipCache.entries as List<MisliAuthorCommentsResponse>)
            ProfileTab.COUPONS -> BetSlipCache.mainEntries?.let { setCouponAdapter(it) }
            ProfileTab.LAST_TEN_WINNER -> BetSlipCache.pendingEntries?.let { setCouponAdapter(it) }
            ProfileTab.LAST_TEN_LOSER -> BetSlipCache.extraEntries?.let { setCouponAdapter(it) }
            else -> {}
        }


    }

    private fun setCouponAdapter(coupons: kotlin.collections.ArrayList<Any>) {
        // Unchecked cast: the cached lists must hold MisliAuthorsCouponResponse items.
        @Suppress("UNCHECKED_CAST")
        couponsAdapter?.updateCoupons(coupons as kotlin.collections.ArrayList<MisliAuthorsCouponResponse>, tabType)

    }

    /**
     * Hides the list and shows the container; only the last-ten loser tab gets its own text.
     */
    fun showEmptyMessage() {
        if (isBindingInitialized().not()) {
            return
        }

        binding.recyclerView.visibility = View.GONE
        binding.container.visibility = View.VISIBLE

        when (tabType) {
            ProfileTab.LAST_TEN_LOSER -> binding.countText.text = getString(StringResources.emptyLastTenLoser)
            else -> binding.countText.text = getString(StringResources.emptyContent)
        }
    }

    fun onRecyclerviewSmoothScroll() {
        if (isBindingInitialized().not()) {
            return
        }

        binding.recyclerView.smoothScrollToPosition(0)
    }

    fun hideEmptyMessage() {
        if (isBindingInitialized().not()) {
            return
        }

        binding.container.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Redraws every comment row whenever the screen returns to the foreground.
        commentAdapter?.notifyDataSetChanged()
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ProfileHeaderBinding2 {
        // Inflated without attaching to the parent, as the fragment framework attaches the view
        // itself.
        return ProfileHeaderBinding2.inflate(inflater, container, false)
    }
}
