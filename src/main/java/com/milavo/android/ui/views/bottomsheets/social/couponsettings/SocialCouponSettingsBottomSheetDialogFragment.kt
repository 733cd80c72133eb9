/*
 * Shows a bottom sheet of settings for one social coupon and reports what happens back to the
 * caller. show() stores the coupon id, the three flags and the message callback in fields, then
 * adds the sheet. onCreate registers the ViewModel observers and hands the stored values to
 * setPreferences. A message from the ViewModel is passed to the callback and closes the sheet. A
 * completion event opens a delete prompt, and confirming it runs the request inside the
 * ViewModel's scope.
 */
package com.milavo.android.ui.views.bottomsheets.social.couponsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.ui.binding.SectionBinding
import callbacks.DialogCallback
import com.milavo.android.MyApplication
import com.milavo.android.utils.PopupDisplay
import dagger.hilt.android.AndroidEntryPoint
import app.social3.SocialPreferencesViewModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SocialCouponSettingsBottomSheetDialogFragment :
    Hilt_SocialCouponSettingsBottomSheetDialogFragment<SectionBinding, SocialPreferencesViewModel>(
        SocialPreferencesViewModel::class.java
    ) {

    //region Variables

    private var block: ((message: String) -> Unit)? = null
    /**
     * Tag used when adding the sheet to the current activity's fragment manager; every instance of
     * this class uses the same tag.
     */
    private val fragmentTag = SocialCouponSettingsBottomSheetDialogFragment::class.java.simpleName
    private var couponId: String? = null
    private var onlyFollowers = false
    private var isOwnMyProfile = false
    private var disableComment = false

    //endregion

    //**************************//
    // region Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        // Reads the fields that show() fills, so show() must run before the fragment is created; a
        // null couponId is passed on as an empty string.
        viewModel.setPreferences(couponId.orEmpty(), isOwnMyProfile, onlyFollowers, disableComment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the data-binding layout the ViewModel so its expressions and listeners can bind to
        // it.
        binding.viewModel = viewModel
    }

    // endregion

    // **************************//
    // region View Overrides

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = SectionBinding.inflate(inflater, container, false)

    override fun getHolder() = binding.contentFrame

    // endregion

    //**************************//
    // region Methods

    fun show(
        couponId: String?,
        isOwnMyProfile: Boolean,
        onlyFollowers: Boolean,
        disableComment: Boolean,
        block: (message: String) -> Unit
    ) {

        // A call made while the sheet is already added is ignored completely, so its new id, flags
        // and callback are dropped, not merged.
        if (!isAdded) {
            this.couponId = couponId
            this.isOwnMyProfile = isOwnMyProfile
            this.onlyFollowers = onlyFollowers
            this.disableComment = disableComment
            this.block = block
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

    private fun observeViewModel() {

        // Observed with the fragment as lifecycle owner because this runs in onCreate, before a
        // view exists. Each message reaches the callback first and then the sheet closes; with no
        // callback set it only closes.
        viewModel.getMessageLiveDataFlow().observe(this) {
            block?.invoke(it)
            dismiss()
        }

        // The emitted value is not read; any completion event opens the confirmation prompt.
        viewModel.completionLiveData.observe(this) {
            showDeleteConfirmDialog()
        }

    }

    // endregion

    //**************************//
    //region Delete Coupon

    /**
     * Once confirmed, the post is deleted (SocialApi.fetchSocialDetails sends the delete); its
     * message, "Coupon deleted" on success, goes to the caller like the other options'.
     */
    private fun showDeleteConfirmDialog() {
        PopupDisplay.showPromptDialog(
            requireActivity(),
            title = getString(ResourceIds.deleteCouponTitle),
            subtitle = getString(ResourceIds.deleteCouponMessage),
            buttonText = getString(ResourceIds.deleteCouponConfirm),
            listener = object : DialogCallback {
                override fun onConfirm() {
                    // Launched in viewModelScope rather than a fragment scope, so the request is
                    // tied to the ViewModel's lifetime and not to the sheet's view; the result is
                    // tagged with the delete option's layout id.
                    viewModel.viewModelScope.launch {
                        viewModel.postResultMessage(viewModel.dataSource.fetchSocialDetails(couponId.orEmpty()), LayoutIds.deleteCouponOption)
                    }
                }

                // Cancelling sends no request and does not dismiss this sheet.
                override fun onCancel() {
                }
            }
        )
    }

    //endregion

}
