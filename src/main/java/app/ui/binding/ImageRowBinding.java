/*
 * Wraps the image row layout as a ViewBinding: a LinearLayout root holding a ShapeableImageView
 * logo and title and subtitle TextViews. inflate() builds the view detached and then calls bind().
 * bind() looks each required child up by id and throws a NullPointerException naming the first one
 * missing. The resulting holder keeps the root twice, as rootView and as container.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

/** Image row UI bindings. */
public final class ImageRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView logo;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ImageRowBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView logo, @NonNull LinearLayout container, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.logo = logo;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false and adds the view itself afterwards, so the root still
     * gets layout params generated from parent. parent must be non-null when attachToParent is
     * true, since addView is called on it.
     */
    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.imageRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run logo, then title, then subtitle, so if several are missing the message names the
     * earliest. The root must be a LinearLayout, or the container cast throws ClassCastException
     * before the text lookups run.
     */
    @NonNull
    public static ImageRowBinding bind(@NonNull View rootView) {
        int logoId = IdResources.logo;
        ShapeableImageView logoImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, logoId);
        if (logoImageView == null) {
            String missingId = rootView.getResources().getResourceName(logoId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // container is the root itself, not a child, so container and rootView end up as the same
        // object.
        LinearLayout container = (LinearLayout) rootView;

        int titleTextId = IdResources.titleText;
        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, titleTextId);
        if (titleTextView == null) {
            String missingId = rootView.getResources().getResourceName(titleTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int subtitleTextId = IdResources.subtitleText;
        TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, subtitleTextId);
        if (subtitleTextView == null) {
            String missingId = rootView.getResources().getResourceName(subtitleTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ImageRowBinding((LinearLayout) rootView, logoImageView, container,
                titleTextView, subtitleTextView);
    }
}
