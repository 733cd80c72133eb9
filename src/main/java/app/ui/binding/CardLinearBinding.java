/*
 * View binding for a card layout. inflate creates the layout and hands it to bind, which looks up
 * the card and icon children by id and returns a binding that holds them with the root. The first
 * child that is not found ends the lookup with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

public final  class CardLinearBinding implements ViewBinding {

  public final  LinearLayout rootView;

  public final  MaterialCardView cardView;

  public final  ImageView iconView;

  public CardLinearBinding(LinearLayout rootView,
      MaterialCardView cardView, ImageView iconView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView = iconView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardLinearBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so the returned root is the inflated view
    // itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.cardLinear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardLinearBinding bind(View rootView) {
    int id;
    // leaving the block keeps the id of the first child view that was not found
    missingId: {
      id = ResourceIds.cardView;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout or this cast throws.
      return new CardLinearBinding((LinearLayout) rootView, cardView, iconView);
    }
    // Example: with the card present but the icon absent, id is ResourceIds.iconView here, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
