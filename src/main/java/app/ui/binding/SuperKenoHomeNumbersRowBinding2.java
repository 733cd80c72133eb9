/*
 * Binds the home numbers row layout. The constructor maps the root LinearLayout and three child
 * views, and invalidateAll() sets bit 0x2 and requests a rebind. setVariable accepts variable id
 * 151 and stores the row through setRow. No view value is ever set, so the flag word only affects
 * what hasPendingBindings() reports.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import app.resources3.ResourceIds;

import com.milavo.android.ui.views.list.models.SuperKenoHomeNumbersRow;

public class SuperKenoHomeNumbersRowBinding2 extends SuperKenoHomeNumbersRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by id. The root in slot 0 is kept in rootLayout of this class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.superKenoNumbersLayout, 1);
        sViewsWithIds.put(ResourceIds.superKenoNumbersText, 2);
        sViewsWithIds.put(ResourceIds.superKenoNumbersImage, 3);
    }
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 and is set to 0x2 by invalidateAll() in the constructor. executeBindings() sets
     * it back to 0.
     */
    public long mDirtyFlags = -1L;

    public SuperKenoHomeNumbersRowBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 4 sizes the array to slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SuperKenoHomeNumbersRowBinding2(DataBindingComponent bindingComponent, View root, Object[] pBindings) {
        // Local field count 0 means nothing is observed, so onFieldChange returns false for every
        // input.
        super(bindingComponent, root, 0
                , (ImageView) pBindings[3]
                , (TextView) pBindings[2]
                , (ConstraintLayout) pBindings[1]
        );
        this.rootLayout = (LinearLayout) pBindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value under 151 that is not a SuperKenoHomeNumbersRow
        // throws ClassCastException.
        if (151 == variableId) {
            setRow((SuperKenoHomeNumbersRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the row without setting a dirty bit. executeBindings() only clears the flags and touches no view,
     * so this class never draws the row.
     */
    public void setRow(SuperKenoHomeNumbersRow row) {
        this.mNumbersRow = row;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
