/*
 * Shows a social profile for the user id carried in the launching intent, with follower and
 * following counts, follow and notification controls, and three coupon tabs. onCreate builds the
 * tabs, wires the clicks and subscribes to the ProfileViewModel LiveData, then starts loading.
 * Results come back through the observers into the handle methods, which update the header, the
 * follow button or the fragment of the selected tab. The shared tabFragments list is indexed by
 * the selected tab position, so its order must match the tab filter order. onResume sends a user
 * without a session to login, and a failed login closes the screen.
 */
package com.milavo.android.ui.scenes.social.profile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import callbacks.DialogCallback
import tabs.TabSelectedListener
import com.milavo.android.MyApplication
import com.milavo.android.models.social.SocialCoupon
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.SocialCouponsResponse
import com.milavo.android.network.responses.SocialUserNotificationResponse
import com.milavo.android.network.responses.SocialUserResponse
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.social.follow.SocialFollowActivity
import com.milavo.android.ui.scenes.social.notification.SocialProfileNotificationActivity
import com.milavo.android.ui.scenes.social.settings.SocialSettingsActivity
import com.milavo.android.ui.views.FragmentTabPagerAdapter
import com.milavo.android.ui.views.bottomsheets.sharecoupon.SocialShareCouponBottomSheetDialogFragment
import com.milavo.android.ui.views.tablayout.base.FilterOptions
import com.milavo.android.ui.views.tablayout.base.TabItem
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SocialFollowManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CouponScreenBinding
import app.extensions.handleResultWithProgress
import app.extensions.handleSuccessWithProgress
import app.extensions.onSuccess
import app.extensions.orDefault
import app.extensions.showTopSnackbar
import app.util.FormatUtils
import res.R
import app.push.SessionManager
import presentation.social.ProfileViewModel
import java.util.ArrayList
import java.util.Vector

@AndroidEntryPoint
class SocialProfileActivity : Hilt_SocialProfileActivity() {
    override val layoutId: Int = R.layout.coupon_screen

    override fun getViewModelClass() = ProfileViewModel::class.java

    /**
     * Casts the base class binding on every access, so it is usable only after super.onCreate has
     * created that binding; vm below works the same way for the view model.
     */
    private val screen get() = binding as CouponScreenBinding

    private val vm get() = viewModel as ProfileViewModel

