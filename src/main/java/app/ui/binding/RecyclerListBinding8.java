/*
 * Binds a list screen with a recycler view and an empty-state image and text; the views are
 * located by id and passed to RecyclerListBinding7. The layout binds no variables, so a rebind
 * pass only clears the dirty flag.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;

public class RecyclerListBinding8 extends RecyclerListBinding7 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(ResourceIds.contentContainer, 1);
        sparseintarray.put(ResourceIds.emptyImage, 2);
        sparseintarray.put(ResourceIds.emptyText, 3);
        sparseintarray.put(ResourceIds.recyclerView, 4);
    }

    public RecyclerListBinding8(DataBindingComponent dataBindingComponent, View root) {
        // Five slots: the root ConstraintLayout at index 0 plus the four ids mapped above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RecyclerListBinding8(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The root at index 0 is the fourth argument and contentContainer at index 1 the second,
        // both as ConstraintLayout. The array order comes from the id table, the call order from
        // the superclass.
        super(dataBindingComponent, root, 0, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[1], (RecyclerView) bindings[4], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3]);
        // Clears the binding tag on emptyLayout, a superclass field set by the call above.
        emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing it; the layout declares no variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
