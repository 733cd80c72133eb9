package com.milavo.android.ui.scenes.social.follow

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import callbacks.TabSelectedListener
import com.milavo.android.ui.views.TabPagerAdapter
import com.milavo.android.ui.views.tablayout.base.FilterOptions
import dagger.hilt.android.AndroidEntryPoint
import app.coupon.period.FollowType
import extensions.handleSuccessWithProgress
import extensions.orDefault
import java.util.Vector
import pager.FragmentPagerAdapterBase
import app.resources3.ResourceIdsPrimary
import social.viewmodel.UserListViewModel

@AndroidEntryPoint
class SocialFollowActivity : Hilt_SocialFollowActivity() {

    private var initialTab: Int? = null

    /**
     * Both tabs share one paging state in the view model, so switching tabs clears the other tab's
     * list and resets paging before loading.
     */
    private val tabSelectedListener: TabSelectedListener<String> = object : TabSelectedListener<String> {
        override fun onTabSelected(type: String) {
            when (type) {
                FollowType.FOLLOWER.type -> {
                    clearFragmentAdapter(1)
                    viewModel.loadUsers(FollowType.FOLLOWER.type)
                }
                FollowType.FOLLOWING.type -> {
                    clearFragmentAdapter(0)
                    viewModel.loadUsers(FollowType.FOLLOWING.type)
                }
            }
        }
    }

    override val layoutRes: Int = ResourceIdsPrimary.layoutSocialFollow

    /**
     * Index 0 holds the following list and index 1 the follower list, matching the tab order.
     */
    private var fragments: Vector<Fragment> = Vector<Fragment>()

    override fun viewModelClass(): Class<UserListViewModel> = UserListViewModel::class.java

    override fun onBackPressed() {
        setResult(RESULT_OK)

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setLifecycleOwner(this)
        // With no "tabIndex" extra, tab 0 (following) is used.
        initialTab = intent.getIntExtra("tabIndex", 0)
        viewModel.setUserId(intent.getStringExtra("userId"))

        setupTabs()
        observeViewModel()
        setupBackButton()
    }

    private fun setupTabs() {
        binding.header.notificationButton.isVisible = false
        binding.header.titleText.text = intent.getStringExtra("userName")
        // The listener is detached while tabs are built and the first tab is selected, so that
        // setup triggers no load. The first load happens explicitly below.
        binding.tabLayout.setTabSelectedListener(null)
        binding.tabLayout.updateTabItems(FilterOptions.getFollowTypes())
        binding.viewPager.adapter = createPagerAdapter()
        binding.tabLayout.setupViewPager(binding.viewPager)
        binding.tabLayout.setTabSelection(initialTab ?: 0)
        binding.tabLayout.setTabSelectedListener(tabSelectedListener)

        // An initial index other than 0 or 1 starts no load.
        when (initialTab) {
            0 -> viewModel.loadUsers(FollowType.FOLLOWING.type)
            1 -> viewModel.loadUsers(FollowType.FOLLOWER.type)
        }
    }

    private fun createPagerAdapter(): FragmentPagerAdapterBase {
        val adapter = TabPagerAdapter(
            fm = supportFragmentManager,
            fragments = createFragments(),
            titles = FilterOptions.getFollowTypeNames()
        )

        return adapter
    }

    /**
     * Fragments are appended to the shared field that the observers index into.
     */
    private fun createFragments(): Vector<Fragment> {
        fragments.add(SocialFollowContentFragment.newInstance(FollowType.FOLLOWING.type))
        fragments.add(SocialFollowContentFragment.newInstance(FollowType.FOLLOWER.type))

        return fragments
    }

    private fun setupBackButton() {
        binding.header.backButton.setOnClickListener { onBackPressed() }
    }

    private fun observeViewModel() {
        viewModel.followers.observe(this) {
            it.handleSuccessWithProgress { response ->
                viewModel.setNextPage(response?.totalPages.orDefault(1))
                viewModel.setPage(response?.page.orDefault())

                (fragments[1] as SocialFollowContentFragment).editFollowData(response?.content ?: arrayListOf())
            }
        }
        viewModel.following.observe(this) {
            it.handleSuccessWithProgress { response ->
                viewModel.setNextPage(response?.totalPages.orDefault(1))
                viewModel.setPage(response?.page.orDefault())

                (fragments[0] as SocialFollowContentFragment).editFollowData(response?.content ?: arrayListOf())
            }
        }
    }

    fun getCurrentPage(): Int {
        return viewModel.page
    }

    /**
     * nextPage holds the response's totalPages.
     */
    fun getTotalPages(): Int {
        return viewModel.nextPage
    }

    fun clearFragmentAdapter(index: Int) {
        (fragments[index] as SocialFollowContentFragment).onClearAdapter()

        viewModel.resetPaging()
    }

    fun loadNextPage() {
        // This only moves the page number forward. It starts no request itself.
        viewModel.setPage(viewModel.page + 1)
    }

    fun loadCurrentTab() {
        when(binding.tabLayout.selectedTabPosition) {
            0 -> viewModel.loadUsers(FollowType.FOLLOWING.type)
            1 -> viewModel.loadUsers(FollowType.FOLLOWER.type)
        }
    }
}
