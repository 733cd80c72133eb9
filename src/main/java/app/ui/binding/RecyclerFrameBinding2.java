/*
 * Binds a layout holding a RecyclerView, a title text and a FrameLayout, created from
 * layout_recycler_frame by the inflate overloads. A concrete subclass stores the three views
 * through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIdsPrimary;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerFrameBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final FrameLayout frame;

    public RecyclerFrameBinding2(
            Object component, View root, int index,
            RecyclerView recyclerView,
            TextView titleText,
            FrameLayout frame) {

        // The base constructor runs before the three final fields are set.
        super(component, root, index);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.frame = frame;
    }

    /**
     * Passes a null component and calls DataBindingUtil.getDefaultComponent() first, unlike the four-argument overload.
     */
    public static RecyclerFrameBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * This overload does the inflating; component reaches inflateInternal as given, including
     * null.
     */
    public static RecyclerFrameBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RecyclerFrameBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.layout_recycler_frame, root, attachToRoot, component);
    }
}
