/*
 * Concrete data binding for the search list layout, with no variables or bound expressions. The
 * constructor maps the root and nine children, hands them to the parent in the parent's parameter
 * order, and wraps the badge row in its own binding. executeBindings() only clears the dirty
 * flags, so every view keeps whatever state the layout or other code gives it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;

/**
 * Binding for the search list layout. It has no variables, so the only dirty bit it ever uses is
 * bit 1, set by invalidateAll().
 */
public class EditTextListBinding extends SearchListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is the root, so these slots run
     * from 1 to 9 and mapBindings is asked for 10 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.searchListBadgeRow, 1);
        sViewsWithIds.put(ResourceIds.searchListScrollView, 2);
        sViewsWithIds.put(ResourceIds.searchListSecondRecyclerView, 3);
        sViewsWithIds.put(ResourceIds.searchListRecyclerView, 4);
        sViewsWithIds.put(ResourceIds.searchListLayout, 5);
        sViewsWithIds.put(ResourceIds.searchListSecondLayout, 6);
        sViewsWithIds.put(ResourceIds.searchListEditText, 7);
        sViewsWithIds.put(ResourceIds.searchListImageButton, 8);
        sViewsWithIds.put(ResourceIds.searchListTextView, 9);
    }

    public EditTextListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    public EditTextListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are not passed in slot order: the edit text is slot 7, the two layouts are 5 and
        // 6, and the recycler views come last as slot 4 then slot 3. The badge row in slot 1 is
        // wrapped by BadgeRowBinding.bind only when it is present, so the parent gets null when it
        // is absent.
        super(bindingComponent, view, 0, (AppCompatEditText) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (AppCompatImageButton) bindings[8], bindings[1] != null ? BadgeRowBinding.bind((View) bindings[1]) : null, (AppCompatTextView) bindings[9], (NestedScrollView) bindings[2], (RecyclerView) bindings[4], (RecyclerView) bindings[3]);
        // Starts with every bit set; invalidateAll() below narrows this to bit 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variableId and stores nothing, since this class has no variable fields.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing to zero is the whole bind. hasPendingBindings() returns false after this.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, so any earlier bits are dropped.
            // requestRebind() then schedules executeBindings().
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no field change is ever handled.
        return false;
    }
}
