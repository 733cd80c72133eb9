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
import callbacks.TabSelectedListener
import com.milavo.android.MyApplication
import com.milavo.android.models.social.Coupon
import com.milavo.android.network.base.Resource
import com.milavo.android.network.base.ServiceErrorModel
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
import com.milavo.android.utils.DialogUtils
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SocialFollowManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CouponScreenBinding
import extensions.handleResultWithProgress
import extensions.handleSuccessWithProgress
import extensions.onSuccess
import extensions.orDefault
import extensions.orEmpty
import extensions.showTopSnackbar
import app.util.FormatUtils
import res.R
import app.push.SessionManager
import presentation.social.ProfileViewModel
import java.util.ArrayList
import java.util.Vector

@AndroidEntryPoint
class SocialProfileActivity : Hilt_SocialProfileActivity() {
    override val layoutId: Int = R.layout.activity_social_profile

    override val viewModelClass = ProfileViewModel::class.java

    /**
     * Only RESULT_OK reloads the profile. Any other result, such as backing out of login, closes
     * this screen, because it needs a session.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) loadUserData() else finish()
        }

    /**
     * The result code is ignored. Any return from the follow list or the notification screen
     * refreshes the profile.
     */
    private val notificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.refreshProfile(viewModel.userId)
        }
    private val shareCouponSheet =
        SocialShareCouponBottomSheetDialogFragment()
    /**
     * Index equals tab position: 0 ALL_COUPON, 1 WON_COUPON, 2 POPULAR_USER. advanceTab,
     * scrollTabToTop and every selected-tab lookup rely on this order, and each lookup casts the
     * entry to SocialProfileContentFragment.
     */
    var tabFragments = Vector<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        setupTabs()
        bindClickListeners()
        observeViewModel()
        loadUserData()
    }

    override fun onRestart() {
        super.onRestart()
        // Re-reads the avatar from the session member on return, so a photo changed on another
        // screen shows here. Nothing changes when there is no member.
        val userModelMini = SessionManager.getMember()
        if (userModelMini != null) {
            if (userModelMini.profilePhoto.isNullOrEmpty()) {
                binding.circularImage.setImageResource(R.mipmap.ic_default_avatar)
            } else {
                binding.circularImage.setBitmapFromUrl(userModelMini.profilePhoto.orEmpty())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The early return skips the notification icon and the shimmer stop
        // until login succeeds.
        if (!SessionManager.isLoggedIn()) {
            loginLauncher.launch(Intent(this, LoginActivity::class.java).apply {
                putExtra("requestCode", 1)
            })
            return
        }
        updateNotificationIcon()

        binding.shimmer.stopShimmer(0)
    }

    private fun setupTabs() {
        with(binding) {
            // The listener is detached while items and the first selection are set, so setup
            // reaches no onTabSelected. It is attached only after tab 0 is selected, and
            // loadUserData makes the first load.
            tabLayout.setTabSelectedListener(null)
            tabLayout.setTabItems(FilterOptions.getCouponFilterTypes())
            pager.adapter = createTabAdapter()
            tabLayout.setupViewPager(pager)
            tabLayout.setTabSelection(0)
            tabLayout.setTabSelectedListener(tabSelectedListener)
            shimmer.startShimmer()
        }
    }

    private fun refreshCurrentTabAdapter() {
        (tabFragments[binding.tabLayout.getSelectedTabPosition()] as SocialProfileContentFragment).notifyAdapter()
    }

    fun shareCoupon(userId: String?) {
        if (SessionManager.isLoggedIn()) shareCouponSheet.show(userId = userId, source = "SOCIAL_PROFILE") { intent ->
            shareCouponSheet.setIntent(
                userId,
                intent
            )
        } else Utils.startActivityForResult2(
            LoginActivity::class.java,
            1,
            null,
            false
        )
    }


    // Loads the next page of the selected tab while more pages remain.
    fun advanceTab() {
        with(viewModel) {
            // page is zero-based and pageSize is the page count. With pageSize 3, pages 0, 1 and 2
            // load, and at page 2 nothing more is requested. The defaults from handleCouponsResult
            // (page 0, size 1) mean a single page.
            if (page < pageSize - 1) {
                page += 1
                // The position-to-loader mapping must match tabSelectedListener.
                when (binding.tabLayout.getSelectedTabPosition()) {
                    0 -> loadSocialCoupons(userId)
                    1 -> loadCoupons(userId)
                    2 -> loadCouponsPage(userId)
                }
            }
        }
    }

    fun openFollowList(tabIndex: Int) {
        notificationLauncher.launch(Intent(this, SocialFollowActivity::class.java).apply {
            putExtra("tabIndex", tabIndex)
            putExtra("userId", viewModel.userId)
            putExtra("userName", binding.contentView.titleText.text.toString())
        })
    }

    fun updateFollowButton(
        isFollowing: Boolean,
        showNotifications: Boolean = false
    ) {
        val followText =
            if (isFollowing) {
                R.string.following
            } else {
                R.string.follow
            }
        binding.tertiaryButton.text = getString(followText)

        binding.tertiaryButton.background = ContextCompat.getDrawable(
            applicationContext,
            if (isFollowing) {
                R.drawable.bg_following_button
            } else {
                R.drawable.bg_follow_button
            }
        )

        binding.tertiaryButton.setTextColor(if (isFollowing) Color.parseColor("#424D61") else Color.WHITE)

        // The bell shows only when isEmptySearch is false and the user is followed. Its selected
        // state mirrors notifyRequested.
        if (!viewModel.isEmptySearch && isFollowing) {
            binding.contentView.notificationButton.setVisibility(View.VISIBLE)
            binding.contentView.notificationButton.setImageResource(R.drawable.ic_notification)
            binding.contentView.notificationButton.isSelected = viewModel.notifyRequested
        } else {
            // showNotifications only decides whether to hide the bell when not following. The
            // default false leaves its visibility as it was.
            if (showNotifications) binding.contentView.notificationButton.setVisibility(View.GONE)
        }
    }

    fun updateNotificationIcon() {
        // Unread state drives the icon only when isEmptySearch is true. In that case the bell
        // opens the notification screen instead of toggling.
        if (!viewModel.isEmptySearch) return
        val hasUnread = SocialFollowManager().hasUnreadNotifications()
        if (hasUnread) {
            binding.contentView.notificationButton.setImageResource(R.drawable.ic_notification_active)
        } else {
            binding.contentView.notificationButton.setImageResource(R.drawable.ic_notification)
        }
    }

    fun showUnfollowConfirm(nickname: String?) {
        DialogUtils.showFlaggedDialogDefaults(
            this,
            message = getString(R.string.notification_disable_confirm, nickname),
            positive = getString(R.string.yes),
            negative = getString(R.string.no),
            cancelable = false,
            callback = object : DialogCallback {
                override fun onConfirm() {
                    // On confirm the selected state flips before the request is made. Cancel
                    // leaves the bell unchanged.
                    binding.contentView.notificationButton.isSelected = !binding.contentView.notificationButton.isSelected
                    viewModel.refreshCoupons()
                }

                override fun onCancel() {
                }

            }
        )
    }

    fun loadUserCoupons(id: String, position: Int) {
        with(viewModel) {
            // The list position, not the coupon id, is stored before the delete, so
            // handleSimpleResource can pass it to notifyDeleteCoupon.
            selectedCouponId = position
            deleteCoupon(id)
        }
    }

    fun setFollowing(value: Boolean) {
        viewModel.isFollowing = value
        updateCurrentFollowDetail(value)
        updateFollowButton(value, true)
        // Adjusts the follower count shown in amountText by one, for example "12" becomes 13 on
        // follow or 11 on unfollow. toInt throws NumberFormatException if the text is not a plain
        // integer. bindProfileInfo always writes a number here.
        val count = binding.amountText.getText().toString().toInt() + if (value) 1 else -1
        binding.amountText.setText(count.toString())
    }


    private fun createTabFragments(): Vector<Fragment> {
        // Every tab gets the same userId extra. The append order fixes the tab positions.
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

    private fun createTabAdapter(): FragmentTabPagerAdapter {
        return FragmentTabPagerAdapter(
            supportFragmentManager,
            createTabFragments(),
            FilterOptions.getCouponFilterNames()
        )
    }

    private val tabSelectedListener = object : TabSelectedListener<String> {
        // Each selection resets view-model state and scrolls that tab's list to the top before its
        // load, so paging does not carry over between tabs.
        override fun onTabSelected(type: String) {
            when (type) {
                "POPULAR_USER" -> {
                    viewModel.reset()
                    scrollTabToTop(2)
                    viewModel.loadCouponsPage(viewModel.userId)
                }

                "WON_COUPON" -> {
                    viewModel.reset()
                    scrollTabToTop(1)
                    viewModel.loadCoupons(viewModel.userId)
                }

                "ALL_COUPON" -> {
                    viewModel.reset()
                    scrollTabToTop(0)
                    viewModel.loadSocialCoupons(viewModel.userId)
                }
            }
        }
    }

    private fun scrollTabToTop(index: Int) {
        (tabFragments[index] as SocialProfileContentFragment).onRecyclerviewSmoothScroll()
    }

    private fun updateCurrentFollowDetail(isFollowing: Boolean) {
        (tabFragments[binding.tabLayout.getSelectedTabPosition()] as SocialProfileContentFragment).setFollowToSeeDetail(isFollowing)
    }

    fun notifyDeleteCoupon(couponId: Int) {
        (tabFragments[binding.tabLayout.getSelectedTabPosition()] as SocialProfileContentFragment).notifyDeleteCoupon(couponId)
    }

    private fun updateCurrentCouponsVisibility(showCouponsToEveryone: Boolean) {
        (tabFragments[binding.tabLayout.getSelectedTabPosition()] as SocialProfileContentFragment).setShowCouponsToEveryone(
            showCouponsToEveryone
        )
    }

    private fun updateCouponsList(coupons: ArrayList<Coupon>?) {
        (tabFragments[binding.tabLayout.getSelectedTabPosition()] as SocialProfileContentFragment).initAdapter(coupons)
    }

    private fun bindClickListeners() {
        with(binding) {
            fourthLayout.setOnClickListener { openFollowList(0) }
            thirdLayout.setOnClickListener { openFollowList(1) }
            contentView.backButton.setOnClickListener { onBackPressed() }
            contentView.backButton.setOnClickListener { onBackPressed() }
            primaryButton.setOnClickListener {
                Utils.startActivityWithFlags(SocialSettingsActivity::class.java, null, false)
            }
            tertiaryButton.setOnClickListener { viewModel.reloadCoupon() }
            contentView.notificationButton.setOnClickListener {
                // isEmptySearch true opens the notification screen. Otherwise the bell toggles
                // notifications, asking for confirmation first when they are already requested.
                if (viewModel.isEmptySearch) {
                    notificationLauncher.launch(
                        Intent(
                            this@SocialProfileActivity,
                            SocialProfileNotificationActivity::class.java
                        )
                    )
                } else {
                    if (viewModel.notifyRequested) {
                        showUnfollowConfirm(viewModel.nickname.orEmpty())
                    } else {
                        contentView.notificationButton.isSelected = !contentView.notificationButton.isSelected
                        viewModel.refreshCoupons()
                    }
                }
            }
            secondaryButton.setOnClickListener { shareCoupon(viewModel.userId) }
            iconButton.setOnClickListener { shareCoupon(viewModel.userId) }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            socialCoupons.observe(this@SocialProfileActivity) { response -> bindUserResponse(response) }
            couponDetail.observe(this@SocialProfileActivity) { resource -> handleFollowResource(resource) }
            profile.observe(this@SocialProfileActivity) { resource -> handleShareResource(resource) }
            socialCouponsPage.observe(this@SocialProfileActivity) { resp -> handleCouponsResult(resp) }
            // Drops any observers this activity already holds on cartChangeResult before adding
            // one, so the callback runs once per change.
            cartChangeResult.removeObservers(this@SocialProfileActivity)
            cartChangeResult.observe(this@SocialProfileActivity) { success -> onFollowStateChanged(success) }
            shareLink.observe(this@SocialProfileActivity) { resp -> handleNotificationsResult(resp) }
            couponLoad.observe(this@SocialProfileActivity) { resp -> handleSettingsResult(resp) }
            cancelResult.observe(this@SocialProfileActivity) { resp -> handleUnfollowResource(resp) }
            userBlock.observe(this@SocialProfileActivity) { resp -> handleSimpleResource(resp) }
        }
    }

    fun loadUserData() {
        // Without extras the userId already in the view model is kept.
        intent?.extras?.let {
            viewModel.userId = it.getString("userId")
        }

        viewModel.init()
    }

    fun bindProfileInfo(user: SocialUserResponse) {
        with(binding) {
            // The two settings groups are shown as exact opposites, selected by isEmptySearch.
            lyInternalProfileSettingsButton.visibility = if (viewModel.isEmptySearch) View.VISIBLE else View.GONE
            lyExternalProfileSettingButtons.visibility = if (!viewModel.isEmptySearch) View.VISIBLE else View.GONE

            (if (user.profilePhoto.isNullOrEmpty()) circularImage.setBackgroundResource(R.mipmap.ic_default_avatar)
            else circularImage.setBitmapFromUrl(user.profilePhoto))

            // Only a positive success rate is shown. A null or zero rate hides the block with
            // INVISIBLE, so it keeps its space in the layout.
            if (user.successRate != null && user.successRate!! > 0) {
                footerText.setText(FormatUtils.formatIntegerDotted(user.successRate!!))
            } else {
                lySuccessPercentage.visibility = View.INVISIBLE
            }

            subtitleText.text = user.betStats?.totalCouponCount.orDefault().toString()
            amountText.text = user.followerCount.orDefault().toString()
            statusText.text = user.followingCount.orDefault().toString()
            // A null isFollowing is treated as not following.
            updateFollowButton(user.isFollowing ?: false)
        }
    }

    fun bindNickname(user: SocialUserResponse) {
        binding.contentView.titleText.text = user.nickname.orEmpty()
    }

    private fun onFollowStateChanged(it: Boolean?) {
        refreshCurrentTabAdapter()
        binding.shimmer.stopShimmer(0)
    }

    fun handleError(model: ServiceErrorModel?, isMeta: Boolean = false) {
        // Code "1000" clears the session and restarts this screen with the same intent. onResume
        // then sends the user to login.
        if (model?.code == "1000") {
            MyApplication.clearSession()
            finish()
            startActivity(intent)
        } else if (isMeta) updateCouponsList(null)
        else Utils.showServiceError(model)

    }

    private fun handleCouponsResult(resp: Resource<SocialCouponsResponse>) {
        resp.handleResultWithProgress(
            onSuccess = { coupons ->
                viewModel.pageSize = coupons?.totalPage.orDefault(1)
                viewModel.page = coupons?.pageNumber.orDefault(0)

                if (coupons != null) updateCouponsList(coupons.coupons)
            },
            onError = { model -> handleError(model, true) }
        )
    }

    private fun handleFollowResource(resp: Resource<SimpleResponse>) {
        resp.handleResultWithProgress(
            onSuccess = {
                setFollowing(true)
            },
            onError = { model -> handleError(model) }
        )
    }

    private fun handleUnfollowResource(resp: Resource<SimpleResponse>) {
        resp.handleResultWithProgress(
            onSuccess = {
                viewModel.notifyRequested = false
            },
            onError = { model -> handleError(model) }
        )
    }

    private fun handleShareResource(resp: Resource<SimpleResponse>) {
        resp.handleResultWithProgress(
            onSuccess = { setFollowing(false) },
            onError = { model -> handleError(model) }
        )
    }

    private fun handleNotificationsResult(resp: Resource<SocialUserNotificationResponse>) {
        resp.onSuccess {
            it?.let {
                // Only non-empty lists are saved. An empty or null list leaves earlier saved
                // notifications in place.
                if (it.notificationList?.isNotEmpty() == true) {
                    SocialFollowManager.saveNotifications(it.notificationList)
                }
            }
        }
    }

    private fun handleSettingsResult(resp: Resource<SimpleResponse>) {
        resp.handleResultWithProgress(
            onSuccess = {
                viewModel.notifyRequested = true
                showTopSnackbar(
                    getString(R.string.notifications_enabled),
                    R.color.snackbar_notifications_enabled
                )
            },
            onError = { model -> handleError(model) }
        )
    }

    private fun handleSimpleResource(resp: Resource<SimpleResponse>) {
        resp.handleSuccessWithProgress { response ->
            Log.d("SocialProfileContentFragment", "response still active $response")
            showTopSnackbar(
                getString(R.string.coupon_deleted),
                R.color.snackbar_coupon_deleted
            )

            // Uses the position stored by loadUserCoupons.
            notifyDeleteCoupon(viewModel.selectedCouponId)
        }
    }

    private fun bindUserResponse(response: SocialUserResponse?) {
        // A null response is ignored, so the screen keeps its last shown profile.
        response?.let {
            viewModel.bindUser(it)
            bindNickname(it)
            bindProfileInfo(it)
            updateCurrentCouponsVisibility(response.preferences?.showCouponsToEveryone.orDefault())
        }
    }
}
