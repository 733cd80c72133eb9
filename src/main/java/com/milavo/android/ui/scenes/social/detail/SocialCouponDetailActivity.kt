/*
 * Shows the detail screen of one shared coupon. The coupon id from the launching intent goes to
 * the view model, and the screen then reacts to the view model's observable streams by showing
 * confirmation dialogs, the share and settings sheets and the refresh indicator. User taps,
 * pull-to-refresh and scroll-to-bottom events call into the view model, and their results come
 * back through the observers registered in onCreate. The screen's state lives in the view model,
 * which the activity reaches through the screen and vm casts of the base class's binding and
 * viewModel. The activity finishes with RESULT_OK when back is pressed while vm.busy is true, or
 * when the delete option is chosen.
 */
package com.milavo.android.ui.scenes.social.detail

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.DialogCallback
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment
import com.milavo.android.ui.views.bottomsheets.social.couponsettings.SocialCouponSettingsBottomSheetDialogFragment
import com.milavo.android.ui.views.list.models.social.SocialCouponUserRow
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.onSuccessOrError
import app.extensions.withDeeplink
import app.ui.binding.CouponListBinding
import com.milavo.android.ui.views.list.models.social.SocialCouponCommentRow
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import app.resources3.ResourceIdsSecondary
import app.ui.binding2.SocialCouponViewModel

@AndroidEntryPoint
class SocialCouponDetailActivity : Hilt_SocialCouponDetailActivity() {

    override val layoutId: Int = ResourceIdsPrimary.layoutSocialCouponDetail

    /**
     * Unchecked cast of the base class binding, which holds only if layoutId inflates this binding
     * type; vm likewise depends on getViewModelClass.
     */
    private inline val screen get() = binding as CouponListBinding
    private inline val vm get() = viewModel as SocialCouponViewModel

