package com.milavo.android.ui.scenes.social.detail

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.DialogCallback
import com.milavo.android.network.base.Resource
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.network.responses.UsedCouponCommentResponse
import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment
import com.milavo.android.ui.views.bottomsheets.social.couponsettings.SocialCouponSettingsBottomSheetDialogFragment
import com.milavo.android.ui.views.list.models.social.SocialCouponUserRow
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import extensions.onSuccessOrError
import extensions.orEmpty
import extensions.prefix
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import app.resources3.ResourceIdsSecondary
import app.ui.binding2.SocialCouponViewModel

@AndroidEntryPoint
class SocialCouponDetailActivity : Hilt_SocialCouponDetailActivity() {

    override val layoutRes: Int = ResourceIdsPrimary.layoutSocialCouponDetail

    // Loads the next page once the list can no longer scroll down.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Direction 1 tests downward scrolling, so this is true only at the bottom; it runs on
            // every scroll event, so canLoadMore is the only gate on repeated loadComments calls.
            if (!recyclerView.canScrollVertically(1) && viewModel.canLoadMore) {
                viewModel.isExhausted = true
                viewModel.loadComments()
            }
        }
    }

    override fun viewModelClass(): Class<SocialCouponViewModel> = SocialCouponViewModel::class.java

    /**
     * While the view model reports busy, leave with RESULT_OK so the caller gets a result;
     * otherwise back behaves as usual and sets no result here.
     */
    override fun onBackPressed() {
        if (viewModel.isBusy) {
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setItem(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this)

        binding.recyclerView.addOnScrollListener(scrollListener)

        // The coupon id is set before observers attach; LiveData hands its latest value to a new
        // observer, so an early result still reaches the screen.
        loadCouponFromIntent()

        observeUiState()

        binding.firstIconButton.setOnClickListener { scrollToCouponPosition() }
        binding.secondIconButton.setOnClickListener { onSettingsClick() }
        binding.refreshLayout.setOnRefreshListener { onRefreshCoupon() }
    }

    override fun onResume() {
        super.onResume()

        // The coupon button is set back to 0 every time the screen returns to the foreground.
        binding.couponButton.reset(0)
    }

    private fun onRefreshCoupon() {
        // Refresh passes the current id back through setCouponId, the same entry point used at
        // launch.
        viewModel.setCouponId(viewModel.couponId)
    }

    private fun onSettingsClick() {
        showSettingsSheet()
    }

    private fun scrollToCouponPosition() {
        // Does nothing when no comment position is known. The cast assumes the list uses a
        // LinearLayoutManager.
        viewModel.commentPosition?.let { position ->
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    private fun observeUiState() {
        // Any existing observers of this stream are removed first, so it never has more than one
        // observer from this activity.
        viewModel.observeChanges().removeObservers(this)
        viewModel.observeChanges().observe(this) { scrollToTop(it) }

        viewModel.followRequest.observe(this) { showUserRemovalConfirmation(it) }
        viewModel.profileNavigation.observe(this) { shareCoupon(it) }
        viewModel.reportRequest.observe(this) { showFirstConfirmation(it) }
        viewModel.deleteCommentRequest.observe(this) { showSecondConfirmation(it) }
        viewModel.detailReady.observe(this) { updateRefreshing(it) }

        viewModel.shareResource.observe(this) { handleShareResource(it) }
    }

    private fun handleShareResource(it: Resource<ShortenerSharedUrlResponse>) {
        // The handler runs on both success and error, so the response it gets may be null.
        it.onSuccessOrError { response -> handleShortenedUrl(response) }
    }

    private fun handleShortenedUrl(response: ShortenerSharedUrlResponse?) {
        // A null response or id becomes an empty string, and the share sheet is still shown.
        val shareUrl = response?.id.orEmpty()

        showShareSheet(shareLink = shareUrl)
    }

    private fun scrollToTop(scrollEvent: Any?) {
        binding.couponButton.reset(0)
    }

    private fun shareCoupon(it: Any?) {
        // The fixed share path is joined to the coupon id to build the link that gets shortened.
        viewModel.shortenShareLink(
            link = viewModel.couponId.prefix("https://www.betting.example/paylasilan-kupon/idman-novleri/")
        )
    }

    private fun updateRefreshing(isLoading: Boolean) {
        binding.refreshLayout.isRefreshing = isLoading
    }

    private fun loadCouponFromIntent() {
        // With no "couponId" extra, no coupon id is set and nothing is requested.
        val couponId = intent.extras?.getString("couponId")

        couponId?.let {
            viewModel.setCouponId(it)
        }
    }

    private fun showUserRemovalConfirmation(user: Pair<String, SocialCouponUserRow?>) {
        PopupDisplay.showLinkPopup(
            this,
            null,
            getString(LayoutIds.removeUserTitle),
            getString(LayoutIds.removeUserMessage),
            getString(LayoutIds.confirmButton),
            ResourceIdsSecondary.popupIcon,
            object : DialogCallback {
                override fun onConfirm() {
                    // The pair's first value is passed as the follow type, and its second value is
                    // the user row, which may be null.
                    viewModel.updateFollowRequest(
                        type = user.first,
                        user = user.second
                    )
                }

                // Cancel leaves everything unchanged.
                override fun onCancel() {
                }
            }
        )
    }

    private fun showFirstConfirmation(comment: Pair<String, UsedCouponCommentResponse?>) {
        PopupDisplay.showLinkPopup(
            this,
            null,
            getString(LayoutIds.firstConfirmTitle),
            getString(LayoutIds.firstConfirmMessage),
            getString(LayoutIds.confirmButton),
            ResourceIdsSecondary.popupIcon,
            object : DialogCallback {
                override fun onConfirm() {
                    viewModel.reportComment(comment)
                }

                override fun onCancel() {
                }
            }
        )
    }

    private fun showSecondConfirmation(comment: Pair<String, UsedCouponCommentResponse?>) {
        PopupDisplay.showLinkPopup(
            this,
            null,
            getString(LayoutIds.secondConfirmTitle),
            getString(LayoutIds.secondConfirmMessage),
            getString(LayoutIds.confirmButton),
            ResourceIdsSecondary.popupIcon,
            object : DialogCallback {
                override fun onConfirm() {
                    viewModel.deleteComment(comment)
                }

                override fun onCancel() {
                }
            }
        )
    }

    private fun showShareSheet(shareLink: String) {
        val sheet = ShareCouponBottomSheetDialogFragment()

        sheet.show(shareLink = shareLink)
    }

    private fun showSettingsSheet() {
        val sheet = SocialCouponSettingsBottomSheetDialogFragment()

        sheet.show(
            couponId = viewModel.couponId,
            isOwner = viewModel.isOwnCoupon,
            isCouponHidden = viewModel.isHideCoupon,
            isDisabledComment = viewModel.isCommentsDisabled
        ) { action -> handleSettingsAction(action) }
    }

    private fun handleSettingsAction(action: String) {
        Utils.showToast(action)

        // Actions are matched against localized string text, so the sheet must send exactly these
        // resource strings. Any other action only shows the toast.
        when (action) {
            getString(LayoutIds.commendDisable) -> viewModel.setCommendable(false)
            getString(LayoutIds.commendEnable) -> viewModel.setCommendable(true)
            getString(LayoutIds.hideCouponOption) -> viewModel.setHideCoupon(true)
            getString(LayoutIds.showCouponOption) -> viewModel.setHideCoupon(false)
            // Deleting the coupon closes the screen with RESULT_OK.
            getString(LayoutIds.deleteCouponOption) -> {
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }
}
