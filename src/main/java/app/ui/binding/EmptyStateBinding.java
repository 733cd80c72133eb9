/*
 * Abstract data-binding base for the empty-state layout. It keeps the EmptyStateView from that
 * layout and a PerformanceStatsViewModel variable, and leaves binding that variable to
 * setViewModel in a subclass. inflate and inflateInternal build the layout through ViewDataBinding
 * and cast the result to this type.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milavo.android.ui.views.EmptyStateView;

import app.resources3.LayoutIds;
import app.statistics.PerformanceStatsViewModel;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public final EmptyStateView emptyState;

    public PerformanceStatsViewModel viewModel;

    public EmptyStateBinding(Object bindingComponent, View view, int localFieldCount, EmptyStateView emptyStateView) {
        super(bindingComponent, view, localFieldCount);
        this.emptyState = emptyStateView;
    }

    public static EmptyStateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The default component returned here is discarded, and inflateInternal is passed null in
        // its place.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, null);
    }

    public static EmptyStateBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (EmptyStateBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.emptyState, viewGroup, attachToRoot, component);
    }

    public abstract void setViewModel(PerformanceStatsViewModel performanceStatsViewModel);
}
