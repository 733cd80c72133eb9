/*
 * Binds a header layout that has no variables. Its only work is to mark itself dirty during
 * construction and to clear that mark on the first executeBindings(), so the views keep whatever
 * the layout inflated. Construction maps the root's views into a two-slot array, passes the header
 * text view to the SingleTextBinding4 base and keeps the root container itself.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;

public class EmptyHeaderBinding extends SingleTextBinding4 {

    /**
     * Maps the untagged headerTitle view id to slot 1 of the array that mapBindings fills. Slot 0
     * holds the root container.
     */
    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.headerTitle, 1);
    }

    public final ConstraintLayout container;
    public long mDirtyFlags = -1L;

    public EmptyHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the slot count, which has to cover slot 1, the one used for the header title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public EmptyHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker from the container once it has been mapped.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // No view depends on any value, so a pass does nothing except reset the dirty state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. hasPendingBindings() reports pending work until executeBindings() clears it back to zero.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
}
