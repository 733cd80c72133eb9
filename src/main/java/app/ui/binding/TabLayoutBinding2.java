/*
 * Wraps the tab_layout layout, whose RelativeLayout root is exposed both as root and as container,
 * together with one MBaseTabLayout child. bind casts the root first, then looks up the tab layout
 * by id and throws with its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.tablayout.base.MBaseTabLayout;

import com.milavo.android.R;

public final class TabLayoutBinding2 implements ViewBinding {
  public final RelativeLayout root;

  public final RelativeLayout container;

  public final MBaseTabLayout tabLayout;

  public TabLayoutBinding2(RelativeLayout rootView, RelativeLayout container,
      MBaseTabLayout tabLayout) {
    this.root = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static TabLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TabLayoutBinding2 bind(View rootView) {
    // The cast happens before any lookup, so a root of the wrong type fails with
    // ClassCastException even if the tab layout is present.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tabLayout;
      MBaseTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // container and root are the same RelativeLayout.
      return new TabLayoutBinding2(container, container, tabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
  }
}
