/*
 * Plain view binding for a coupon list item. inflate loads the layout, and bind looks up the
 * RecyclerView and title text by id, returning a binding rooted at the item's RelativeLayout or
 * failing if either view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.CustomFontText;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class MyCouponsItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final CustomFontText titleText;

  public MyCouponsItemBinding(RelativeLayout rootView,
      RecyclerView recyclerView, CustomFontText titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MyCouponsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the item itself rather than the parent.
    // When attachToParent is true the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.myCouponsItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyCouponsItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block while id still holds the missing id, so
    // the exception names that exact view.
    missingId: {
      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      CustomFontText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MyCouponsItemBinding((RelativeLayout) rootView, recyclerView, titleText);
    }
    // getResourceName turns the numeric id into its resource name for the message; a
    // NullPointerException is thrown rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
