/*
 * Data binding for a private social-coupon row. It shows the row's maximum price in priceText and
 * passes clicks on actionButton, together with the row and its position, to a RowClickListener.
 * setRow, setPosition and setListener store values and set dirty bits 1, 2 and 4, and
 * invalidateAll sets bit 8. executeBindings refreshes the price when bit 1 or 8 is set and
 * attaches the click listener when bit 8 is set.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import app.ui.listeners.RowClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;


import app.ui.listeners.IndexedClickListener;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.social.SocialCouponPrivateRow;

public class SocialCouponPrivateRowBinding2 extends SocialCouponPrivateRowBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills all three slots from binding tags: 0 is the container, 1
     * the button and 2 the price text.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout containerLayout;
    public final CustomFontText priceText;
    public final View.OnClickListener clickListener;
    public long mDirtyFlags;

    public SocialCouponPrivateRowBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SocialCouponPrivateRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0. setRow registers the row under it and onFieldChange routes it to
        // onRowChanged.
        super(bindingComponent, root, 1, (CustomFontButton) bindings[1]);
        // invalidateAll() at the end of the constructor replaces this -1 with 8.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.priceText = (CustomFontText) bindings[2];
        this.priceText.setTag(null);
        this.setRootTag(root);
        // Callback id 1. onIndexClicked ignores the id, so every click through this
        // listener is handled the same way.
        this.clickListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the row; nothing else is observed.
        switch(localFieldId) {
            case 0:
                return this.onRowChanged((SocialCouponPrivateRow)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 151, 177 and 43 set the row, the position and the listener; any other id returns
        // false. The Integer cast accepts a null position.
        if (151 == variableId) {
            this.setRow((SocialCouponPrivateRow)variable);
        } else if (177 == variableId) {
            this.setPosition((Integer)variable);
        } else {
            if (43 != variableId) {
                return false;
            }

            this.setListener((RowClickListener)variable);
        }

        return true;
    }

    public final boolean onRowChanged(SocialCouponPrivateRow row, int fieldId) {
        // Only a whole-object change (field id 0) marks the row dirty. A change to a single
        // property returns false and leaves priceText as it is.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    public void setListener(RowClickListener listener) {
        this.clickHandler = listener;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(SocialCouponPrivateRow row) {
        // Moves observation to the new row before storing it, so changes fired by the old row no
        // longer reach onRowChanged.
        this.updateRegistration(0, row);
        this.row = row;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        // Bits 2 and 4 are never read in executeBindings(). The position and the listener are read only when a
        // click arrives.
        this.position = position;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int sourceId, View callbackArg_0) {
        // The values are read when the click arrives, so a listener or position set after the last
        // pass is still used. row and position may be null.
        SocialCouponPrivateRow row = this.row;
        Integer position = this.position;
        RowClickListener listener = this.clickHandler;
        // Without a listener, the click is dropped.
        if (listener != null) {
            listener.onRowClick(callbackArg_0, row, position);
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SocialCouponPrivateRow row = this.row;
        String couponMaxPrice = null;
        // Mask 9 is bit 1 (row) plus bit 8 (full rebind). Example: setRow sets bit 1, and 1 & 9 is
        // nonzero, so the price is read again. setPosition sets bit 2, and 2 & 9 is zero, so the
        // text is left alone.
        if ((dirtyFlags & 9L) != 0L) {
            if ((dirtyFlags & 9L) != 0L && row != null) {
                couponMaxPrice = row.getMaxPrice();
            }
        }

        // flag 8 is only set by a full rebind, so the listener is attached once
        if ((dirtyFlags & 8L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 9L) != 0L) {
            // A null row leaves couponMaxPrice null, and that null is passed to the adapter as is.
            TextViewBindingAdapter.setText(this.priceText, couponMaxPrice);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }
}
