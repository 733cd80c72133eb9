/*
 * Shows one tab of a social profile's coupon list inside SocialProfileActivity, which pushes
 * coupon pages in through initAdapter and drives deletes, refreshes and clears through the other
 * public methods. onViewCreated reads tabType and userId from the arguments, then wires the view,
 * the adapter callbacks, the LiveData observers and the delete sheet, in that order. Adapter
 * callbacks forward likes, follows, coupon additions and share requests to ProfileViewModel.
 * Share-link, follower and follow-action results come back through observers that route service
 * errors to handleSocialErrorModel. Reaching the end of the list asks the host activity for more
 * data, so the fragment has to be hosted by SocialProfileActivity.
 */
package com.milavo.android.ui.scenes.social.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.DialogCallback
import com.milavo.android.MyApplication
import com.milavo.android.models.social.SocialCoupon
import com.milavo.android.models.social.SocialCouponEvent
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.social.comment.SocialCommentActivity
import com.milavo.android.ui.views.TaxInformationView
import com.milavo.android.ui.views.bottomsheets.info.InfoBottomSheetDialogFragment
import com.milavo.android.ui.views.bottomsheets.sharecoupon.SocialShareCouponBottomSheetDialogFragment
import com.milavo.android.ui.views.bottomsheets.social.delete.SocialDeleteCouponBottomSheetDialogFragment
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.CouponHelper
import com.milavo.android.utils.helpers.EndlessScrollListener
import com.milavo.android.utils.helpers.SocialFollowManager
import app.coupon.period.ShareChannel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ConstraintListBinding
import app.extensions.handleResultWithProgress
import app.extensions.onError
import app.extensions.prepend
import presentation.social.ProfileViewModel
import app.resources3.ResourceIds
import app.push.SessionManager
import app.social4.CouponAdapter

