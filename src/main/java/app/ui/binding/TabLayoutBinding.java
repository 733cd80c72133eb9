/*
 * Binds a RelativeLayout holding one required tab layout view. inflate creates the layout and
 * passes it to bind, which returns the binding or throws naming the tabLayout id when that child
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

import com.milavo.android.ui.views.tablayout.base.MBaseTabLayout;

public final class TabLayoutBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final MBaseTabLayout tabLayout;

    public TabLayoutBinding(RelativeLayout rootView, MBaseTabLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static TabLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so layout params resolve, but not attached here. addView
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.tabLayout, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabLayoutBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = IdResources.tabLayout;
            MBaseTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);

            if (tabLayout != null) {
                return new TabLayoutBinding((RelativeLayout) rootView, tabLayout);
            }

        }

        // Reached only when the lookup returned null. getResourceName turns the id into its full
        // resource name for the message.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));

    }

}
