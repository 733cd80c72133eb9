/*
 * Data binding for a loading layout with a title, a progress bar and a message, with no variables
 * and no observed fields. The id table gives slots 1 to 3, mapBindings puts the root in slot 0,
 * and the constructor passes the slots to ProgressBinding by position. executeBindings only clears
 * the dirty flags, because nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;

public class LoadingStateBinding extends  ProgressBinding  {
    //region Attributes
    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.loading_title, 1);
        viewsWithIds.put(ResourceIds.loading_progress, 2);
        viewsWithIds.put(ResourceIds.loading_message, 3);
    }
    //endregion

    //region Constructors
    public LoadingStateBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root in 0 plus the three ids in the table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }
    public LoadingStateBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers: root frame (0),
        // progress (2), message (3), then title (1).
        super(bindingComponent, view, 0, (android.widget.FrameLayout) bindings[0], (android.widget.ProgressBar) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    //endregion

    //region Implements
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks a full rebind. Any nonzero value makes hasPendingBindings() return true.
            mDirtyFlags = 0x1L;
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

    /**
     * Every variable id is reported as handled and nothing is stored, since no expression uses a
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion

    //region Methods
    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass. hasPendingBindings then returns false until the
        // next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
    //endregion

}
