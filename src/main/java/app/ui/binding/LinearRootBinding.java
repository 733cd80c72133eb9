/*
 * View binding whose only content is a LinearLayout root. bind() throws NullPointerException for a
 * null view and otherwise casts it, so a root that is not a LinearLayout throws
 * ClassCastException; getRoot() returns the stored view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearRootBinding implements ViewBinding {

    public final LinearLayout rootView;

    public LinearRootBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static LinearRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LinearRootBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
