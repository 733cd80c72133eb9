/*
 * View binding for a header row whose root is a ConstraintLayout holding an image, a frame
 * container, a title and a subtitle. inflate creates the row and passes it to bind, which finds
 * each child by id and builds the binding, throwing if any child is missing. getRoot returns the
 * root. Unlike the data-binding classes it has no model and no dirty flags, and it never updates
 * views by itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageView image;

    public final FrameLayout container;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    /**
     * Stores the views as given; bind is the route that first checks that each one exists.
     */
    public ItemHeaderBinding(
            ConstraintLayout rootView,
            AppCompatImageView image,
            FrameLayout container,
            AppCompatTextView title,
            AppCompatTextView subtitle
    ) {
        this.rootView = rootView;
        this.image = image;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Views are looked up in a fixed order, stopping at the first missing one. id holds the id just
     * tried, so the exception names that view. The root must be a ConstraintLayout, or the cast
     * throws.
     */
    public static ItemHeaderBinding bind(View rootView) {
        int id = ResourceIds.headerImage;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = ResourceIds.headerContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = ResourceIds.headerTitle;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatTextView != null) {
                    id = ResourceIds.headerSubtitle;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatTextView2 != null) {
                        return new ItemHeaderBinding((ConstraintLayout) rootView, appCompatImageView, frameLayout, appCompatTextView, appCompatTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Always inflates without attaching, because with attach set to true LayoutInflater returns
     * the parent instead of the new row; the row is then added by hand, so bind gets the row
     * itself. parent must be non-null when attachToParent is true, or addView throws.
     */
    public static ItemHeaderBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(ResourceIdsPrimary.itemHeader, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Narrows the return type of ViewBinding's getRoot to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

}
