/*
 * Data binding that fills one coupon info row. setRow(), setPosition() and setListener() store
 * their values, set a dirty bit and request a rebind, and executeBindings() copies the row's
 * texts, colors, background and visibilities into the views. The row is also registered as
 * observable slot 0, so a whole-object change on it reaches onFieldChange() and sets bit 0x1
 * again. Clicks on layoutFirst go through mCallback9 to onIndexClicked(). Every flag read and
 * write locks this binding.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import app.ui.listeners.RowClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.binding.ViewBindings;
import app.ui.listeners.IndexedClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.social.SocialCouponInfoRow;

/**
 * Binds one SocialCouponInfoRow into a fourteen-view layout and sends clicks on layoutFirst to a
 * RowClickListener. The dirty bits are 0x1 for row, 0x2 for position, 0x4 for listener and 0x8 for
 * the full rebind that invalidateAll() sets.
 */
public class SocialCouponInfoRowBinding extends SocialCouponInfoBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is found by id and mapBindings places all 14 views by their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    public final CustomFontText mboundView12;
    public final CustomFontText mboundView13;
    /**
     * One listener object for the life of the binding, attached in executeBindings() on a full
     * rebind.
     */
    public final View.OnClickListener mCallback9;
    /**
     * Every bit starts set, so hasPendingBindings() reports pending work before the first pass. The invalidateAll() call in the
     * constructor then narrows the flags to 0x8.
     */
    public long mDirtyFlags = -1L;

    public SocialCouponInfoRowBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: 0 for the root LinearLayout, 1 to 11 for the base's views, and 12 and 13 kept
        // in this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public SocialCouponInfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which setRow() fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[7]
                , (CustomFontText) bindings[2]
                , (CustomFontText) bindings[3]
                , (CustomFontText) bindings[10]
                , (CustomFontText) bindings[4]
                , (CustomFontText) bindings[8]
                , (CustomFontText) bindings[6]
                , (CustomFontText) bindings[9]
                , (CustomFontText) bindings[1]
                , (CustomFontText) bindings[5]
        );
        // Each setTag(null) here clears the tag that mapBindings used to find one of the 14 views.
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (CustomFontText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CustomFontText) bindings[13];
        this.mboundView13.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textSixth.setTag(null);
        this.textSeventh.setTag(null);
        this.textEighth.setTag(null);
        this.textNinth.setTag(null);

        setRootTag(root);
        // This is assigned before invalidateAll(), so the listener exists before any pass carrying flag 0x8
        // reaches executeBindings(). The source index 1 is ignored by onIndexClicked.
        this.mCallback9 = new IndexedClickListener(this, 1);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the row, is registered, so any other slot falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeRow((SocialCouponInfoRow) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeRow(SocialCouponInfoRow Row, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole object; a change to a single property
            // returns false and triggers no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 151 is row, 177 is position and 43 is listener; any other id returns false. A value of
        // the wrong type for a matched id throws ClassCastException.
        if (151 == variableId) {
            setRow((SocialCouponInfoRow) variable);
        } else if (177 == variableId) {
            setPosition((Integer) variable);
        } else if (43 == variableId) {
            setListener((RowClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 gates no view update in executeBindings(), because the listener is read at click time instead.
     */
    public void setListener(RowClickListener Listener) {
        this.callback = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces id 43 to anything observing this binding, then schedules a pass.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(SocialCouponInfoRow Row) {
        // Registration comes first: it moves the slot-0 observer from the old row to this one, or
        // drops it for null, so later changes on the new row set bit 0x1.
        updateRegistration(0, Row);
        this.row = Row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer Position) {
        // Like the listener, position drives no view. Bit 0x2 lies outside the 0x9 mask, so a call
        // that sets only this bit leaves the views untouched.
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int sourceIndex, View callbackArg_0) {
        // The fields are read when the click happens, so the latest row, position and listener
        // apply without a rebind. With no listener the click is dropped; row and position are
        // passed on even when they are null.
        SocialCouponInfoRow row = this.row;
        Integer position = this.position;
        RowClickListener callback = this.callback;
        if (callback != null) {
            callback.onRowClick(callbackArg_0, row, position);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing the flags inside the lock means a setter that runs
            // during the pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SocialCouponInfoRow row = this.row;
        String rowRatio = null;
        int rowButtonBackground = 0;
        String rowButtonUnderText = null;
        int rowButtonTextColor = 0;
        String rowButtonText = null;
        int rowButtonUnderTextVisibility = 0;
        String rowPrice = null;
        String rowColumnNumber = null;
        boolean rowButtonUnderTextVisibilityBoolean = false;
        String rowEventCount = null;
        String rowSystem = null;
        String rowMaxPrice = null;
        String rowMultiPrice = null;
        String rowMultiCoupon = null;
        int rowMultiVisibility = 0;
        String rowMultiplier = null;
        // 0x9 combines the row bit 0x1 with the full-rebind bit 0x8. Example: with only
        // setPosition() called, the flags are 0x2, and 0x2 & 0x9 = 0, so the row is not read and
        // no view is written.
        if ((dirtyFlags & 0x9L) != 0) {


            // With a null row the locals keep their defaults: null texts, 0 for background, colors
            // and multi visibility (0 is View.VISIBLE), and false for the under-text flag, which
            // yields GONE below.
            if (row != null) {
                // read row.ratio
                rowRatio = row.getRatio();
                // read row.system
                rowSystem = row.getSystem();
                // read row.columnNumber
                rowColumnNumber = row.getColumnNumber();
                // read row.buttonTextColor
                rowButtonTextColor = row.getButtonTextColor();
                // read row.multiPrice
                rowMultiPrice = row.getMultiPrice();
                // read row.multiCoupon
                rowMultiCoupon = row.getMultiCoupon();
                // read row.multiplier
                rowMultiplier = row.getMultiplier();
                // read row.multiVisibility
                rowMultiVisibility = row.getMultiVisibility();
                // read row.buttonBackground
                rowButtonBackground = row.getButtonBackground();
                // read row.buttonText
                rowButtonText = row.getButtonText();
                // read row.price
                rowPrice = row.getPrice();
                // read row.buttonUnderTextVisibility
                rowButtonUnderTextVisibilityBoolean = row.getButtonUnderTextVisibility();
                // read row.eventCount
                rowEventCount = row.getEventCount();
                // read row.maxPrice
                rowMaxPrice = row.getMaxPrice();
                // read row.buttonUnderText
                rowButtonUnderText = row.getButtonUnderText();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (rowButtonUnderTextVisibilityBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read row.buttonUnderTextVisibility ? View.VISIBLE : View.GONE
            rowButtonUnderTextVisibility = ((rowButtonUnderTextVisibilityBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Same mask as the read block, so the views are written exactly when the row was read;
        // both button texts share rowButtonTextColor.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindings.bindBackgroundResource(this.layoutFirst, rowButtonBackground);
            // getMultiVisibility() goes straight to setVisibility(), so the row supplies a View
            // visibility constant rather than a boolean.
            this.layoutSecond.setVisibility(rowMultiVisibility);
            ViewBindings.bindTextColorResource(this.mboundView12, rowButtonTextColor);
            TextViewBindingAdapter.setText(this.mboundView12, rowButtonText);
            ViewBindings.bindTextColorResource(this.mboundView13, rowButtonTextColor);
            TextViewBindingAdapter.setText(this.mboundView13, rowButtonUnderText);
            this.mboundView13.setVisibility(rowButtonUnderTextVisibility);
            TextViewBindingAdapter.setText(this.textFirst, rowColumnNumber);
            TextViewBindingAdapter.setText(this.textSecond, rowEventCount);
            TextViewBindingAdapter.setText(this.textThird, rowMaxPrice);
            TextViewBindingAdapter.setText(this.textFourth, rowMultiplier);
            TextViewBindingAdapter.setText(this.textFifth, rowMultiCoupon);
            TextViewBindingAdapter.setText(this.textSixth, rowPrice);
            TextViewBindingAdapter.setText(this.textSeventh, rowMultiPrice);
            TextViewBindingAdapter.setText(this.textEighth, rowSystem);
            TextViewBindingAdapter.setText(this.textNinth, rowRatio);
        }
        // Only the full-rebind bit attaches the click listener. Because mCallback9 never changes,
        // setRow(), setPosition() and setListener() need not re-attach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutFirst.setOnClickListener(this.mCallback9);
        }
    }
}
