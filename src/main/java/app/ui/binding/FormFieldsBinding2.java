/*
 * Concrete data binding for a form layout: it maps ten child views by id plus the root frame and
 * hands them to its parent binding. The static id table gives each view its slot in the array that
 * mapBindings fills, and the constructor reads those slots by index, casts them and passes them
 * up. No variables or observed fields exist, so the dirty flags only record that a first pass is
 * pending, and executeBindings just clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

import app.resources3.ResourceIds;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormFieldsBinding2 extends CouponDetailBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 10. Slot 0 is not listed and is read as the root FrameLayout, so
     * the array passed to mapBindings must have 11 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.formSecondIcon, 1);
        sViewsWithIds.put(ResourceIds.formFooterText, 2);
        sViewsWithIds.put(ResourceIds.formPrimaryText, 3);
        sViewsWithIds.put(ResourceIds.formContainer, 4);
        sViewsWithIds.put(ResourceIds.formSecondaryText, 5);
        sViewsWithIds.put(ResourceIds.formFirstIcon, 6);
        sViewsWithIds.put(ResourceIds.formDetailText, 7);
        sViewsWithIds.put(ResourceIds.formSubtitleText, 8);
        sViewsWithIds.put(ResourceIds.formTitleText, 9);
        sViewsWithIds.put(ResourceIds.formButton, 10);
    }

    public final FrameLayout rootFrame;
    /**
     * Starts at -1, every bit set, before the constructor runs. invalidateAll then sets it to 1,
     * and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole pass, and hasPendingBindings
            // reports false afterwards.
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
            // Assigns rather than OR-ing; with only one bit in use the effect is the same.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    public FormFieldsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FormFieldsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the index in sViewsWithIds. For example, slot 10 is formButton passed
        // as the MisliButton, and slot 6 is formFirstIcon passed as the first ImageView.
        super(bindingComponent, root, 0
            , (MisliButton) bindings[10]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (CustomFontText) bindings[3]
            , (CustomFontText) bindings[5]
            , (TextView) bindings[7]
            , (CustomFontText) bindings[2]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root frame's tag after mapping; setRootTag then records this binding on the
        // root view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so the rebind it requests never sees a
        // half-built binding.
        invalidateAll();
    }
}
