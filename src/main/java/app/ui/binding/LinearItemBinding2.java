/*
 * Holds the views of a row layout whose root is a LinearLayout containing a title text and an
 * icon. inflate and inflateWithParent create the layout, and bind looks up the two children by id,
 * throwing with the missing view's resource name if either is absent. The root view is stored
 * twice, as rootLayout and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.milavo.android.ui.views.CustomFontText;

public final class LinearItemBinding2 implements ViewBinding {
    public final LinearLayout rootLayout;

    public final LinearLayout contentLayout;

    public final CustomFontText titleText;

    public final AppCompatImageView iconImage;

    public LinearItemBinding2(
            final LinearLayout root,
            final LinearLayout contentLayout,
            final CustomFontText titleText,
            final AppCompatImageView iconImage
    ) {
        this.rootLayout = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static LinearItemBinding2 inflate(LayoutInflater inflater) {
        // Passes no parent and never attaches, so the inflated root gets no layout parameters from
        // a parent.
        return inflateWithParent(inflater, null, false);
    }

    public static LinearItemBinding2 inflateWithParent(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(ResourceIdsPrimary.linear_item, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearItemBinding2 bind(View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when both children exist.
            LinearLayout root = (LinearLayout) rootView;

            id = ResourceIds.linear_item_title;
            CustomFontText titleText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.linear_item_icon;
                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    return new LinearItemBinding2((LinearLayout) rootView, root, titleText, iconImage
                    );
                }
            }
            break missingId;
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
