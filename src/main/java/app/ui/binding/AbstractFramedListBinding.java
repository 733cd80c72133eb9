/*
 * Binds the framed list layout: a root LinearLayout holding two FrameLayouts and a RecyclerView.
 * inflate builds it from layout_framed_list, and the concrete subclass hands the mapped views to
 * the constructor, which keeps them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIdsPrimary;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFramedListBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final RecyclerView recyclerView;

    public AbstractFramedListBinding(
            Object component, View root, int index,
            LinearLayout rootLayout,
            FrameLayout firstFrame,
            FrameLayout secondFrame,
            RecyclerView recyclerView) {

        // The base constructor runs first; the four view references are then fixed for the life of
        // the binding.
        super(component, root, index);
        this.rootLayout = rootLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the component from DataBindingUtil.getDefaultComponent() when delegating to the four-argument
     * overload.
     */
    public static AbstractFramedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same path as the edit form binding but with layout_framed_list. The result is cast, so a
     * binding of another type for this layout would throw ClassCastException.
     */
    public static AbstractFramedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AbstractFramedListBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.layout_framed_list, root, attachToRoot, component);
    }
}
