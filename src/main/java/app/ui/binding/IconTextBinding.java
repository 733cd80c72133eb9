/*
 * Binds a RelativeLayout holding an icon button and a text, looking up both children by id.
 * inflate creates the layout and passes it to bind, which returns the binding or throws naming the
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomIconButton;

public final class IconTextBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final CustomIconButton iconButton;
    public final RelativeLayout container;
    public final AppCompatTextView labelText;

    public IconTextBinding(RelativeLayout rootView, CustomIconButton iconButton, RelativeLayout container, AppCompatTextView labelText) {
        this.rootView = rootView;
        this.iconButton = iconButton;
        // The same object as rootView, because bind passes the root for both.
        this.container = container;
        this.labelText = labelText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so layout params resolve, but not attached here. addView
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.iconText, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconTextBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = IdResources.toolbarButton;
            CustomIconButton iconButton = ViewBindings.findChildViewById(rootView, id);

            if (iconButton != null) {
                // container is not looked up: it is the root cast to RelativeLayout, so it can
                // never trigger the missing-view error.
                RelativeLayout container = (RelativeLayout) rootView;
                id = IdResources.toolbarTitle;
                AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);

                if (labelText != null) {
                    return new IconTextBinding((RelativeLayout) rootView, iconButton, container, labelText);
                }
            }

        }

        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));

    }

}
