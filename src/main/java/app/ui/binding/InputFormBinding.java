/*
 * Maps the twelve view slots of a form layout onto ActionSheetBinding's fields: a header, a close
 * button, a title, a description, a text input, an error row and three buttons. It accepts a
 * PhoneDialog as its view model, but no view in this layout is driven by it. executeBindings only
 * clears dirtyFlags, so a binding pass changes nothing on screen. setViewModel stores the
 * reference without setting a bit or requesting a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.dialog.PhoneDialog;
import app.resources3.ResourceIds;

public class InputFormBinding extends ActionSheetBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    public long dirtyFlags = -1L;

    public InputFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 for the root and 1 through 11 from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }

    public InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the three buttons at
        // slots 9 to 11 come first, and the header row and close button at slots 1 and 2 come
        // last.
        super(bindingComponent, root, 0, (MisliButton) bindings[9], (MisliButton) bindings[10], (MisliButton) bindings[11], (AppCompatTextView) bindings[4], (TextInputEditText) bindings[6], (LinearLayout) bindings[7], (TextInputLayout) bindings[5], (AppCompatTextView) bindings[3], (CustomFontText) bindings[8], (LinearLayout) bindings[1], (CustomIconButton) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 2 and requests a pass, which only resets them to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, and it is what turns hasPendingBindings false.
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
            // This binding matches 263 for its view model, unlike the 265 used by the coupon and
            // list bindings; any other id returns false.
            case 263 /*viewModel*/:
                setViewModel((PhoneDialog) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable PhoneDialog viewModel) {
        // mViewModel is inherited from ActionSheetBinding; nothing in this class reads it back.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.formHeaderRow, 1);
        sViewsWithIds.put(ResourceIds.formCloseButton, 2);
        sViewsWithIds.put(ResourceIds.formTitleText, 3);
        sViewsWithIds.put(ResourceIds.formDescriptionText, 4);
        sViewsWithIds.put(ResourceIds.formInputLayout, 5);
        sViewsWithIds.put(ResourceIds.formInputText, 6);
        sViewsWithIds.put(ResourceIds.formErrorRow, 7);
        sViewsWithIds.put(ResourceIds.formErrorText, 8);
        sViewsWithIds.put(ResourceIds.formFirstButton, 9);
        sViewsWithIds.put(ResourceIds.formSecondButton, 10);
        sViewsWithIds.put(ResourceIds.formThirdButton, 11);
    }
}
