/*
 * Hands a button row's views to DialogButtonsBinding2 and keeps only the pending-pass flag itself.
 * The constructor calls invalidateAll(), which sets the flags to 1. hasPendingBindings() then
 * reports true until executeBindings() zeroes them.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;

import app.resources3.IdResources;

/**
 * This binding holds no variables, so executeBindings() only clears the dirty flags and hands nothing to the
 * views.
 */
public class ButtonRowBinding2 extends DialogButtonsBinding2 {

    // Views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included layouts
    public static final IncludedLayouts sIncludes = null;


    // Dirty Flags
    public long mDirtyFlags = -1L;

    static {
        // The number given to each id is its slot in the bindings array. The constructor reads the
        // same numbers, so changing one side needs the other.
        sViewsWithIds.put(IdResources.button_row_first_text, 1);
        sViewsWithIds.put(IdResources.button_row_second_text, 2);
        sViewsWithIds.put(IdResources.button_row_third_text, 3);
        sViewsWithIds.put(IdResources.button_row_first_button, 4);
        sViewsWithIds.put(IdResources.button_row_second_button, 5);

    }

    public ButtonRowBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 slots: slot 0 is the root FrameLayout and slots 1 to 5 are the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ButtonRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // can only return false.
        super(bindingComponent, root, 0

                , (CustomFontButton) bindings[4]
                , (com.milavo.android.ui.views.MisliButton) bindings[5]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]


        );

        // contentFrame is the superclass field that received bindings[0], the root view. Its tag
        // is cleared once it is mapped.
        this.contentFrame.setTag(null);

        // Links the root view to this binding so the binding can be looked up from it.
        setRootTag(root);
        invalidateAll();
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
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps hasPendingBindings() from seeing a half-finished pass.
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the -1L start value. After construction hasPendingBindings() reports true until executeBindings()
            // runs.
            mDirtyFlags = 1;
        }
        // Schedules a pass; it does not run executeBindings() at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Reports success for any id, known or not, and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Nothing is registered, so there is no change to handle.
        return false;
    }

}
