/*
 * Binds a legend row layout of two views, a RelativeLayout root and a text view handed to the
 * parent class, and accepts a StandingLegendsInfoRow through setVariable. Binding passes only
 * clear the dirty flags; no view is written from the row here.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.StandingLegendsInfoRow;

import app.resources3.ResourceIds;

public class StandingLegendRowBinding extends StandingLegendsItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.legendInfoText, 1);
    }

    public final RelativeLayout rowLayout;

    public StandingLegendRowBinding(DataBindingComponent bindingComponent, View rootLayout) {
        // mapBindings fills two slots: 0 is the root row layout, and 1 is the legend text found
        // through sViewsWithIds.
        this(bindingComponent, rootLayout, ViewDataBinding.mapBindings(bindingComponent, rootLayout, 2, sIncludes, sViewsWithIds));
    }

    public StandingLegendRowBinding(DataBindingComponent bindingComponent, View v, Object[] objects) {
        // Passes 0 observed local fields, since onFieldChange never reports a change.
        super(bindingComponent, v, 0
                , (CustomFontText) objects[1]
        );
        this.rowLayout = (RelativeLayout) objects[0];
        this.rowLayout.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    /**
     * Clear dirty flags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Does a request for rebinding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit set here. Since executeBindings clears everything,
            // hasPendingBindings is true from here until the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stores the row without setting a dirty bit or requesting a rebind.
     */
    public void setRow(StandingLegendsInfoRow row) {
        this.row = row;
    }

    /**
     * Starts with all bits set. The invalidateAll() call in the constructor then replaces this value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 151 is accepted, and it is routed to setRow; other ids return false.
        if (151 == variableId) {
            this.setRow((StandingLegendsInfoRow) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns whether any bindings are still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
