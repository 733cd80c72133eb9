/*
 * Fragment that inflates a menu item binding and binds its LiveStreamContentViewModel to it once
 * the view exists. The ViewModel class goes to the base constructor, and Hilt supplies
 * dependencies on attach. newInstance creates the fragment and records the screen type on a public
 * field.
 */
package com.milavo.android.ui.scenes.livestreams.contents;

import app.ui.binding.MenuItemBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import dagger.hilt.android.AndroidEntryPoint;

import livestreamcontent.LiveStreamContentViewModel;

@AndroidEntryPoint
public class LiveStreamContentFragment extends Hilt_LiveStreamContentFragment<MenuItemBinding, LiveStreamContentViewModel> {
    public LiveStreamContentFragment() {
        super(LiveStreamContentViewModel.class);
    }

    @Override
    public MenuItemBinding getViewDataBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Passing false leaves attaching the inflated root to the fragment machinery instead of
        // adding it to viewGroup now.
        return MenuItemBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initBinding();
    }

    private void initBinding() {
        // Uses the view lifecycle rather than the fragment's, so LiveData bindings stop observing
        // when the view is destroyed.
        binding.setItem(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    public String screenType;
    public static LiveStreamContentFragment newInstance(final String screenType) {
        LiveStreamContentFragment contentFragment = new LiveStreamContentFragment();
        // Stored only on the instance field, not in the fragment arguments.
        contentFragment.screenType = screenType;

        return contentFragment;
    }
}
