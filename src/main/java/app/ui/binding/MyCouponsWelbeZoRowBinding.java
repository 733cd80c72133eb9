/*
 * Binds one row of a coupons list to three texts: amount, wager date and winning amount. It also
 * sets four visibilities derived from the row's booleans and wires an action button whose clicks
 * reach a RowClickListener with the current row and position. The setters store their values and
 * set bits 0x1 for the row, 0x2 for the position and 0x4 for the listener, and invalidateAll()
 * sets 0x8. executeBindings() takes and clears the flag word under the lock. It then updates the
 * views when 0x1 or 0x8 is set and attaches the click listener only on 0x8.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsWelbeZoRow;

public class MyCouponsWelbeZoRowBinding extends CouponWelbeZoBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the root layout id is mapped, to slot 7. Slots 0 to 6 are cast by index in the
        // constructor.
        sViewsWithIds.put(ResourceIds.root_layout, 7);
    }
    // views
    public final CustomFontText amountText;
    public final CustomFontText wagerDateText;
    public final CustomFontText winningAmountText;
    public final CustomFontText statusText;
    public final CustomFontText cancelText;
    // listeners
    public final View.OnClickListener mCallback;

    /**
     * Every bit is set until the constructor's invalidateAll() writes 0x8.
     */
    public long mDirtyFlags = -1L;
    public MyCouponsWelbeZoRowBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 slots cover indices 0 through 7 of the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MyCouponsWelbeZoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observed local fields. Changes inside the row do not trigger
        // a rebind; only setRow() and invalidateAll() do.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.milavo.android.ui.views.CustomFontButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.amountText = (com.milavo.android.ui.views.CustomFontText) bindings[1];
        this.amountText.setTag(null);
        this.wagerDateText = (com.milavo.android.ui.views.CustomFontText) bindings[2];
        this.wagerDateText.setTag(null);
        this.winningAmountText = (com.milavo.android.ui.views.CustomFontText) bindings[3];
        this.winningAmountText.setTag(null);
        this.statusText = (com.milavo.android.ui.views.CustomFontText) bindings[4];
        this.statusText.setTag(null);
        this.cancelText = (com.milavo.android.ui.views.CustomFontText) bindings[5];
        this.cancelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each accepted id matches the notifyPropertyChanged() call in its setter. Any other id
        // returns false, and a wrong-typed value for a known id throws ClassCastException.
        if (151 == variableId) {
            setRow((MyCouponsWelbeZoRow) variable);
        }
        else if (177 == variableId) {
            setPosition((Integer) variable);
        }
        else if (43 == variableId) {
            setListener((RowClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRow(MyCouponsWelbeZoRow Row) {
        this.couponRow = Row;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x9 mask, so the next pass refreshes every text and
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    public void setListener(RowClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // executeBindings() never tests bit 0x4. onIndexClicked() reads listener at click
            // time, so the new value applies to the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized(this) {
            // Bit 0x2 only requests a pass; the position reaches the listener through
            // onIndexClicked() when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the word in one locked step lets a setter that runs during the
            // view updates schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowWagerDate = null;
        int rowWinningAmountVisibilityBoolean2View8GONEBoolean2View0VISIBLE = 0;
        java.lang.String rowAmount = null;
        boolean rowWaitingVisibility = false;
        int rowCancelableViewVisibility = 0;
        boolean rowWinningAmountVisibility = false;
        boolean rowIsLost = false;
        int rowIsLostViewVisibility = 0;
        java.lang.String rowWinningAmount = null;
        int rowWaitingVisibilityViewGONEViewVISIBLE = 0;
        boolean rowCancelable = false;
        // A single read of the field keeps the whole pass on one row object.
        com.milavo.android.ui.views.list.models.mycoupons.MyCouponsWelbeZoRow row = couponRow;

        if ((dirtyFlags & 0x9L) != 0) {

            // A null row leaves all four booleans false. The action button, winning amount, status
            // and cancel views then become GONE, and the three texts are set to null.
            if (row != null) {
                // read row.waitingVisibility
                rowWaitingVisibility = row.isWaitingVisibility();
                // read row.wagerDate
                rowWagerDate = row.getWagerDate();
                // read row.cancelable
                rowCancelable = row.isCancelable();
                // read row.amount
                rowAmount = row.getAmount();
                // read row.winningAmountVisibility
                rowWinningAmountVisibility = row.isWinningAmountVisibility();
                // read row.isLost
                rowIsLost = row.isLost();
                // read row.winningAmount
                rowWinningAmount = row.getWinningAmount();
            }

            if ((dirtyFlags & 0x9L) != 0) {
                if(rowWaitingVisibility) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(rowCancelable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(rowWinningAmountVisibility) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(rowIsLost) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read row.waitingVisibility ? View.VISIBLE : View.GONE
                rowWaitingVisibilityViewGONEViewVISIBLE = ((rowWaitingVisibility) ? (View.VISIBLE) : (View.GONE));
                // read row.cancelable ? View.VISIBLE : View.GONE
                rowCancelableViewVisibility = ((rowCancelable) ? (View.VISIBLE) : (View.GONE));
                // read row.winningAmountVisibility ? View.VISIBLE : View.GONE
                rowWinningAmountVisibilityBoolean2View8GONEBoolean2View0VISIBLE = ((rowWinningAmountVisibility) ? (View.VISIBLE) : (View.GONE));
                // read row.isLost ? View.VISIBLE : View.GONE
                rowIsLostViewVisibility = ((rowIsLost) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This block runs before the view updates but touches only the click listener, so the
            // order does not change what the views show.
            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // actionButton follows cancelable while cancelText follows waitingVisibility, so the
            // two are shown or hidden independently.
            this.actionButton.setVisibility(rowCancelableViewVisibility);
            TextViewBindingAdapter.setText(this.amountText, rowAmount);
            TextViewBindingAdapter.setText(this.wagerDateText, rowWagerDate);
            TextViewBindingAdapter.setText(this.winningAmountText, rowWinningAmount);
            this.winningAmountText.setVisibility(rowWinningAmountVisibilityBoolean2View8GONEBoolean2View0VISIBLE);
            this.statusText.setVisibility(rowIsLostViewVisibility);
            this.cancelText.setVisibility(rowWaitingVisibilityViewGONEViewVISIBLE);
        }
    }
    // callback functions
    @Override
    public final void onIndexClicked(int index, android.view.View callbackArg_0) {
        // Values are read when the click happens. With no listener the click is ignored, and the
        // index from IndexedClickListener is not used.
        com.milavo.android.ui.views.list.models.mycoupons.MyCouponsWelbeZoRow local_row = couponRow;
        java.lang.Integer local_position = position;
        RowClickListener local_listener = listener;
        if (local_listener != null) {
            local_listener.onRowClick(callbackArg_0, local_row, local_position);
        }
    }
}
