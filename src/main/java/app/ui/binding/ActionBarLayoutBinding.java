/*
 * Binds an action-bar layout that declares no binding expressions. The constructor maps eleven
 * view slots, passes ten of them to the superclass, keeps the root layout and then schedules a
 * first pass. A view model can be stored through setVariable() or setViewModel(), but no view
 * reads it here. The only state the methods share is mDirtyFlags: invalidateAll() sets it,
 * executeBindings() resets it and hasPendingBindings() reports it.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.coupons.rendatec.ActionBarViewModel;
import app.resources3.ResourceIds;

public class ActionBarLayoutBinding extends ActionBarBinding4 {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to its slot in the bindings array. Slots 1 through 10 match the
     * indices cast in the second constructor, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.action_bar, 1);
        sViewsWithIds.put(ResourceIds.submitTextView, 2);
        sViewsWithIds.put(ResourceIds.quickBet, 3);
        sViewsWithIds.put(ResourceIds.btnAll, 4);
        sViewsWithIds.put(ResourceIds.btnSingles, 5);
        sViewsWithIds.put(ResourceIds.totalOddsTextView, 6);
        sViewsWithIds.put(ResourceIds.recyclerView, 7);
        sViewsWithIds.put(ResourceIds.totalBetTextView, 8);
        sViewsWithIds.put(ResourceIds.placeBetTextView, 9);
        sViewsWithIds.put(ResourceIds.think, 10);
    }
    // views
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll() overwrites it with the
     * full-rebind value.
     */
    public long mDirtyFlags = -1L;
    public ActionBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 is the array length: slot 0 for the root plus slots 1 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActionBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered, and onFieldChange() accordingly
        // returns false for every call.
        super(bindingComponent, root, 0
            , (com.milavo.android.ui.views.MisliButton) bindings[10]
            , (com.milavo.android.ui.views.CustomActionBarView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.milavo.android.ui.views.CustomFontText) bindings[4]
            , (com.milavo.android.ui.views.CustomFontText) bindings[5]
            , (com.milavo.android.ui.views.CustomFontText) bindings[2]
            , (com.milavo.android.ui.views.CustomFontText) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once the view is captured, and setRootTag(root) then
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit, but executeBindings() only clears flags, so it has no effect
                // on the views.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts. This returns true between invalidateAll() and the next
            // executeBindings(), and false afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 265 is accepted. Any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (265 == variableId) {
            setViewModel((ActionBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ActionBarViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, since
        // executeBindings() never reads it.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears pending bits and hasPendingBindings() then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
