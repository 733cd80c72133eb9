/*
 * Runs the social profile settings screen: avatar, nickname and three preference switches, all
 * backed by ProfileViewModel. onCreate hands the view model to the binding, then subscribes to
 * seven LiveData streams and wires the click, switch and bottom-sheet listeners. User actions call
 * view-model methods, and the streams' Resource results come back through handlers that update the
 * views, the shared profileForm or the message card. Camera and gallery results pass through a
 * crop sheet into uploadBitmap. A successful upload reloads the user, which rebinds the avatar and
 * nickname.
 */
package com.milavo.android.ui.scenes.social.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.PhotoStatusResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.SocialAvatarResponse
import com.milavo.android.network.responses.SocialUserPreferencesResponse
import com.milavo.android.network.responses.SocialUserResponse
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.views.bottomsheets.avatar.AvatarBottomSheetDialogFragment
import com.milavo.android.ui.views.bottomsheets.avatar.ImageCropBottomSheet
import com.milavo.android.ui.views.bottomsheets.avatar.SelectAvatarBottomSheet
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.PermissionHelper
import com.milavo.android.utils.helpers.SocialFollowManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SettingsBinding
import app.extensions.handleResultWithProgress
import app.extensions.onSuccess
import app.extensions.setOnClickListenerWithDelay
import app.extensions.valueOrDefault
import resources.R
import app.push.SessionManager
import app.di.social.ProfileViewModel
import java.io.ByteArrayOutputStream

@AndroidEntryPoint
class SocialSettingsActivity : Hilt_SocialSettingsActivity() {

    override val layoutId: Int = R.layout.activity_social_settings

    /**
     * Both sheets are created once with the activity and reused each time they are shown, so the
     * listeners registered in bindListeners stay attached for the activity's lifetime.
     */
    private val avatarSheet = AvatarBottomSheetDialogFragment()
    private val selectAvatarSheet = SelectAvatarBottomSheet()

    /**
     * Matched against requestCode in onRequestPermissionsResult; other request codes are ignored
     * there.
     */
    private val permissionRequestCode = 100

    private var currentIndex: Int = -1

    override fun getViewModelClass(): Class<ProfileViewModel> {
        return ProfileViewModel::class.java
    }

    /**
     * Unchecked casts of the base class's binding and viewModel; they assume the binding is a
     * SettingsBinding and the view model was built from getViewModelClass.
     */
    private inline val screen get() = binding as SettingsBinding
    private inline val vm get() = viewModel as ProfileViewModel

    /**
     * Each UI event is routed to a private handler further down, so behaviour changes belong in
     * those handlers rather than in the lambdas here.
     */
    private fun bindListeners() {
        screen.apply {
            titleText.setOnClickListener {
                onChangeImageClicked()
            }

            saveButton.setOnClickListenerWithDelay {
                onRetryClicked()
            }

            marketingSwitch.setOnCheckedChangeListener {
                onNotificationToggled()
            }

            pushSwitch.setOnCheckedChangeListener {
                onShowCouponsToggled()
            }

            notificationSwitch.setOnCheckedChangeListener {
                onCouponCommentToggled()
            }

            avatarSheet.isAvatarListener {
                onAvatarVisibilityChanged(it)
            }

            avatarSheet.callButtonListener {
                onAvatarDeleted()
            }

            selectAvatarSheet.selectionListener {
                onAvatarSelected(it)
            }
        }
    }

    // Save is enabled when any switch differs from the loaded preferences
    fun updateSaveButtonState() {
        val profileForm = vm.profileForm
        // pushSwitch is compared inverted because checked means coupons are not shown to everyone:
        // with showCouponsToEveryone = true and the switch unchecked, !false equals true and that
        // term adds nothing. Before preferences load, userPreferences is null, every term compares
        // null with a Boolean, and save is enabled.
        val enabled = vm.userPreferences?.notification != screen.marketingSwitch.checked ||
                vm.userPreferences?.showCouponsToEveryone != !screen.pushSwitch.checked ||
                vm.userPreferences?.couponCommentAllowed != screen.notificationSwitch.checked

        profileForm.saveEnabled = enabled
    }

