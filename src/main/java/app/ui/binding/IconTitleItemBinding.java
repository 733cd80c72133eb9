/*
 * Binds a small item made of an icon and a title inside a RelativeLayout root, using plain view
 * binding rather than data binding. inflate creates the view tree, optionally adds it to the
 * parent, then passes the root to bind. bind finds the two children by id and throws with the name
 * of the first id it cannot find. The root is stored twice, as rootView and containerLayout, so
 * both fields refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.R;

public final class IconTitleItemBinding implements ViewBinding {
    public final ImageView iconView;
    public final RelativeLayout rootView;
    public final RelativeLayout containerLayout;
    public final AppCompatTextView titleView;

    public IconTitleItemBinding(RelativeLayout rootView,
                                ImageView iconView,
                                AppCompatTextView titleView,
                                RelativeLayout containerLayout) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.containerLayout = containerLayout;
    }

    public static IconTitleItemBinding inflate(LayoutInflater layoutInflater,
                                               ViewGroup viewGroup,
                                               boolean attachToRoot) {
        // Inflated with attachToRoot false and then added by hand, so viewGroup must be non-null
        // when attachToRoot is true.
        View inflate = layoutInflater.inflate(R.layout.f8, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static IconTitleItemBinding bind(View rootView) {
        // id holds the id being looked up, so the exception names the first view that is missing.
        int id = R.id.Yh;
        // findChildViewById searches the root's descendants; a null result drops to the throw
        // below with id still holding this lookup's id.
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            // id is advanced before the second lookup so that a missing title is reported under
            // its own id.
            id = R.id.Zh;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                // The root itself must be a RelativeLayout; any other root type fails here with a
                // ClassCastException.
                RelativeLayout containerLayout = (RelativeLayout) rootView;
                return new IconTitleItemBinding(containerLayout,
                        iconView,
                        titleView,
                        containerLayout);
            }
        }
        // Reached when either lookup returns null; getResourceName gives the full
        // package:type/entry form of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the same object as containerLayout.
        return this.rootView;
    }
}
