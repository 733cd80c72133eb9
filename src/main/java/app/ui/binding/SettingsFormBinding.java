/*
 * Binds a form with an action bar, three text inputs and their layouts, two icon buttons and a
 * submit button. The constructor maps twelve slots, builds one click listener with this binding as
 * its callback and invalidates everything. executeBindings attaches that listener to the submit
 * button only when bit 0x2 is set, and onIndexClicked validates the current ResetPasswordViewModel
 * if one is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.password.ResetPasswordViewModel;
import app.resources3.IdResources;
import app.ui.listeners.IndexedClickListener;

import com.milavo.android.ui.views.CustomActionBarViewV2;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SettingsFormBinding extends ActionBarBinding3 implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 11 come from these ids; slot 0, the header root, and slot 1, the submit button,
     * have no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdResources.actionBar, 2);
        sViewsWithIds.put(IdResources.formLayout, 3);
        sViewsWithIds.put(IdResources.thirdInputLayout, 4);
        sViewsWithIds.put(IdResources.thirdInput, 5);
        sViewsWithIds.put(IdResources.firstInputLayout, 6);
        sViewsWithIds.put(IdResources.firstInput, 7);
        sViewsWithIds.put(IdResources.firstIconButton, 8);
        sViewsWithIds.put(IdResources.secondInputLayout, 9);
        sViewsWithIds.put(IdResources.secondInput, 10);
        sViewsWithIds.put(IdResources.secondIconButton, 11);
    }

    /**
     * Built once in the constructor with this binding as callback and index 1, then reused on
     * every rebind.
     */
    public final View.OnClickListener mCallback1;

    /**
     * -1 includes bit 0x2, so the first executeBindings attaches the click listener.
     */
    public long mDirtyFlags = -1L;

    public SettingsFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (CustomIconButton) bindings[8]
                , (CustomIconButton) bindings[11]
                , (CustomActionBarViewV2) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[10]
                , (TextInputLayout) bindings[9]
                , (TextInputLayout) bindings[6]
                , (MisliButton) bindings[1]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[4]);
        this.headerLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so it is already set when the requested rebind attaches
        // it.
        mCallback1 = new IndexedClickListener(this, 1);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 265 is the only id accepted and routes to setViewModel; other ids return false.
        if (265 == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ResetPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Sets only bit 0x1, which executeBindings does not act on. The click listener reads
            // viewModel at click time, so it needs no rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, from invalidateAll or the initial -1, attaches the listener. For example,
        // dirtyFlags of 0x1 after setViewModel gives 0x1 & 0x2 = 0, so nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onIndexClicked(int sourceId, View view) {
        // Reads the field at click time, so a model set after binding is used, and with none set
        // the click does nothing. sourceId is not checked.
        ResetPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.validateForm();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, dropping bit 0x1, which executeBindings does not act
            // on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
