/*
 * Data binding for the registration form. The two-argument constructor has mapBindings collect 55
 * view slots using the id table built in the static block. The three-argument constructor casts
 * each slot and hands the views to the base in that class's parameter order. invalidateAll(),
 * hasPendingBindings() and executeBindings() share mDirtyFlags under a lock on this binding;
 * setting a flag requests a rebind, and executeBindings() only clears it. setVariable() routes
 * variable id 188 to setViewModel(), which stores the model and nothing else.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.injection.register.RegisterViewModel;
import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomActionBarViewV2;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.IdentityNumberModalView;
import com.milavo.android.ui.views.MCheckBox;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.PasswordModalView;
import com.milavo.android.ui.views.PhoneModalView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the registration form layout. The local field count is 0, so nothing is observed, and executeBindings()
 * writes no views.
 */
public class AuthFormBinding extends FormBindingBase {

    /**
     * No layouts are included, so mapBindings receives null for the included-layouts table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array; the slots run from 1 to 54, and
     * no id here maps to slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.auth_root, 1);
        sViewsWithIds.put(ResourceIds.loyalty_points_layout, 2);
        sViewsWithIds.put(ResourceIds.loyalty_points_number, 3);
        sViewsWithIds.put(ResourceIds.loyalty_points_text, 4);
        sViewsWithIds.put(ResourceIds.referral_code_text, 5);
        sViewsWithIds.put(ResourceIds.referral_code_input, 6);
        sViewsWithIds.put(ResourceIds.welcome_bonus_text, 7);
        sViewsWithIds.put(ResourceIds.campaign_result, 8);
        sViewsWithIds.put(ResourceIds.checkboxes_layout, 9);
        sViewsWithIds.put(ResourceIds.checkbox_privacy, 10);
        sViewsWithIds.put(ResourceIds.checkbox_privacy_text, 11);
        sViewsWithIds.put(ResourceIds.checkbox_legal, 12);
        sViewsWithIds.put(ResourceIds.checkbox_legal_text, 13);
        sViewsWithIds.put(ResourceIds.checkbox_age, 14);
        sViewsWithIds.put(ResourceIds.checkbox_age_text, 15);
        sViewsWithIds.put(ResourceIds.checkbox_promo, 16);
        sViewsWithIds.put(ResourceIds.checkbox_promo_desc, 17);
        sViewsWithIds.put(ResourceIds.container_edt_email, 18);
        sViewsWithIds.put(ResourceIds.edt_email, 19);
        sViewsWithIds.put(ResourceIds.edt_last_name, 20);
        sViewsWithIds.put(ResourceIds.container_edt_last_name, 21);
        sViewsWithIds.put(ResourceIds.edt_name, 22);
        sViewsWithIds.put(ResourceIds.container_edt_name, 23);
        sViewsWithIds.put(ResourceIds.et_name, 24);
        sViewsWithIds.put(ResourceIds.container_et_name, 25);
        sViewsWithIds.put(ResourceIds.spinner_container, 26);
        sViewsWithIds.put(ResourceIds.edt_id, 27);
        sViewsWithIds.put(ResourceIds.container_edt_id, 28);
        sViewsWithIds.put(ResourceIds.et_phone, 29);
        sViewsWithIds.put(ResourceIds.container_et_phone, 30);
        sViewsWithIds.put(ResourceIds.et_milliyet, 31);
        sViewsWithIds.put(ResourceIds.container_milliyet, 32);
        sViewsWithIds.put(ResourceIds.et_birthday, 33);
        sViewsWithIds.put(ResourceIds.container_birthday, 34);
        sViewsWithIds.put(ResourceIds.et_password, 35);
        sViewsWithIds.put(ResourceIds.container_et_password, 36);
        sViewsWithIds.put(ResourceIds.et_confirm_password, 37);
        sViewsWithIds.put(ResourceIds.container_et_confirm_password, 38);
        sViewsWithIds.put(ResourceIds.check_box_confirm, 39);
        sViewsWithIds.put(ResourceIds.scroll_view, 40);
        sViewsWithIds.put(ResourceIds.container_checkboxes, 41);
        sViewsWithIds.put(ResourceIds.container_promo, 42);
        sViewsWithIds.put(ResourceIds.container_edtId, 43);
        sViewsWithIds.put(ResourceIds.container_edt_birthday, 44);
        sViewsWithIds.put(ResourceIds.container_password, 45);
        sViewsWithIds.put(ResourceIds.container_repeat_password, 46);
        sViewsWithIds.put(ResourceIds.container_register_btn, 47);
        sViewsWithIds.put(ResourceIds.registration_warning, 48);
        sViewsWithIds.put(ResourceIds.header_space, 49);
        sViewsWithIds.put(ResourceIds.primary_button, 50);
        sViewsWithIds.put(ResourceIds.secondary_button, 51);
        sViewsWithIds.put(ResourceIds.bottom_text, 52);
        sViewsWithIds.put(ResourceIds.info_image, 53);
        sViewsWithIds.put(ResourceIds.notice_text, 54);
    }
    /**
     * The value -1 sets every bit, so the binding reports pending work from construction on; the
     * constructor's invalidateAll() replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public AuthFormBinding(DataBindingComponent bindingComponent, View root) {
        // 55 is the array size: slot 0 plus the 54 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    public AuthFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this binding registers no observable fields, which
        // matches onFieldChange() always returning false. Each argument is cast from the slot its
        // index names, and the order has to follow the base constructor's parameters; reordering
        // makes a cast throw ClassCastException or hands a view to the wrong field.
        super(bindingComponent, root, 0
                , (CustomIconButton) bindings[40]
                , (CustomIconButton) bindings[39]
                , (CustomFontText) bindings[21]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[46]
                , (ImageView) bindings[44]
                , (CustomFontText) bindings[25]
                , (CustomFontText) bindings[11]
                , (CustomFontText) bindings[32]
                , (ImageView) bindings[53]
                , (CustomFontText) bindings[14]
                , (CustomFontButton) bindings[50]
                , (ConstraintLayout) bindings[9]
                , (CustomFontText) bindings[42]
                , (CustomActionBarViewV2) bindings[1]
                , (CustomFontText) bindings[49]
                , (TextInputEditText) bindings[19]
                , (TextInputLayout) bindings[18]
                , (RelativeLayout) bindings[17]
                , (MisliButton) bindings[51]
                , (AppCompatTextView) bindings[47]
                , (TextInputEditText) bindings[23]
                , (TextInputLayout) bindings[22]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextInputEditText) bindings[30]
                , (TextInputLayout) bindings[29]
                , (AppCompatTextView) bindings[54]
                , (IdentityNumberModalView) bindings[33]
                , (LinearLayout) bindings[48]
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[7]
                , (TextInputEditText) bindings[38]
                , (TextInputLayout) bindings[37]
                , (PasswordModalView) bindings[35]
                , (RelativeLayout) bindings[36]
                , (AppCompatTextView) bindings[45]
                , (PhoneModalView) bindings[34]
                , (RelativeLayout) bindings[26]
                , (TextInputEditText) bindings[28]
                , (TextInputLayout) bindings[27]
                , (TextInputEditText) bindings[16]
                , (TextInputLayout) bindings[15]
                , (MCheckBox) bindings[43]
                , (ScrollView) bindings[2]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[41]
                , (AppCompatTextView) bindings[52]
                , (View) bindings[12]
        );
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.headerLayout.setTag(null);

        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the requested rebind never sees an
        // unset view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts. setViewModel() never touches the flags, so it cannot make
            // this return true; only executeBindings() brings the value back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class ever sets, and it is assigned rather than ORed, which
            // wipes the initial -1.
            mDirtyFlags = 0x2L;
        }
        // requestRebind() schedules the pass that later calls executeBindings().
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the local field count of 0 means no observable was registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 188 is the only id this binding accepts; any other id returns false so the caller knows
        // the variable was not taken. A value for 188 that is not a RegisterViewModel throws
        // ClassCastException at the cast.
        if (188 == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the field is stored. No dirty bit is set, and executeBindings() reads no field.
     */
    @Override
    public void setViewModel(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass: no view is written, and hasPendingBindings()
            // returns false until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }
}
