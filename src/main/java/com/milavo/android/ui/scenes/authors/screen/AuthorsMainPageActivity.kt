/*
 * Hosts an author profile screen with four paged tabs, each an AuthorContentsFragment, under a
 * header showing the selected author. onCreate binds the view model, builds the tabs and pager,
 * starts observing and requests the profile. Each LiveData observer writes its result into one
 * BetSlipCache list and then tells the page at a fixed index, 0 to 3, to refresh or show its empty
 * message. The selected tab index and the view model's selectedAuthorId together decide which load
 * call runs when the tab or author changes. BetSlipCache lists are cleared on each tab switch and
 * when the activity is destroyed.
 */
package com.milavo.android.ui.scenes.authors.screen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import app.cache2.BetSlipCache
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.MisliAuthorsCouponResponse
import com.milavo.android.network.responses.MisliAuthorsResponse
import com.milavo.android.ui.views.TabPagerAdapter
import com.milavo.android.ui.views.bottomsheets.author.AuthorNameSheet
import com.milavo.android.ui.views.tablayout.base.FilterOptions
import com.milavo.android.ui.views.tablayout.base.TabItem
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MainHeaderBinding
import app.extensions.copyOrEmpty
import app.extensions.handleResultWithProgress
import app.extensions.loadImage
import app.extensions.onSuccess
import app.extensions.orDefault
import com.milavo.presentation.base.BaseViewModel
import java.util.Vector
import app.coupon.period.ProfileTab
import tabs.TabSelectedListener
import app.author2.AuthorViewModel

@AndroidEntryPoint
class AuthorsMainPageActivity : Hilt_AuthorsMainPageActivity() {

    override val layoutId = R.layout.activity_authors_main_page

    /**
     * Index of the tab being shown, 0 to 3 in the order of createFragments; null until onCreate
     * reads the "tabIndex" extra, and read through orDefault wherever a number is needed.
     */
    var selectedTab: Int? = null

    /**
     * Pages in tab order; observers and handleTabState reach a page by its index here, so the
     * order of adds in createFragments must match the fixed indexes used below.
     */
    var fragments: Vector<Fragment> = Vector()

    /**
     * One sheet is reused for every tap on the header card; it reports the chosen author through
     * the callback built in onResume.
     */
    var authorNameSheet = AuthorNameSheet()


    //region Helpers

    fun createFragments(): Vector<Fragment> {
        // Clearing first keeps the vector at exactly four pages when the adapter is built again.
        fragments.clear()
        fragments.add(AuthorContentsFragment.newInstance(ProfileTab.COMMENTS))
        fragments.add(AuthorContentsFragment.newInstance(ProfileTab.COUPONS))
        fragments.add(AuthorContentsFragment.newInstance(ProfileTab.LAST_TEN_WINNER))
        fragments.add(AuthorContentsFragment.newInstance(ProfileTab.LAST_TEN_LOSER))
        // A page the system made again (after a rotation) is the one the pager shows, so it takes
        // the place of the new one of its tab.
        supportFragmentManager.fragments.filterIsInstance<AuthorContentsFragment>().forEach { page ->
            val index = fragments.indexOfFirst { (it as AuthorContentsFragment).tabType == page.tabType }
            if (index >= 0) fragments[index] = page
        }
        return fragments
    }

    fun createPagerAdapter(): TabPagerAdapter {
        // createFragments runs first, so fragments is filled before the adapter receives it; the
        // tab types list pairs with the pages by position.
        return TabPagerAdapter(supportFragmentManager, createFragments(), FilterOptions.getProfileTabTypes())
    }

    /**
     * Precondition: index must be within fragments and point to an AuthorContentsFragment, since
     * there is no bounds check here.
     */
    fun scrollToTab(index: Int) {
        (fragments[index] as AuthorContentsFragment).onRecyclerviewSmoothScroll()
        (fragments[index] as AuthorContentsFragment).hideEmptyMessage()
    }

