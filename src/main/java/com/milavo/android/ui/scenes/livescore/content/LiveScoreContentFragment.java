package com.milavo.android.ui.scenes.livescore.content;

import app.ui.binding.ExpandableItemBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milavo.domain.util.Resource;
import com.milavo.android.ui.scenes.livescore.LiveScoreActivity;

import dagger.hilt.android.AndroidEntryPoint;

import app.mapper.LiveScoreViewModel;

@AndroidEntryPoint
public class LiveScoreContentFragment extends Hilt_LiveScoreContentFragment<ExpandableItemBinding, LiveScoreViewModel> {

    public String screenSportType;
    private LiveScoreActivity activity;

    public LiveScoreContentFragment() {
        super(LiveScoreViewModel.class);
    }

    /**
     * The fields are set directly, not through arguments. A fragment built by the no-arg
     * constructor has a null activity and sport type.
     */
    public static LiveScoreContentFragment newInstance(LiveScoreActivity activity, String screenSportType) {
        LiveScoreContentFragment fragment = new LiveScoreContentFragment();
        fragment.screenSportType = screenSportType;
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initBinding();

        // The callback uses activity. This means the fragment must come from newInstance before
        // its view is created.
        viewModel.getLoadState().observe(getViewLifecycleOwner(),
                resource -> {

                    // Only SUCCESS enables loading on the activity. Every other status is ignored.
                    if (((Resource<?>) resource).getStatus() == Resource.Status.SUCCESS) {
                        activity.setLoadingEnabled();
                    }
                });
    }

    @Override
    public ExpandableItemBinding getViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        return ExpandableItemBinding.inflate(inflater, container, false);
    }

    private void initBinding() {
        binding.setHandler(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }
}
