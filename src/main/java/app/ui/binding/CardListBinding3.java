/*
 * Finds a card view and a recycler view by id inside a RelativeLayout root and keeps them. It
 * fails fast with the resource name of the first required child that is missing; inflate creates
 * the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import com.google.android.material.card.MaterialCardView;

public final class CardListBinding3 implements ViewBinding {
  public final RelativeLayout root;

  public final MaterialCardView cardView;

  public final RecyclerView recyclerView;

  public CardListBinding3(RelativeLayout root, MaterialCardView cardView,
      RecyclerView recyclerView) {
    this.root = root;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static CardListBinding3 bind(View view) {
    int id;
    // id is updated before each lookup so that, after a break, it still names the view that was
    // not found; the card view is checked first.
    missingId: {
      id = ResourceIds.cardListCardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(view, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.cardListRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CardListBinding3((RelativeLayout) view, cardView, recyclerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardListBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still takes layout parameters from parent; the view is
    // added by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.cardListLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
