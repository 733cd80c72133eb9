package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.livescore.statistics.LiveScoreCommentaryViewModel;
import resources.LayoutIds;
import C1.g_2;
import C1.p_2;

import com.milavo.android.ui.views.EmptyStateView;

public abstract class SwipeListBinding extends p_2 {
    public final LinearLayout container;
    public final EmptyStateView emptyState;
    public final SwipeRefreshLayout refreshLayout;
    public LiveScoreCommentaryViewModel data;
    /**
     * Subclasses decide how data is applied. This class only holds it.
     */
    public abstract void setData(final LiveScoreCommentaryViewModel data);

    /**
     * The parameter order is empty state, container, refresh layout, which differs from the field
     * order above.
     */
    public SwipeListBinding(Object bindingComponent, View view, int localFieldCount, EmptyStateView stateView, LinearLayout linearLayout, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.emptyState = stateView;
        this.container = linearLayout;
        this.refreshLayout = swipeRefreshLayout;
    }

    public static SwipeListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        g_2.g();
        // Inflates with no binding component.
        return inflateInternal(layoutInflater, viewGroup, attachToParent, null);
    }

    public static SwipeListBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast throws ClassCastException if the swipeList layout yields another binding type.
        return (SwipeListBinding) p_2.x(layoutInflater, LayoutIds.swipeList, viewGroup, attachToParent, bindingComponent);
    }
}
