/*
 * Concrete data binding for a layout with a LinearLayout root, a FrameLayout and a RecyclerView,
 * mapped by index through sViewsWithIds. It accepts one variable, a ListViewModel under id 265,
 * but binds no expressions, so executeBindings only clears the dirty flags. The constructor maps
 * the views, tags the root, then calls invalidateAll to mark the binding dirty and request a
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.marketadapter.ListViewModel;
import app.resources3.IdResources;

public class ListContainerBinding extends RecyclerLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, so the binding counts as pending until invalidateAll replaces the
     * value with 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are indexes into the objects array filled by mapBindings. Index 0 is the
        // root, which is why the second constructor reads objects[0] as the LinearLayout.
        sViewsWithIds.put(IdResources.list_frame, 1);
        sViewsWithIds.put(IdResources.list_recycler, 2);
    }

    public ListContainerBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ListContainerBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0,
                (LinearLayout) objects[0],
                (FrameLayout) objects[1],
                (RecyclerView) objects[2]);

        // Clears the binding tag on the root layout after mapping; setRootTag then marks the root
        // as owned by this binding.
        this.containerLayout.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setViewModel((ListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model: no dirty bit is set and no rebind is requested, so setting it
     * schedules no executeBindings.
     */
    public void setViewModel(@Nullable ListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag bit this binding sets.
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
