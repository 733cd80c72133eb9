/*
 * Hands two TextViews to TwoTextBinding2 and keeps the root LinearLayout and a pending-pass flag
 * itself. mapBindings fills three slots. The constructor stores slot 0 as rootLayout and ends with
 * invalidateAll(), which sets the flags to 1 until executeBindings() clears them.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources3.IdResources;

/**
 * This binding holds no variables, so executeBindings() only clears the flags and never hands text to the two
 * TextViews.
 */
public class TwoTextRowBinding2 extends TwoTextBinding2 {

    // Views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;


    // views
    public final LinearLayout rootLayout;
    // Dirty Flags
    public long mDirtyFlags = -1L;

    static {
        // The slot numbers here are the ones the constructor reads, so slot 1 becomes the first
        // TextView argument and slot 2 the second.
        sViewsWithIds.put(IdResources.two_text_row_first_text, 1);
        sViewsWithIds.put(IdResources.two_text_row_second_text, 2);

    }

    public TwoTextRowBinding2(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root in slot 0 plus the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TwoTextRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0

                , (TextView) bindings[1]
                , (TextView) bindings[2]


        );
        // The root has no id entry and fills slot 0. Its tag is cleared once it is taken.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must come after setRootTag, so the requested pass belongs to a fully linked binding.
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }


    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough for hasPendingBindings(); the bit itself is never read.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Reports success for any id even though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // There is no registered observable, so no change can matter.
        return false;
    }


}
