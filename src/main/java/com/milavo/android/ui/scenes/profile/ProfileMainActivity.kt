/*
 * Runs the signed-in member's account screen. It wires layout views to navigation, analytics and
 * CampaignsViewModel calls, and writes that view model's LiveData results into text fields.
 * onCreate binds views and registers observers once; each onResume closes the screen when there is
 * no session, and otherwise asks the view model to reload, with results coming back through the
 * observers into the companion handlers. Companion functions take the activity as a parameter and
 * reach its private vm and screen. Logout runs from the dialog to LogoutCallback, then to
 * checkBiometricLogin and biometricLoginState, and finishes on SUCCESS; amount visibility is
 * mirrored between amountVisible and the "isAmountVisible" preference.
 */
package com.milavo.android.ui.scenes.profile

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.CouponStatus
import com.milavo.android.ui.scenes.campaigns.CampaignsActivity
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity
import com.milavo.android.ui.scenes.history.HistoryActivity
import com.milavo.android.ui.scenes.login.changepassword.ChangePasswordActivity
import com.milavo.android.ui.scenes.payment.deposit.main.PaymentDepositActivity
import com.milavo.android.ui.scenes.payment.withdraw.main.PaymentWithdrawActivity
import com.milavo.android.ui.scenes.profile.contact.ContactActivity
import com.milavo.android.ui.scenes.profile.promocode.PromocodeActivity
import com.milavo.android.ui.scenes.profile.settings.accountfreeze.AccountFreezeActivity
import com.milavo.android.ui.scenes.profile.settings.accountverify.AccountVerifyActivity
import com.milavo.android.ui.scenes.profile.settings.basgec.BasGecPrefActivity
import com.milavo.android.ui.scenes.profile.settings.notification.NotificationPrefActivity
import com.milavo.android.ui.scenes.profile.settings.permission.CommunicationPrefsActivity
import com.milavo.android.ui.scenes.profile.settings.userinfo.UserInformationActivity
import com.milavo.android.ui.scenes.webview.WebViewActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.android.utils.manager.CouponManager
import com.milavo.presentation.remote.model.campaigns.UserCampaignCountUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.util2.DeviceInfo
import callbacks.DialogCallback
import app.extensions.onSuccess
import app.extensions.onSuccessOrError
import app.extensions.orDefault
import app.ui.binding.BaseLayoutBinding2
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import app.push.SessionManager
import app.campaigns.CampaignsViewModel

@AndroidEntryPoint
class ProfileMainActivity : HiltProfileMainActivity() {

    override val layoutId: Int
        get() = ResourceIdsPrimary.activityProfileMain

    /**
     * The base class gets this class, and vm casts viewModel back to CampaignsViewModel, so the
     * two must match or every vm access throws ClassCastException.
     */
    override fun getViewModelClass(): Class<CampaignsViewModel> =
        CampaignsViewModel::class.java

    private inline val vm get() = viewModel as CampaignsViewModel

    /**
     * Unchecked cast of the base binding; every view reference in this file, including those in
     * companion handlers, goes through it.
     */
    private inline val screen get() = binding as BaseLayoutBinding2

    /**
     * In-memory copy of the "isAmountVisible" preference: setupViews loads it, and each
     * relativeBlock click flips it and writes it back, so the choice survives restarts.
     */
    private var amountVisible = true

