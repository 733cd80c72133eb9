/*
 * Inflates or wraps the card_image layout and exposes its MaterialCardView root and its one
 * ImageView child. inflate always inflates detached, adds the root to the parent only on request,
 * and then goes through bind, which throws if the child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.milavo.android.R;

public final class CardImageBinding implements ViewBinding {
  public final MaterialCardView root;

  public final ImageView image;

  public CardImageBinding(MaterialCardView rootView, ImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view by hand means bind sees the same
    // detached-or-added root on both paths.
    View root = inflater.inflate(R.layout.card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new CardImageBinding((MaterialCardView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
