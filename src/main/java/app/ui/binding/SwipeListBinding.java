/*
 * Declares, as a data binding base, the views of a swipe-to-refresh list layout and the commentary
 * view model it is bound to. Concrete subclasses implement setData(). inflate() and
 * inflateInternal() create the binding for the swipe list layout through ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.livescore.statistics.LiveScoreCommentaryViewModel;
import app.resources3.LayoutIds;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.EmptyStateView;

public abstract class SwipeListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final EmptyStateView emptyState;
    public final SwipeRefreshLayout refreshLayout;
    public LiveScoreCommentaryViewModel data;
    public abstract void setData(final LiveScoreCommentaryViewModel data);

    public SwipeListBinding(Object bindingComponent, View view, int localFieldCount, EmptyStateView stateView, LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.emptyState = stateView;
        this.container = linearLayout;
        this.refreshLayout = swipeRefreshLayout;
    }

    public static SwipeListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Forwards with a null binding component.
        return inflateInternal(layoutInflater, viewGroup, attachToParent, null);
    }

    public static SwipeListBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast requires the binding created for this layout to be a SwipeListBinding subclass;
        // otherwise it throws ClassCastException.
        return (SwipeListBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.swipeList, viewGroup, attachToParent, bindingComponent);
    }
}
