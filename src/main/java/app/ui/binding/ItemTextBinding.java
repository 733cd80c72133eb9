/*
 * View binding for an item layout whose root is a RelativeLayout holding one CustomFontText.
 * inflate loads the layout without attaching it, optionally adds it to the parent, and passes it
 * to bind. bind looks up the text child by id and either builds the binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.ui.views.CustomFontText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomFontText text;

  public ItemTextBinding( @NonNull RelativeLayout root,  @NonNull CustomFontText text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared error path, with
    // id still holding the resource id that was not found.
    missingId: {
      id = ResourceIds.text;
      CustomFontText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemTextBinding((RelativeLayout) rootView, text);
    }
    // Turns the id into its resource name so the exception message names the missing view; nothing
    // is returned in this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent,  boolean attachToParent) {
    // Inflating with false and adding manually makes inflate return the layout root rather than
    // the parent, so the RelativeLayout cast in bind holds; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
