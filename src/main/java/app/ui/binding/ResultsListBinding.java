/*
 * View binding for a results screen with an empty-state view, a ball animation, a Compose view and
 * a nested scroll view under a relative-layout root. inflate builds the tree and bind resolves the
 * four children by id in a fixed order, returning a binding only when all are present and
 * otherwise throwing with the name of the first missing id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.BallAnim;
import com.milavo.android.ui.views.EmptyStateView;

public final class ResultsListBinding implements ViewBinding {
  public final BallAnim ballAnim;

  public final ComposeView composeView;

  public final EmptyStateView emptyState;

  public final RelativeLayout rootView;

  public final NestedScrollView scrollView;

  public ResultsListBinding(RelativeLayout rootView, EmptyStateView emptyState,
      BallAnim ballAnim, ComposeView composeView,
      NestedScrollView scrollView) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.ballAnim = ballAnim;
    this.composeView = composeView;
    this.scrollView = scrollView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ResultsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(ResourceIdsPrimary.results_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResultsListBinding bind(View rootView) {
    int id;
    // Each step records its id before the lookup, so a break carries the id that failed; if
    // ball_anim and compose_view are both absent, only ball_anim is reported.
    missingId: {
      id = ResourceIds.empty_state_view;
      EmptyStateView emptyState = (EmptyStateView) ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = ResourceIds.ball_anim;
      BallAnim ballAnim = (BallAnim) ViewBindings.findChildViewById(rootView, id);
      if (ballAnim == null) {
        break missingId;
      }

      id = ResourceIds.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // children were found.
      return new ResultsListBinding((RelativeLayout) rootView, emptyState, ballAnim, composeView,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
