/*
 * Binds one virtual game history row. The three text views and the earnings colour come from the
 * VirtualHistoryRow, and a tap on the container is passed on with the row and its position to a
 * RowClickListener. setVariable() sends IDs 151, 177 and 43 to setRow(), setPosition() and
 * setListener(). Each of these stores its value, sets its own dirty bit and requests a rebind.
 * Clicks do not go through executeBindings(): onIndexClicked(), the callback this object hands to
 * its IndexedClickListener, reads the current fields when the row is tapped.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.virtual.VirtualHistoryRow;

import app.binding.ViewBindings;
import app.ui.listeners.IndexedClickListener;

/**
 * Row binding for virtual game history with these dirty bits: 1 row, 2 position, 4 listener, 8
 * initial bind from invalidateAll(). Texts and colour refresh under mask 9, which covers row or initial bind.
 * The click listener is attached under bit 8 only.
 */
public class VirtualHistoryBinding3 extends VirtualHistoryBinding2 implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No child IDs are mapped. mapBindings is asked for 5 slots, which the constructor reads as
     * the root, the container and the three text views in slots 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final RelativeLayout mboundView0;

    public final CustomFontText mboundView2;

    public final CustomFontText mboundView3;

    public final CustomFontText mboundView4;

    /**
     * Created once in the constructor with source ID 1 and reused for every bind.
     */
    public final View.OnClickListener mCallback1;

    public long mDirtyFlags;

    public VirtualHistoryBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public VirtualHistoryBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 0 local fields, so onFieldChange() has nothing to handle. Slot 1 goes to the
        // parent as the container.
        super(bindingComponent, view, 0, (LinearLayout) bindings[1]);
        // All bits are set until invalidateAll() replaces them with 8.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        CustomFontText dateTimeText = (CustomFontText) bindings[2];
        this.mboundView2 = dateTimeText;
        dateTimeText.setTag(null);
        CustomFontText descriptionText = (CustomFontText) bindings[3];
        this.mboundView3 = descriptionText;
        descriptionText.setTag(null);
        CustomFontText earningsText = (CustomFontText) bindings[4];
        this.mboundView4 = earningsText;
        earningsText.setTag(null);
        setRootTag(view);
        // Must exist before executeBindings() first runs, because bit 8 set by invalidateAll() attaches it to the container.
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // An unknown ID returns false and changes nothing. A value of the wrong type for its ID
        // throws ClassCastException.
        if (151 == variableId) {
            setRow((VirtualHistoryRow) variable);
            return true;
        } else if (177 == variableId) {
            setPosition((Integer) variable);
            return true;
        } else if (43 != variableId) {
            return false;
        } else {
            setListener((RowClickListener) variable);
            return true;
        }
    }

    /**
     * Bits 4 here and 2 in setPosition are not checked by executeBindings(). The click callback reads these
     * fields at click time instead.
     */
    public void setListener(RowClickListener rowClickListener) {
        this.mEventHandler = rowClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(VirtualHistoryRow virtualHistoryRow) {
        // Bit 1 is inside mask 9, so a new row, or null, rewrites all three texts and the colour
        // on the next pass.
        this.mHistoryRow = virtualHistoryRow;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        // position may be null. onIndexClicked() passes it on unchanged to the listener.
        this.mPosition = position;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override // app.ui.listeners.IndexedClickListener.ClickCallback
    public final void onIndexClicked(int sourceId, View view) {
        // Reads the fields at the moment of the tap, so a row that was given a new row and
        // position reports the new values. sourceId is not checked, because mCallback1 is the only
        // IndexedClickListener created here.
        VirtualHistoryRow virtualHistoryRow = this.mHistoryRow;
        Integer position = this.mPosition;
        RowClickListener rowClickListener = this.mEventHandler;
        // With no listener set, the tap is ignored.
        if (rowClickListener != null) {
            rowClickListener.onRowClick(view, virtualHistoryRow, position);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String description;
        String dateTime;
        String earnings;
        int color;
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, and the view writes below use only this
            // copy.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VirtualHistoryRow virtualHistoryRow = this.mHistoryRow;
        // Mask 9 is bits 1 and 8. A null row leaves all three texts null and color 0, because
        // safeUnbox returns 0 for a null Integer. Example: flags of 2 from setPosition() alone
        // give 2 & 9 = 0, so nothing is read here.
        if ((dirtyFlags & 9) != 0) {
            Integer rowColor = virtualHistoryRow != null ? virtualHistoryRow.getColor() : null;
            if (virtualHistoryRow != null) {
                description = virtualHistoryRow.getDescription();
                dateTime = virtualHistoryRow.getDateTime();
                earnings = virtualHistoryRow.getEarnings();
            } else {
                earnings = null;
                description = null;
                dateTime = null;
            }
            color = ViewDataBinding.safeUnbox(rowColor);
        } else {
            earnings = null;
            description = null;
            dateTime = null;
            color = 0;
        }
        // Only the initial bind attaches the listener, and setListener() does not attach it again.
        // onIndexClicked() reads mEventHandler on each tap, so a later listener still receives
        // clicks.
        if ((dirtyFlags & 8) != 0) {
            this.container.setOnClickListener(this.mCallback1);
        }
        // Example: after setRow() the flags are 1, and 1 & 9 = 1. The texts and colour are
        // rewritten, while the click listener step above is skipped.
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dateTime);
            TextViewBindingAdapter.setText(this.mboundView3, description);
            TextViewBindingAdapter.setText(this.mboundView4, earnings);
            ViewBindings.bindTextColorResource(this.mboundView4, color);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 8. The next pass both attaches the click listener and fills
            // the views from whatever row is set.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
