/*
 * Connects a tabbed form layout to the fields inherited from TabsFormBinding, plus a root
 * RelativeLayout. The form has an action bar, a tab layout with two tab items, a text input, an
 * options layout, an info text, a submit button and two recycler views. mapBindings fills a
 * 14-slot array, putting each view named in sViewsWithIds at a fixed index and the root at 0; the
 * second constructor passes those slots to the superclass. mDirtyFlags is the only binding state,
 * set by invalidateAll and cleared by executeBindings under the object's lock, and no view content
 * is written from data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class TabbedFormBinding extends TabsFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 13 must agree with the casts in the second constructor and stay below the
        // array size of 14 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.tabbedFormActionBar, 1);
        sViewsWithIds.put(ResourceIds.formTabLayout, 2);
        sViewsWithIds.put(ResourceIds.firstTabItem, 3);
        sViewsWithIds.put(ResourceIds.secondTabItem, 4);
        sViewsWithIds.put(ResourceIds.formInputContainer, 5);
        sViewsWithIds.put(ResourceIds.formTextInputLayout, 6);
        sViewsWithIds.put(ResourceIds.formTextInputEditText, 7);
        sViewsWithIds.put(ResourceIds.formOptionsLayout, 8);
        sViewsWithIds.put(ResourceIds.formInfoText, 9);
        sViewsWithIds.put(ResourceIds.formSubmitButton, 10);
        sViewsWithIds.put(ResourceIds.firstRecyclerView, 11);
        sViewsWithIds.put(ResourceIds.secondListLayout, 12);
        sViewsWithIds.put(ResourceIds.secondRecyclerView, 13);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // dirty flag
    public long mDirtyFlags = -1;

    public TabbedFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public TabbedFormBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example the submit
        // button, in slot 10, comes first. A mismatched slot fails with ClassCastException at
        // inflation. Local field count 0 means nothing observable is registered.
        super(bindingComponent, root, 0
                , (com.milavo.android.ui.views.MisliButton) bindings[10]
                , (com.milavo.android.ui.views.CustomActionBarView) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.google.android.material.tabs.TabItem) bindings[3]
                , (com.google.android.material.tabs.TabItem) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (com.milavo.android.ui.views.CustomFontText) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding marker on the root once it has been captured.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a full invalidation; the constructor relies on this call to schedule
            // the first pass.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as accepted without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags, so hasPendingBindings returns false afterward.
            mDirtyFlags = 0;
        }
    }
}
