/*
 * Data binding for a layout whose root RelativeLayout holds a text view and two MisliButton views,
 * with an ErrorDialog as its only variable. The constructor finds the views through mapBindings,
 * passes them to DualButtonBinding2 and requests one pass. That pass only clears the dirty flags,
 * since no view value is bound.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.dialog.ErrorDialog;
import com.milavo.android.R;

import com.milavo.android.ui.views.MisliButton;

public class ButtonBinding extends DualButtonBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * These IDs fill slots 1 to 3 of the bindings array. Slot 0 is not listed here: it holds the
     * root that the constructor casts to RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_text, 1);
        sViewsWithIds.put(R.id.first_button, 2);
        sViewsWithIds.put(R.id.second_button, 3);
    }

    // views
    @NonNull
    public final RelativeLayout container;
    // values
    public long mDirtyFlags = -1L;

    public ButtonBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the array size: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout. A view of another type in slots 1 to 3 throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (MisliButton) bindings[2], (MisliButton) bindings[3], (AppCompatTextView) bindings[1]);
        container = (RelativeLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed (0 is passed to the superclass), so there is never a change
        // to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID 263 is handled. Any other ID returns false, so the caller can tell the
        // variable was not set.
        if (263 == variableId) {
            setModel((ErrorDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the dialog in viewModel. No flag is set and executeBindings() reads no value, so replacing it
     * changes no view.
     */
    public void setModel(@Nullable ErrorDialog Model) {
        this.viewModel = Model;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the pending bits without reading the model, so a pass changes no view.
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
            // 0x2 only marks a pass as pending. executeBindings() clears it without testing any bit.
            mDirtyFlags = 0x2L;
        }
        // Schedules the pass that runs executeBindings and clears the flag set above.
        requestRebind();
    }
}