@AndroidEntryPoint
class SocialProfileContentFragment :
    Hilt_SocialProfileContentFragment<ConstraintListBinding, ProfileViewModel>(ProfileViewModel::class.java) {

    /**
     * Created in initSheets, which runs after initListener has registered the more-click callback;
     * while it is still null, the ?. call in that callback shows nothing.
     */
    private var deleteBottomSheet: SocialDeleteCouponBottomSheetDialogFragment? = null
    /**
     * Owner of the profile being shown, or null when no user id was passed; it is handed to the
     * adapter in initView and compared against tapped profile ids.
     */
    var userId: String? = null
    /**
     * Only "WON_COUPON", "POPULAR_USER" and "ALL_COUPON" let initAdapter fill the list; any other
     * value, including the empty default, leaves the list untouched.
     */
    var tabType: String = ""
    private val adapter = CouponAdapter()
    /**
     * One sheet instance is reused for every share request in this fragment.
     */
    private val socialShareBottomSheetDialog = SocialShareCouponBottomSheetDialogFragment()
    /**
     * Keeps the channel picked in the share sheet until the shareLink observer passes it along
     * with the shortened link id; starts as COPY_LINK.
     */
    private var socialShareType: ShareChannel = ShareChannel.COPY_LINK
    /**
     * Holds the last tax-info scroll listener so that the next expand click can remove it before
     * adding a new one, leaving at most one such listener on the list.
     */
    private var taxInfoScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Error code "1000" clears the app session, finishes the host activity and starts it again
     * with its own intent; if the fragment has no activity, nothing happens. Any other error,
     * including null, goes to Utils.showServiceError.
     */
    private fun handleSocialErrorModel(errorModel: ServiceErrorModel?) {
        if (errorModel?.code == "1000") {
            val activity = activity ?: return
            MyApplication.clearSession()
            activity.finish()
            startActivity(activity.intent)
        } else {
            Utils.showServiceError(errorModel)
        }
    }

    private fun initListener() {
        initPaginationListener()

        with(binding) {
            headerLayout.setOnClickListener {
                // Goes back through MyApplication.currentActivity rather than this fragment's own
                // activity.
                MyApplication.currentActivity.onBackPressed()
            }

            emptyText.setOnClickListener {
                // Opens login only for logged-out users; logged-in users get no action from this
                // tap.
                if (!SessionManager.isLoggedIn()) {
                    Utils.startActivityForResult(LoginActivity::class.java, 1, null, false)
                }
            }
        }

        with(adapter) {
            setOnShareClickListener {
                showShareSheet(it)
            }

            setOnProfileClickListener {
                // A tap on the profile that is already shown is ignored, so the same profile is
                // not opened again on top of itself.
                if (this@SocialProfileContentFragment.userId != it) {
                    openProfileActivity(it)
                }
            }

            setOnLikeClickListener { notify, couponId ->
                viewModel.setNotify(notify, couponId)
            }

            setOnFollowClickListener {
                viewModel.loadFollowState(it)
            }

            // Only coupons in these three statuses are added. Play-now adds pass true to
            // setShared, while the addition path below passes false.
            setOnPlayNowClickListener { coupon ->
                when(coupon.status) {
                    "PLAYABLE_PRE", "ONGOING", "PLAYABLE_LIVE" -> {
                        viewModel.setShared(true)
                        viewModel.addCoupon(coupon)
                    }

                    else -> {

                    }
                }
            }

            // When CouponHelper reports the coupon as valid, nothing is added and only the
            // duplicate info sheet may appear; otherwise the same status rule as play-now applies.
            setOnAdditionClickListener { coupon ->
                if (CouponHelper().isCouponValid(coupon)) {
                    showDuplicatedCouponsInfoSheet()
                } else {
                    when(coupon.status) {
                        "PLAYABLE_PRE", "ONGOING", "PLAYABLE_LIVE" -> {
                            viewModel.setShared(false)
                            viewModel.addCoupon(coupon)
                        }

                        else -> {

                        }
                    }
                }
            }

            setOnEventChangedListener { added, event ->
                viewModel.handleCouponEvent(added, event)
            }

            // The argument is the adapter position of the expanded row. If that row is not laid
            // out, view and taxInfo are null and the new listener does nothing on scroll.
            setOnExpandClickListener {
                val layout = binding.itemList.layoutManager
                val view = layout?.findViewByPosition(it)
                val taxInfo = view?.findViewById<TaxInformationView>(ResourceIds.taxInfoView)

                // Hide the expanded tax information as soon as the list scrolls
                taxInfoScrollListener?.let { previous -> binding.itemList.removeOnScrollListener(previous) }
                taxInfoScrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (taxInfo?.visibility == View.VISIBLE) {
                            taxInfo.visibility = View.GONE
                        }
                    }
                }.also { listener -> binding.itemList.addOnScrollListener(listener) }
            }

            // The sheet's callback carries the coupon id and its list position into the
            // confirmation dialog, so the activity can act on the right row.
            setOnMoreClickListener { position, couponId ->
                deleteBottomSheet?.show {
                    showDeleteConfirmCouponDialog(couponId, position)
                }
            }

            setOnCommentClickListener { comment, item ->
                val bundle = Bundle()
                // A null coupon id is sent as an empty string. The comment screen starts only when
                // comment is true; otherwise the bundle is dropped.
                bundle.putString("socialCouponId", item.id.orEmpty())
                if (comment) {
                    Utils.startActivityWithFlags(SocialCommentActivity::class.java, bundle, false)
                }
            }
        }
    }

    private fun initObserve() {
        // A successful result fills the share sheet with the shortened id and the remembered
        // channel; a null response is skipped.
        viewModel.shareLink.observe(viewLifecycleOwner) {
            it.handleResultWithProgress({ response ->
                (response as ShortenerSharedUrlResponse?)?.let {
                    socialShareBottomSheetDialog.setIntent(it.id.orEmpty(), socialShareType)
                }
            }) { errorModel ->
                handleSocialErrorModel(errorModel)
            }
        }

        // Only errors from followers and followAction are handled here; their successful results
        // are not used in this fragment.
        viewModel.followers.observe(viewLifecycleOwner) {
            it.onError { errorModel ->
                handleSocialErrorModel(errorModel)
            }
        }

        viewModel.followAction.observe(viewLifecycleOwner) {
            it.onError { errorModel ->
                handleSocialErrorModel(errorModel)
            }
        }
    }

    private fun initPaginationListener() {
        binding.itemList.addOnScrollListener(object :
            EndlessScrollListener(binding.itemList.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                (activity as SocialProfileActivity).advanceTab()
            }
        })
    }

    private fun initSheets() {
        deleteBottomSheet = SocialDeleteCouponBottomSheetDialogFragment()
    }

    private fun initView() {
        adapter.userId = userId
        binding.itemList.setAdapter(adapter)

        // Checks run in order: own profile first, then logged-out, and otherwise the other-profile
        // text.
        binding.emptyText.text =
            if (SocialFollowManager.isCurrentUser(userId)) getString(ResourceIds.emptyCouponsOwnProfile)
            else if (!SessionManager.isLoggedIn()) getString(ResourceIds.emptyCouponsLoggedOut) else getString(ResourceIds.emptyCouponsOtherProfile)

        binding.headerLayout.visibility =
            if (SocialFollowManager.isCurrentUser(userId)) View.VISIBLE else View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAdapter(list: ArrayList<SocialCoupon>) {
        // Pages are appended and never replace earlier ones; only onRecyclerviewSmoothScroll
        // empties the list. For example, a page of 10 followed by an empty page still shows those
        // 10 coupons.
        adapter.coupons.addAll(list)
        adapter.notifyDataSetChanged()

        // The empty state here follows all the coupons the adapter has gathered so far.
        if (adapter.coupons.isEmpty()) {
            binding.itemList.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        } else {
            binding.itemList.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        }
    }

    private fun showDeleteConfirmCouponDialog(couponId: String, position: Int) {
        // Confirming hands the coupon id and position to the activity's loadUserCoupons;
        // cancelling does nothing.
        PopupDisplay.showPromptDialog(
            MyApplication.getContext(),
            title = getString(ResourceIds.deleteCouponTitle),
            subtitle = getString(ResourceIds.deleteCouponMessage),
            buttonText = getString(ResourceIds.deleteCouponConfirm),
            listener = object : DialogCallback {
                override fun onConfirm() {
                    (activity as SocialProfileActivity).loadUserCoupons(couponId, position)
                }

                override fun onCancel() {

                }
            }
        )
    }

    private fun showDuplicatedCouponsInfoSheet() {
        val prefs = Prefs.getInstance()
        val dismiss = prefs.getBoolean("DISMISS_DUPLICATE_COUPON", false)
        // Once the user has chosen to dismiss the sheet, this stored flag stays true and the sheet
        // is not shown again.
        if (dismiss) return

        val infoBottomSheetDialogFragment = InfoBottomSheetDialogFragment()
        val title = getString(ResourceIds.duplicateCouponTitle)
        val message = getString(ResourceIds.duplicateCouponMessage)
        val confirm = getString(ResourceIds.duplicateCouponButton)

        infoBottomSheetDialogFragment.show(
            title = title,
            description = message,
            actionMessage = confirm,
            cancelMessage = ""
        ) { dismiss ->
            if (dismiss) {
                // This dismiss is the callback's own parameter, shadowing the stored flag above;
                // the preference is written only when the sheet reports true.
                Prefs.getInstance().putBoolean("DISMISS_DUPLICATE_COUPON", true)
            }
        }
    }

    private fun showShareSheet(couponId: String) {
        // The callback receives the chosen channel. The link is built by prefixing the coupon id
        // with the shared-coupon base address and is sent to the view model for shortening.
        socialShareBottomSheetDialog.show {
            socialShareType = it
            val link = couponId
                .prepend("https://www.lottery.example/paylasilan-kupon/arena/")
            viewModel.createShortLink(link)
        }
    }

    private fun openProfileActivity(userId: String?) {
        val bundle = Bundle()
        // A null userId is still put in the bundle under the key.
        bundle.putString("userId", userId)
        Utils.startActivity(SocialProfileActivity::class.java, bundle)
    }

    fun initAdapter(list: ArrayList<SocialCoupon>?) {
        // Each public entry point returns early until the binding exists, because the activity may
        // call them before onViewCreated has run.
        if (!isBindingInitialized()) return

        when(tabType) {
            "WON_COUPON",
            "POPULAR_USER",
            "ALL_COUPON" -> {
                // A null list is treated as an empty page, which still updates the empty state.
                setAdapter(list ?: arrayListOf())
            }
        }
    }

    fun notifyAdapter() {
        if (!isBindingInitialized()) return

        adapter.refresh()
    }

    fun notifyDeleteCoupon(position: Int) {
        if (!isBindingInitialized()) return

        // Only contentLayout is switched here, from the coupons left after removal.
        adapter.removeAt(position)

        binding.contentLayout.visibility =
            if (adapter.coupons.isEmpty()) View.VISIBLE else View.GONE
    }

    fun onRecyclerviewSmoothScroll() {
        if (!isBindingInitialized()) return

        // Empties the adapter's coupons, so the next initAdapter call builds the list from
        // scratch.
        adapter.clearCoupons()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the adapter on every resume.
        adapter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing tabType keeps the current value, and userId is replaced only when its key is
        // present.
        arguments?.let { args ->
            tabType = args.getString("tabType", tabType)
            if (args.containsKey("userId")) userId = args.getString("userId")
        }

        // initView gives the adapter its userId before the callbacks are attached. initSheets runs
        // last, which works because the more-click callback reads deleteBottomSheet only when it
        // is tapped.
        initView()
        initListener()
        initObserve()
        initSheets()
    }

    fun setFollowToSeeDetail(status: Boolean) {
        if (!isBindingInitialized()) return
        adapter.updateFollowToSeeDetail(status)
    }

    fun setShowCouponsToEveryone(status: Boolean) {
        if (!isBindingInitialized()) return
        // Sets the flag directly without refreshing the adapter.
        adapter.followingOnly = status
    }

    override fun getViewDataBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ConstraintListBinding {
        return ConstraintListBinding.inflate(layoutInflater, container, false)
    }

    companion object {
        /**
         * The values are set both on the fields and in the arguments, so a recreated fragment gets
         * them back when onViewCreated reads the arguments.
         */
        fun newInstance(tabType: String, userId: String?): SocialProfileContentFragment {
            return SocialProfileContentFragment().apply {
                this.tabType = tabType
                this.userId = userId
                arguments = Bundle().apply {
                    putString("tabType", tabType)
                    putString("userId", userId)
                }
            }
        }
    }
}
