/*
 * Wraps a card layout whose only required child is a RecyclerView: bind() looks the child up under
 * the root and returns a holder of both views, or throws if the child is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.IdResources;

import com.google.android.material.card.MaterialCardView;

public final class CardRecyclerBinding2 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public CardRecyclerBinding2(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecyclerBinding2 bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each lookup break out to one shared error path, and id keeps the
    // last id tried, so the message names the missing view, e.g. card_recycler.
    missingId: {
      id = IdResources.card_recycler;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CardRecyclerBinding2((MaterialCardView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
