/*
 * Wraps the icon_button_layout layout and exposes its RelativeLayout root, a CustomIconButton
 * child and a text child. bind looks up the two children by id and throws with the missing view's
 * resource name if either is absent. inflate inflates detached, adds the root to the parent on
 * request, then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.CustomIconButton;

import res.R;

public final class IconButtonLayoutBinding implements ViewBinding {
  public final RelativeLayout root;

  public final CustomIconButton iconButton;

  public final RelativeLayout layout;

  public final AppCompatTextView textView;

  public IconButtonLayoutBinding(RelativeLayout rootView, CustomIconButton iconButton,
      RelativeLayout layout, AppCompatTextView textView) {
    this.root = rootView;
    this.iconButton = iconButton;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static IconButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconButtonLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iconButton;
      CustomIconButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      // The root doubles as the layout field, so root and layout are the same object. The cast
      // throws ClassCastException if the root is not a RelativeLayout, and it runs only after
      // iconButton has been found.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The same RelativeLayout is passed twice, once as rootView and once as layout.
      return new IconButtonLayoutBinding(layout, iconButton, layout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
