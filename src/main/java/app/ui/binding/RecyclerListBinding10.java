/*
 * Binds a layout of a header and a RecyclerView with no variables, so executeBindings() has no
 * views to update and only clears the dirty flags. The constructor maps the views, passes the
 * header and the list to the superclass, and keeps the RelativeLayout root here. It then schedules
 * the first pass with invalidateAll().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerListBinding10 extends ListContainerBinding2 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slot 1 is the header layout and slot 2 is the list. Slot 0 is not listed and is read as the
     * root.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        indexByViewId.put(R.id.listHeaderLayout, 1);
        indexByViewId.put(R.id.listRecyclerView, 2);
    }

    public final RelativeLayout rootLayout;

    /**
     * -1 sets all bits, so hasPendingBindings() is true before the first invalidateAll().
     */
    public long dirtyFlags = -1;

    public RecyclerListBinding10(DataBindingComponent bindingComponent,
            View root) {
        // The length 3 covers slots 0 to 2.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, includedLayouts, indexByViewId));
    }

    public RecyclerListBinding10(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag(root) links the root view to this binding once the root's tag has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // From here the flags hold 1 until executeBindings() resets them to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
