/*
 * Wires a layout into the fields declared by ListScreenBinding2 without binding any data: eight
 * views found by id, plus slot 0, which is cast to ConstraintLayout. The dirty flag only records
 * whether a pass has run since the last invalidateAll(), and executeBindings() just clears it.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;

public class ToolbarButtonsBinding extends ListScreenBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 to 8; slot 0 has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's closing invalidateAll() replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar_first_button, 1);
        sViewsWithIds.put(ResourceIds.toolbar_second_button, 2);
        sViewsWithIds.put(ResourceIds.toolbar_content_layout, 3);
        sViewsWithIds.put(ResourceIds.toolbar_first_image, 4);
        sViewsWithIds.put(ResourceIds.toolbar_title_text, 5);
        sViewsWithIds.put(ResourceIds.toolbar_second_image, 6);
        sViewsWithIds.put(ResourceIds.toolbar_list, 7);
        sViewsWithIds.put(ResourceIds.toolbar_third_button, 8);
    }

    public ToolbarButtonsBinding(DataBindingComponent bindingComponent, View view) {
        // The length 9 is one more than the highest slot, 8.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Zero observed fields are passed to the parent, so no change reaches this method.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Accepts every variable id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind; clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() reports pending work until the first executeBindings() clears this bit.
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public ToolbarButtonsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (AppCompatImageButton) array[1], (AppCompatImageButton) array[8], (AppCompatImageView) array[4], (AppCompatImageView) array[6], (AppCompatImageButton) array[2],
                (ConstraintLayout) array[3], (RecyclerView) array[7], (ConstraintLayout) array[0], (AppCompatTextView) array[5]);
        this.viewPagerParent.setTag(null);
        this.setRootTag(view);
        // Called last, after every view field is assigned and the root is tagged.
        this.invalidateAll();
    }
}
