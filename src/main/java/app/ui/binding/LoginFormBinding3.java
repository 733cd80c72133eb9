/*
 * Binding for a phone login form. Seven views found by id are passed to InputFormBinding2, and the
 * root LinearLayout is kept here. A PhoneEntryDialog can be set as the model through variable id
 * 263. However, executeBindings only clears the dirty flags, so this class writes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.dialog.PhoneEntryDialog;
import app.resources3.ResourceIds;

public class LoginFormBinding3 extends InputFormBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.top_form, 1);
        sViewIds.put(ResourceIds.input_layout, 2);
        sViewIds.put(ResourceIds.phone_input, 3);
        sViewIds.put(ResourceIds.phone_input_text, 4);
        sViewIds.put(ResourceIds.confirm_button, 5);
        sViewIds.put(ResourceIds.top_button, 6);
        sViewIds.put(ResourceIds.code_phone_view, 7);
    }

    public final LinearLayout rootLayout;


    public LoginFormBinding3(DataBindingComponent bindingComponent, View root) {
        // The array has eight slots: index 0 for the tagged root and 1 to 7 for the ids registered
        // in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }

    public LoginFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, slot 6
        // (top_button) is passed first and slot 1 (top_form) sixth.
        super(bindingComponent, root, 0, (MisliButton) bindings[6], (MisliButton) bindings[5], (TextInputEditText) bindings[4], (ImageView) bindings[7], (TextInputLayout) bindings[3], (CustomFontText) bindings[1], (AppCompatTextView) bindings[2]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * It starts at -1, so hasPendingBindings is true from construction until the first
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (263 == variableId) {
            setModel((PhoneEntryDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(PhoneEntryDialog model) {
        // Stores the model without touching the dirty flags or requesting a rebind.
        this.formModel = model;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
