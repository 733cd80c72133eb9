/*
 * Binds an SPResultsPrizesRow's prize amount, prize level and winner count into three text views
 * held by PrizesRowBinding. setRow, or setVariable with id 151, stores the row and sets dirty bit
 * 0, while invalidateAll sets bit 1. Either path schedules executeBindings, which reads the row
 * and writes the texts once per pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.SPResultsPrizesRow;

public class SpResultsPrizesRowBinding extends PrizesRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout containerLayout;
    public long mDirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setRow arriving mid-pass sets a
            // fresh bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SPResultsPrizesRow row = this.prizesRow;
        // Bit 0: row changed, bit 1: everything invalidated.
        long rowDirty = dirtyFlags & 3;
        String winnerCount = null;
        String prizeAmount = null;
        String prizeLevel = null;
        // With a dirty flag but a null row, the strings stay null and all three texts are set to
        // null.
        if (rowDirty != 0 && row != null) {
            winnerCount = row.getWinnerCount();
            prizeAmount = row.getPrizeAmount();
            prizeLevel = row.getPrizeLevel();
        }
        // Example: setRow gives flags 1 and invalidateAll gives 2; 1 & 3 and 2 & 3 are both
        // non-zero, so either one rewrites all three texts.
        if (rowDirty != 0) {
            TextViewBindingAdapter.setText(firstText, prizeAmount);
            TextViewBindingAdapter.setText(secondText, prizeLevel);
            TextViewBindingAdapter.setText(thirdText, winnerCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value for 151 that is not an SPResultsPrizesRow throws
        // ClassCastException.
        if (151 != variableId) {
            return false;
        }
        setRow((SPResultsPrizesRow) variable);
        return true;
    }

    public SpResultsPrizesRowBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the LinearLayout root at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SpResultsPrizesRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomFontText) bindings[3], (CustomFontText) bindings[1], (CustomFontText) bindings[2]);
        // invalidateAll below replaces these all-set bits with 2.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.containerLayout = linearLayout;
        linearLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setRow(SPResultsPrizesRow row) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.prizesRow = row;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // notifyPropertyChanged informs listeners of id 151, and requestRebind schedules the pass
        // that reads the new row.
        notifyPropertyChanged(151);
        super.requestRebind();
    }
}
