/*
 * View-binding holder for an icon-and-title row whose root is a RelativeLayout. inflate creates
 * the layout without attaching it, optionally adds it to the parent, and hands the root to bind.
 * bind looks up the icon and title children by id and either builds the holder or throws, naming
 * the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class IconTextItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppCompatTextView titleText;

    public IconTextItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
        @NonNull ImageView iconView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params without
        // attaching the view. Because of the explicit addView that follows, parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.iconTextItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as rootLayout, so a root that is not a RelativeLayout fails
            // here with ClassCastException rather than the missing-view message.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // id holds the id last tried, so a break reports that view. Example: if the icon is
            // found but the title is not, the message names iconTextItemTitle's resource.
            id = ResourceIds.iconTextItemIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds.iconTextItemTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new IconTextItemBinding((RelativeLayout) rootView, rootLayout, iconView,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
