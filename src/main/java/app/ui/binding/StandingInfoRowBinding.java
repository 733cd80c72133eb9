/*
 * Binds a StandingInfoRow into a row of three CustomFontText views under a LinearLayout root.
 * setRow stores the row, sets dirty bit 1 and requests a rebind. executeBindings then copies the
 * row's draw visibility and its two strings into the views. No observable fields are registered,
 * so changes inside a row are applied only when setRow or invalidateAll is called again.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.StandingInfoRow;

public class StandingInfoRowBinding extends StandingRowBinding {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Null here means no views are found by id. All four views come from slots 0 to 3, which the
     * constructor reads in order.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;

    public final CustomFontText mboundView1;

    public final CustomFontText mboundView2;

    public final CustomFontText mboundView3;

    /**
     * Bit 1 means the row was set and bit 2 means invalidateAll was called. Both fall inside the
     * mask of 3 used in executeBindings.
     */
    public long mDirtyFlags;

    public StandingInfoRowBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }
    public StandingInfoRowBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(component, view, 0);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        CustomFontText customFontText = (CustomFontText) bindings[1];
        this.mboundView1 = customFontText;
        customFontText.setTag(null);
        CustomFontText customFontText2 = (CustomFontText) bindings[2];
        this.mboundView2 = customFontText2;
        customFontText2.setTag(null);
        CustomFontText customFontText3 = (CustomFontText) bindings[3];
        this.mboundView3 = customFontText3;
        customFontText3.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (151 != variableId) {
            return false;
        }
        setRow((StandingInfoRow) variable);
        return true;
    }

    public void setRow(StandingInfoRow standingInfoRow) {
        // item is a field inherited from StandingRowBinding. It is written before the dirty bit is
        // set, so the rebind reads the new row.
        this.item = standingInfoRow;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int drawVisibility;
        String yg;
        String ag;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StandingInfoRow standingInfoRow = this.item;
        // Mask 3 covers both bits this class sets. For example, after invalidateAll the flags are
        // 2, and 2 & 3 = 2, so all three views are rebound.
        long rowDirtyFlags = dirtyFlags & 3;
        // With a null row the views are still rebound: visibility 0 (View.VISIBLE) and null text
        // for both strings.
        if (rowDirtyFlags == 0 || standingInfoRow == null) {
            yg = null;
            drawVisibility = 0;
            ag = null;
        } else {
            drawVisibility = standingInfoRow.getDrawVisibility();
            yg = standingInfoRow.getYg();
            ag = standingInfoRow.getAg();
        }
        if (rowDirtyFlags != 0) {
            // mboundView1 receives only the visibility. ag goes to the second text view and yg to
            // the third.
            this.mboundView1.setVisibility(drawVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, ag);
            TextViewBindingAdapter.setText(this.mboundView3, yg);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to 2 replaces any pending bits, which is enough because any value
            // within mask 3 rebinds everything.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
