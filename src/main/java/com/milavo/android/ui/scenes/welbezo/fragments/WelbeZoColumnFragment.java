/*
 * Shows one column of rows from ActiveProgramViewModel in a RecyclerView binding, choosing the
 * column by COLUMN_INDEX. newInstance stores the index both in the field and in the arguments, and
 * onCreate reads it back, so a fragment recreated through the no-argument constructor keeps its
 * column. onResume and updateData rebuild the list for that column, while notifyChanged only
 * redraws the current list.
 */
package com.milavo.android.ui.scenes.welbezo.fragments;

import app.ui.binding.RecyclerViewBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.welbezo.ActiveProgramViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class WelbeZoColumnFragment
        extends Hilt_WelbeZoColumnFragment<RecyclerViewBinding, ActiveProgramViewModel> {

    /**
     * Set through newInstance and restored from the fragment arguments when recreated.
     */
    public int COLUMN_INDEX = 0;

    private static final String ARG_COLUMN_INDEX = "column_index";

    public WelbeZoColumnFragment() {
        super(ActiveProgramViewModel.class);
    }

    /**
     * Example: newInstance(2) sets COLUMN_INDEX to 2 and column_index=2 in the arguments; after
     * recreation the field starts at 0 and onCreate restores 2.
     */
    public static WelbeZoColumnFragment newInstance(int index) {
        WelbeZoColumnFragment fragment = new WelbeZoColumnFragment();
        fragment.COLUMN_INDEX = index;
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key falls back to the field's current value instead of zero.
        if (getArguments() != null)
            COLUMN_INDEX = getArguments().getInt(ARG_COLUMN_INDEX, COLUMN_INDEX);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when the view model or its rows list is not yet available.
        if (viewModel != null
                && viewModel.getRowsList() != null)
            viewModel
                .getRowsList()
                    .setList(viewModel.buildRows(COLUMN_INDEX));
    }

    @Override
    public RecyclerViewBinding getViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        return RecyclerViewBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBinding();
        initEvent();
    }

    private void initEvent() {

    }
    private void initBinding() {
        // Lets the binding observe live data with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
    }

    public void updateData() {
        if (viewModel != null
            && viewModel.getRowsList() != null)
            viewModel.getRowsList().setList(viewModel.buildRows(COLUMN_INDEX));
    }

    public void notifyChanged() {
        if (viewModel != null
            && viewModel.getRowsList() != null)
            viewModel.getRowsList().notifyDataSetChanged();
    }
}
