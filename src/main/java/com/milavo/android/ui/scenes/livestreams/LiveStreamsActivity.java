/*
 * Builds one LiveStreamContentFragment per sport tab in the pager and sends each page to fill from
 * two places: a fragment lifecycle callback when a page's view is created, and the streams
 * LiveData observer when a fetch succeeds. Injection runs from the context-available listener
 * added in the constructor, which fires inside super.onCreate, so the view model is ready before
 * onCreate's own steps. The callback is registered before the pager adapter is set, so every page
 * the adapter creates is reported to it.
 */
package com.milavo.android.ui.scenes.livestreams;

import android.os.Bundle;
import android.view.View;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.ActionBarBinding6;

import com.milavo.android.R;
import com.milavo.android.network.responses.LiveStreamListResponse;
import com.milavo.android.ui.scenes.SceneActivity;
import com.milavo.android.ui.scenes.livestreams.contents.LiveStreamContentFragment;
import com.milavo.android.ui.views.TabPagerAdapter;
import com.milavo.android.ui.views.tablayout.base.FilterOptions;
import com.milavo.android.ui.views.tablayout.base.TabItem;
import com.milavo.domain.util.Resource;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.ArrayList;
import java.util.Vector;

import livestreams.LiveStreamsActivityEntryPoint;
import livestreams.LiveStreamsViewModel;

/**
 * The events that have a live stream, one page per sport tab ("ALL" first). The list is fetched
 * once; each page gets its sport's streams from the view model when its view is made, and again
 * when the list arrives.
 */
@AndroidEntryPoint
public class LiveStreamsActivity extends SceneActivity {
    /**
     * Set on the first inject call, so any later context-available event does not inject again.
     */
    public boolean injected = false;

    public LiveStreamsActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull android.content.Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((LiveStreamsActivityEntryPoint) ((GeneratedComponentManagerHolder) this).generatedComponent()).inject(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_streams;
    }

    @Override
    public Class<LiveStreamsViewModel> getViewModelClass() {
        return LiveStreamsViewModel.class;
    }

    private LiveStreamsViewModel streams() {
        return (LiveStreamsViewModel) viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarBinding6 screen = (ActionBarBinding6) binding;
        screen.setViewModel(streams());
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                // Only LiveStreamContentFragment pages are filled. With recursive set to false,
                // fragments nested inside a page are not reported.
                if (f instanceof LiveStreamContentFragment) fill((LiveStreamContentFragment) f);
            }
        }, false);

        ArrayList<TabItem> tabs = FilterOptions.getSportTypes();
        Vector<Fragment> pages = new Vector<>();
        // Pages follow the order of getSportTypes, so page i belongs to tab i. The adapter's
        // titles come from getSportNames.
        for (TabItem tab : tabs) pages.add(LiveStreamContentFragment.newInstance((String) tab.getTag()));
        screen.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), pages, FilterOptions.getSportNames()));
        screen.tabLayout.setTabItems(tabs);
        screen.tabLayout.setupViewPager(screen.viewPager);
        screen.tabLayout.setTabSelection(0);

        streams().getStreamsLiveData().observe(this, resource -> {
            Resource<LiveStreamListResponse> result = (Resource<LiveStreamListResponse>) resource;
            // Only SUCCESS refills the pages. Loading and error results leave each page with what
            // it last received.
            if (result.getStatus() == Resource.Status.SUCCESS) {
                // Pages whose view is not created yet are skipped here. The lifecycle callback
                // fills them when their view appears.
                for (Fragment f : getSupportFragmentManager().getFragments())
                    if (f instanceof LiveStreamContentFragment && f.getView() != null) fill((LiveStreamContentFragment) f);
            }
        });
        streams().fetchStreams();
    }

    private void fill(LiveStreamContentFragment page) {
        // The filtering is done on the activity's view model by the page's screenType. The result
        // goes to the page's own view model.
        page.viewModel.setStreams(streams().filterStreamsBySport(page.screenType));
    }
}
