/*
 * Abstract binding for a FrameLayout holding a RecyclerView. Its static inflate methods inflate
 * LayoutIds.frameRecycler through data binding and return the binding created for that layout.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;

public abstract class FrameRecyclerBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;

    public FrameRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, RecyclerView recyclerView) {
        // _localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields
        // from it. The two views are kept as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }

    public static FrameRecyclerBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.getDefaultComponent() runs before the four-argument inflate, which then receives a null binding
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * inflateInternal inflates the layout and returns its binding, and the cast throws
     * ClassCastException if that binding is not a FrameRecyclerBinding. attachToParent decides
     * whether the inflated view is added to parent.
     */
    public static FrameRecyclerBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent,
                                                   Object bindingComponent) {
        return (FrameRecyclerBinding)
            inflateInternal(inflater, LayoutIds.frameRecycler,
                parent, attachToParent, bindingComponent);
    }
}
