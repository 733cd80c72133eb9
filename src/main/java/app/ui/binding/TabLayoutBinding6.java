/*
 * View binding for a RelativeLayout holding one MBaseTabLayout. inflate() builds the
 * tab_layout_item layout and passes it to bind(), which finds the tab layout by id and either
 * wraps both views or throws with the missing id's resource name.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import com.milavo.android.ui.views.tablayout.base.MBaseTabLayout;

public final class TabLayoutBinding6 implements ViewBinding {
    public final RelativeLayout root;
    public final MBaseTabLayout tabLayout;

    /**
     * Stores both views without checks; bind() is the path that checks the tab layout exists.
     */
    public TabLayoutBinding6(RelativeLayout relativeLayout, MBaseTabLayout mBaseTabLayout) {
        this.root = relativeLayout;
        this.tabLayout = mBaseTabLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static TabLayoutBinding6 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflated unattached so bind() sees the layout root. When attachToRoot is true, viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(ResourceIdsPrimary.tab_layout_item, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static TabLayoutBinding6 bind(View view) {
        int id = ResourceIds.tab_layout;
        MBaseTabLayout mBaseTabLayout = (MBaseTabLayout) ViewBindings.findChildViewById(view, id);
        if (mBaseTabLayout != null) {
            // The cast requires the view given to bind() to be a RelativeLayout; any other type
            // throws ClassCastException.
            return new TabLayoutBinding6((RelativeLayout) view, mBaseTabLayout);
        }
        // Reached only when the tab_layout lookup returns null; the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
