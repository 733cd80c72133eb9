/*
 * Binds a row layout whose only mapped view is its root, with one observed slot and one variable.
 * setRow and onRowChanged record state, and executeBindings clears the dirty mask without writing
 * to any view.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.milavo.android.ui.views.list.models.JustViewRow;

public class JustViewRowBinding2 extends JustViewBinding {

    /**
     * Both tables are null: there are no included layouts and no ids to map, so the one-slot array
     * from mapBindings holds just the root at index 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public final android.widget.RelativeLayout mboundView0;

    /**
     * Starts at -1 so every bit is set until invalidateAll() replaces it with 0x2. onRowChanged adds 0x1.
     */
    public long mDirtyFlags = -1L;

    public JustViewRowBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public JustViewRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRowChanged((JustViewRow) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only fieldId 0 and marks bit 0x1. Any other id returns false and requests nothing.
     */
    private boolean onRowChanged(JustViewRow row, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 151 is the only variable id accepted. The cast throws ClassCastException for a value
        // that is not a JustViewRow.
        if (151 == variableId) {
            setRow((JustViewRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRow(JustViewRow Row) {
        // Writes only the superclass field: no dirty bit is set and no rebind is requested.
        this.row = Row;
    }

    @Override
    public void executeBindings() {
        // Clears every bit, so hasPendingBindings reports false until the next change or
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
