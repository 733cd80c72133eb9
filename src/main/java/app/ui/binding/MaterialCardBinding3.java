/*
 * Wraps a layout whose LinearLayout root holds one MaterialCardView. inflate always inflates
 * unattached, adds the view to parent only when asked, and hands it to bind. bind finds the card
 * among the root's descendants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class MaterialCardBinding3 implements ViewBinding {

    @NonNull public final LinearLayout root;

    @NonNull public final MaterialCardView card;
    public MaterialCardBinding3(@NonNull LinearLayout root,
                                @NonNull MaterialCardView card) {
        this.root = root;
        this.card = card;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MaterialCardBinding3 inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and bind needs that root for its cast.
        View view = inflater.inflate(ResourceIdsPrimary.itemMaterialCard, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static MaterialCardBinding3 bind(@NonNull View view) {
        int id = ResourceIds.materialCardView;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        // A missing card throws with the resource name of its id, which names the view the layout
        // lacks.
        if (card == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id)
            );
        }

        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new MaterialCardBinding3(
                (LinearLayout) view,
                card
        );
    }
}
