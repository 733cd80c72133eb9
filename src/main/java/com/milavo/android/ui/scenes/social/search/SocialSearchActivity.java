/*
 * Hosts the social search screen. onCreate binds the view model, passes the screenType intent
 * extra into its SearchState, and observes loading so that it can focus the search field and
 * toggle the keyboard. When a coupon or profile screen opened from here returns RESULT_OK with
 * data, the coupon search for the last selected search model runs again.
 */
package com.milavo.android.ui.scenes.social.search;

import android.content.Intent;
import android.os.Bundle;

import com.milavo.android.R;

import com.milavo.android.ui.scenes.zenmerex.BaseActivity;

import app.common.core.databinding.SocialSearchBinding;

public class SocialSearchActivity extends BaseActivity<SocialSearchViewModel, SocialSearchBinding> {

    private void showKeyboardFor(Boolean isSearchProcess) {
        binding.searchEditText.requestFocus();
        // The Boolean from loadingData goes straight to keyboardStatus; refreshSearch emits TRUE
        // and showCoupons emits FALSE.
        keyboardStatus(isSearchProcess, binding.searchEditText);
    }

    @Override
    public Class<SocialSearchViewModel> getViewModelClass() {
        return SocialSearchViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_social_search;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // 7 is the request code used when opening coupon details or profiles
            if (requestCode == 7)
                viewModel.searchCoupons(viewModel.getSelectedId());
        }
    }

    public final void setupBinding() {
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
    }

    public final void loadScreenType() {
        // A missing extra yields null, which is stored unchanged as the screen type.
        String screenType = getIntent().getStringExtra("screenType");
        viewModel.getSearchState().setScreenType(screenType);
    }

    public final void observeViewModel() {
        viewModel.getLoadingData().observe(this, this::showKeyboardFor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding();
        loadScreenType();
        observeViewModel();
    }
}
