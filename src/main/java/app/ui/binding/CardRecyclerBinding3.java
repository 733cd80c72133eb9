/*
 * View binding for a MaterialCardView root holding one RecyclerView; bind looks the list up by id
 * and fails at once when it is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.resources3.ResourceIds;

public final class CardRecyclerBinding3 implements ViewBinding {
  public final MaterialCardView rootView;

  public final RecyclerView recyclerView;

  public CardRecyclerBinding3(MaterialCardView rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static CardRecyclerBinding3 bind(View rootView) {
    int id;
    // Breaking out of the labeled block leaves id set to the missing view, which the code after
    // the block turns into the error message.
    missingId: {
      id = ResourceIds.card_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here.
      return new CardRecyclerBinding3((MaterialCardView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
