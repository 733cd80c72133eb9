/*
 * Gives a layout of one FrameLayout a data-binding object that binds no values. Construction maps
 * the view tree into a one-slot array, takes the frame from slot 0, clears its tag, tags the root
 * and calls invalidateAll(), which sets dirty bit 1 and requests a rebind. No variable or field is
 * stored or observed: setVariable() accepts any id and onFieldChange() reports no change.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for a single FrameLayout with no variables and no observed fields. Its executeBindings() only clears
 * the flags.
 */
public class PlaceholderFrameBinding extends EmptyStateBinding4 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;

    public final FrameLayout container;
    /**
     * -1 until invalidateAll() in the constructor sets it to 1; any nonzero value counts as
     * pending.
     */
    public long dirtyFlags = -1L;

    public PlaceholderFrameBinding(DataBindingComponent bindingComponent, View root) {
        // One slot holds the frame; the id table and included layouts are both null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, so no variable ever schedules a
        // rebind.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 makes hasPendingBindings() report pending work until executeBindings() runs once.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public PlaceholderFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is registered for change notification.
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
