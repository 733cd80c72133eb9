/*
 * Binding for a layout with a LinearLayout root, a title TextView and a RecyclerView, built from
 * an already-inflated tree. It maps the views into slots, passes two of them to the superclass and
 * keeps the dirty-flag bookkeeping, though it has no variables or expressions to apply.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ListLayoutBinding extends RecyclerTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the title and recycler take slots 1 and 2, which matches the
        // count of 3 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resources3.IdResources.list_title, 1);
        sViewsWithIds.put(app.resources3.IdResources.list_recycler, 2);
    }
    // views
    public final LinearLayout rootLayout;

    /**
     * -1 has every bit set, so hasPendingBindings() returns true until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    public ListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the recycler before the title, so slot 2 is cast first. The 0 means
        // no observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2], (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Also runs at the end of construction, so a new binding holds 0x1 rather than the initial
        // -1.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
