/*
 * View binding for an item layout with a RelativeLayout root, two CustomIconButtons and a
 * CustomFontText title. inflate loads the layout detached, optionally adds it to the parent, then
 * calls bind. bind resolves each child by id in a fixed order and builds the binding only when all
 * three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class ItemTwoButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomIconButton firstButton;

  @NonNull
  public final CustomIconButton secondButton;

  @NonNull
  public final CustomFontText title;

  public ItemTwoButtonBinding( @NonNull RelativeLayout root,
       @NonNull CustomIconButton firstButton,
       @NonNull CustomIconButton secondButton,  @NonNull CustomFontText title) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTwoButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run first button, second button, then title; the first one that is missing breaks
    // out with id still set to it, so the error names only that view even if later ones are also
    // absent.
    missingId: {
      id = ResourceIds.first_button;
      CustomIconButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.second_button;
      CustomIconButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.title;
      CustomFontText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout without a check; a view of another type throws
      // ClassCastException.
      return new ItemTwoButtonBinding((RelativeLayout) rootView, firstButton, secondButton,
          title);
    }
    // Example: if second_button is absent, id equals ResourceIds.second_button here and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent,  boolean attachToParent) {
    // Passing false makes inflate return the inflated layout root rather than the parent; a null
    // parent with attachToParent true fails on addView.
    View root = inflater.inflate(ResourceIdsPrimary.item_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
