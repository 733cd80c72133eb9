/*
 * Inflates or wraps the card_layout layout and exposes its ConstraintLayout root with icon, card
 * and text children. bind looks up the three children in a fixed order and stops at the first
 * missing one. inflate inflates detached, adds the root to the parent on request, then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.R;

public final class CardLayoutBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView icon;

  public final CardView card;

  public final AppCompatTextView text;

  public CardLayoutBinding(ConstraintLayout rootView, AppCompatImageView icon, CardView card,
      AppCompatTextView text) {
    this.root = rootView;
    this.icon = icon;
    this.card = card;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardLayoutBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id always holds
    // the last id tried, so if icon is found but card is not, the message names R.id.card.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new CardLayoutBinding((ConstraintLayout) rootView, icon, card, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
