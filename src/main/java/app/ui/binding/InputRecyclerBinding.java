/*
 * Data binding for a screen of views around a RecyclerView, with a ConstraintLayout root. The
 * two-argument constructor has mapBindings fill 10 slots; the base receives slots 1 to 9 in its
 * own parameter order, and slot 0 stays here as mboundView0. Dirty state is one flag, set by
 * invalidateAll() and cleared by executeBindings(), which writes no views. No variables or
 * observables are handled.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;

public class InputRecyclerBinding extends RecyclerScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot, from 1 to 9; mapBindings uses this table to place the views it
        // finds by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.send_container, 1);
        sViewsWithIds.put(ResourceIds.container_edt_send_message, 2);
        sViewsWithIds.put(ResourceIds.edt_send_message, 3);
        sViewsWithIds.put(ResourceIds.cust_progress_bar, 4);
        sViewsWithIds.put(ResourceIds.btn_send_c, 5);
        sViewsWithIds.put(ResourceIds.img_btn_send, 6);
        sViewsWithIds.put(ResourceIds.animation_layout, 7);
        sViewsWithIds.put(ResourceIds.empty_tv_container, 8);
        sViewsWithIds.put(ResourceIds.empty_tv, 9);
    }

    public final ConstraintLayout mboundView0;
    /**
     * -1 marks work as pending until the first executeBindings(); the constructor's
     * invalidateAll() narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public InputRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public InputRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange() returning
        // false. The casts follow the base constructor's parameter order, so reordering either
        // list breaks the casts or the field assignments.
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[7]
                , (AppCompatImageButton) bindings[8]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (LinearLayout) bindings[9]
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after mboundView0 is set, so the requested pass runs on a fully built binding.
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id without storing the value.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
