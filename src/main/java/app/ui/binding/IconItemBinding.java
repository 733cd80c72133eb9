/*
 * Binds an item layout that has a ConstraintLayout root, a separator view and an image icon. Both
 * inflate methods inflate iconItemLayout and hand its root to bind. bind finds both children by
 * ID, separator first, and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconItemBinding implements ViewBinding {

    public final AppCompatImageView iconView;

    public final View separator;

    public final ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public IconItemBinding(
            @NonNull ConstraintLayout rootView,

            @NonNull View separator,

            @NonNull AppCompatImageView iconView) {
        this.rootView = rootView;

        this.separator = separator;

        this.iconView = iconView;
    }

    @NonNull
    public static IconItemBinding bind(@NonNull View rootView) {

        int separatorId = ResourceIds.iconItemSeparator;

        View separator;

        int iconViewId = ResourceIds.iconItemImage;

        AppCompatImageView iconView;

        separator = ViewBindings.findChildViewById(rootView, separatorId);
        // The separator is checked before the icon, so when both are missing the error names the
        // separator.
        if (separator == null) {

            String resourceName = rootView.getResources().getResourceName(separatorId);

            throw new NullPointerException("Missing required view with ID: " + resourceName);

        }

        // Cast to AppCompatImageView, so a view of another class with this ID throws
        // ClassCastException, not the NullPointerException below.
        iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, iconViewId);
        if (iconView == null) {

            String resourceName = rootView.getResources().getResourceName(iconViewId);

            throw new NullPointerException("Missing required view with ID: " + resourceName);

        }

        // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong root
        // type shows up only then.
        return new IconItemBinding((ConstraintLayout) rootView,

                separator,

                iconView);


    }

    @NonNull
    public static IconItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the view is always inflated detached and never added
        // anywhere.
        return inflateInternal(layoutInflater, null, false);
    }

    @NonNull
    public static IconItemBinding inflateInternal(@NonNull LayoutInflater layoutInflater,
                                                  @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always inflated with attachToRoot false; the addView below does the attaching, so bind
        // receives the inflated view and not the parent. parent must be non-null when attachToRoot
        // is true.
        View rootView = layoutInflater.inflate(ResourceIdsPrimary.iconItemLayout, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }
}
