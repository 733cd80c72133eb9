/*
 * Finds an icon and a text view inside a row layout and exposes them with the row as root, without
 * data binding. bind() looks up both children and throws if either is missing. inflate() creates
 * the row and hands it to bind().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.IdResources;
import app.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIconTextBinding implements ViewBinding {
    public final ImageView icon;
    public final LinearLayout root;
    public final AppCompatTextView text;

    public ItemIconTextBinding(LinearLayout linearLayout, ImageView imageView, AppCompatTextView textView) {
        this.root = linearLayout;
        this.icon = imageView;
        this.text = textView;
    }

    public static ItemIconTextBinding bind(View view) {
        // id holds the id of the lookup in progress, so the exception names the view that is
        // missing. For example, a found icon with missing text reports itemText's resource name.
        int id = IdResources.itemIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = IdResources.itemText;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The view passed in must be a LinearLayout, or this cast throws
                // ClassCastException.
                return new ItemIconTextBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemIconTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so bind() receives the inflated row itself and not the
        // parent. Attaching is then done by hand, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(LayoutIds.itemIconText, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

}
