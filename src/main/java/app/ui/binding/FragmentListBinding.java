/*
 * Abstract data-binding holder for a layout with a root LinearLayout, a divider, a content frame,
 * a RecyclerView and a TabLayout. The static inflate methods inflate the
 * ResourceIdsPrimary.fragmentList layout through inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIdsPrimary;

public abstract class FragmentListBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final View divider;

    public final FrameLayout contentFrame;

    public final RecyclerView list;

    public final TabLayout tabs;

    /**
     * Stores the given views as they are, with no null checks.
     */
    public FragmentListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout rootLayout,
            View divider,
            FrameLayout contentFrame,
            RecyclerView list,
            TabLayout tabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.contentFrame = contentFrame;
        this.list = list;
        this.tabs = tabs;
    }

    /**
     * Passes null as the component to the four-argument overload.
     */
    public static FragmentListBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        // the returned default component is not used
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentListBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component
    ) {
        // The cast succeeds only if the binding created for ResourceIdsPrimary.fragmentList is
        // this type or a subclass of it; otherwise it throws ClassCastException.
        return (FragmentListBinding) inflateInternal(inflater, ResourceIdsPrimary.fragmentList, root, attachToRoot, component);
    }

}
