/*
 * View binding for the image card layout. inflate creates the view tree, and bind finds the single
 * coupon image inside it and wraps it with the root card; getRoot returns that MaterialCardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding2 implements ViewBinding {

    public final MaterialCardView rootCard;
    public final AppCompatImageView image;

    public CardImageBinding2(
            MaterialCardView rootCard,
            AppCompatImageView image
    ) {

        this.rootCard = rootCard;
        this.image = image;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootCard;
    }

    public static CardImageBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {

        // Inflates with attach false so the parent only supplies layout params. Attaching happens
        // in addView below, and a null parent with attachToParent true fails there with
        // NullPointerException.
        View view = inflater.inflate(ResourceIdsPrimary.layout_img_card, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static CardImageBinding2 bind(View rootView) {
        int id = ResourceIds.coupon_image;

        // findChildViewById searches only the children of rootView, so an id on the card itself
        // would not match.
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            // getResourceName gives the full resource name, so the message identifies the missing
            // view.
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // rootView is cast, not looked up, so a root of another type throws ClassCastException.
        return new CardImageBinding2(
                (MaterialCardView) rootView,
                image
        );
    }
}
