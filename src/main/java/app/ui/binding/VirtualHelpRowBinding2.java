/*
 * Maps the five view slots of a help row layout onto VirtualHelpRowBinding: an icon, a button
 * container and two buttons under a ConstraintLayout root. Its only variable is a VirtualHelpRow,
 * and no view depends on it: executeBindings only resets dirtyFlags, and setRow just stores the
 * reference. The dirty-bit cycle matches the other bindings: it starts at -1, the constructor's
 * invalidateAll sets it to 2, and the first pass clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.list.models.virtual.VirtualHelpRow;

import app.resources3.ResourceIds;

public class VirtualHelpRowBinding2 extends VirtualHelpRowBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long dirtyFlags = -1L;

    public VirtualHelpRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 for the root and 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public VirtualHelpRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (helpRowPrimaryButton) fills primaryButton and slot 4 (helpRowSecondaryButton)
        // secondaryButton, in the base constructor's parameter order.
        super(bindingComponent, root, 0, (MisliButton) bindings[3], (MisliButton) bindings[4], (LinearLayout) bindings[2], (AppCompatImageView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Any other id returns false; a value of another type throws ClassCastException.
            case 151 /*row*/:
                setRow((VirtualHelpRow) variable);
                return true;
            default:
                return false;
        }
    }

    public void setRow(@Nullable VirtualHelpRow row) {
        // The row field is inherited from VirtualHelpRowBinding. No dirty bit is set, and
        // executeBindings reads nothing, so a new row does not start a pass.
        this.row = row;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.helpRowIcon, 1);
        sViewsWithIds.put(ResourceIds.helpRowButtonContainer, 2);
        sViewsWithIds.put(ResourceIds.helpRowPrimaryButton, 3);
        sViewsWithIds.put(ResourceIds.helpRowSecondaryButton, 4);
    }
}
