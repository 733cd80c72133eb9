/*
 * Data binding for a panel of nine views under a LinearLayout root. mapBindings fills 10 slots
 * from the id table; the base receives slots 1 to 9, and this class keeps slot 0 as mboundView0. A
 * single dirty flag is set by invalidateAll() and cleared by executeBindings(), which writes no
 * views and takes no variables.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public class DetailPanelBinding extends ProfileHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot, from 1 to 9; slot 0 is not filled from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.logo, 1);
        sViewsWithIds.put(ResourceIds.account_name, 2);
        sViewsWithIds.put(ResourceIds.first_name_layout, 3);
        sViewsWithIds.put(ResourceIds.first_name, 4);
        sViewsWithIds.put(ResourceIds.last_name, 5);
        sViewsWithIds.put(ResourceIds.user_id, 6);
        sViewsWithIds.put(ResourceIds.email, 7);
        sViewsWithIds.put(ResourceIds.phone, 8);
        sViewsWithIds.put(ResourceIds.share_button, 9);
    }

    public final LinearLayout mboundView0;
    /**
     * Starts with all bits set so that pending work is reported before the first pass;
     * invalidateAll() then sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public DetailPanelBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: slot 0 plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public DetailPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (MisliButton) bindings[9]
                , (CustomFontText) bindings[4]
                , (RelativeLayout) bindings[3]
                , (CustomFontText) bindings[5]
                , (CustomFontText) bindings[6]
                , (CustomFontText) bindings[7]
                , (CustomFontText) bindings[8]
                , (CustomFontText) bindings[2]
        );
        // Slot 0 is the root LinearLayout, which this class keeps instead of passing it to the
        // base.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set even though nothing is stored, so setVariable() on this
        // binding never returns false.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
}
