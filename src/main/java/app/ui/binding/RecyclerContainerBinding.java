/*
 * Binding for a LinearLayout root that holds a RecyclerView and a FrameLayout. Both are found by
 * ID and passed to FrameRecyclerBinding. It has no variables: setVariable returns true for any id
 * without storing anything, and executeBindings only resets the dirty flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;

public class RecyclerContainerBinding extends FrameRecyclerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The list goes to slot 1 and the frame to slot 2. The constructor passes them to the
        // superclass frame first.
        viewsWithIds.put(ResourceIds.recyclerContainerList, 1)
        ;
        viewsWithIds.put(ResourceIds.recyclerContainerFrame, 2)
        ;
    }

    @NonNull
    public final LinearLayout rootLayout;

    public RecyclerContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two IDs mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public RecyclerContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    public long dirtyFlags = -1;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x1 for invalidation, where the bindings with a variable use 0x2 and keep
            // 0x1 for the variable.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, although nothing is stored and no rebind is requested.
        return true;
    }
}