    /**
     * Views and observers are set up here once rather than in onResume, so returning to the screen
     * never registers duplicate LiveData observers or listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeUiState()
    }

    override fun onResume() {
        super.onResume()

        // With no session the screen closes before any load starts, and nothing below runs.
        if (!SessionManager.isLoggedIn()) {
            finish()
            return
        }

        // These reloads run on every resume; their results arrive through the observers registered
        // in observeUiState, not as return values.
        vm.observeCampaignsPage()
        vm.updateMember()
        vm.observeCampaignsList()
        vm.loadUserCampaignCount()
        vm.fetchLastWeekResults()
        // Any exception from the session lookup or view updates is caught and ignored, leaving the
        // views as they were.
        try {
            val member = SessionManager.getMember()
            // An approved member sees constraintTop; a null or unapproved member sees
            // constraintBottom instead.
            if (member != null && member.isApproved) {
                screen.constraintBottom.visibility = View.GONE
                screen.constraintTop.visibility = View.VISIBLE
            } else {
                screen.constraintBottom.visibility = View.VISIBLE
                screen.constraintTop.visibility = View.GONE
            }
            // With a null member the avatar is left untouched; a non-empty photo URL is loaded,
            // and a null or empty one falls back to the default avatar.
            SessionManager.getMember()?.let { currentMember ->
                if (!currentMember.profilePhoto.isNullOrEmpty()) {
                    screen.circularImage.setBitmapFromUrl(currentMember.profilePhoto.orEmpty())
                }else{
                    screen.circularImage.setImageResource(DrawableResources.defaultAvatar)
                }
            }
        } catch (e: Exception) {

        }
    }

    private fun setupViews() {
        screen.apply {
            // Gives the data-binding layout the view model and a lifecycle owner, so binding
            // expressions can observe its LiveData.
            setViewModel(this@ProfileMainActivity.vm)
            lifecycleOwner = this@ProfileMainActivity

            // The biometric row appears only when the device check says biometrics are available.
            containerX.visibility =
                if (this@ProfileMainActivity.vm.isBiometricAvailable(this@ProfileMainActivity)) View.VISIBLE else View.GONE
            // Set before the change listener is attached further down, so restoring the saved
            // state does not call onBiometricToggled or show its popup.
            toggleSwitch.isChecked = this@ProfileMainActivity.vm.isBiometricAuthEnabled


            // Shows the version name followed by the version code in parentheses, for example
            // "1.4.0 (140)".
            textC1.text = "%s (%s)".format(
                DeviceInfo.getVersionName(applicationContext),
                Utils.getAppVersionCode(),
                "prod"
            )
            textD1.text = "%s (%s)".format(
                DeviceInfo.getVersionName(applicationContext),
                Utils.getAppVersionCode(),
                "prod"
            )
            // Each listener forwards to a companion function, passing this activity explicitly
            // because companion functions have no instance of their own.
            containerG.setOnClickListener { showLogoutDialog(this@ProfileMainActivity, it) }
            imageFour.setOnClickListener { onCloseClick(this@ProfileMainActivity, it) }
            fontV2.setOnClickListener { onUserInfoClick(it) }
            fontU.setOnClickListener { onNotificationOrNull(it) }
            fontT.setOnClickListener { openCommunicationPrefs(it) }
            circularImage.setOnClickListener { onAvatarClick(this@ProfileMainActivity, it) }
            fontS.setOnClickListener { openBasGecPrefs(it) }
            fontTextQ.setOnClickListener { openAccountFreeze(it) }
            fontTextR.setOnClickListener { reopenProfile(it) }
            containerN2.setOnClickListener { openChangePassword(this@ProfileMainActivity, it) }
            containerD.setOnClickListener { openDeposit(this@ProfileMainActivity, it) }
            relativeP.setOnClickListener { openWithdraw(this@ProfileMainActivity, it) }
            containerS.setOnClickListener { openHistory(this@ProfileMainActivity, it) }
            containerZ.setOnClickListener { openCampaigns(this@ProfileMainActivity, it) }
            containerF.setOnClickListener { openHelp(this@ProfileMainActivity, it) }
            containerO.setOnClickListener { openLetters(this@ProfileMainActivity, it) }
            containerA.setOnClickListener { openPromocode(this@ProfileMainActivity, it) }
            containerR.setOnClickListener { openContact(this@ProfileMainActivity, it) }
            actionButton2.setOnClickListener { openSettings(this@ProfileMainActivity, it) }
            containerFour.setOnClickListener { openAccountVerify(this@ProfileMainActivity, it) }
            // replaces the listener set on fontTextR above
            fontTextR.setOnClickListener { onAccountVerifyClick(it) }
            // A missing preference counts as visible.
            amountVisible = Prefs.getInstance().getBoolean("isAmountVisible", true)
            // INVISIBLE rather than GONE keeps the amount container's space, so hiding it does not
            // shift the surrounding layout.
            if (amountVisible) {
                iconImage.setBackgroundResource(DrawableResources.amountShownIcon)
                containerTop.visibility = View.VISIBLE
            } else {
                iconImage.setBackgroundResource(DrawableResources.amountHiddenIcon)
                containerTop.visibility = View.INVISIBLE
            }
            relativeBlock.setOnClickListener {

                // The flag flips, is saved at once, and then the same icon and visibility rules as
                // above are applied.
                amountVisible = !amountVisible
                Prefs.getInstance().putBoolean("isAmountVisible", amountVisible)
                if (amountVisible) {
                    iconImage.setBackgroundResource(DrawableResources.amountShownIcon)
                    containerTop.visibility = View.VISIBLE
                } else {
                    iconImage.setBackgroundResource(DrawableResources.amountHiddenIcon)
                    containerTop.visibility = View.INVISIBLE
                }
            }
            containerM.setOnClickListener { openCoupons(this@ProfileMainActivity, it) }
            relativeJ.setOnClickListener { openMessages(this@ProfileMainActivity, it) }
            textD1.setOnClickListener { onRefreshClick(this@ProfileMainActivity, it) }
            // Attached last, after the initial isChecked assignment, so only user toggles reach
            // the handler.
            toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onBiometricToggled(this@ProfileMainActivity, buttonView, isChecked)
            }

        }
    }

    /**
     * Each observer is tied to this activity's lifecycle and routes its result to a companion
     * handler; updateMember is also requested here, between registrations.
     */
    private fun observeUiState() {

        vm.apply {
            // This is the end of the logout flow that LogoutCallback starts; a SUCCESS here closes
            // the screen.
            biometricLoginState.observe(this@ProfileMainActivity) { handleLogoutResource(this@ProfileMainActivity, it) }

            updateMember()

            // campaignsState carries the member's Balance and drives the progress dialog.
            campaignsState.observe(this@ProfileMainActivity) { handleBalanceResource(this@ProfileMainActivity, it) }
            campaignsPageState.observe(this@ProfileMainActivity) { handleAnnouncementResource(this@ProfileMainActivity, it) }
            userCampaignCountState.observe(this@ProfileMainActivity) {handleCampaignCount(this@ProfileMainActivity, it)}
            campaignCountStatus.observe(this@ProfileMainActivity) {
                handleCouponStatusResource(this@ProfileMainActivity, it)
            }
             // The result of loadBanners, triggered by the settings button, decides whether the
             // user information screen opens.
             bannerState.observe(this@ProfileMainActivity) { handleUserInfoResource(it) }

        }

    }

