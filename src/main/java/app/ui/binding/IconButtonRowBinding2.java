/*
 * Finds the icon button and the title text inside a RelativeLayout row and keeps them in one
 * object. inflate creates the row from layout_list_row and passes it to bind. bind throws
 * NullPointerException naming the first view it cannot find. The root layout fills both the root
 * and the container role.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.CustomIconButton;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the icon button row. It implements ViewBinding and returns the row's RelativeLayout as its
 * root.
 */
public final class IconButtonRowBinding2 implements ViewBinding {

    public final RelativeLayout root;
    public final CustomIconButton iconButton;
    /**
     * The same object as root, because bind passes the row view for both parameters.
     */
    public final RelativeLayout container;
    public final AppCompatTextView titleText;

    public IconButtonRowBinding2(
            RelativeLayout root,
            CustomIconButton iconButton,
            RelativeLayout container,
            AppCompatTextView titleText
    ) {

        this.root = root;
        this.iconButton = iconButton;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static IconButtonRowBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {

        // Inflates with attach false so the parent only supplies layout params. A null parent with
        // attachToParent true fails at addView with NullPointerException.
        View view = inflater.inflate(ResourceIdsPrimary.layout_list_row, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static IconButtonRowBinding2 bind(View rootView) {

        int id;

        id = ResourceIds.iconBtn;
        // findChildViewById searches the row's children, not the row itself.
        CustomIconButton iconBtn = (CustomIconButton) ViewBindings.findChildViewById(rootView, id);
        if (iconBtn == null) {
            throw missing(rootView, id);
        }

        // No lookup here: the root is cast, so a root of another type throws ClassCastException.
        RelativeLayout container = (RelativeLayout) rootView;

        id = ResourceIds.tv_title;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missing(rootView, id);
        }

        return new IconButtonRowBinding2(
                container,
                iconBtn,
                container,
                titleText
        );
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw missing(...) and the
     * compiler sees the method exit. getResourceName supplies the readable id name.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
