/*
 * Data binding that maps five views of a frame layout into slots and passes them to
 * RecyclerListBinding. Its only state is a pending flag that invalidateAll sets and requests a
 * rebind for, and that hasPendingBindings reports.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontButton;

/**
 * Static frame with a list, a button and a divider. It has no variables or observed fields, so executeBindings()
 * only clears the dirty bits.
 */
public class RecyclerFrameBinding extends RecyclerListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Maps ids to slots 1 to 4. Slot 0, the root frame, is found through its binding tag
        // instead.
        SparseIntArray viewsWithIds = (sViewsWithIds = new SparseIntArray());
        viewsWithIds.put(ResourceIds.recyclerFrameLinearLayout, 1);
        viewsWithIds.put(ResourceIds.divider, 2);
        viewsWithIds.put(ResourceIds.recyclerFrameList, 3);
        viewsWithIds.put(ResourceIds.recyclerFrameButton, 4);
    }

    public RecyclerFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RecyclerFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parent's parameter order: 0 frame, 4 button, 1 layout, 3
        // list, 2 divider.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (CustomFontButton) bindings[4],
                (LinearLayout) bindings[1], (RecyclerView) bindings[3], (View) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapping left on frameContainer.
        this.frameContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first pass, and again after each
            // invalidateAll until the next pass.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