    private fun onNotificationOrNull(view: View) {
        Utils.startActivityWithFlags(NotificationPrefActivity::class.java, null, false);
    }

    /**
     * Every profile event uses category "MyAccount" and the action string exactly as written,
     * including its trailing spaces; only the label varies by caller.
     */
    fun trackProfileClick(label: String) {
        AnalyticsTracker.trackLabeledEvent(
            "MyAccount",
            "ProfileClick  ",
            label
        )
    }

    /**
     * Confirming clears the stored coupon, records the click, and asks the view model to check
     * biometric login; the screen closes only when biometricLoginState later reports SUCCESS.
     * Cancel does nothing.
     */
    class LogoutCallback(private val activity: ProfileMainActivity) : DialogCallback {
        override fun onConfirm() {
            CouponManager.getInstance().clearCoupon()
            activity.trackProfileClick("LogOut")
            activity.vm.checkBiometricLogin()
        }

        override fun onCancel() {
        }
    }

    /**
     * Confirming the biometric popup only sends an analytics event; the setting was already saved
     * before the popup was shown, so cancelling does not undo it.
     */
    class BiometricCallback : DialogCallback {
        override fun onConfirm() {
            AnalyticsTracker.trackLabeledEvent("Profil", "Yaxsi", "Biometrik_aktivlestirildi")
        }
        override fun onCancel() {
        }
    }

