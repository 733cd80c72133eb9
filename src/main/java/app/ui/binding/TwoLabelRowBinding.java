/*
 * View binding for a LinearLayout row holding two TextViews. bind looks up each child by id inside
 * a labeled block. It either returns the binding or, at the first missing view, throws with that
 * id's resource name.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources3.IdResources;

public final class TwoLabelRowBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView titleView;

  public final TextView valueView;

  public static TwoLabelRowBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the block leaves the missing view's id for
    // the message.
    missingId: {
      id = IdResources.Du;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdResources.qv;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new TwoLabelRowBinding((LinearLayout) rootView, titleView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public TwoLabelRowBinding(LinearLayout root, TextView titleView,
      TextView valueView) {
    this.root = root;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
