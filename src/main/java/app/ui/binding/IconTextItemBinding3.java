/*
 * View binding for a layout with one icon and one text label under a ConstraintLayout root.
 * inflate creates the layout, attaches it if asked, and hands the view to bind, which finds both
 * children and wraps them in a new instance. getRoot returns that root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

public final class IconTextItemBinding3 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView icon;

    public final TextView label;

    public IconTextItemBinding3(ConstraintLayout constraintLayout, ImageView imageView, TextView textView
    ) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.label = textView;
    }

    public static IconTextItemBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflated with attach false so the returned view is the inflated root, which is then
        // added by hand. viewGroup must be non-null when attachToRoot is true.
        View inflate = layoutInflater.inflate(LayoutIds.iconTextItem3, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static IconTextItemBinding3 bind(View view) {
        // id always holds the last id looked up, so the exception names the first child that is
        // missing: if the icon is found but the label is not, the message names iconTextItemLabel.
        // The root is cast to ConstraintLayout, so a root of another type throws
        // ClassCastException.
        int id = IdResources.iconTextItemIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);

        if (imageView != null) {
            id = IdResources.iconTextItemLabel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);

            if (textView != null) {
                return new IconTextItemBinding3((ConstraintLayout) view, imageView, textView);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
