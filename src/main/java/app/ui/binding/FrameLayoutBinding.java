/*
 * Binds a layout whose root is a FrameLayout holding a single TextView label. inflate creates the
 * view tree, and bind resolves the label by id, throwing a NullPointerException that names the id
 * when the label is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class FrameLayoutBinding implements ViewBinding {

    public final FrameLayout root;

    public final FrameLayout frame;

    public final TextView label;

    public FrameLayoutBinding(FrameLayout rootView, FrameLayout frame,
            TextView label) {
        this.root = rootView;
        this.frame = frame;
        this.label = label;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FrameLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root is returned; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(app.resources3.LayoutIds.frame_label_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameLayoutBinding bind(View rootView) {
        // The root doubles as the frame: the same object fills both root and frame. The cast
        // throws ClassCastException for any other root type.
        FrameLayout frame = (FrameLayout) rootView;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, app.resources3.IdResources.frame_label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(app.resources3.IdResources.frame_label)));
        }

        return new FrameLayoutBinding(frame, frame, label);
    }
}
