/*
 * Binds a layout whose root FrameLayout also serves as its container and whose one required child
 * is a title TextView. inflate inflates frameTextLayout unattached, adds it to the parent if
 * asked, and then calls bind. bind looks up the title by ID and throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding3 implements ViewBinding {

    public final FrameLayout containerView;

    public final TextView titleView;

    public final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public FrameTextBinding3(
            @NonNull FrameLayout rootView,

            @NonNull FrameLayout containerView,

            @NonNull TextView titleView) {
        this.rootView = rootView;

        this.containerView = containerView;

        this.titleView = titleView;
    }

    @NonNull
    public static FrameTextBinding3 bind(@NonNull View rootView) {

        // The root is cast and reused as containerView, so containerView and rootView always refer
        // to the same FrameLayout. A root of another type throws ClassCastException here.
        FrameLayout containerView = (FrameLayout) rootView;

        int titleViewId = ResourceIds.frameTitleText;

        TextView titleView;

        titleView = (TextView) ViewBindings.findChildViewById(rootView, titleViewId);
        // A missing title is reported by resource name through a NullPointerException instead of
        // returning null. Callers therefore never get a binding with an empty title field.
        if (titleView == null) {

            String resourceName = rootView.getResources().getResourceName(titleViewId);

            throw new NullPointerException("Missing required view with ID: " + resourceName);

        }

        return new FrameTextBinding3(
                (FrameLayout) rootView

                , containerView

                ,
                titleView);


    }

    @NonNull
    public static FrameTextBinding3 inflate(@NonNull LayoutInflater layoutInflater,
                                            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false and adding the view by hand keeps the inflated view as
        // the one bind receives. When attachToRoot is true, parent must be non-null or addView
        // throws.
        View rootView = layoutInflater.inflate(ResourceIdsPrimary.frameTextLayout, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }
}
