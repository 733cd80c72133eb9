/*
 * Binds a single FrameLayout root to a HasLiveStreamRow variable without evaluating any
 * expression. mapBindings gets a one-slot array and no id map, so only the root is located.
 * setVariable accepts only id 151 and stores the row, while executeBindings just clears the dirty
 * bits that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.list.models.livescores.HasLiveStreamRow;

public  class LiveStreamRowBinding extends LiveStreamItemBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because the root is the only view this binding reads.
     */
    public static final SparseIntArray idIndexMap = null;

    public final FrameLayout rootLayout;
    public long dirtyFlags;

    public LiveStreamRowBinding(DataBindingComponent bindingComponent, View view) {
        // One slot: index 0, the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includes, idIndexMap));
    }

    public LiveStreamRowBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Overwrites the -1 above with 2, leaving one pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setRow((HasLiveStreamRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRow(HasLiveStreamRow liveStreamRow) {
        // Stores the row only; it sets no dirty bit and requests no rebind, and executeBindings
        // reads no variable.
        this.mLiveStreamRow = liveStreamRow;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole pass, so hasPendingBindings returns false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
