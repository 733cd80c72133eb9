/*
 * Looks up the views of a blurred card layout by id and wraps them in an immutable holder whose
 * root is the card itself. inflate() creates the layout and hands it to bind(). bind() checks each
 * required child in turn and throws with the missing view's resource name as soon as one lookup
 * fails.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import com.google.android.material.card.MaterialCardView;

import eightbitlab.com.blurview.BlurView;

public final class BlurCardBinding implements ViewBinding {
    public final MaterialCardView cardRoot;

    public final AppCompatImageView iconImage;

    /**
     * Holds the same object as cardRoot, because bind() casts the root view for both fields.
     */
    public final MaterialCardView cardView;

    public final BlurView blurView;

    public final AppCompatTextView titleText;

    /**
     * The parameter order differs from the field order: blurView comes before cardView here.
     */
    public BlurCardBinding(MaterialCardView cardRoot, AppCompatImageView iconImage,
            BlurView blurView, MaterialCardView cardView,
            AppCompatTextView titleText) {
        this.cardRoot = cardRoot;
        this.iconImage = iconImage;
        this.blurView = blurView;
        this.cardView = cardView;
        this.titleText = titleText;
    }

    @Override
    public MaterialCardView getRoot() {
        return cardRoot;
    }

    public static BlurCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new view rather than the parent, so
        // bind() receives the card. Attaching is then done by hand, and parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(ResourceIdsPrimary.blur_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BlurCardBinding bind(View rootView) {
        // id always holds the last id tried, so after a break out of the labelled block it names
        // the view that was not found.
        int id;
        missingId: {
            id = ResourceIds.icon_image;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.blur_view;
            BlurView blurView = (BlurView) ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            // The root is not searched as a child; it must itself be a MaterialCardView, or this
            // cast throws ClassCastException.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = ResourceIds.title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new BlurCardBinding((MaterialCardView) rootView, iconImage, blurView, cardView,
                    titleText);
        }
        // Reached only through a break. For example, a layout lacking the title view passes the
        // first two lookups and reports the title id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
