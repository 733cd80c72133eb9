/*
 * Data binding for a layout with a root LinearLayout, a divider and two text views, passed to
 * ScoreHeaderBinding. It binds no variable and observes no field, so construction requests one
 * pass and executeBindings only resets the dirty flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.milavo.android.R;

import com.milavo.android.ui.views.CustomFontText;

public class TripleTextBinding extends ScoreHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root. These IDs fill slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.value_text, 3);
    }

    // values
    public long mDirtyFlags = -1L;

    public TripleTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TripleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: root 0, title 2, value 3, divider
        // 1.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (CustomFontText) bindings[2], (CustomFontText) bindings[3], (View) bindings[1]);
        // contentLayout is the superclass field holding slot 0.
        contentLayout.setTag(null);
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

        return variableSet;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero, so hasPendingBindings reports work until the pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
