/*
 * Data binding for an outcome row. The constructor maps thirteen views from the inflated root,
 * passes twelve of them to ItemIconRowBinding and keeps the root ConstraintLayout itself. It has
 * no variables and no observed fields, so the dirty-flag methods only track whether a first pass
 * is pending, and executeBindings clears that state without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;

public class ItemOutcomeBinding extends ItemIconRowBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each row view's resource id to a slot in the bindings array, slots 1 to 12; slot 0
        // holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.outcomeIcon, 1);
        sViewsWithIds.put(ResourceIds.outcomeDivider, 2);
        sViewsWithIds.put(ResourceIds.outcomeStatusIcon, 3);
        sViewsWithIds.put(ResourceIds.outcomeContent, 4);
        sViewsWithIds.put(ResourceIds.outcomeResultIcon, 5);
        sViewsWithIds.put(ResourceIds.outcomeTitle, 6);
        sViewsWithIds.put(ResourceIds.outcomeArrow, 7);
        sViewsWithIds.put(ResourceIds.outcomeFirstValue, 8);
        sViewsWithIds.put(ResourceIds.outcomeFirstRow, 9);
        sViewsWithIds.put(ResourceIds.outcomeSecondValue, 10);
        sViewsWithIds.put(ResourceIds.outcomeSecondRow, 11);
        sViewsWithIds.put(ResourceIds.outcomeSubtitle, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout7;

    public ItemOutcomeBinding(DataBindingComponent bindingComponent, View root) {
        // 13 covers the root plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemOutcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order (7, 3, 5, 1, 2, ...), not in ascending
        // order, so each index must stay paired with its cast type and its position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with a single bit, which hasPendingBindings reports as
        // pending until executeBindings clears it.
        invalidateAll();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
        
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
