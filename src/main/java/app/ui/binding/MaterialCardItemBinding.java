/*
 * Gives typed access to the views of one card layout. inflate creates the layout and hands its
 * root to bind, which finds the card, two images and a label by id and fails with a
 * NullPointerException naming the first one absent. The binding then keeps those references, and
 * getRoot returns the ConstraintLayout they were found in.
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

import com.google.android.material.card.MaterialCardView;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

public final class MaterialCardItemBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final ImageView firstImage;
    public final TextView labelText;
    public final ImageView secondImage;
    public final ConstraintLayout rootView;

    /**
     * Stores the references as given, without null checks; bind is the path that verifies them
     * before calling this.
     */
    public MaterialCardItemBinding(ConstraintLayout rootView, MaterialCardView cardView, ImageView firstImage, ImageView secondImage, TextView labelText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.labelText = labelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks the four views in order. id tracks the id searched last, so the exception names the
     * first missing view. A root that is not a ConstraintLayout throws ClassCastException.
     */
    public static MaterialCardItemBinding bind(View rootView) {
        int id = IdResources.Ja;
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = IdResources.Na;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = IdResources.Qa;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = IdResources.nb;
                    TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (labelText != null) {
                        return new MaterialCardItemBinding((ConstraintLayout) rootView, cardView, firstImage, secondImage, labelText);
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the last id searched into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MaterialCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToParent false still lets the parent supply layout
        // parameters for root, while the add is done by hand below; parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(LayoutIds.d7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view is reported only once root is already in
        // parent.
        return bind(root);
    }
}
