/*
 * Plain view binding whose only view is the inflated LinearLayout root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class LinearItemBinding implements ViewBinding {

    public final LinearLayout root;

    public LinearItemBinding(final LinearLayout root) {
        this.root = root;
    }

    public static LinearItemBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView, and a view that is
        // not a LinearLayout fails the cast with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LinearItemBinding(((LinearLayout) view));
    }

    public static LinearItemBinding inflate(final LayoutInflater inflater, final ViewGroup root
            , final boolean attach) {
        // The view is inflated unattached so that this method returns the item view itself. When
        // attach is true it is added to root by hand, which needs a non-null root.
        View view = inflater.inflate(app.resources3.LayoutIds.linearItem, root, false);
        if (attach) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public final LinearLayout getRoot() {
        return this.root;
    }
}
