/*
 * Wraps the linear_root layout, whose root LinearLayout is also exposed as container, so both
 * fields hold the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import res.R;

public final class LinearRootBinding2 implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout container;

  public LinearRootBinding2(LinearLayout rootView, LinearLayout container) {
    this.root = rootView;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LinearRootBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.linear_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearRootBinding2 bind(View rootView) {
    // The explicit check makes a null view fail with a NullPointerException named rootView. No
    // child lookups are needed because the only exposed view is the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout container = (LinearLayout) rootView;

    return new LinearRootBinding2(container, container);
  }
}
