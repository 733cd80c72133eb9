/*
 * Data binding for one account-activity row: it shows a row model's amount, text color, icon, tax
 * indicator, waiting label, date and transaction name, and forwards clicks on the right icon to a
 * RowClickListener with the row and its position. The setters record changes as bits in dirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock, then rewrites
 * only the views they affect. The row is registered as an observed local field, so its own change
 * notifications also mark it dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.listeners.RowClickListener;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.TaxInformationView;
import com.milavo.android.ui.views.list.models.MyAccountActivitiesRow;

public class MyAccountActivityBinding extends MyAccountActivitiesItemBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViews = new SparseIntArray();

    static {
        sViews.put(ResourceIds.tax_information_view, 7);
        sViews.put(ResourceIds.info_container, 8);
    }

    /**
     * Bits: 0x1 row, 0x2 position, 0x4 click handler, 0x8 full invalidate. It starts at -1, but
     * the constructor's invalidateAll replaces that with 8.
     */
    public long dirtyFlags = -1L;

    public final TextView waitingView;

    public final CustomFontText dateTextView;

    public final View.OnClickListener mCallback3;

    public MyAccountActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViews));
    }

    public MyAccountActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CustomFontText) bindings[6],
                (ConstraintLayout) bindings[0], (ImageView) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[8],
                (CustomFontText) bindings[1], (TaxInformationView) bindings[7]);
        this.amountText.setTag(null);
        this.contentLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.waitingView = (TextView) bindings[3];
        this.waitingView.setTag(null);
        this.dateTextView = (CustomFontText) bindings[5];
        this.dateTextView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Index 1 is passed back to onIndexClicked. That method ignores the index
        // because this binding has only one callback.
        this.mCallback3 = new IndexedClickListener(this, 1);
        // Runs last so the first executeBindings sees bit 0x8 and binds every view and the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the only bit executeBindings checks before attaching the click listener,
            // and it also satisfies the 0x9 mask for the row views.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 151 :
                setRow((MyAccountActivitiesRow) variable);
                return true;
            case 177 :
                setPosition((Integer) variable);
                return true;
            case 43 :
                setClickHandler((RowClickListener) variable);
                return true;
            default :
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the row registered in setRow; any other local id is ignored.
                return onRowChanged((MyAccountActivitiesRow) object, fieldId);
        }
        return false;
    }

    public final boolean onRowChanged(MyAccountActivitiesRow Row, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty; any other field id returns false and leaves
            // dirtyFlags unchanged.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setClickHandler(RowClickListener ClickHandler) {
        // Bit 0x4 is never tested in executeBindings, because onIndexClicked reads the handler at
        // click time.
        this.listener = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(MyAccountActivitiesRow Row) {
        // Registers the new row as local field 0 before storing it, so later change callbacks from
        // that row reach onRowChanged; registering another row replaces the earlier registration.
        updateRegistration(0, Row);
        this.row = Row;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer Position) {
        // Position is read only when a click arrives, so bit 0x2 updates no view.
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs after this point sets its bit
            // again and requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String rowAmount = null;
        java.lang.Integer rowTextColor = null;
        java.lang.Float rowTaxAmount = null;
        boolean rowIsWaiting = false;
        java.lang.String rowDateTime = null;
        int rowDomainIcon = 0;
        int androidxDatabindingViewDataBindingSafeUnboxRowTextColor = 0;
        java.lang.String rowTransactionName = null;
        float androidxDatabindingViewDataBindingSafeUnboxRowTaxAmount = 0;
        int rowIsWaitingViewVISIBLEViewGONE = 0;
        int rowTaxAmountViewVISIBLEViewGONE = 0;

        // Copied into a local so every read below uses one row even if setRow runs meanwhile.
        MyAccountActivitiesRow Row = row;

        // Mask 0x9 covers a row change (0x1) or a full invalidate (0x8); a position or handler
        // change alone skips both view updates.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null row every value keeps its default: null texts, icon 0, color 0, not
            // waiting and tax 0, so both indicators become GONE.
            if (Row != null) {
                rowAmount = Row.getAmount();
                rowTextColor = Row.getTextColor();
                rowIsWaiting = Row.isWaiting();
                rowDateTime = Row.getDateTime();
                rowDomainIcon = Row.getDomainIcon();
                rowTransactionName = Row.getTransactionName();
                rowTaxAmount = Row.getTax();
            }


            if ((dirtyFlags & 0x9L) != 0) {
                if (rowIsWaiting) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // safeUnbox turns a null color into 0 rather than throwing on unboxing.
            androidxDatabindingViewDataBindingSafeUnboxRowTextColor = ViewDataBinding.safeUnbox(rowTextColor);
            rowIsWaitingViewVISIBLEViewGONE = ((rowIsWaiting) ? (View.VISIBLE) : (View.GONE));
            androidxDatabindingViewDataBindingSafeUnboxRowTaxAmount = ViewDataBinding.safeUnbox(rowTaxAmount);
            // Only a strictly positive tax shows the right icon: 1.5 gives VISIBLE, while 0, a
            // negative value or null gives GONE.
            boolean RowTaxAmountGt0 = ((androidxDatabindingViewDataBindingSafeUnboxRowTaxAmount) > (0.0f));

            if ((dirtyFlags & 0x9L) != 0) {
                if (RowTaxAmountGt0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            if (RowTaxAmountGt0)
                rowTaxAmountViewVISIBLEViewGONE = View.VISIBLE;
            else
                rowTaxAmountViewVISIBLEViewGONE = View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, rowAmount);
            ViewBindings.bindTextColorResource(this.amountText, androidxDatabindingViewDataBindingSafeUnboxRowTextColor);
            ViewBindings.bindImageResource(this.leftIcon, rowDomainIcon);
            this.rightIcon.setVisibility(rowTaxAmountViewVISIBLEViewGONE);
            this.waitingView.setVisibility(rowIsWaitingViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.dateTextView, rowDateTime);
            TextViewBindingAdapter.setText(this.titleText, rowTransactionName);
        }
        // Set only on a full invalidate: the listener object is fixed at construction, so
        // attaching it once is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rightIcon.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onIndexClicked(int __internalCallbackIndex, View view) {
        // Reads row, position and handler at click time, so a click always reports the latest
        // values even if executeBindings has not run since they changed.
        MyAccountActivitiesRow Row = row;
        Integer position = this.position;
        RowClickListener clickHandler = listener;

        // A click with no handler set does nothing.
        if (clickHandler != null) {

            clickHandler.onRowClick(view, Row, position);
        }
    }
}
