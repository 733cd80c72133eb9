/*
 * Wraps a list card layout: a LinearLayout root holding a container layout, an image, a
 * MaterialCardView and a title text. inflate always inflates unattached, adds the view to parent
 * only when attachToParent is true, and then passes it to bind. bind looks up each required view
 * in a fixed order among the root's descendants. It either returns a binding with all four views
 * or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class ListItemBinding2 implements ViewBinding {

    @NonNull public final LinearLayout root;

    @NonNull public final LinearLayout container;
    @NonNull public final ImageView   imageView;
    @NonNull public final MaterialCardView        card;
    @NonNull public final TextView    titleText;
    public ListItemBinding2(@NonNull LinearLayout root,
                            @NonNull LinearLayout container,
                            @NonNull ImageView imageView,
                            @NonNull MaterialCardView card,
                            @NonNull TextView titleText) {
        this.root = root;
        this.container = container;
        this.imageView = imageView;
        this.card = card;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                           ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value, so bind receives the card's
        // own LinearLayout and not the parent.
        View view = inflater.inflate(ResourceIdsPrimary.itemListCard, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static ListItemBinding2 bind(@NonNull View view) {
        int id;

        // id is updated before each lookup, so on failure it names exactly that view. For example,
        // if the container and image are found but the card is missing, id stays at listItemCard
        // and the title is never searched.
        id = ResourceIds.listItemContainer;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = ResourceIds.listItemImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ResourceIds.listItemCard;
                MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                if (card != null) {
                    id = ResourceIds.listItemTitle;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        // The root cast throws ClassCastException if the layout's root is not a
                        // LinearLayout.
                        return new ListItemBinding2(
                                (LinearLayout) view,
                                container, imageView, card, titleText
                        );
                    }
                }
            }
        }

        // id holds the first view that could not be found
        throw new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id)
        );
    }
}
