/*
 * Abstract binding holder for a layout whose only referenced view is a RecyclerView. The static
 * inflate methods create it from its layout resource through the data-binding runtime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIdsPrimary;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object _bindingComponent, View _root, int localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Delegates to the four-argument version with a null binding component.
     */
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast assumes the resource's binding class extends RecyclerBinding; otherwise a
     * ClassCastException is thrown.
     */
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RecyclerBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.W2, root, attachToRoot, component);
    }
}