    companion object {

        /**
         * Cancelling the dialog leaves the user on this screen; only the confirm path through
         * LogoutCallback starts logout.
         */
        private fun showLogoutDialog(activity: ProfileMainActivity, view: View) {
            PopupDisplay.showPromptDialog(
                activity,
                null,
                activity.getString(LayoutIds.logoutDialogTitle),
                activity.getString(LayoutIds.logoutDialogConfirm),
                activity.getString(LayoutIds.logoutDialogCancel),
                null,
                LogoutCallback(activity)
            );
        }

        private fun onCloseClick(activity: ProfileMainActivity, view: View) {
            activity.finish()
        }

        /**
         * Like most open functions below, this records the label and then starts the target screen
         * with no extras.
         */
        private fun openDeposit(activity: ProfileMainActivity, view: View) {
            activity.trackProfileClick("Deposit")
            Utils.startActivityWithFlags(PaymentDepositActivity::class.java, null, false);
        }

        private fun openWithdraw(activity: ProfileMainActivity, view: View) {
            activity.trackProfileClick("CashOut")
            Utils.startActivityWithFlags(PaymentWithdrawActivity::class.java, null, false);
        }

        private fun openHistory(activity: ProfileMainActivity, view: View) {
            activity.trackProfileClick("History")
            Utils.startActivityWithFlags(HistoryActivity::class.java, null, false);
        }

        private fun openCampaigns(activity: ProfileMainActivity, view: View) {
            activity.trackProfileClick("Campaigns")
            Utils.startActivityWithFlags(CampaignsActivity::class.java, null, false);
        }

        /**
         * WebViewActivity receives the page address, a localized title and isLoginRequire set to
         * true through the Bundle.
         */
        private fun openHelp(activity: ProfileMainActivity, view: View) {
            activity.trackProfileClick("Help")
            val args = Bundle()
            args.putString("url", "https://www.portal.example/komek-webview")
            args.putString("title", activity.getString(LayoutIds.helpTitle))
            args.putBoolean("isLoginRequire", true)
            Utils.startActivityWithFlags(WebViewActivity::class.java, args, false)
        }

        /**
         * Same address and title as openMessages, but no analytics event is recorded here.
         */
        private fun openLetters(activity: ProfileMainActivity, view: View) {
            val args = Bundle()
            args.putString("url", "https://www.portal.example/mektublarim-webview")
            args.putString("title", activity.getString(LayoutIds.lettersTitle))
            args.putBoolean("isLoginRequire", true)
            Utils.startActivityWithFlags(WebViewActivity::class.java, args, false)
        }

        private fun openPromocode(activity: ProfileMainActivity, view: View) {
            activity.trackProfileClick("Promocode")
            Utils.startActivityWithFlags(PromocodeActivity::class.java, null, false)
        }

        private fun openContact(activity: ProfileMainActivity, view: View) {
            activity.trackProfileClick("Contact")
            Utils.startActivityWithFlags(ContactActivity::class.java, null, false)
        }

        /**
         * No screen starts directly; loadBanners runs, and a successful bannerState result opens
         * UserInformationActivity through handleUserInfoResource.
         */
        private fun openSettings(activity: ProfileMainActivity, view: View) {
            activity.trackProfileClick("Settings")
            activity.vm.loadBanners()
        }

        private fun openAccountVerify(activity: ProfileMainActivity, view: View) {
            activity.trackProfileClick("ConfirmAccount")
            Utils.startActivityWithFlags(AccountVerifyActivity::class.java, null, false)
        }

        private fun openCommunicationPrefs(view: View) {
            Utils.startActivityWithFlags(CommunicationPrefsActivity::class.java, null, false)
        }

        private fun openBasGecPrefs(view: View) {
            Utils.startActivityWithFlags(BasGecPrefActivity::class.java, null, false)
        }

        private fun openAccountFreeze(view: View) {
            Utils.startActivityWithFlags(AccountFreezeActivity::class.java, null, false)
        }

        private fun onUserInfoClick(view: View) {
            Utils.startActivityWithFlags(UserInformationActivity::class.java, null, false)
        }

        private fun onAccountVerifyClick(view: View) {
            Utils.startActivityWithFlags(AccountVerifyActivity::class.java, null, false)
        }

        /**
         * Starts a fresh instance of this same activity.
         */
        private fun reopenProfile(view: View) {
            Utils.startActivityWithFlags(ProfileMainActivity::class.java, null, false)
        }

        private fun openCoupons(activity: ProfileMainActivity, view: View) {
            activity.trackProfileClick("Coupons")
            Utils.startActivityWithFlags(MyCouponsActivity::class.java, null, false)
        }

        private fun openMessages(activity: ProfileMainActivity, view: View) {
            activity.trackProfileClick("Messages")
            val args = Bundle()
            args.putString("url", "https://www.portal.example/mektublarim-webview")
            args.putString("title", activity.getString(LayoutIds.lettersTitle))
            args.putBoolean("isLoginRequire", true)
            Utils.startActivityWithFlags(WebViewActivity::class.java, args, false)
        }

        private fun onRefreshClick(activity: ProfileMainActivity, view: View) {
            activity.vm.noOp()
        }

        private fun openChangePassword(activity: ProfileMainActivity, view: View) {
            activity.trackProfileClick("ChangePassword")
            Utils.startActivityWithFlags(ChangePasswordActivity::class.java, null, false)
        }

        /**
         * The preference is saved first, for both directions; only enabling then shows the
         * confirmation popup and records an event, while disabling is silent.
         */
        private fun onBiometricToggled(
            activity: ProfileMainActivity,
            buttonView: CompoundButton,
            isChecked: Boolean,
        ) {
            activity.vm.setBiometricAuthEnabled(isChecked)
            if (isChecked) {
                PopupDisplay.showTypedPopup(
                    activity,
                    title = activity.getString(LayoutIds.biometricTitle),
                    subtitle = activity.getString(LayoutIds.biometricMessage),
                    iconSrc = DrawableResources.biometricIcon,
                    listener = BiometricCallback()
                );
                AnalyticsTracker.trackLabeledEvent("Profil", "Click", "Barmaq_izi/Uz_tanima")
            }
        }


        /**
         * Only SUCCESS acts, by closing the profile screen; ERROR and LOADING are ignored, so a
         * failed check leaves the user here.
         */
        private fun handleLogoutResource(activity: ProfileMainActivity, resource: Resource<*>) {
            when (resource.status) {
                Resource.Status.SUCCESS -> activity.finish()
                Resource.Status.ERROR -> {
                }

                Resource.Status.LOADING -> {
                }

                else -> {}
            }
        }

        /**
         * The dialog is hidden for every status and LOADING shows it again, so after SUCCESS or
         * ERROR it stays hidden; for example LOADING then SUCCESS gives show, hide.
         */
        private fun handleBalanceResource(activity: ProfileMainActivity, resource: Resource<*>) {
            activity.hideProgressDialog()
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A null data value is still written, clearing the member's balance, before
                    // updateMember refreshes the member.
                    if (SessionManager.getMember() != null) {
                        SessionManager.getMember()?.balance = resource.data as Balance?
                    }
                    activity.vm.updateMember()
                }

                Resource.Status.ERROR -> {
                }

                Resource.Status.LOADING -> {
                    activity.showProgressDialog()
                }

                else -> {}
            }
        }

        private fun handleAnnouncementResource(
            activity: ProfileMainActivity,
            resource: Resource<*>
        ) {
            resource.onSuccessOrError {
                // Missing data or a null count shows "0" in labelText.
                val count = (resource.data as AnnouncementCount?)?.count ?: 0
                activity.screen.labelText.text = count.toString()
            }
        }

        /**
         * Only Success states act; the non-null cast throws if the data is null or of another
         * type.
         */
        private fun handleCampaignCount(activity: ProfileMainActivity, state: UiState<*>) {
            if (state is UiState.Success<*>) {
                (state.data as UserCampaignCountUiModel).let {
                    // The cache is updated with the current date even when the count is empty.
                    UserDataCache.updateUserCampaignCount(it, MyApplication.getCurrentDate())

                    // A null or empty count leaves titleText showing its previous value.
                    if (!it.count.isNullOrEmpty()) {
                        activity.screen.titleText.text = it.count
                    }
                }
            }
        }

        /**
         * Sums the counts of the matching entries and shows the total; for example (COMPLETED, 3),
         * (ACTIVE, 5), (LONG_TERM, 2) gives 5. A null iddaa list shows 0, and a null status leaves
         * subtitleText unchanged.
         */
        private fun handleCouponStatusResource(
            activity: ProfileMainActivity,
            resource: Resource<*>
        ) {
            resource.onSuccess {
                val status = it as CouponStatus?
                if (status != null) {
                    var v = 0
                    val iddaa = status.iddaa
                    if (iddaa != null) {
                        // only finished and long-term coupons are counted
                        for (`object` in iddaa) {
                            // contains is a substring test, so any status text that includes
                            // either word is counted.
                            if (`object`.status.contains("COMPLETED") || `object`.status
                                    .contains("LONG_TERM")
                            ) {
                                v += `object`.count.orDefault()
                            }
                        }
                    }
                    activity.screen.subtitleText.text = v.toString()
                }
            }


        }

        /**
         * The cast throws if the successful data is not a Boolean; the screen then opens with no
         * extras.
         */
        private fun handleUserInfoResource(resource: Resource<*>) {
            resource.onSuccess {

                        openUserInformation(it as Boolean?)


            }
        }

        private fun openUserInformation(state: Boolean?) {
            Utils.startActivityWithFlags(UserInformationActivity::class.java, null, false)
        }

        /**
         * Tapping the avatar only increments the view model's retry count; it does not navigate or
         * change the image.
         */
        private fun onAvatarClick(activity: ProfileMainActivity, view: View) {
            activity.vm.incrementRetryCount()
        }
    }

}