    fun handleTabState(index: Int) {
        try {
            Log.d("AuthorsMainPageActivity", "handleTabState: $index")
            // Out-of-range indexes and pages of another type are ignored, so a bad index does
            // nothing.
            if (index >= 0 && index < fragments.size) {
                val fragment = fragments[index] as? AuthorContentsFragment
                if (fragment != null) {
                    fragment.onRecyclerviewSmoothScroll()
                    // The adapter refresh is posted to the main looper, so it runs after the
                    // current call returns, while the scroll and hideEmptyMessage happen right
                    // away.
                    Handler(Looper.getMainLooper()).post {
                        notifyAdapterChanged(fragment)
                    }
                    fragment.hideEmptyMessage()
                }
            }
        } catch (e: Exception) {
            // Log the exception
            Log.e("AuthorsMainPageActivity", "Error in handleTabState", e)
        }
    }

    private fun notifyAdapterChanged(fragment: AuthorContentsFragment) {
        try {
            // A null adapter is skipped, and any exception is only logged.
            val adapter = fragment.couponsAdapter
            if (adapter != null) {
                adapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Log.e("AuthorsMainPageActivity", "Error notifying adapter", e)
        }
    }

    /**
     * Precondition: authors is non-empty, since authors[0] is read; the profile observer only
     * calls this with a non-empty list.
     */
    fun bindAuthorHeader(authors: List<MisliAuthorsResponse>) {
        val binding = binding as MainHeaderBinding
        val viewModel = viewModel as AuthorViewModel
        binding.profileAvatar.loadImage(authors[0].imgUrl)
        binding.balanceText.text = viewModel.getDisplayAuthorName()
        binding.subtitleText.text = viewModel.getDisplayAuthorName()
        binding.profileAvatar.loadImage(viewModel.getSelectedAuthorImageUrl())
        // Description comes from the author whose id matches selectedAuthorId, else the first;
        // with ids 7 and 9, selection 9 shows the second description and selection 5 the first.
        binding.titleText.text = (authors.firstOrNull { it.authorId == viewModel.selectedAuthorId } ?: authors[0]).description.orEmpty()
        // With no selected author yet, the first author becomes selected and its details load.
        // Otherwise the selected tab reloads its own data: details, coupons, rating or followers.
        if (viewModel.selectedAuthorId == null) {
            viewModel.selectedAuthorId = authors[0].authorId
            viewModel.loadAuthorDetails(viewModel.selectedAuthorId.toString())
        } else {
            // A selectedTab of 1, null or any value other than 0, 2 and 3 reaches the else branch
            // and loads coupons.
            when (selectedTab) {
                2 -> viewModel.loadAuthorRating(viewModel.selectedAuthorId.toString())
                3 -> viewModel.loadAuthorFollowers(viewModel.selectedAuthorId.toString())
                0 -> viewModel.loadAuthorDetails(viewModel.selectedAuthorId.toString())
                else -> viewModel.loadAuthorCoupon(viewModel.selectedAuthorId.toString())
            }
        }
    }
    //endregion Helpers


    override fun getViewModelClass(): Class<out BaseViewModel> {
        return AuthorViewModel::class.java
    }

    fun observeViewModel() {
        val viewModel = viewModel as AuthorViewModel
        // On success couponBuilder gets a fresh header and the Balance; the payload must be a
        // Balance or the cast throws.
        viewModel.authorDetailLiveData.observe(this) { resource ->
            resource.handleResultWithProgress({
                viewModel.couponBuilder.initHeader()
                viewModel.couponBuilder.updateBalance(it as Balance)
            }, {
                // An error with exactly this code clears the session and restarts this activity
                // with the same intent; any other error only resets the header.
                if (it?.code == "misli.900001") {
                    MyApplication.clearSession()
                    finish()
                    startActivity(intent)
                } else {
                    viewModel.couponBuilder.initHeader()
                }
            })

        }
        viewModel.authorCommentsLiveData.observe(this) { resource ->
            resource.onSuccess {
                if (it != null) {
                    // A null payload leaves the count unchanged.
                    viewModel.couponBuilder.setAnnouncementCount((it as AnnouncementCount).count.orDefault())
                }
            }
        }
        // A null or empty list changes nothing, which keeps bindAuthorHeader from reading
        // authors[0] of an empty list.
        viewModel.authorProfileLiveData.observe(this) { resource ->
            resource.onSuccess { data ->
                @Suppress("UNCHECKED_CAST")
                val authors = data as List<MisliAuthorsResponse>?
                if (authors != null && authors.isNotEmpty()) {
                    // The list and names are stored before the header binds, so the author sheet
                    // opened later offers this same list.
                    viewModel.authors = authors
                    viewModel.updateAuthorNames(authors)
                    bindAuthorHeader(authors)
                }

            }
        }
        // Feeds the first page through BetSlipCache.entries; a null result is cached as empty.
        viewModel.authorsLiveData.observe(this) { resource ->
            resource.onSuccess { _ ->
                @Suppress("UNCHECKED_CAST")
                BetSlipCache.entries = (resource.data as List<Any>?).copyOrEmpty()
                if ((resource.data as List<*>?).isNullOrEmpty() && fragments.size > 0) {
                    (fragments[0] as AuthorContentsFragment).showEmptyMessage()
                } else {
                    (fragments[0] as AuthorContentsFragment).refreshAdapter()
                }
            }
        }

        viewModel.authorCouponLiveData.observe(this) { resource ->
            resource.onSuccess { data ->
                @Suppress("UNCHECKED_CAST")
                val coupons = data as List<MisliAuthorsCouponResponse>?
                val sorted = coupons?.sortedWith(CouponStartDateComparator())
                // Coupons are ordered by couponStartDate ascending before caching, so start dates
                // 3, 1, 2 are stored as 1, 2, 3; a null list caches as empty.
                BetSlipCache.mainEntries = (sorted as List<Any>?).copyOrEmpty()
                if (coupons.isNullOrEmpty() && fragments.size > 0) {
                    (fragments[1] as AuthorContentsFragment).showEmptyMessage()
                } else {
                    (fragments[1] as AuthorContentsFragment).refreshAdapter()
                }

            }
        }

        // The third page reads BetSlipCache.pendingEntries, filled from the rating result.
        viewModel.authorRatingLiveData.observe(this) { resource ->
            resource.onSuccess {
                @Suppress("UNCHECKED_CAST")
                BetSlipCache.pendingEntries = (it as List<Any>?).copyOrEmpty()
                if (it.isNullOrEmpty() && fragments.size > 0) {
                    (fragments[2] as AuthorContentsFragment).showEmptyMessage()
                } else {
                    (fragments[2] as AuthorContentsFragment).refreshAdapter()
                }
            }
        }

        // The fourth page reads BetSlipCache.extraEntries, filled from the followers result.
        viewModel.authorFollowersLiveData.observe(this) { resource ->
            resource.onSuccess {
                @Suppress("UNCHECKED_CAST")
                BetSlipCache.extraEntries = (it as List<Any>?).copyOrEmpty()
                if (it.isNullOrEmpty() && fragments.size > 0) {
                    (fragments[3] as AuthorContentsFragment).showEmptyMessage()
                } else {
                    (fragments[3] as AuthorContentsFragment).refreshAdapter()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as MainHeaderBinding).toolbarModel = viewModel as AuthorViewModel
        (binding as MainHeaderBinding).lifecycleOwner = this
        // A missing extra or key goes through orDefault, and selectedTab must be set before
        // setupTabs picks the starting tab.
        selectedTab = intent.extras?.getInt("tabIndex").orDefault()
        // setupTabs runs before observeViewModel so the fragments vector is filled before any
        // observer indexes it.
        setupTabs()
        observeViewModel()
        (viewModel as AuthorViewModel).loadAuthorProfile()
        // The userId extra is used only when the view model has no selection yet, so a selection
        // it already holds wins.
        if ((viewModel as AuthorViewModel).selectedAuthorId == null) {
            (viewModel as AuthorViewModel).selectedAuthorId = intent.extras?.getString("userId")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // BetSlipCache lists are shared and not owned by this screen, so they are emptied when it
        // is destroyed.
        BetSlipCache.clearLists()
    }

    override fun onResume() {
        // Listeners are set again on every resume; each call replaces the one set before.
        super.onResume()
        (viewModel as AuthorViewModel).refresh()
        (binding as MainHeaderBinding).navigationIcon.setOnClickListener { onBackPressed() }
        (binding as MainHeaderBinding).cardView.setOnClickListener {
            // Sheet callback: header fields update at once, the current page scrolls to the top,
            // then the new id is stored before only the current tab reloads.
            authorNameSheet.show(
                { authorName, authorId, url, description ->
                    (binding as MainHeaderBinding).balanceText.text = authorName
                    (binding as MainHeaderBinding).subtitleText.text = authorName
                    (binding as MainHeaderBinding).profileAvatar.loadImage(url)
                    (binding as MainHeaderBinding).titleText.text = description
                    scrollToTab(selectedTab.orDefault())
                    (viewModel as AuthorViewModel).selectedAuthorId = authorId

                    // An empty id still updates the header and the selection but loads nothing.
                    if (authorId.isNotEmpty()) {
                        (fragments[selectedTab.orDefault()] as AuthorContentsFragment).couponsAdapter?.notifyDataSetChanged()
                        (fragments[selectedTab.orDefault()] as AuthorContentsFragment).hideEmptyMessage()
                        // Unlike bindAuthorHeader, this when has no else branch, so a selectedTab
                        // outside 0 to 3 loads nothing.
                        when (selectedTab) {
                            0 -> (viewModel as AuthorViewModel).loadAuthorDetails(authorId)
                            1 -> (viewModel as AuthorViewModel).loadAuthorCoupon(authorId)
                            2 -> (viewModel as AuthorViewModel).loadAuthorRating(authorId)
                            3 -> (viewModel as AuthorViewModel).loadAuthorFollowers(authorId)
                        }
                    }
                },
                (viewModel as AuthorViewModel).authorNames,
                (viewModel as AuthorViewModel).authors ?: emptyList()
            )
        }
        (binding as MainHeaderBinding).couponButton.updateItem(0)
    }


    /**
     * Puts couponButton back to item 0, the same step onResume ends with.
     */
    fun resetTabSelection() {
        (binding as MainHeaderBinding).couponButton.updateItem(0)
    }

    /**
     * Maps tab types to indexes in the order of createFragments; cached lists are cleared first,
     * so after the load the cache holds only the new tab's result, and an unknown type clears
     * without loading.
     */
    val tabSelectedListener: TabSelectedListener<String> = TabSelectedListener { tabType: String ->
        BetSlipCache.clearLists()
        val viewModel = viewModel as AuthorViewModel
        when (tabType) {
            "COMMENTS" -> {
                // The first tab skips handleTabState, so its page is neither scrolled nor its
                // adapter notified here.
                selectedTab = 0
                viewModel.loadAuthorDetails(viewModel.selectedAuthorId.toString())
            }
            "COUPONS" -> {
                selectedTab = 1
                handleTabState(1)
                viewModel.loadAuthorCoupon(viewModel.selectedAuthorId.toString())
            }
            "LAST_TEN_WINNER" -> {
                selectedTab = 2
                handleTabState(2)
                viewModel.loadAuthorRating(viewModel.selectedAuthorId.toString())
            }
            "LAST_TEN_LOSER" -> {
                selectedTab = 3
                handleTabState(3)
                viewModel.loadAuthorFollowers(viewModel.selectedAuthorId.toString())
            }
        }
    }

    private fun setupTabs() {
        (binding as MainHeaderBinding).tabLayout.setTabSelectedListener(null)
        @Suppress("UNCHECKED_CAST")
        (binding as MainHeaderBinding).tabLayout.setTabItems(FilterOptions.getProfileTabNames() as ArrayList<TabItem>)
        (binding as MainHeaderBinding).pager.setAdapter(createPagerAdapter())
        (binding as MainHeaderBinding).tabLayout.setupViewPager((binding as MainHeaderBinding).pager)
        (binding as MainHeaderBinding).tabLayout.setTabSelection(selectedTab.orDefault(0))
        (binding as MainHeaderBinding).tabLayout.setTabSelectedListener(tabSelectedListener)
        (binding as MainHeaderBinding).couponButton.resetItem()
    }

    //region Comparator

    class CouponStartDateComparator : Comparator<MisliAuthorsCouponResponse> {
        /**
         * compareValues places a null start date before any non-null one, so coupons without a
         * date sort first.
         */
        override fun compare(left: MisliAuthorsCouponResponse, right: MisliAuthorsCouponResponse): Int {
            return compareValues(left.couponStartDate, right.couponStartDate)
        }
    }
    //endregion Comparator
}
