/*
 * Data binding for a layout made of a root LinearLayout, a divider, a frame, a header text and a
 * RecyclerView, with a StandingTableViewModel as its one variable. The views are found by
 * mapBindings and passed to RecyclerListBinding4. No value is bound, so each executeBindings pass
 * only resets the dirty flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.R;
import app.di.standingtable.StandingTableViewModel;

import com.milavo.android.ui.views.CustomFontText;

public class DetailBinding extends RecyclerListBinding4 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These IDs fill slots 1 to 4. Slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.frame_container, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    // values
    public long mDirtyFlags = -1L;

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from their slots: root 0, frame 2,
        // header 3, list 4, then divider 1.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (FrameLayout) bindings[2], (CustomFontText) bindings[3], (RecyclerView) bindings[4], (View) bindings[1]);
        // container is assigned by the superclass from slot 0.
        container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID 265 is accepted. Any other ID returns false.
        if (265 == variableId) {
            setDetail((StandingTableViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model is stored in the field named adapter. Nothing is marked dirty and executeBindings() reads
     * no value, so no view changes here.
     */
    public void setDetail(@Nullable StandingTableViewModel Detail) {
        this.adapter = Detail;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true right after construction, because mDirtyFlags starts at -1.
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
        requestRebind();
    }
}
