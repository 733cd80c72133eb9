/*
 * Binds a placeholder row whose only data-driven view is a state text, filled from a
 * MyCouponsIddaaPlaceholderRow. setRow() stores the row and marks bit 0x1, and invalidateAll()
 * replaces the flags with 0x2. executeBindings() takes and clears the flags under the lock, then
 * writes the row's state text, or null when no row is set. The row is not observed, so edits
 * inside a row that is already set show only after another setRow() or invalidateAll().
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsIddaaPlaceholderRow;

import app.resources3.IdResources;

/** My tickets IDDAA placeholder row UI bindings. */
public class MyCouponsIddaaPlaceholderBinding extends IddaaPlaceholderBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the shadow view, in slot 2, is found by id. Slot 0 is the root and slot 1 the state
        // text, hence three slots in mapBindings.
        sViewsWithIds.put(IdResources.shadowView, 2);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CustomFontText stateText;
    /**
     * Starts with every bit set, so hasPendingBindings() is true until the constructor's
     * invalidateAll() narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;
    public MyCouponsIddaaPlaceholderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Clears the tags of the root and the state text, which the layout used to locate them, before
     * storing the binding on the root and scheduling the first pass.
     */
    public MyCouponsIddaaPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
, (LinearLayout) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateText = (CustomFontText) bindings[1];
this.stateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyCouponsIddaaPlaceholderRow row = this.row;
        String rowStateText = null;

        // Mask 0x3 covers bit 0x1 (row set) and bit 0x2 (full rebind from invalidateAll()).
        long dirtyFlagsAndData = dirtyFlags & 0x3L;
        if (dirtyFlagsAndData != 0) {
            if (row != null) {
                rowStateText = row.getStateText();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.stateText, rowStateText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only id 151 is accepted, and its value is cast to the row type; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setRow((MyCouponsIddaaPlaceholderRow) variable);
        } else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    public void setRow(@Nullable MyCouponsIddaaPlaceholderRow Row) {
        this.row = Row;
        synchronized(this) {
            // Bit 0x1 is read by the 0x3 mask in executeBindings().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
}
