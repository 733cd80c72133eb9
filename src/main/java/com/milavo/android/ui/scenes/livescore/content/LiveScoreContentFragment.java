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
     * The sport type is also kept in the arguments, so a fragment the system makes again by the
     * no-arg constructor (after rotation or process death) reads it back when its view is created.
     */
    public static LiveScoreContentFragment newInstance(LiveScoreActivity activity, String screenSportType) {
        LiveScoreContentFragment fragment = new LiveScoreContentFragment();
        Bundle args = new Bundle();
        args.putString("screenSportType", screenSportType);
        fragment.setArguments(args);
        fragment.screenSportType = screenSportType;
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screenSportType = requireArguments().getString("screenSportType");
        activity = (LiveScoreActivity) requireActivity();

        initBinding();

        // The callback uses activity, the host this view was created in.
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
