/*
 * Binds a won-draw info row: the draw number and draw date texts come from the WonDrawInfoUiModel
 * returned by the row's getItem(). setRow() stores the row and calls updateRegistration(0, row),
 * so later notices from that row arrive at onFieldChange() as local field 0 and are passed to
 * onRowChanged(). Either path sets bit 1, and the rebind that follows runs executeBindings(),
 * which clears the flags under the lock and rewrites both texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milavo.android.network.responses.WonDrawInfoRow;
import com.milavo.presentation.remote.model.keno.WonDrawInfoUiModel;

/**
 * Binding for a won-draw info row showing the draw number and draw date. Bit 1 means the row was
 * set or notified; bit 2 is the initial bind from invalidateAll(). executeBindings() checks both through mask 3.
 */
public class WonDrawInfoBinding2 extends WonDrawInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;

    public final TextView mboundView1;

    public final TextView mboundView2;

    public long mDirtyFlags;

    public WonDrawInfoBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public WonDrawInfoBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 1 as the local field count, which gives the single slot 0 used by setRow()'s
        // registration.
        super(bindingComponent, view, 1);
        // All bits are set until invalidateAll() below replaces them with 2.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView drawNoView = (TextView) bindings[1];
        this.mboundView1 = drawNoView;
        drawNoView.setTag(null);
        TextView drawDateView = (TextView) bindings[2];
        this.mboundView2 = drawDateView;
        drawDateView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only field ID 0, the notice that the whole row changed, sets bit 1. Notices for any other
     * field return false and leave the texts as they are.
     */
    public final boolean onRowChanged(WonDrawInfoRow wonDrawInfoRow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, by setRow(). Its object is cast to WonDrawInfoRow.
        if (localFieldId != 0) {
            return false;
        }
        return onRowChanged((WonDrawInfoRow) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any ID other than 151 is refused with false. A value that is not a WonDrawInfoRow throws
        // ClassCastException.
        if (151 != variableId) {
            return false;
        }
        setRow((WonDrawInfoRow) variable);
        return true;
    }

    public void setRow(WonDrawInfoRow wonDrawInfoRow) {
        // Registering before storing moves observation from any old row to this one, so later
        // changes to a replaced row no longer mark this binding dirty. A null row just unregisters
        // slot 0.
        updateRegistration(0, wonDrawInfoRow);
        this.mWonDrawInfo = wonDrawInfoRow;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String drawDateText;
        String drawNoText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WonDrawInfoRow wonDrawInfoRow = this.mWonDrawInfo;
        // Mask 3 is bits 1 and 2, so both a row change and the initial bind read the item. A null
        // row or a null item leaves both texts null. Example: a fresh binding has flags 2, and 2 &
        // 3 = 2, so the texts are read from the row if one is already set.
        if ((dirtyFlags & 3) != 0) {
            WonDrawInfoUiModel item = wonDrawInfoRow != null ? wonDrawInfoRow.getItem() : null;
            if (item != null) {
                drawDateText = item.getDrawDateText();
                drawNoText = item.getDrawNoText();
            } else {
                drawNoText = null;
                drawDateText = null;
            }
        } else {
            drawDateText = null;
            drawNoText = null;
        }
        // Both texts are written together under the same mask, so one is never updated without the
        // other.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, drawNoText);
            TextViewBindingAdapter.setText(this.mboundView2, drawDateText);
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
            // Replaces all bits with 2. The requested rebind clears them in executeBindings().
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
