/*
 * Holds typed references to a card layout's views. inflate creates the layout and hands its root
 * to bind, which looks up the one required child and either builds the binding or throws if that
 * child is absent.
 */
package app.ui.binding;

import app.resources3.LayoutIds;
import app.resources3.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding3 implements ViewBinding {
    public final MaterialCardView rootCard;

    public final MaterialCardView cardView;

    public final TextView titleText;

    public CardItemBinding3(MaterialCardView rootCard, MaterialCardView cardView,
            TextView titleText) {
        this.rootCard = rootCard;
        this.cardView = cardView;
        this.titleText = titleText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootCard;
    }

    public static CardItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the card itself, not the
        // parent; attaching is then done by hand.
        View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding3 bind(View rootView) {
        // The root must be a MaterialCardView; rootCard and cardView end up as the same object.
        MaterialCardView cardView = (MaterialCardView) rootView;

        int id;
        // Breaking out of this block leaves id holding the missing view's id, which the code below
        // turns into a resource name for the exception message.
        missingId: {
            id = IdResources.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CardItemBinding3((MaterialCardView) rootView, cardView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