    /**
     * Coming back from login with RESULT_OK reloads the profile; any other result closes this
     * screen, since it is not shown without a session.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) loadUserData() else finish()
        }

    /**
     * Shared by the follow list and notification screens; whatever they return, the profile is
     * reloaded so counts and flags changed there show up here.
     */
    private val notificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            vm.loadUserProfile(vm.getUserId())
        }
    /**
     * One sheet instance is reused for every share.
     */
    private val shareCouponSheet =
        SocialShareCouponBottomSheetDialogFragment()
    /**
     * Filled once by createTabFragments in the order ALL_COUPON, WON_COUPON, POPULAR_USER; every
     * per-tab helper indexes it with the selected tab position, so index i must stay tab i.
     */
    var tabFragments = Vector<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen.lifecycleOwner = this
        // Tabs are built before anything else because the result handlers index tabFragments;
        // loading starts last, once the observers are attached.
        setupTabs()
        bindClickListeners()
        observeViewModel()
        loadUserData()
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes the avatar from the session's member each time the activity restarts from
        // stopped, whichever profile is displayed.
        val userModelMini = SessionManager.getMember()
        if (userModelMini != null) {
            if (userModelMini.profilePhoto.isNullOrEmpty()) {
                screen.circularImage.setImageResource(R.mipmap.ic_default_avatar)
            } else {
                screen.circularImage.setBitmapFromUrl(userModelMini.profilePhoto.orEmpty())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a session, login is launched and the method returns before the notification icon
        // or coupon button is touched.
        if (!SessionManager.isLoggedIn()) {
            loginLauncher.launch(Intent(this, LoginActivity::class.java).apply {
                putExtra("requestCode", 1)
            })
            return
        }
        updateNotificationIcon()

        screen.couponButton.updateItem(0)
    }

    private fun setupTabs() {
        with(screen) {
            // The listener is detached while items, pager and the initial selection are set, so
            // setTabSelection(0) cannot trigger a tab load before loadUserData runs; it is
            // attached again afterwards.
            tabLayout.setTabSelectedListener(null)
            tabLayout.setTabItems(FilterOptions.getCouponFilterTypes() as ArrayList<TabItem>)
            pager.adapter = createTabAdapter()
            tabLayout.setupViewPager(pager)
            tabLayout.setTabSelection(0)
            tabLayout.setTabSelectedListener(tabSelectedListener)
            couponButton.resetItem()
        }
    }

    private fun refreshCurrentTabAdapter() {
        (tabFragments[screen.tabLayout.getSelectedTabPosition()] as SocialProfileContentFragment).notifyAdapter()
    }

    fun shareCoupon(userId: String?) {
        // Logged in: opens the share sheet with the user id as link and a source tag, and the
        // sheet's callback hands the built intent back with that id. Otherwise login is started
        // with request code 1.
        if (SessionManager.isLoggedIn()) shareCouponSheet.show(link = userId, from = "SOCIAL_PROFILE") { intent ->
            shareCouponSheet.setIntent(
                userId,
                intent
            )
        } else Utils.startActivityForResult(
            LoginActivity::class.java,
            1,
            null,
            false
        )
    }


    // Loads the next page of the selected tab while more pages remain.
    fun advanceTab() {
        with(vm) {
            // page is zero-based and getPageSize returns the total page count: with 3 pages, pages
            // 0, 1 and 2 load, and at page 2 the check 2 < 2 stops further loads. The tab index
            // picks the same loader that tabSelectedListener uses for that tab.
            if (page < getPageSize() - 1) {
                page += 1
                when (screen.tabLayout.getSelectedTabPosition()) {
                    0 -> loadSocialCoupons(getUserId())
                    1 -> loadCoupons(getUserId())
                    2 -> loadCouponsPage(getUserId())
                }
            }
        }
    }

    /**
     * Index 0 comes from fourthLayout and 1 from thirdLayout; the user id and the displayed
     * nickname go along, and the launcher reloads the profile on return.
     */
    fun openFollowList(tabIndex: Int) {
        notificationLauncher.launch(Intent(this, SocialFollowActivity::class.java).apply {
            putExtra("tabIndex", tabIndex)
            putExtra("userId", vm.getUserId())
            putExtra("userName", screen.contentView.firstLabel.text.toString())
        })
    }

    /**
     * Text, background and text color all follow isFollowing. The bell in secondImage is shown
     * only when vm.emptySearch is false and the user is followed, selected when a notification
     * request is on; otherwise it is hidden only if showNotifications is true, so the default call
     * from bindProfileInfo leaves it as it is.
     */
    fun updateFollowButton(
        isFollowing: Boolean,
        showNotifications: Boolean = false
    ) {
        val followText =
            if (isFollowing) {
                R.string.follow
            } else {
                R.string.follow_button
            }
        screen.tertiaryButton.text = getString(followText)

        screen.tertiaryButton.background = ContextCompat.getDrawable(
            applicationContext,
            if (isFollowing) {
                R.drawable.bg_following_button
            } else {
                R.drawable.bg_follow_button
            }
        )

        screen.tertiaryButton.setTextColor(if (isFollowing) Color.parseColor("#424D61") else Color.WHITE)

        if (!vm.emptySearch && isFollowing) {
            screen.contentView.secondImage.setVisibility(View.VISIBLE)
            screen.contentView.secondImage.setImageResource(R.drawable.ic_notification)
            screen.contentView.secondImage.isSelected = vm.isNotifyRequested()
        } else {
            if (showNotifications) screen.contentView.secondImage.setVisibility(View.GONE)
        }
    }

    fun updateNotificationIcon() {
        // Only applies when vm.emptySearch is true; the active icon is chosen when
        // SocialFollowManager reports unread notifications.
        if (!vm.emptySearch) return
        val hasUnread = SocialFollowManager().hasUnreadNotifications()
        if (hasUnread) {
            screen.contentView.secondImage.setImageResource(R.drawable.ic_notification_active)
        } else {
            screen.contentView.secondImage.setImageResource(R.drawable.ic_notification)
        }
    }

    fun showUnfollowConfirm(nickname: String?) {
        PopupDisplay.showFlaggedDialog(
            this,
            subtitle = getString(R.string.notification_disable_confirm, nickname),
            buttonText = getString(R.string.yes),
            dismissText = getString(R.string.no),
            cancelIconVisible = false,
            listener = object : DialogCallback {
                // Confirming flips the bell's selected state and asks the view model to refresh;
                // cancelling changes nothing.
                override fun onConfirm() {
                    screen.contentView.secondImage.isSelected = !screen.contentView.secondImage.isSelected
                    vm.refreshCoupons()
                }

                override fun onCancel() {
                }

            }
        )
    }

    fun loadUserCoupons(id: String, position: Int) {
        with(vm) {
            // The stored position is read back by handleSimpleResource to remove that coupon from
            // the selected tab.
            selectedCouponId = position
            loadFollowers(id)
        }
    }

    /**
     * Updates the view model, the selected tab's detail and the button, then shifts the displayed
     * follower count by one: "12" with value true becomes "13", with false "11". amountText must
     * hold a plain integer, as bindProfileInfo writes it.
     */
    fun setFollowing(value: Boolean) {
        vm.setFollowing(value)
        updateCurrentFollowDetail(value)
        updateFollowButton(value, true)
        val count = screen.amountText.getText().toString().toInt() + if (value) 1 else -1
        screen.amountText.setText(count.toString())
    }


    /**
     * Appends rather than replaces, so it must run only once; each fragment gets its tab type and
     * the intent's user id.
     */
    private fun createTabFragments(): Vector<Fragment> {
        tabFragments.add(
            SocialProfileContentFragment.newInstance(
                "ALL_COUPON",
                intent.getStringExtra("userId")
            )
        )
        tabFragments.add(
            SocialProfileContentFragment.newInstance(
                "WON_COUPON",
                intent.getStringExtra("userId")
            )
        )
        tabFragments.add(
            SocialProfileContentFragment.newInstance(
                "POPULAR_USER",
                intent.getStringExtra("userId")
            )
        )

        return tabFragments
    }

    /**
     * Pairs the three fragments with the filter names, which must be in the same order as the
     * fragments.
     */
    private fun createTabAdapter(): FragmentTabPagerAdapter {
        return FragmentTabPagerAdapter(
            supportFragmentManager,
            createTabFragments(),
            FilterOptions.getCouponFilterNames() as ArrayList<String>
        )
    }

    /**
     * For every tab type the paging state is reset, that tab's list scrolls to top and its first
     * page is requested; the indices match createTabFragments.
     */
    private val tabSelectedListener = object : TabSelectedListener<String> {
        override fun onTabSelected(type: String) {
            when (type) {
                "POPULAR_USER" -> {
                    vm.reset()
                    scrollTabToTop(2)
                    vm.loadCouponsPage(vm.getUserId())
                }

                "WON_COUPON" -> {
                    vm.reset()
                    scrollTabToTop(1)
                    vm.loadCoupons(vm.getUserId())
                }

                "ALL_COUPON" -> {
                    vm.reset()
                    scrollTabToTop(0)
                    vm.loadSocialCoupons(vm.getUserId())
                }
            }
        }
    }

    private fun scrollTabToTop(index: Int) {
        (tabFragments[index] as SocialProfileContentFragment).onRecyclerviewSmoothScroll()
    }

    private fun updateCurrentFollowDetail(isFollowing: Boolean) {
        (tabFragments[screen.tabLayout.getSelectedTabPosition()] as SocialProfileContentFragment).setFollowToSeeDetail(isFollowing)
    }

    fun notifyDeleteCoupon(couponId: Int) {
        (tabFragments[screen.tabLayout.getSelectedTabPosition()] as SocialProfileContentFragment).notifyDeleteCoupon(couponId)
    }

    private fun updateCurrentCouponsVisibility(showCouponsToEveryone: Boolean) {
        (tabFragments[screen.tabLayout.getSelectedTabPosition()] as SocialProfileContentFragment).setShowCouponsToEveryone(
            showCouponsToEveryone
        )
    }

    private fun updateCouponsList(coupons: ArrayList<SocialCoupon>?) {
        (tabFragments[screen.tabLayout.getSelectedTabPosition()] as SocialProfileContentFragment).initAdapter(coupons)
    }

    private fun bindClickListeners() {
        with(screen) {
            fourthLayout.setOnClickListener { openFollowList(0) }
            thirdLayout.setOnClickListener { openFollowList(1) }
            contentView.firstImage.setOnClickListener { onBackPressed() }
            contentView.firstImage.setOnClickListener { onBackPressed() }
            primaryButton.setOnClickListener {
                Utils.startActivityWithFlags(SocialSettingsActivity::class.java, null, false)
            }
            tertiaryButton.setOnClickListener { vm.reloadCoupon() }
            contentView.secondImage.setOnClickListener {
                if (vm.emptySearch) {
                    notificationLauncher.launch(
                        Intent(
                            this@SocialProfileActivity,
                            SocialProfileNotificationActivity::class.java
                        )
                    )
                } else {
                    if (vm.isNotifyRequested()) {
                        showUnfollowConfirm(vm.nickname.orEmpty())
                    } else {
                        contentView.secondImage.isSelected = !contentView.secondImage.isSelected
                        vm.refreshCoupons()
                    }
                }
            }
            secondaryButton.setOnClickListener { shareCoupon(vm.getUserId()) }
            iconButton.setOnClickListener { shareCoupon(vm.getUserId()) }
        }
    }

    /**
     * Maps each LiveData to its handler, casting to the expected Resource type. cartChangeResult
     * drops this activity's earlier observers first so only one observer from it remains.
     */
    private fun observeViewModel() {
        with(vm) {
            userProfile.observe(this@SocialProfileActivity) { response -> bindUserResponse(response) }
            couponDetail.observe(this@SocialProfileActivity) { resource -> handleFollowResource(resource as Resource<SimpleResponse>) }
            profile.observe(this@SocialProfileActivity) { resource -> handleShareResource(resource as Resource<SimpleResponse>) }
            socialCouponsPage.observe(this@SocialProfileActivity) { resp -> handleCouponsResult(resp as Resource<SocialCouponsResponse>) }
            cartChangeResult.removeObservers(this@SocialProfileActivity)
            cartChangeResult.observe(this@SocialProfileActivity) { onFollowStateChanged(true) }
            couponLoad.observe(this@SocialProfileActivity) { resp -> handleNotificationsResult(resp as Resource<SocialUserNotificationResponse>) }
            notifyResult.observe(this@SocialProfileActivity) { resp -> handleSettingsResult(resp as Resource<SimpleResponse>) }
            cancelResult.observe(this@SocialProfileActivity) { resp -> handleUnfollowResource(resp as Resource<SimpleResponse>) }
            userBlock.observe(this@SocialProfileActivity) { resp -> handleSimpleResource(resp as Resource<SimpleResponse>) }
        }
    }

    fun loadUserData() {
        // The user id is taken from the extras when present; vm.init runs in either case. Called
        // from onCreate and after a successful login.
        intent?.extras?.let {
            vm.setUserId(it.getString("userId"))
        }

        vm.init()
    }

    fun bindProfileInfo(user: SocialUserResponse) {
        with(screen) {
            // sixthLayout and secondLayout are mutually exclusive, chosen by vm.emptySearch.
            sixthLayout.visibility = if (vm.emptySearch) View.VISIBLE else View.GONE
            secondLayout.visibility = if (!vm.emptySearch) View.VISIBLE else View.GONE

            (if (user.profilePhoto.isNullOrEmpty()) circularImage.setBackgroundResource(R.mipmap.ic_default_avatar)
            else circularImage.setBitmapFromUrl(user.profilePhoto))

            // Only a positive rate is shown; null or 0 makes firstLayout invisible, which keeps
            // its space in the layout.
            if (user.successRate != null && user.successRate!! > 0) {
                firstLayout.visibility = View.VISIBLE
                footerText.setText(FormatUtils.formatIntegerDotted(user.successRate!!))
            } else {
                firstLayout.visibility = View.INVISIBLE
            }

            // Missing counts fall back to orDefault before being shown as text.
            subtitleText.text = user.betStats?.totalCouponCount.orDefault().toString()
            amountText.text = user.followerCount.orDefault().toString()
            statusText.text = user.followingCount.orDefault().toString()
            updateFollowButton(user.isFollowing ?: false)
        }
    }

    fun bindNickname(user: SocialUserResponse) {
        screen.contentView.firstLabel.text = user.nickname.orEmpty()
    }

    /**
     * The argument is ignored; the selected tab's adapter and the coupon button are refreshed
     * either way.
     */
    private fun onFollowStateChanged(it: Boolean?) {
        refreshCurrentTabAdapter()
        screen.couponButton.updateItem(0)
    }

    fun handleError(model: ServiceErrorModel?, isMeta: Boolean = false) {
        // Code "1000" clears the session, then finishes and restarts this screen with the same
        // intent, so onResume sends the user to login. A failed coupon list load (isMeta) gives
        // the tab a null list; anything else shows the generic service error.
        if (model?.code == "1000") {
            MyApplication.clearSession()
            finish()
            startActivity(intent)
        } else if (isMeta) updateCouponsList(null)
        else Utils.showServiceError(model)

    }

    /**
     * Missing page data defaults to 1 total page and page 0. With totalPage 4 and pageNumber 1,
     * advanceTab may still load pages 2 and 3.
     */
    private fun handleCouponsResult(resp: Resource<SocialCouponsResponse>) {
        resp.handleResultWithProgress(
            callBackSuccess = { coupons ->
                vm.setPageSize(coupons?.totalPage.orDefault(1))
                vm.page = coupons?.pageNumber.orDefault(0)

                if (coupons != null) updateCouponsList(coupons.coupons)
            },
            callBackError = { model -> handleError(model, true) }
        )
    }

    /**
     * A successful couponDetail result marks the user as followed, adding one to the follower
     * count.
     */
    private fun handleFollowResource(resp: Resource<SimpleResponse>) {
        resp.handleResultWithProgress(
            callBackSuccess = {
                setFollowing(true)
            },
            callBackError = { model -> handleError(model) }
        )
    }

    /**
     * A successful cancelResult turns the notification request off.
     */
    private fun handleUnfollowResource(resp: Resource<SimpleResponse>) {
        resp.handleResultWithProgress(
            callBackSuccess = {
                vm.setNotifyRequested(false)
            },
            callBackError = { model -> handleError(model) }
        )
    }

    /**
     * A successful profile result marks the user as not followed, subtracting one from the
     * follower count.
     */
    private fun handleShareResource(resp: Resource<SimpleResponse>) {
        resp.handleResultWithProgress(
            callBackSuccess = { setFollowing(false) },
            callBackError = { model -> handleError(model) }
        )
    }

    private fun handleNotificationsResult(resp: Resource<SocialUserNotificationResponse>) {
        // Only a non-empty list is stored; a null or empty list leaves the notifications
        // SocialFollowManager already holds.
        resp.onSuccess {
            it?.let {
                if (it.notificationList?.isNotEmpty() == true) {
                    SocialFollowManager.setNotifications(it.notificationList)
                }
            }
        }
    }

    /**
     * On success the notification request is turned on and a snackbar confirms it.
     */
    private fun handleSettingsResult(resp: Resource<SimpleResponse>) {
        resp.handleResultWithProgress(
            callBackSuccess = {
                vm.setNotifyRequested(true)
                showTopSnackbar(
                    getString(R.string.notifications_enabled),
                    R.color.snackbar_notifications_enabled
                )
            },
            callBackError = { model -> handleError(model) }
        )
    }

    private fun handleSimpleResource(resp: Resource<SimpleResponse>) {
        // On success a snackbar is shown and the coupon at vm.selectedCouponId is removed from the
        // selected tab.
        resp.handleSuccessWithProgress { response ->
            Log.d("SocialProfileContentFragment", "response still active $response")
            showTopSnackbar(
                getString(R.string.coupon_deleted),
                R.color.snackbar_coupon_deleted
            )

            notifyDeleteCoupon(vm.selectedCouponId)
        }
    }

    private fun bindUserResponse(response: SocialUserResponse?) {
        // A null response is ignored. vm.bindUser runs first; the binders after it read
        // vm.emptySearch and the notification state, and the selected tab then gets the user's
        // coupon visibility preference.
        response?.let {
            vm.bindUser(it)
            bindNickname(it)
            bindProfileInfo(it)
            updateCurrentCouponsVisibility(response.preferences?.showCouponsToEveryone.orDefault())
        }
    }
}
