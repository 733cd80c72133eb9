/*
 * Plain view binding that looks up a RelativeLayout item's icon, title and expand icon by id and
 * keeps them in final fields. inflate builds the layout, and bind resolves the views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;

public final class RelativeItemBinding implements ViewBinding {

    public final RelativeLayout root;
    public final ImageView iconView;
    public final RelativeLayout container;
    public final CustomFontText titleText;
    public final ImageView expandIcon;

    public RelativeItemBinding(final RelativeLayout root, final ImageView iconView, final RelativeLayout container
            , final CustomFontText titleText, final ImageView expandIcon) {
        this.root = root;
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.expandIcon = expandIcon;
    }

    public static RelativeItemBinding bind(View view) {
        // The three lookups run in order and stop at the first miss. id always holds the last id
        // tried, so the exception below names the view that was missing.
        int id = app.resources3.IdResources.relativeItemIcon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            // The root is passed as both root and container, so those two fields refer to the same
            // view. A view that is not a RelativeLayout fails this cast.
            RelativeLayout root = (RelativeLayout) view;
            id = app.resources3.IdResources.relativeItemTitle;
            CustomFontText titleText = (CustomFontText) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = app.resources3.IdResources.relativeItemExpandIcon;
                ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (expandIcon != null) {
                    return new RelativeItemBinding(root, iconView, root, titleText, expandIcon);
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static RelativeItemBinding inflate(final LayoutInflater inflater, final ViewGroup root
            , final boolean attach) {
        // The view is inflated unattached so that this method returns the item view itself. With
        // attach true it is added by hand, which needs a non-null root.
        View view = inflater.inflate(app.resources3.LayoutIds.relativeItem, root, false);
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
