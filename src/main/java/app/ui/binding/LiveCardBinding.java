/*
 * Wraps a live card layout whose ConstraintLayout root holds a RelativeLayout container, an image
 * and a CustomFontText title. inflate always inflates unattached, attaches to parent only when
 * asked, and then calls bind. bind checks the three views in order and throws on the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomFontText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class LiveCardBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;

    @NonNull public final RelativeLayout container;
    @NonNull public final ImageView      imageView;
    @NonNull public final CustomFontText titleText;
    public LiveCardBinding(@NonNull ConstraintLayout root,
                           @NonNull RelativeLayout container,
                           @NonNull ImageView imageView,
                           @NonNull CustomFontText titleText) {
        this.root = root;
        this.container = container;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LiveCardBinding inflate(@NonNull LayoutInflater inflater,
                                          ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the card's own root, which bind casts to ConstraintLayout;
        // attaching to parent happens separately afterwards.
        View view = inflater.inflate(ResourceIdsPrimary.itemLiveCard, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static LiveCardBinding bind(@NonNull View view) {
        int id;

        // Each lookup first stores its id, so on failure id names the missing view. For example,
        // if the container and image are found but the title is absent, id is left at
        // liveCardTitle.
        id = ResourceIds.liveCardContainer;
        RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = ResourceIds.liveCardImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ResourceIds.liveCardTitle;
                CustomFontText titleText = (CustomFontText) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    // Throws ClassCastException if the root is not a ConstraintLayout.
                    return new LiveCardBinding(
                            (ConstraintLayout) view,
                            container, imageView, titleText
                    );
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
