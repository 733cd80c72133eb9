/*
 * Binds a pending coupon row. setRow stores a MyCouponsPendingRow in model, sets dirty bit 0x1 and
 * requests a rebind. executeBindings() then copies the row's amount, total odd and wager date
 * strings into three text views. setPosition and setClickHandler only store their values in
 * inherited fields. The row is not registered as an observable, so onFieldChange always returns
 * false, and only a new setRow call or invalidateAll() refreshes the texts.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;
import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.MyCouponsPendingRow;

public class MyCouponsPendingRowBinding extends PendingCouponRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two inner layouts, slots 4 and 5, are looked up by id. The text views sit in slots
     * 1 to 3 and the root RelativeLayout in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.pendingCouponFirstLayout, 4);
        sViewsWithIds.put(ResourceIds.pendingCouponSecondLayout, 5);
    }
    public final CustomFontText amountText;
    public final CustomFontText totalOddText;
    public final CustomFontText wagerDateText;
    /**
     * Bits are 0x1 row and 0x8 set by invalidateAll(). Nothing sets 0x2 or 0x4.
     */
    public long mDirtyFlags = -1L;

    public MyCouponsPendingRowBinding(DataBindingComponent pBindingComponent, View pRoot) {
        // The count 6 sizes the array to slots 0 to 5.
        this(pBindingComponent, pRoot, mapBindings(pBindingComponent, pRoot, 6, sIncludes, sViewsWithIds));
    }

    public MyCouponsPendingRowBinding(DataBindingComponent bindingComponent, View root, Object[] pBindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (LinearLayout) pBindings[4]
                , (LinearLayout) pBindings[5]
                , (RelativeLayout) pBindings[0]
        );

        this.footerLayout.setTag(null);
        // The three text views are fields of this class, filled from slots 1 to 3, because the
        // parent constructor does not take them.
        this.amountText = (CustomFontText) pBindings[1];
        this.amountText.setTag(null);
        this.totalOddText = (CustomFontText) pBindings[2];
        this.totalOddText.setTag(null);
        this.wagerDateText = (CustomFontText) pBindings[3];
        this.wagerDateText.setTag(null);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type under one of these ids throws
        // ClassCastException.
        if (151 == variableId) {
            setRow((MyCouponsPendingRow) variable);
        } else if (177 == variableId) {
            setPosition((Integer) variable);
        } else if (43 == variableId) {
            setClickHandler((RowClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Stores the handler without setting a dirty bit or calling requestRebind(). setPosition below does the
     * same.
     */
    public void setClickHandler(RowClickListener clickHandler) {
        this.selection = clickHandler;
    }

    public void setRow(MyCouponsPendingRow row) {
        this.model = row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read after the flags are cleared. A setRow during this pass sets 0x1 again and triggers
        // another pass.
        MyCouponsPendingRow row = this.model;
        String rowAmount = null;

        String rowTotalOdd = null;

        String rowWagerDate = null;

        // Mask 0x9 means the row bit (0x1) or the invalidateAll() bit (0x8). With a null row, the three
        // strings stay null.
        if ((dirtyFlags & 0x9L) != 0 && (row != null)) {


            // read row.amount
            rowAmount = row.getAmount();


            // read row.totalOdd
            rowTotalOdd = row.getTotalOdd();


            // read row.wagerDate
            rowWagerDate = row.getWagerDate();
        }
        // The setText calls run under the same mask even when the row was null, so all three views
        // then receive null.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, rowAmount);

            TextViewBindingAdapter.setText(this.totalOddText, rowTotalOdd);

            TextViewBindingAdapter.setText(this.wagerDateText, rowWagerDate);
        }
    }
}
