/*
 * Wraps an event list screen rooted in a RelativeLayout and holds its empty-state view, ball
 * animation, touch handler, Compose host and swipe-refresh layout. inflate() creates the layout
 * and then runs bind(). bind() looks up each child by id and builds the binding only when all five
 * are found, and getRoot() returns the root passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.BallAnim;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.eventlist.EventListTouchHandlerView;

public final class EventListBinding2 implements androidx.viewbinding.ViewBinding {
    public final BallAnim ballAnimView;

    public final ComposeView composeView;

    public final EmptyStateView emptyStateView;

    public final SwipeRefreshLayout refreshLayout;

    public final RelativeLayout rootView;

    public final EventListTouchHandlerView touchHandlerView;

    public EventListBinding2(RelativeLayout rootView, EmptyStateView emptyStateView, BallAnim ballAnimView, EventListTouchHandlerView touchHandlerView, ComposeView composeView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyStateView = emptyStateView;
        this.ballAnimView = ballAnimView;
        this.touchHandlerView = touchHandlerView;
        this.composeView = composeView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Looks up the five children in a fixed order and stops at the first one missing. The id
     * variable always holds the last id tried, so the exception names the view that was not found.
     */
    public static EventListBinding2 bind(View rootView) {
        int id = ResourceIds.empty_state_view;
        EmptyStateView emptyStateView = (EmptyStateView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (emptyStateView != null) {
            id = ResourceIds.ballAnimView;
            BallAnim ballAnimView = (BallAnim) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ballAnimView != null) {
                id = ResourceIds.touch_handler_view;
                EventListTouchHandlerView touchHandlerView = (EventListTouchHandlerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (touchHandlerView != null) {
                    id = ResourceIds.compose_view;
                    ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (composeView != null) {
                        id = ResourceIds.refresh_layout;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (refreshLayout != null) {
                            // The root is cast, so a root that is not a RelativeLayout throws
                            // ClassCastException here even after every child was found.
                            return new EventListBinding2((RelativeLayout) rootView, emptyStateView, ballAnimView, touchHandlerView, composeView, refreshLayout);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static EventListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent still supplies layout params, but the view is never attached here. When
        // attachToParent is true it is added with addView, which needs a non-null parent.
        View root = inflater.inflate(ResourceIdsPrimary.eventListLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
