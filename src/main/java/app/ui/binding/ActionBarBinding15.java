/*
 * Connects an action-bar layout of fourteen id-matched views, plus a root ConstraintLayout, to the
 * fields inherited from ActionBarContentBinding. The first constructor has
 * ViewDataBinding.mapBindings walk the inflated tree and fill a 15-slot array, with sViewsWithIds
 * putting each matched view at a fixed index and the root at 0. The second constructor passes
 * those slots to the superclass. mDirtyFlags is the only binding state: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, each under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;
import com.milavo.android.ui.scenes.playbycode.PlayByCodeViewModel;

public class ActionBarBinding15 extends ActionBarContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to a slot in the bindings array. Indices 1 to 14 must match
        // the casts in the second constructor and stay below the array size of 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.actionBarV2, 1);
        sViewsWithIds.put(ResourceIds.firstSectionLayout, 2);
        sViewsWithIds.put(ResourceIds.firstSectionText, 3);
        sViewsWithIds.put(ResourceIds.secondSectionLayout, 4);
        sViewsWithIds.put(ResourceIds.secondSectionLabel, 5);
        sViewsWithIds.put(ResourceIds.secondSectionValue, 6);
        sViewsWithIds.put(ResourceIds.thirdSectionLayout, 7);
        sViewsWithIds.put(ResourceIds.thirdSectionText, 8);
        sViewsWithIds.put(ResourceIds.thirdSectionIcon, 9);
        sViewsWithIds.put(ResourceIds.thirdSectionValue, 10);
        sViewsWithIds.put(ResourceIds.bottomSectionLayout, 11);
        sViewsWithIds.put(ResourceIds.bottomSectionText, 12);
        sViewsWithIds.put(ResourceIds.primaryButton, 13);
        sViewsWithIds.put(ResourceIds.secondaryButton, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flag
    public long mDirtyFlags = -1;

    public ActionBarBinding15(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActionBarBinding15(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example the action
        // bar is slot 1 but the third view argument. A mismatched slot fails with
        // ClassCastException at inflation.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[11]
                , (com.milavo.android.ui.views.MisliButton) bindings[14]
                , (com.milavo.android.ui.views.CustomActionBarViewV2) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (com.milavo.android.ui.views.CustomFontText) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (com.milavo.android.ui.views.CustomFontText) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (com.milavo.android.ui.views.MisliButton) bindings[13]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding marker that mapBindings read, once the root has been captured.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // A full invalidation here schedules the first binding pass.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            // Only id 265 is accepted. A value of another type under that id throws
            // ClassCastException, and any other id returns false.
            setViewModel((PlayByCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PlayByCodeViewModel viewModel) {
        // Only stores the model in the inherited field; executeBindings does not read it.
        this.viewModel = viewModel;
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
            // Writes nothing to the views; it only resets the flags so hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
