/*
 * One page of the explore pager, keyed by a sport tab. newInstance stores the key both in a field
 * and in the arguments, onCreate restores it from the arguments, and onViewCreated hands the view
 * model to the layout binding.
 */
package app.shared.core.ui.base.screen.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.milavo.android.R;
import com.milavo.android.ui.scenes.BaseViewBindingFragment;

import app.ui.binding.EmptyStateListBinding2;
import app.velderio.explore.ExploreViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * One page of the explore screen: the rows of one sport key ("ALL", "SOCCER", "BASKETBALL") on
 * EmptyStateListBinding2, with a view model of its own from Hilt's factory of the host activity.
 */
public class ExploreContentFragment extends BaseViewBindingFragment<EmptyStateListBinding2, ExploreViewModel> {
    public String tabKey;

    public ExploreContentFragment() {
        super(ExploreViewModel.class);
    }

    public static ExploreContentFragment newInstance(String tabKey) {
        ExploreContentFragment fragment = new ExploreContentFragment();
        fragment.tabKey = tabKey;
        Bundle args = new Bundle();
        args.putString("tabKey", tabKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.containsKey("tabKey")) {
            // Needed when the system recreates the fragment through the empty constructor: the
            // field starts null and only the arguments bundle survives; it runs before
            // super.onCreate so the key is set first.
            tabKey = args.getString("tabKey");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public EmptyStateListBinding2 getViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_explore_content, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().setViewModel(getViewModel());
        // The view's lifecycle, not the fragment's, so LiveData in the layout stops updating once
        // the view is destroyed.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // requireActivity throws if the fragment is not attached; Hilt's factory wraps the default
        // one.
        return DefaultViewModelFactories.getActivityFactory(requireActivity(), super.getDefaultViewModelProviderFactory());
    }
}
