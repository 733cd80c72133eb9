/*
 * Hand-written data binding for the explore screen that looks up its three views by id and accepts
 * one variable, the view model, while binding no expressions, so every refresh hook does nothing.
 */
package app.shared.core.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.BR;
import com.milavo.android.R;
import com.milavo.android.ui.scenes.explore.ExploreViewModel;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

/**
 * Binding of the explore screen (activity_explore): its state view, sport tabs and pager of
 * content pages, and the screen's view model, which binds no view.
 */
public class ActivityExploreBinding extends ViewDataBinding {
    public final EmptyStateView stateView;
    public final BaseTabLayout tabLayout;
    public final ViewPager viewPager;
    public ExploreViewModel mViewModel;

    public ActivityExploreBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: nothing in the layout watches an observable, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.stateView = root.findViewById(R.id.stateView);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        // Tags the root with this binding so data binding utilities can find it from the view.
        setRootTag(root);
    }

    public void setViewModel(ExploreViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false; a value of the wrong type throws
        // ClassCastException on the cast.
        if (variableId != BR.viewModel) return false;
        setViewModel((ExploreViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
