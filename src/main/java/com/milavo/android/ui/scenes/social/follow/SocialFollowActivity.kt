/*
 * Shows a user's following and follower lists in two pager tabs. Intent extras give the starting
 * tab, the user id and the title. Selecting a tab clears that tab's fragment and the paging state,
 * then asks the view model to load the chosen list type. Two observed streams push each page into
 * the fragment at a fixed index, 0 for following and 1 for follower, and store the page numbers in
 * the view model. The fragments read those numbers through the public paging methods, so the order
 * in createFragments has to stay in line with these indexes and with the tab titles.
 */
package com.milavo.android.ui.scenes.social.follow

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import tabs.TabSelectedListener
import com.milavo.android.ui.views.TabPagerAdapter
import com.milavo.android.ui.views.tablayout.base.FilterOptions
import dagger.hilt.android.AndroidEntryPoint
import app.coupon.period.FollowType
import com.milavo.android.network.responses.SocialFollowResponse
import com.milavo.domain.util.Resource
import app.extensions.handleSuccessWithProgress
import app.extensions.orDefault
import app.ui.binding.TabPagerBinding6
import java.util.Vector
import app.resources3.ResourceIdsPrimary
import social.viewmodel.UserListViewModel

@AndroidEntryPoint
class SocialFollowActivity : Hilt_SocialFollowActivity() {

    private var initialTab: Int? = null

    /**
     * Selecting a tab clears that same tab's list, for example FOLLOWER clears index 1, and resets
     * paging so the load starts over. Any other type string does nothing.
     */
    private val tabSelectedListener: TabSelectedListener<String> = object : TabSelectedListener<String> {
        override fun onTabSelected(type: String) {
            when (type) {
                FollowType.FOLLOWER.type -> {
                    clearFragmentAdapter(1)
                    users.loadUsers(FollowType.FOLLOWER.type)
                }
                FollowType.FOLLOWING.type -> {
                    clearFragmentAdapter(0)
                    users.loadUsers(FollowType.FOLLOWING.type)
                }
            }
        }
    }

    override val layoutId: Int get() = ResourceIdsPrimary.layoutSocialFollow

    private val screen get() = binding as TabPagerBinding6

    private val users get() = viewModel as UserListViewModel

    /**
     * Index 0 holds the following fragment and index 1 the follower fragment. createFragments
     * appends to this vector, so it must run only once.
     */
    private var fragments: Vector<Fragment> = Vector<Fragment>()

    override fun getViewModelClass(): Class<UserListViewModel> = UserListViewModel::class.java

    /**
     * The result is always RESULT_OK, whatever happened on the screen.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        screen.setLifecycleOwner(this)
        // getIntExtra defaults to 0, so initialTab is never null after this line.
        initialTab = intent.getIntExtra("tabIndex", 0)
        users.userId = intent.getStringExtra("userId")

        setupTabs()
        observeViewModel()
        setupBackButton()
    }

    /**
     * The listener is detached while items and selection are set up, so the programmatic selection
     * does not reach tabSelectedListener. The first load is then issued explicitly below. A
     * tabIndex other than 0 or 1 loads nothing.
     */
    private fun setupTabs() {
        screen.imageText.secondImage.isVisible = false
        screen.imageText.firstLabel.text = intent.getStringExtra("userName")
        screen.tabLayout.setTabSelectedListener(null)
        screen.tabLayout.updateTabItems(FilterOptions.getFollowTypes())
        screen.pager.adapter = createPagerAdapter()
        screen.tabLayout.setupViewPager(screen.pager)
        screen.tabLayout.setTabSelection(initialTab ?: 0)
        screen.tabLayout.setTabSelectedListener(tabSelectedListener)

        when (initialTab) {
            0 -> users.loadUsers(FollowType.FOLLOWING.type)
            1 -> users.loadUsers(FollowType.FOLLOWER.type)
        }
    }

    /**
     * The titles from getFollowTypeNames are expected to follow the same order as the fragments.
     */
    private fun createPagerAdapter(): TabPagerAdapter {
        val adapter = TabPagerAdapter(
            supportFragmentManager,
            createFragments(),
            FilterOptions.getFollowTypeNames()
        )

        return adapter
    }

    private fun createFragments(): Vector<Fragment> {
        fragments.add(SocialFollowContentFragment.newInstance(FollowType.FOLLOWING.type))
        fragments.add(SocialFollowContentFragment.newInstance(FollowType.FOLLOWER.type))

        return fragments
    }

    private fun setupBackButton() {
        screen.imageText.firstImage.setOnClickListener { onBackPressed() }
    }

    /**
     * In both observers, totalPages is stored in nextPage with a default of 1. Null content is
     * handed to the fragment as an empty list, so the fragment still gets a list.
     */
    private fun observeViewModel() {
        users.followers.observe(this) {
            (it as Resource<SocialFollowResponse>).handleSuccessWithProgress { response ->
                users.nextPage = response?.totalPages.orDefault(1)
                users.page = response?.page.orDefault()

                (fragments[1] as SocialFollowContentFragment).editFollowData(response?.content ?: arrayListOf())
            }
        }
        users.following.observe(this) {
            (it as Resource<SocialFollowResponse>).handleSuccessWithProgress { response ->
                users.nextPage = response?.totalPages.orDefault(1)
                users.page = response?.page.orDefault()

                (fragments[0] as SocialFollowContentFragment).editFollowData(response?.content ?: arrayListOf())
            }
        }
    }

    fun getCurrentPage(): Int {
        return users.page
    }

    /**
     * Returns nextPage, which holds the response's totalPages rather than a next page number.
     */
    fun getTotalPages(): Int {
        return users.nextPage
    }

    /**
     * Only 0 and 1 are valid indexes, and any other index throws from the Vector.
     */
    fun clearFragmentAdapter(index: Int) {
        (fragments[index] as SocialFollowContentFragment).onClearAdapter()

        users.resetPaging()
    }

    /**
     * Only advances the counter, for example from 2 to 3. It requests nothing itself, so
     * loadCurrentTab must follow for the page to load.
     */
    fun loadNextPage() {
        users.page = users.page + 1
    }

    /**
     * Loads the list for the selected tab. Any other position, such as -1 when no tab is selected,
     * loads nothing.
     */
    fun loadCurrentTab() {
        when(screen.tabLayout.selectedTabPosition) {
            0 -> users.loadUsers(FollowType.FOLLOWING.type)
            1 -> users.loadUsers(FollowType.FOLLOWER.type)
        }
    }
}