    // Loads the next page once the list can no longer scroll down.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // canScrollVertically(1) is false once the list is at its bottom. This callback fires on
        // every scroll event there, so canLoadMore is the gate against repeated requests.
        // exhausted is set before loadComments is called.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            if (!recyclerView.canScrollVertically(1) && vm.canLoadMore()) {
                vm.exhausted = true
                vm.loadComments()
            }
        }
    }

    /**
     * The base class uses this class to create the view model that vm casts to.
     */
    override fun getViewModelClass(): Class<SocialCouponViewModel> = SocialCouponViewModel::class.java

    /**
     * While vm.busy is true, back returns RESULT_OK with an empty Intent and closes. Otherwise the
     * default back handling runs and no result is set here.
     */
    override fun onBackPressed() {
        if (vm.busy) {
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The binding gets the view model and lifecycle owner before the coupon id is set, so bound
     * views follow its data. The observers are attached after the id has been handed over.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        screen.setItem(vm)
        screen.setLifecycleOwner(this)

        screen.recyclerView.addOnScrollListener(scrollListener)

        loadCouponFromIntent()

        observeUiState()

        screen.firstIconButton.setOnClickListener { scrollToCouponPosition() }
        screen.secondIconButton.setOnClickListener { onSettingsClick() }
        screen.refreshLayout.setOnRefreshListener { onRefreshCoupon() }
    }

    override fun onResume() {
        super.onResume()

        // The coupon button is updated with 0 on every resume, the same call scrollToTop makes.
        screen.couponButton.updateItem(0)
    }

    /**
     * Refreshing re-sets the current coupon id, and the detailReady observer later turns the
     * spinner off.
     */
    private fun onRefreshCoupon() {
        vm.setCouponId(vm.getCouponId())
    }

    private fun onSettingsClick() {
        showSettingsSheet()
    }

    /**
     * Does nothing while commentPosition is null. An offset of 0 puts that row at the top edge,
     * and the cast assumes a LinearLayoutManager.
     */
    private fun scrollToCouponPosition() {
        vm.commentPosition?.let { position ->
            val layoutManager = screen.recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Removes only this activity's earlier observers on observeChanges, so a repeated call does
     * not register it twice. The other streams are not cleared.
     */
    private fun observeUiState() {
        vm.observeChanges().removeObservers(this)
        vm.observeChanges().observe(this) { scrollToTop(it) }

        vm.followRequest.observe(this) { showUserRemovalConfirmation(it) }
        vm.profileNavigation.observe(this) { shareCoupon(it) }
        vm.reportRequest.observe(this) { showFirstConfirmation(it) }
        vm.deleteCommentRequest.observe(this) { showSecondConfirmation(it) }
        vm.detailReady.observe(this) { updateRefreshing(it) }

        // Unchecked cast: this stream carries the result of shortenShareLink, so the share sheet
        // opens from here.
        vm.commentCount.observe(this) { handleShareResource(it as Resource<ShortenerSharedUrlResponse>) }
    }

    /**
     * The lambda runs for both success and error, so the response may be null.
     */
    private fun handleShareResource(it: Resource<ShortenerSharedUrlResponse>) {
        it.onSuccessOrError { response -> handleShortenedUrl(response) }
    }

    private fun handleShortenedUrl(response: ShortenerSharedUrlResponse?) {
        // A null response or id becomes an empty string, and the share sheet is still shown with
        // that empty link.
        val shareUrl = response?.id.orEmpty()

        showShareSheet(shareLink = shareUrl)
    }

    /**
     * The emitted value is ignored, and the coupon button is reset to 0.
     */
    private fun scrollToTop(scrollEvent: Any?) {
        screen.couponButton.updateItem(0)
    }

    /**
     * The emitted value is ignored. The deeplink is built from the coupon id, and the shortened
     * result arrives asynchronously through the commentCount observer.
     */
    private fun shareCoupon(it: Any?) {
        vm.shortenShareLink(
            url = vm.getCouponId().withDeeplink("https://www.betting.example/paylasilan-kupon/idman-novleri/")
        )
    }

    private fun updateRefreshing(isLoading: Boolean) {
        screen.refreshLayout.isRefreshing = isLoading
    }

    /**
     * Without a "couponId" extra, setCouponId is never called and nothing is loaded.
     */
    private fun loadCouponFromIntent() {
        val couponId = intent.extras?.getString("couponId")

        couponId?.let {
            vm.setCouponId(it)
        }
    }

    /**
     * The fourth argument is null, and cancelling does nothing, so only onConfirm changes state.
     */
    private fun showUserRemovalConfirmation(user: Pair<String, SocialCouponUserRow>) {
        PopupDisplay.showPromptDialog(
            this,
            getString(LayoutIds.removeUserTitle),
            getString(LayoutIds.removeUserMessage),
            getString(LayoutIds.confirmButton),
            null,
            ResourceIdsSecondary.popupIcon,
            object : DialogCallback {
                override fun onConfirm() {
                    // The pair holds the user id and the user row.
                    vm.unfollowUser(
                        id = user.first,
                        row = user.second
                    )
                }

                override fun onCancel() {
                }
            }
        )
    }

    /**
     * The pair is forwarded to reportComment unchanged.
     */
    private fun showFirstConfirmation(comment: Pair<String, String>) {
        PopupDisplay.showPromptDialog(
            this,
            getString(LayoutIds.firstConfirmTitle),
            getString(LayoutIds.firstConfirmMessage),
            getString(LayoutIds.confirmButton),
            null,
            ResourceIdsSecondary.popupIcon,
            object : DialogCallback {
                override fun onConfirm() {
                    vm.reportComment(comment)
                }

                override fun onCancel() {
                }
            }
        )
    }

    private fun showSecondConfirmation(comment: Pair<String, SocialCouponCommentRow>) {
        PopupDisplay.showPromptDialog(
            this,
            getString(LayoutIds.secondConfirmTitle),
            getString(LayoutIds.secondConfirmMessage),
            getString(LayoutIds.confirmButton),
            null,
            ResourceIdsSecondary.popupIcon,
            object : DialogCallback {
                override fun onConfirm() {
                    vm.deleteComment(comment)
                }

                override fun onCancel() {
                }
            }
        )
    }

    private fun showShareSheet(shareLink: String) {
        val sheet = ShareCouponBottomSheetDialogFragment()

        sheet.show(link = shareLink)
    }

    /**
     * Passes the coupon's current owner, visibility and comment flags. The sheet reports the
     * chosen option back as a string.
     */
    private fun showSettingsSheet() {
        val sheet = SocialCouponSettingsBottomSheetDialogFragment()

        sheet.show(
            couponId = vm.getCouponId(),
            isOwnMyProfile = vm.ownCoupon,
            onlyFollowers = vm.hideCoupon,
            disableComment = vm.commentsDisabled
        ) { action -> handleSettingsAction(action) }
    }

    /**
     * Every action is toasted first, then matched against localized resource strings, so the sheet
     * must send exactly these texts. An unmatched string is only toasted. Delete just closes with
     * RESULT_OK and makes no view-model call here.
     */
    private fun handleSettingsAction(action: String) {
        Utils.showToast(action)

        when (action) {
            getString(LayoutIds.commendDisable) -> vm.setCommendable(false)
            getString(LayoutIds.commendEnable) -> vm.setCommendable(true)
            getString(LayoutIds.hideCouponOption) -> vm.hideCoupon = true
            getString(LayoutIds.showCouponOption) -> vm.hideCoupon = false
            getString(LayoutIds.deleteCouponOption) -> {
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }
}
