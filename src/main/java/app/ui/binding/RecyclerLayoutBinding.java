/*
 * Exposes a linear container, a frame and a RecyclerView from recycler_layout for data binding,
 * plus a ToolbarBinding variable. The static inflate methods inflate that layout through the data
 * binding library and cast the result to this type.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final FrameLayout frameLayout;
    /**
     * Typed as another binding rather than a view. The constructor never sets it, so it stays null
     * until assigned.
     */
    public ToolbarBinding mToolbar;
    public final RecyclerView recyclerView;
    public RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout, FrameLayout frameLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * Calls DataBindingUtil.getDefaultComponent() and then delegates with a null binding component.
     */
    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for recycler_layout is not a
        // RecyclerLayoutBinding.
        return (RecyclerLayoutBinding)inflateInternal(inflater, app.resources3.LayoutIds.recycler_layout, root, attachToRoot, bindingComponent);
    }
}
