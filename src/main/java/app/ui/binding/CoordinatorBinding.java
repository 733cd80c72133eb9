/*
 * Binds a screen whose root is a CoordinatorLayout. mapBindings fills ten slots: slot 0 is the
 * root, and viewIdMap places nine ids in slots 1 to 9. The second constructor passes those nine
 * views, including two RecyclerViews, to the parent binding. No variables or observed fields
 * exist, so the dirty flag only marks a requested rebind, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class CoordinatorBinding extends ContentListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers here decide which array entry each view lands in, and the size 10 given to
     * mapBindings must cover the largest one plus the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ResourceIds.btnClose, 1);
        viewIdMap.put(ResourceIds.contentList, 2);
        viewIdMap.put(ResourceIds.liveLayout, 3);
        viewIdMap.put(ResourceIds.matchNameText, 4);
        viewIdMap.put(ResourceIds.airdLayout, 5);
        viewIdMap.put(ResourceIds.airdLabel, 6);
        viewIdMap.put(ResourceIds.matchTimeLayout, 7);
        viewIdMap.put(ResourceIds.matchTime, 8);
        viewIdMap.put(ResourceIds.listView, 9);
    }
    // views
    public final CoordinatorLayout coordinatorRoot;

    public CoordinatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    public CoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // listView at slot 9 and contentList at slot 2 are both RecyclerViews and are passed as
        // the last two arguments, 9 before 2. Swapping their slots in viewIdMap would swap which
        // list the parent's fields hold, and no cast would fail to show it.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag this binding uses, and nothing tests which bit is set.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from the constructor's invalidateAll until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // No view is written, so a bind pass only resets the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
