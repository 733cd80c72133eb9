/*
 * Declares the binding for a layout that pairs an empty-state view with a RecyclerView, plus a
 * slot for an EmptyListViewModel. The static inflate methods inflate layout_empty_list through
 * ViewDataBinding, which builds the concrete binding and returns it cast to this type. The view
 * model reaches the binding through setViewModel, which each concrete subclass supplies.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.EmptyStateView;

import app.injection.squads.EmptyListViewModel;
import com.milavo.android.R;

public abstract class EmptyListBinding extends ViewDataBinding {

	/**
	 * Calls DataBindingUtil.getDefaultComponent(), then passes a null component to the four-argument form.
	 */
	public static EmptyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, (Object)null);
	}

	public static EmptyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// The cast throws ClassCastException if the binding built for the layout is not an
		// EmptyListBinding.
		return (EmptyListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_list, root, attachToRoot, component);
	}

	public EmptyListViewModel mViewModel;

	public final EmptyStateView emptyStateView;

	public final RecyclerView recyclerView;

	public EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyStateView emptyStateView,
	                        RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emptyStateView = emptyStateView;
		this.recyclerView = recyclerView;
	}

	public abstract void setViewModel(EmptyListViewModel viewModel);
}
