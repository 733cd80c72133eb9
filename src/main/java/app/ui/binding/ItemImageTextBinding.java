/*
 * Binds the item_image_text layout by direct id lookup, without data binding. inflate always
 * inflates with attachToRoot false, adds the view itself when asked, and then calls bind. bind
 * finds the icon and the label. If either is missing, it throws with the resource name of the id
 * it failed on.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

public final class ItemImageTextBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView icon;
    public final LinearLayout contentLayout;
    public final TextView label;

    public ItemImageTextBinding(LinearLayout rootLayout, ImageView icon, LinearLayout contentLayout, TextView label) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.label = label;


    }

    public static ItemImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(LayoutIds.item_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemImageTextBinding.bind(root);
    }

    public static ItemImageTextBinding bind(View view) {
        // id holds the view id that is looked up, so a miss reports the right one
        int id = IdResources.item_image_text_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        // The label is looked up only when the icon is found, so id still names the icon when that
        // first lookup fails.
        if (icon != null) {
            // The root view itself must be a LinearLayout or this cast throws. The same object is
            // passed as both rootLayout and contentLayout.
            LinearLayout rootLayout = (LinearLayout) view;
            id = IdResources.item_image_text_label;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {

                return new ItemImageTextBinding(rootLayout


                        , icon

                        , rootLayout
                        , label


                );
            }
        }
        // Reached when either lookup returns null; id holds whichever id was tried last.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that contentLayout refers to.
        return rootLayout;
    }
}
