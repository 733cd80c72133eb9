/*
 * Binding for a layout whose only mapped view is a RelativeLayout root. setValue stores its one
 * variable, id 177, into the inherited position field. executeBindings only resets the dirty
 * flags. The constructor maps one slot, clears the root's tag, sets the root tag and calls
 * invalidateAll to queue a rebind.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntegerValueBinding extends CounterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final RelativeLayout rootLayout;

    public IntegerValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets one slot, and the root layout fills index 0. With includes and
        // viewsWithIds both null, no other view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    public IntegerValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     * hasPendingBindings reports true whenever any bit is set.
     */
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 177 :
                // The cast throws ClassCastException for a non-Integer value. Any id other than
                // 177 returns false.
                setValue((Integer) variable);
                return true;
        }
        return false;
    }
    public void setValue(@Nullable Integer value) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.position = value;
    }
}
