/*
 * Holds the one RecyclerView of a single-list layout and inflates that layout into a binding of
 * this type.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIdsPrimary;

public abstract class RecyclerListBinding6 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerListBinding6(final Object bindingComponent, final View view, final int localFieldCount, final RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Always inflates with a null binding component.
     */
    public static RecyclerListBinding6 inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, null);
    }

    public static RecyclerListBinding6 inflateWithComponent(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot, final Object component) {
        // inflateInternal() inflates the fixed layout and returns its binding, cast here to this
        // type. attachToRoot decides whether the inflated view is added to viewGroup.
        return (RecyclerListBinding6) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.layout_recycler_view, viewGroup, attachToRoot, component);
    }
}
