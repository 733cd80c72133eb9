/*
 * Binds a card layout with a ConstraintLayout root by looking up four required child views.
 * inflate creates the view and hands it to bind, which either returns a binding holding the root
 * and those views or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

import com.google.android.material.card.MaterialCardView;

public final class ConstraintCardBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;

    public ConstraintCardBinding(ConstraintLayout rootView, MaterialCardView card, ImageView icon, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.card = card;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConstraintCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so layout params resolve, but not attached here, so root is
        // always the new layout and not the parent.
        View root = inflater.inflate(LayoutIds.constraintCard, parent, false);

        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or addView cannot be called.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintCardBinding bind(View rootView) {

        int id;
        // Each step sets id before searching, so when a lookup returns null control leaves the
        // block with id still naming that view. For example, if the card is found but the icon is
        // not, id is iconView and the message names it.
        missingId:
        {
            id = IdResources.iconCard;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);

            if (card != null) {
                id = IdResources.iconView;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);

                if (icon != null) {
                    id = IdResources.titleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);

                    if (titleText != null) {
                        id = IdResources.subtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);

                        if (subtitleText != null) {
                            // rootView must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new ConstraintCardBinding((ConstraintLayout) rootView, card, icon, titleText, subtitleText);
                        }
                    }
                }
            }

        }

        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));

    }

}
