/*
 * Binds a PIN entry screen for an SmsOtpDialog. The id table locates sixteen views, which the
 * second constructor passes to PinEntryBindingBase, and only the root layout is kept here. No view
 * reads the stored view model, so executeBindings() merely clears the dirty flags, and
 * setVariable() accepts only id 263.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.dialog.SmsOtpDialog;
import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.PinEntryEditText;

public class PinScreenBinding extends PinEntryBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block and shared by every instance.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears the flags.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    // view ids mapped to their index in the bindings array
    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(ResourceIds.infoIcon, 1);
        sparseintarray.put(ResourceIds.infoTitle, 2);
        sparseintarray.put(ResourceIds.keys_0, 3);
        sparseintarray.put(ResourceIds.keys_1, 4);
        sparseintarray.put(ResourceIds.keys_2, 5);
        sparseintarray.put(ResourceIds.keys_3, 6);
        sparseintarray.put(ResourceIds.keys_4, 7);
        sparseintarray.put(ResourceIds.keys_6, 8);
        sparseintarray.put(ResourceIds.keys_7, 9);
        sparseintarray.put(ResourceIds.keys_dontHave, 10);
        sparseintarray.put(ResourceIds.keys_retry, 11);
        sparseintarray.put(ResourceIds.keys_10, 12);
        sparseintarray.put(ResourceIds.keys_11, 13);
        sparseintarray.put(ResourceIds.keys_continue, 14);
        sparseintarray.put(ResourceIds.keys_9, 15);
        sparseintarray.put(ResourceIds.keys_8, 16);
    }

    public PinScreenBinding(DataBindingComponent dataBindingComponent, View root) {
        // 17 slots: the root at index 0 plus the sixteen ids mapped above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public PinScreenBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, in its parameter order. For
        // example, the first argument is bindings[13], the keys_11 view as a MisliButton, and a
        // view of another type throws ClassCastException.
        super(dataBindingComponent, root, 0, (MisliButton) bindings[13], (AppCompatTextView) bindings[11], (LinearLayout) bindings[14], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (PinEntryEditText) bindings[7], (CustomFontText) bindings[10], (ImageView) bindings[16], (LinearLayout) bindings[1], (LinearLayout) bindings[9], (CustomFontText) bindings[8], (CustomFontText) bindings[5], (AppCompatTextView) bindings[12], (CustomIconButton) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings() stays true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 (value 2) is set here, while the field starts at -1. executeBindings() clears both.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are reserved, so no observable ever reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, meaning the variable is not part of this layout.
        if (263 == variableId) {
            setViewModel((SmsOtpDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SmsOtpDialog newViewModel) {
        // Only stores the dialog; no dirty bit is set and no rebind is requested.
        this.viewModel = newViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; the pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }
}
