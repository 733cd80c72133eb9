/*
 * Shows explore content as tabs over a view pager of ExploreContentFragment pages, fed by
 * ExploreViewModel LiveData. onCreate binds the view model, builds tabs for "En Çok Oynayanlar"
 * and starts observing. Each onResume refetches tabs and data and resets the selected sport to
 * ALL. A screen type change rebuilds the pager and tabs, while a tab selection changes the
 * selected sport. Winners and most-played lists go to whichever attached fragment's tabKey matches
 * the sport type manager's current key, and balance and announcement results update that manager.
 */
package com.milavo.android.ui.scenes.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.milavo.android.R;
import com.milavo.android.models.Balance;
import com.milavo.android.models.TheMostPlayed;
import com.milavo.android.models.WinnersPrediction;
import com.milavo.android.network.responses.AnnouncementCount;
import com.milavo.android.ui.scenes.SceneActivity;
import com.milavo.android.ui.views.TabPagerAdapter;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;
import com.milavo.android.ui.views.tablayout.base.FilterOptions;
import com.milavo.domain.model.ServiceErrorModel;
import com.milavo.domain.util.Resource;

import app.extensions.ActivityExtKt;
import app.extensions.FloatDefaultsKt;
import app.extensions.ResourceExtensionsKtKt;
import app.shared.core.databinding.ActivityExploreBinding;
import app.shared.core.ui.base.screen.content.ExploreContentFragment;
import tabs.TabSelectedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExploreActivity extends SceneActivity {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    /**
     * Each page fragment is created once per activity and reused across pager rebuilds;
     * buildFragments picks which ones are included.
     */
    public final ExploreContentFragment allFragment = ExploreContentFragment.newInstance("ALL");
    public final ExploreContentFragment soccerFragment = ExploreContentFragment.newInstance("SOCCER");
    public final ExploreContentFragment basketballFragment = ExploreContentFragment.newInstance("BASKETBALL");
    /**
     * One shared list handed to every pager adapter; buildFragments clears and refills it in
     * place.
     */
    public final Vector<Fragment> fragments = new Vector<>();
    /**
     * setupTabs detaches it while rebuilding and attaches it again afterwards. On a selection it
     * stores the sport, then redisplays content for the current screen type.
     */
    public final TabSelectedListener<String> typeSelectListener = new TabSelectedListener<String>() {
        @Override
        public void onTabSelected(String type) {
            ((ExploreViewModel) ExploreActivity.viewModelOf(ExploreActivity.this)).getSportTypeManager().setSelectedType(type);
            ExploreActivity exploreActivity = ExploreActivity.this;
            exploreActivity.updateContent(((ExploreViewModel) ExploreActivity.viewModelOf(exploreActivity)).getSportTypeManager().getScreenType());
        }
    };

    public static final ViewModel viewModelOf(ExploreActivity activity) {
        return activity.viewModel;
    }

    /**
     * A count is stored only when data is non-null and the status is SUCCESS.
     */
    public static final void onAnnouncementCountResult(ExploreActivity activity, Resource resource) {
        AnnouncementCount announcementCount = (AnnouncementCount) resource.getData();
        if (announcementCount != null && resource.getStatus() == Resource.Status.SUCCESS) {
            ((ExploreViewModel) activity.viewModel).getSportTypeManager().setAnnouncementCount(announcementCount.getCount());
        }
    }

    /**
     * Hands ResourceExtensionsKtKt.onResult two callbacks: OnBalanceLoaded receives a Balance and
     * OnBalanceFailed a ServiceErrorModel.
     */
    public static final void onBalanceResult(final ExploreActivity activity, Resource resource) {
        final class OnBalanceLoaded extends Lambda implements Function1 {
            /**
             * Hides the balance loading state before setting the new balance.
             */
            public final void onLoaded(Balance balance) {
                ((ExploreViewModel) ExploreActivity.viewModelOf(activity)).getSportTypeManager().hideBalanceLoading();
                ((ExploreViewModel) ExploreActivity.viewModelOf(activity)).getSportTypeManager().setBalance(balance);
            }

            @Override
            public Object invoke(Object o) {
                onLoaded((Balance) o);
                return Unit.INSTANCE;
            }

            /**
             * Arity 1 matches invoke, which unwraps the argument and returns Unit.
             */
            public OnBalanceLoaded() {
                super(1);
            }
        }
        final class OnBalanceFailed extends Lambda implements Function1 {
            public final void onFailed(ServiceErrorModel apiError) {
                // The error code "misli.900001" is handled separately from other failures.
                if (Intrinsics.areEqual(apiError == null ? null : apiError.getCode(), "misli.900001")) {
                    // For this code the balance loading state is left unchanged.
                    ActivityExtKt.ensureMainActivity(activity);
                } else {
                    ((ExploreViewModel) ExploreActivity.viewModelOf(activity)).getSportTypeManager().hideBalanceLoading();
                }
            }

            @Override
            public Object invoke(Object o) {
                onFailed((ServiceErrorModel) o);
                return Unit.INSTANCE;
            }

            public OnBalanceFailed() {
                super(1);
            }
        }
        ResourceExtensionsKtKt.onResult(resource, new OnBalanceLoaded(), new OnBalanceFailed());
    }

    public static final void onMostPlayedResult(ExploreActivity activity, Resource resource) {
        if (resource.getStatus() == Resource.Status.SUCCESS) {
            activity.showMostPlayed((List) resource.getData());
        }
    }

    /**
     * Each emission hides the state view and rebinds the visible page's list.
     */
    public static final void onRefreshChanged(ExploreActivity activity, Boolean changeResult) {
        ((ActivityExploreBinding) activity.binding).stateView.hide();
        activity.refreshCurrentContent();
    }

    /**
     * A new screen type resets the sport to ALL, rebuilds tabs and pager, then shows the content
     * kept for that screen type.
     */
    public static final void onScreenTypeChanged(ExploreActivity activity, String screenType) {
        ((ExploreViewModel) activity.viewModel).getSportTypeManager().setSelectedType("ALL");
        activity.setupTabs(screenType);
        activity.updateContent(screenType);
    }

    public static final void onWinnersResult(ExploreActivity activity, Resource resource) {
        if (resource.getStatus() == Resource.Status.SUCCESS) {
            activity.showWinnersPredictions((List) resource.getData());
        }
    }

    /**
     * Six subscriptions with this activity as lifecycle owner; onCreate makes them once.
     */
    public final void observeViewModel() {
        final ExploreActivity exploreActivity = this;
        ((ExploreViewModel) this.viewModel).getChangeResult().observe(this, changeResult -> onRefreshChanged(exploreActivity, changeResult));
        ((ExploreViewModel) this.viewModel).getSportType().observe(this, screenType -> onScreenTypeChanged(exploreActivity, screenType));
        ((ExploreViewModel) this.viewModel).getAllWinnersPredictions().observe(this, resource -> onWinnersResult(exploreActivity, resource));
        ((ExploreViewModel) this.viewModel).getAllMostPlayed().observe(this, resource -> onMostPlayedResult(exploreActivity, resource));
        ((ExploreViewModel) this.viewModel).getAnnouncementCount().observe(this, resource -> onAnnouncementCountResult(exploreActivity, resource));
        ((ExploreViewModel) this.viewModel).getBalance().observe(this, resource -> onBalanceResult(exploreActivity, resource));
    }

    /**
     * Makes the visible page's adapter rebind all rows. Nothing happens if no fragment matches the
     * tab key, or its view model or adapter is not available.
     */
    public final void refreshCurrentContent() {
        RecyclerView.Adapter adapter;
        app.velderio.explore.ExploreViewModel exploreContentViewModel;
        ExploreContentFragment findCurrentFragment = findCurrentFragment();
        if (findCurrentFragment != null && (exploreContentViewModel = findCurrentFragment.getViewModelSafely()) != null) {
            adapter = exploreContentViewModel.getListAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The listener is cleared first, so rebuilding the pager and selecting tab 0 cannot reach
     * typeSelectListener, and it is reattached last. The screen type is stored before the adapter
     * is built.
     */
    public final void setupTabs(String screenType) {
        ((ActivityExploreBinding) this.binding).tabLayout.setTabSelectedListener(null);
        ((ExploreViewModel) this.viewModel).getSportTypeManager().setScreenType(screenType);
        ((ActivityExploreBinding) this.binding).viewPager.setOffscreenPageLimit(1);
        ((ActivityExploreBinding) this.binding).viewPager.setAdapter(createPagerAdapter(screenType));
        BaseTabLayout baseTabLayout = ((ActivityExploreBinding) this.binding).tabLayout;
        baseTabLayout.setTabItems(FilterOptions.getSportTypes());
        baseTabLayout.setupViewPager(((ActivityExploreBinding) this.binding).viewPager);
        baseTabLayout.setTabSelection(0);
        baseTabLayout.setTabSelectedListener(this.typeSelectListener);
    }

    /**
     * Only these two screen types push content; any other type, including "Değerli əmsallar",
     * leaves the pages as they are.
     */
    public final void updateContent(String screenType) {
        if (Intrinsics.areEqual(screenType, "Kazananların Tahminleri")) {
            showWinnersPredictions(((ExploreViewModel) this.viewModel).getWinnersForSelectedSport());
        } else if (Intrinsics.areEqual(screenType, "En Çok Oynayanlar")) {
            showMostPlayed(((ExploreViewModel) this.viewModel).getMostPlayedForSelectedSport());
        }
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    public View _$_findCachedViewById(int i) {
        // Same lookup as the other cache: a view is cached only when findViewById finds it.
        View childAt;
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null && (childAt = findViewById(i)) != null) {
            map.put(Integer.valueOf(i), childAt);
            view = childAt;
        }
        return view;
    }

    public final ExploreContentFragment findCurrentFragment() {
        // Returns the first attached ExploreContentFragment whose tabKey equals the manager's tab
        // key, or null if none matches or the page is not attached yet.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Object fragment : fragments) {
            if ((fragment instanceof ExploreContentFragment) && Intrinsics.areEqual(((ExploreContentFragment) fragment).tabKey, ((ExploreViewModel) this.viewModel).getSportTypeManager().getTabKey())) {
                return (ExploreContentFragment) fragment;
            }
        }
        return null;
    }

    /**
     * "Değerli əmsallar" gets only the ALL page; any other type gets ALL, SOCCER and BASKETBALL in
     * that order.
     */
    public final Vector<Fragment> buildFragments(String sportType) {
        this.fragments.clear();
        this.fragments.add(this.allFragment);
        if (!Intrinsics.areEqual(sportType, "Değerli əmsallar")) {
            this.fragments.add(this.soccerFragment);
            this.fragments.add(this.basketballFragment);
        }
        return this.fragments;
    }

    public final PagerAdapter createPagerAdapter(String sportType) {
        // The adapter receives the shared fragments list built for this sport type.
        return new TabPagerAdapter(getSupportFragmentManager(), buildFragments(sportType), FilterOptions.getSportNames());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_explore;
    }

    @Override
    public Class<ExploreViewModel> getViewModelClass() {
        return ExploreViewModel.class;
    }

    // Keeps only predictions whose odd is greater than 1.
    public final ArrayList<WinnersPrediction> filterByOdd(List<WinnersPrediction> list) {
        ArrayList<WinnersPrediction> arrayList = new ArrayList<>();
        // A null list yields an empty list, never null.
        if (list != null) {
            ArrayList matching = new ArrayList();
            for (Object prediction : list) {
                boolean keep = true;
                // The test is strictly greater than 1, so odds 0.9, 1.0 and 1.35 keep only 1.35.
                if (!(FloatDefaultsKt.valueOrDefault$default(((WinnersPrediction) prediction).getOdd(), 0.0f, 1, null) > 1.0f)) {
                    keep = false;
                }
                if (keep) {
                    matching.add(prediction);
                }
            }
            Iterator it = matching.iterator();
            while (it.hasNext()) {
                arrayList.add((WinnersPrediction) it.next());
            }
        }
        return arrayList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // RESULT_OK (-1) reruns onResume to refetch everything; any other result closes the
        // screen.
        if (resultCode == -1) {
            onResume();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bindViewModel();
        // Tabs for "En Çok Oynayanlar" are built before the observers are attached.
        setupTabs("En Çok Oynayanlar");
        observeViewModel();
    }

    @Override
    public void onResume() {
        // Every resume refetches tabs, hides the state view and selects ALL before refreshData, so
        // returning always starts on ALL.
        super.onResume();
        ((ExploreViewModel) this.viewModel).fetchTabs();
        ((ActivityExploreBinding) this.binding).stateView.hide();
        ((ExploreViewModel) this.viewModel).getSportTypeManager().setSelectedType("ALL");
        ((ExploreViewModel) this.viewModel).refreshData();
    }

    /**
     * Sends the list and the current screen type to the visible page's content view model. The
     * list is dropped when no page matches or that view model is not available.
     */
    public final void showMostPlayed(List<TheMostPlayed> list) {
        app.velderio.explore.ExploreViewModel exploreContentViewModel;
        ExploreContentFragment findCurrentFragment = findCurrentFragment();
        if (findCurrentFragment != null && (exploreContentViewModel = findCurrentFragment.getViewModelSafely()) != null) {
            exploreContentViewModel.setMostPlayedItems(list, ((ExploreViewModel) this.viewModel).getSportTypeManager().getScreenType());
        }
    }

    /**
     * Same path as showMostPlayed, but filterByOdd filters the list first.
     */
    public final void showWinnersPredictions(List<WinnersPrediction> list) {
        app.velderio.explore.ExploreViewModel exploreContentViewModel;
        ExploreContentFragment findCurrentFragment = findCurrentFragment();
        if (findCurrentFragment != null && (exploreContentViewModel = findCurrentFragment.getViewModelSafely()) != null) {
            exploreContentViewModel.setWinnersPredictionItems(filterByOdd(list), ((ExploreViewModel) this.viewModel).getSportTypeManager().getScreenType());
        }
    }

    /**
     * Gives the layout the view model and this lifecycle owner, so bound LiveData expressions
     * update.
     */
    public final void bindViewModel() {
        ((ActivityExploreBinding) this.binding).setViewModel((ExploreViewModel) this.viewModel);
        ((ActivityExploreBinding) this.binding).setLifecycleOwner(this);
    }
}