    fun bindUserProfile(response: SocialUserResponse?) {
        with(screen) {
            // A null response and a null or empty photo URL both fall back to the default avatar.
            if (response?.profilePhoto.isNullOrEmpty()) {
                avatarImage.setBackgroundResource(R.mipmap.ic_default_avatar)
                avatarImage.setImageResource(R.mipmap.ic_default_avatar)
            } else {
                avatarImage.setBitmapFromUrl(response?.profilePhoto)
            }

            // The form's nickname is used only when the response carries none.
            inputField.setText(response?.nickname ?: settingsModel?.profileForm?.nickname)

            // saveEnabled is false only when the loaded nickname is non-empty and equals the field
            // text. Because the field was just set from that nickname, a nickname "ab" gives
            // false, while a null nickname gives true.
            settingsModel?.profileForm?.saveEnabled = !(!response?.nickname.isNullOrEmpty() && !inputField.text.isNullOrEmpty() && response?.nickname == inputField.text.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without data are ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {

            when (requestCode) {
                // Bitmap returned in the result extras
                5 -> {
                    val capturedImage = data.extras?.get("data")

                    if (capturedImage is Bitmap) {
                        val dialog = ImageCropBottomSheet()

                        // Clearing avatarResponse marks the coming upload as a user photo, so
                        // onPhotoSaved will query the review status afterwards.
                        vm.avatarResponse = null

                        dialog.setOnCropDoneListener {
                            onCroppedBitmapReceived(it)
                        }

                        val stream = ByteArrayOutputStream()
                        // The bitmap goes to the crop sheet as PNG bytes under "bitmap_data". PNG
                        // is lossless, so the quality argument has no effect on the output.
                        capturedImage.compress(Bitmap.CompressFormat.PNG, 100, stream)

                        val byteArray = stream.toByteArray()
                        val bundle = Bundle()
                        bundle.putByteArray("bitmap_data", byteArray)
                        dialog.arguments = bundle

                        dialog.show()
                    }
                }

                // Image selected by content URI
                6 -> {
                    val uri = data.data
                    val bmp = MediaStore.Images.Media.getBitmap(contentResolver, uri)

                    if (bmp != null) {
                        vm.avatarResponse = null

                        val dialog = ImageCropBottomSheet()
                        // Same crop-and-upload path as the extras case, only with the bitmap read
                        // from the content URI.
                        dialog.setOnCropDoneListener { onAvatarCropped(it) }

                        val stream = ByteArrayOutputStream()
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream)

                        val byteArray = stream.toByteArray()
                        val bundle = Bundle()
                        bundle.putByteArray("bitmap_data", byteArray)

                        dialog.arguments = bundle
                        dialog.show()
                    }
                }

                10 -> {
                    with(vm) {
                        // isEditing set here is what later makes onBackPressed return RESULT_OK to
                        // the caller.
                        isEditing = true
                        loadUser()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        val editing = vm.isEditing

        if (editing) {
            // The caller gets RESULT_OK only when something was edited here; otherwise the default
            // result from super stands.
            setResult(Activity.RESULT_OK, Intent())
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding needs the view model and lifecycle owner before the observers and listeners
        // start pushing values into it.
        screen.settingsModel = vm
        screen.lifecycleOwner = this

        observeUiState()
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()

        SocialFollowManager().clearSession()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode) {
            // Only the first grant result is checked. If PermissionHelper.enable throws, a toast
            // is shown instead.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    PermissionHelper().enable(this)
                } catch (e: Exception) {
                    Utils.showShortToast(MyApplication.appContext, getString(R.string.permission_location_message))
                }
            } else {
                Utils.showShortToast(MyApplication.appContext, getString(R.string.permission_location_deny_message))
            }
        }
    }

    private fun handleError(model: ServiceErrorModel?) {
        // Code "1000" resets the session, closes this screen and opens the login screen. Every
        // other code goes to the generic service error display.
        if (model?.code == "1000") {
            MyApplication.clearSession()
            finish()
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            Utils.showServiceError(model)
        }
    }

    private fun observeUiState() {
        with(vm) {
            // Every stream value is cast without a check, so a value of another type fails here
            // with ClassCastException.
            userLiveData.observe(this@SocialSettingsActivity) {
                onUserLoaded(it as SocialUserResponse)
            }

            photoLiveData.observe(this@SocialSettingsActivity) {
                onPhotoRemovalResource(it as Resource<*>)
            }

            preferencesLiveData.observe(this@SocialSettingsActivity) {
                onPreferencesResource(it as Resource<*>)
            }

            saveStateLiveData.observe(this@SocialSettingsActivity) {
                onPhotoResource(it as Resource<*>)
            }

            couponsLiveData.observe(this@SocialSettingsActivity) {
                onAvatarListResource(it as Resource<*>)
            }

            statusLiveData.observe(this@SocialSettingsActivity) {
                onUploadResource(it as Resource<*>)
            }

            loadStateLiveData.observe(this@SocialSettingsActivity) {
                onPhotoStatusResource(it as Resource<*>)
            }
        }
    }

    private fun onUserLoaded(response: SocialUserResponse) {
        bindUserProfile(response)
        // The session member's photo becomes "" when the response has none, whereas onPhotoRemoved
        // stores null.
        SessionManager.getMember()?.profilePhoto = response.profilePhoto.orEmpty()
    }

    private fun onPhotoRemovalResource(resource: Resource<*>) {
        resource.handleResultWithProgress(
            callBackSuccess = { onPhotoRemoved(it as SimpleResponse?) },
            callBackError = { onServiceError(it as ServiceErrorModel?) }
        )
    }

    private fun onPhotoRemoved(response: SimpleResponse?) {
        with(vm) {
            // Both the form's photo and its path are cleared, so the view and the save-state check
            // see no photo.
            profileForm.setPhoto(null)
            profileForm.profilePhoto = null
        }
        screen.avatarImage.setImageResource(R.mipmap.ic_default_avatar)
        updateSaveButtonState()

        SessionManager.getMember()?.profilePhoto = null
    }

    private fun onServiceError(model: ServiceErrorModel?) {
        handleError(model)
    }

    private fun onPreferencesResource(resource: Resource<*>) {
        resource.handleResultWithProgress(
            callBackSuccess = { onPreferencesLoaded(it as SocialUserPreferencesResponse?) },
            callBackError = { onPreferencesError(it as ServiceErrorModel?) }
        )
    }

    private fun onPreferencesLoaded(response: SocialUserPreferencesResponse?) {
        with(vm) {
            // Preferences are stored before the switches are set, so updateSaveButtonState, which
            // the switch listeners call, compares against these new values.
            userPreferences = response
        }

        with(screen) {
            marketingSwitch.setChecked(response?.notification.valueOrDefault())
            // Inverted, matching the comparison in updateSaveButtonState.
            pushSwitch.setChecked(!response?.showCouponsToEveryone.valueOrDefault())
            notificationSwitch.setChecked(response?.couponCommentAllowed.valueOrDefault())
        }
    }

    private fun onPreferencesError(model: ServiceErrorModel?) {
        handleError(model)
    }

    private fun onPhotoResource(resource: Resource<*>) {
        resource.handleResultWithProgress(
            callBackSuccess = { onPhotoSaved(it as SimpleResponse?) },
            callBackError = { onPhotoError(it as ServiceErrorModel?) }
        )
    }

    private fun onPhotoSaved(response: SimpleResponse?) {
        with(vm) {
            // A preset avatar chosen from the list sets avatarResponse, so the review-status query
            // runs only for photos taken, picked or deleted here.
            if (avatarResponse == null) { loadStatus() }
        }
    }

    private fun onPhotoError(model: ServiceErrorModel?) {
        // Code "1000" is handled the same way as in handleError, but the other codes go to the
        // on-screen card instead of the generic service error display.
        when (model?.code) {
            "1000" -> {
                MyApplication.clearSession()
                finish()
                startActivity(Intent(this, LoginActivity::class.java))
            }
            // These codes show the waiting message as information, not as an error
            "1077", "1078" -> {
                showError(getString(R.string.social_avatar_waiting), false)
            }
            else -> {
                showError(model?.message.orEmpty(), true)
            }
        }
    }

    private fun onAvatarListResource(resource: Resource<*>) {
        // Only success is handled, so a failed list load shows nothing and leaves the sheet
        // closed.
        resource.onSuccess {
            @Suppress("UNCHECKED_CAST")
            onAvatarListLoaded(it as List<SocialAvatarResponse>?)
        }
    }

    private fun onAvatarListLoaded(list: List<SocialAvatarResponse>?) {
        if (list != null) {
            selectAvatarSheet.setAvatarList(list)
        }

        // The sheet opens even for a null list and then shows whatever list it was given before.
        selectAvatarSheet.show()
    }

    private fun onUploadResource(resource: Resource<*>) {
        resource.handleResultWithProgress(
            callBackSuccess = { onUploadSuccess(it as SimpleResponse?) },
            callBackError = { onUploadError(it as ServiceErrorModel?) }
        )
    }

    private fun onUploadSuccess(response: SimpleResponse?) {
        with(vm) {
            loadUser()
        }
    }

    private fun onUploadError(model: ServiceErrorModel?) {
        showError(model?.message.orEmpty(), true)
    }

    private fun onPhotoStatusResource(resource: Resource<*>) {
        resource.onSuccess {
            onPhotoStatusLoaded(it as PhotoStatusResponse?)
        }
    }

    private fun onPhotoStatusLoaded(response: PhotoStatusResponse?) {
        response?.let {
            // Any status other than "WAITING" or "REJECTED" leaves the message card as it is.
            when (response.status) {
                "WAITING" -> {
                    showError(response.message.orEmpty(), false)
                }
                "REJECTED" -> {
                    showError(response.message.orEmpty(), true)
                }
            }
        }
    }

    private fun onChangeImageClicked() {
        AnalyticsTracker.trackEvent("SocialHub", "Profil", "ChangeImage")

        avatarSheet.show()
    }

    private fun onRetryClicked() {
        // Hides any previous status or error message before the save request runs.
        screen.cardView.visibility = View.GONE
        screen.settingsModel?.saveProfile()
    }

    private fun onNotificationToggled() {
        screen.settingsModel?.isNotificationsEnabled = screen.marketingSwitch.checked
        updateSaveButtonState()
    }

    private fun onShowCouponsToggled() {
        screen.settingsModel?.isShowCouponsToEveryone = !screen.pushSwitch.checked
        updateSaveButtonState()
    }

    private fun onCouponCommentToggled() {
        screen.settingsModel?.isCouponCommentAllowed = screen.notificationSwitch.checked
        updateSaveButtonState()
    }

    private fun onAvatarVisibilityChanged(isVisible: Boolean) {
        // The list loaded by loadCoupons arrives on couponsLiveData, whose success handler fills
        // and opens selectAvatarSheet; hiding the sheet loads nothing.
        if (isVisible) screen.settingsModel?.loadCoupons()
    }

    private fun onAvatarDeleted() {
        // avatarResponse is cleared first, so a successful save result for this removal leads
        // onPhotoSaved to query the review status.
        vm.avatarResponse = null
        vm.uploadPhoto(null)
    }

    private fun onAvatarSelected(response: SocialAvatarResponse?) {
        // Choosing a preset only records its path and enables save; nothing is uploaded here. A
        // null selection is ignored.
        response?.let {
            vm.avatarResponse = it
            vm.profileForm.profilePhoto = it.path.orEmpty()
            vm.profileForm.saveEnabled = true
        }
    }

    /**
     * An empty message hides both the card and its text, whatever errorMode is. errorMode true
     * gives the yellow stroke, error background and error icon, and false gives the regular
     * border, info background and info icon. logoutButton serves here as the card's icon.
     */
    private fun showError(error: String, errorMode: Boolean) {
        with(screen) {
            cardView.visibility = if (error.isNotEmpty()) View.VISIBLE else View.GONE
            emptyText.visibility = if (error.isNotEmpty()) View.VISIBLE else View.GONE
            emptyText.text = error

            if (errorMode) {
                with(cardView) {
                    strokeColor = ContextCompat.getColor(this@SocialSettingsActivity, R.color.accent_yellow)
                    setCardBackgroundColor(ContextCompat.getColor(this@SocialSettingsActivity, R.color.settings_error_card_background_color))

                    logoutButton.setImageResource(R.drawable.ic_error)
                }
            } else {
                with(cardView) {
                    strokeColor = ContextCompat.getColor(this@SocialSettingsActivity, R.color.card_border)
                    setCardBackgroundColor(ContextCompat.getColor(this@SocialSettingsActivity, R.color.social_follow_diposit_icon_color))

                    logoutButton.setImageResource(R.drawable.ic_info)
                }
            }
        }
    }

    fun uploadBitmap(croppedBitmap: Bitmap?, uri: Uri?) {

        // A null bitmap from the crop sheet shows a popup instead of uploading.
        if (croppedBitmap != null) {
            vm.updateAvatar(croppedBitmap, uri)
        } else {
            PopupDisplay.showSimplePopup(this, null, getString(R.string.card_enter_correct_value_message))
        }
    }

    private fun onCroppedBitmapReceived(croppedBitmap: Bitmap?) {
        // Both crop callbacks pass a null URI, so updateAvatar never receives the gallery URI from
        // this screen.
        uploadBitmap(croppedBitmap, null)
    }

    private fun onAvatarCropped(croppedBitmap: Bitmap?) {
        uploadBitmap(croppedBitmap, null)
    }
}
