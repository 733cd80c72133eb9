/*
 * Plain view binding, without data binding, for a LinearLayout row that holds a title text and an
 * icon image. inflate creates the layout, and bind looks up both children by id and throws if
 * either is missing. The root LinearLayout serves as both rootView and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomFontText;

public final class ViewHolderBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final LinearLayout rootView;
    public final LinearLayout container;
    public final CustomFontText titleText;

    public ViewHolderBinding(LinearLayout root, LinearLayout container, CustomFontText titleText, AppCompatImageView iconImage) {
        this.rootView = root;
        this.container = container;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewHolderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup parentView, boolean attachToParentView) {
        // Inflates without attaching and adds the root by hand only when asked, so the row passed
        // to bind is always the inflated LinearLayout rather than the parent.
        View root = layoutInflater.inflate(ResourceIdsPrimary.RES_N7, parentView, false);
        if (attachToParentView) {
            parentView.addView(root);
        }
        return bind(root);
    }

    public static ViewHolderBinding bind(View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id tracks the lookup in progress, so when one fails the exception names that view's
        // resource. For example, if the title is found but the icon is not, the message names
        // ResourceIds.hp.
        int id = ResourceIds.gp;
        CustomFontText titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.hp;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                return new ViewHolderBinding(root, root, titleText, iconImage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
