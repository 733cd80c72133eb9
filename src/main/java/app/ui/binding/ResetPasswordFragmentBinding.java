/*
 * Keeps the reset-password screen in step with ForgotPasswordViewModel in both directions. Five
 * MutableLiveData fields are observed through slots 0 to 4. A change to one of them reaches
 * onFieldChange, which sets one dirty bit, while setViewModel and invalidateAll set the broader
 * 0x20 and 0x40 bits. executeBindings reads and re-registers only the fields whose masks overlap
 * the dirty bits, then applies just those values to the views. Edits in two text fields flow back
 * into the view model, and clicks on submitButton and resendButton reach it through
 * PresenterClickListener and IndexedClickListener.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomActionBarViewV3;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.ResetPasswordCodeOptionView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.login.forgotpassword.ForgotPasswordViewModel;
import app.ui.listeners.IndexedClickListener;
import app.resources3.ResourceIds;

/**
 * Binds ForgotPasswordViewModel to the reset-password layout, with text written back from
 * confirmInputField and codeText and click handling for submitButton and resendButton.
 */
public class ResetPasswordFragmentBinding extends AbstractResetPasswordBinding implements IndexedClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 7 to 20 are views with no bound values; slots 0 to 6 hold the root and the views
        // tagged in the constructor, so mapBindings is asked for 21 slots.
        sViewsWithIds.put(ResourceIds.actionBar, 7);
        sViewsWithIds.put(ResourceIds.firstRow, 8);
        sViewsWithIds.put(ResourceIds.infoText, 9);
        sViewsWithIds.put(ResourceIds.confirmInputLayout, 10);
        sViewsWithIds.put(ResourceIds.secondRow, 11);
        sViewsWithIds.put(ResourceIds.secondaryText, 12);
        sViewsWithIds.put(ResourceIds.headerLayout, 13);
        sViewsWithIds.put(ResourceIds.inputLayout, 14);
        sViewsWithIds.put(ResourceIds.formLayout, 15);
        sViewsWithIds.put(ResourceIds.descriptionText, 16);
        sViewsWithIds.put(ResourceIds.buttonRow, 17);
        sViewsWithIds.put(ResourceIds.headerTitleText, 18);
        sViewsWithIds.put(ResourceIds.codeOptionView, 19);
        sViewsWithIds.put(ResourceIds.backButton, 20);
    }

    /**
     * Reused across passes, so a new view model only swaps the target of this one listener object.
     * It is created lazily the first time executeBindings has a view model.
     */
    public PresenterClickListener cachedClickListener;
    // Writes the text of confirmInputField back into the view model's userName
    public InverseBindingListener emailCopyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString reads the field's current text; if the view model or its userName is
            // null, the edit is dropped.
            final String text = TextViewBindingAdapter.getTextString(confirmInputField);
            final ForgotPasswordViewModel vm = viewModel;
            if (vm != null) {
                final MutableLiveData observable = vm.userName;
                if (observable != null) {
                    observable.setValue(text);
                }
            }
        }
    };
    // Writes the text of codeText back into the view model's message
    public InverseBindingListener codeCopyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as emailCopyListener but for codeText and message; codeText is reached
            // through the static codeTextOf accessor.
            final String text = TextViewBindingAdapter.getTextString(codeTextOf(ResetPasswordFragmentBinding.this));
            final ForgotPasswordViewModel vm = viewModel;
            if (vm != null) {
                final MutableLiveData observable = vm.message;
                if (observable != null) {
                    observable.setValue(text);
                }
            }
        }
    };
    // Bits 0x1-0x10 mark the observed view model fields, 0x20 the view model, 0x40 a full rebind
    public long mDirtyFlags = -1L;
    /**
     * codeText is the one bound view kept in this class rather than the superclass, and it comes
     * from slot 6.
     */
    public final TextView codeText;
    /**
     * Set once in the constructor, and attached to resendButton only on full rebinds.
     */
    public final View.OnClickListener callback;

    public ResetPasswordFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the slot count: the views in slots 0 to 6 plus the 14 views in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public static TextView codeTextOf(ResetPasswordFragmentBinding binding) {
        return binding.codeText;
    }

    public ResetPasswordFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (RelativeLayout) bindings[0]
                , (CustomActionBarViewV3) bindings[7]
                , (CustomFontText) bindings[18]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[14]
                , (RelativeLayout) bindings[13]
                , (LinearLayout) bindings[15]
                , (CustomFontText) bindings[16]
                , (ConstraintLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[11]
                , (CustomFontText) bindings[12]
                , (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[10]
                , (LinearLayout) bindings[17]
                , (MisliButton) bindings[3]
                , (ResetPasswordCodeOptionView) bindings[19]
                , (AppCompatTextView) bindings[9]
                , (MisliButton) bindings[20]
                , (MisliButton) bindings[5]);
        // The views in slots 0 to 6 have their tags reset to null once mapBindings has found them.
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.constraintLayout.setTag(null);
        this.confirmInputField.setTag(null);
        this.submitButton.setTag(null);
        this.codeText = (TextView) bindings[6];
        this.codeText.setTag(null);
        this.resendButton.setTag(null);
        // Stores this binding on the root view so it can later be recovered from that view.
        this.setRootTag(root);
        // Id 1 comes back in onIndexClicked; the listener must exist before the first
        // pass, which attaches it under bit 0x40.
        callback = new IndexedClickListener(this, 1);
        // Sets 0x40 and requests the first pass, which reads every field and attaches the watchers
        // and listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 email (bit 0x1), 1 message (0x2), 2
        // codeVisible (0x4), 3 userName (0x8), 4 confirmEnabled (0x10).
        switch (localFieldId) {
            case 0 :
                return onEmailFieldChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onPasswordFieldChanged((MutableLiveData) object, fieldId);
            case 2 :
                return onCodeFieldChanged((MutableLiveData) object, fieldId);
            case 3 :
                return onLoadingChanged((MutableLiveData) object, fieldId);
            case 4 :
                return onConfirmFieldChanged((MutableLiveData) object, fieldId);
        }
        // Any other localFieldId is not observed here and is reported as unchanged.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 94 is the only variable id accepted; any other id returns false and leaves the binding
        // untouched.
        if (94 == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Every field mask in executeBindings includes 0x20, so a new view model makes the next pass re-read
            // and re-observe all five fields and rebuild the presenter.
            mDirtyFlags |= 0x20L;
        }
        // Property 94 is the same id that setVariable checks.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * Each of the five handlers below reacts only to fieldId 0. It ORs its own bit into
     * mDirtyFlags under the lock and returns true, so the base class requests a rebind. Any other
     * fieldId returns false and sets nothing.
     */
    public final boolean onEmailFieldChanged(MutableLiveData viewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onCodeFieldChanged(MutableLiveData viewModelCodeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x2, the message bit, for slot 1.
     */
    public final boolean onPasswordFieldChanged(MutableLiveData viewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Example: when confirmEnabled changes, 0x10 is set. The next pass touches only the enabled
     * state of submitButton, because 0x10 falls only within the 0x7f and 0x70 masks.
     */
    public final boolean onConfirmFieldChanged(MutableLiveData viewModelConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x8, the userName bit, since slot 3 in onFieldChange maps here.
     */
    public final boolean onLoadingChanged(MutableLiveData viewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onIndexClicked(int __internalId, View v) {
        // Copied to a local so the null check and the call see the same view model; a null view
        // model makes the click do nothing. The id argument is not read, so every click on
        // resendButton calls hideLoading.
        ForgotPasswordViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.hideLoading();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A field change that arrives while this
        // pass runs therefore sets fresh bits and is picked up by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ForgotPasswordViewModel viewModel = this.viewModel;
        String userNameValue;
        boolean confirmEnabledValue;
        PresenterClickListener viewModelPresenter;
        int codeVisibility;
        String messageValue;
        String emailValue;
        // 0x7f covers the five field bits plus 0x20 and 0x40. When none is set, the else branch
        // only fills defaults, and no apply step below runs, since each apply mask lies inside
        // 0x7f.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x61 is the email bit 0x1 plus 0x20 and 0x40; updateLiveDataRegistration is called with the current
            // observable, null included, before its value is read.
            if ((dirtyFlags & 0x61L) != 0L) {
                MutableLiveData viewModelEmail;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                } else {
                    viewModelEmail = null;
                }
                updateLiveDataRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    emailValue = (String) viewModelEmail.getValue();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }
            // The presenter depends only on the view model, so only 0x20 or 0x40 rebuild it. With
            // a null view model it stays null, and submitButton loses its click listener.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                PresenterClickListener listener = this.cachedClickListener;
                if (listener == null) {
                    listener = new PresenterClickListener();
                    this.cachedClickListener = listener;
                }
                // setPresenter returns the listener itself here because viewModel is known to be
                // non-null.
                viewModelPresenter = listener.setPresenter(viewModel);
            } else {
                viewModelPresenter = null;
            }
            // 0x62 is the message bit 0x2 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x62L) != 0L) {
                MutableLiveData viewModelMessage;
                if (viewModel != null) {
                    viewModelMessage = viewModel.message;
                } else {
                    viewModelMessage = null;
                }
                updateLiveDataRegistration(1, viewModelMessage);
                if (viewModelMessage != null) {
                    messageValue = (String) viewModelMessage.getValue();
                } else {
                    messageValue = null;
                }
            } else {
                messageValue = null;
            }
            // Example: if only codeVisible changed, dirtyFlags is 0x4. 0x4 & 0x64 is nonzero, so
            // the value is read and re-registered, and in the apply phase only the 0x64 step runs.
            long visibilityFlags = dirtyFlags & 0x64L;
            if (visibilityFlags != 0L) {
                MutableLiveData viewModelCodeVisible;
                if (viewModel != null) {
                    viewModelCodeVisible = viewModel.codeVisible;
                } else {
                    viewModelCodeVisible = null;
                }
                updateLiveDataRegistration(2, viewModelCodeVisible);
                // constraintLayout is GONE unless J returns true for the observed value.
                boolean codeVisible = ViewDataBinding.safeUnbox(viewModelCodeVisible != null ? (Boolean) viewModelCodeVisible.getValue() : null);
                if (visibilityFlags != 0L) {
                    dirtyFlags |= codeVisible ? 256L : 128L;
                }
                // A null observable or a null value unboxes to false, which leaves the code layout
                // hidden.
                if (!codeVisible) {
                    codeVisibility = View.GONE;
                } else {
                    codeVisibility = View.VISIBLE;
                }
            } else {
                // Placeholder only; constraintLayout is touched only when a 0x64 bit is dirty, and then
                // codeVisibility was set above.
                codeVisibility = 0;
            }
            // 0x68 selects the userName bit 0x8. Its value feeds confirmInputField, the same view
            // whose edits emailCopyListener writes back to userName.
            if ((dirtyFlags & 0x68L) != 0L) {
                MutableLiveData viewModelUserName;
                if (viewModel != null) {
                    viewModelUserName = viewModel.userName;
                } else {
                    viewModelUserName = null;
                }
                updateLiveDataRegistration(3, viewModelUserName);
                if (viewModelUserName != null) {
                    userNameValue = (String) viewModelUserName.getValue();
                } else {
                    userNameValue = null;
                }
            } else {
                userNameValue = null;
            }
            // confirmEnabled unboxes to false when the observable or its value is null, which
            // disables submitButton.
            if ((dirtyFlags & 0x70L) != 0L) {
                MutableLiveData viewModelConfirmEnabled;
                if (viewModel != null) {
                    viewModelConfirmEnabled = viewModel.confirmEnabled;
                } else {
                    viewModelConfirmEnabled = null;
                }
                updateLiveDataRegistration(4, viewModelConfirmEnabled);
                confirmEnabledValue = ViewDataBinding.safeUnbox(viewModelConfirmEnabled != null ? (Boolean) viewModelConfirmEnabled.getValue() : null);
            } else {
                confirmEnabledValue = false;
            }
        } else {
            viewModelPresenter = null;
            emailValue = null;
            messageValue = null;
            userNameValue = null;
            confirmEnabledValue = false;
            codeVisibility = 0;
        }
        // The apply phase runs only after every value is read. Each step is guarded by the same
        // mask that gated its read, so a view is written only when its source was refreshed in
        // this pass.
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField, emailValue);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.constraintLayout.setVisibility(codeVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmInputField, userNameValue);
        }
        // The watchers and the resend listener are attached only under 0x40, the bit set by
        // invalidateAll. setViewModel alone does not reattach them, and when they fire they read
        // the current viewModel field.
        if ((dirtyFlags & 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.confirmInputField, null, null, null, emailCopyListener);
            TextViewBindingAdapter.setTextWatcher(this.codeText, null, null, null, codeCopyListener);
            this.resendButton.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            this.submitButton.setEnabled(confirmEnabledValue);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.submitButton.setOnClickListener(viewModelPresenter);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.codeText, messageValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x40 lies in every mask in executeBindings, so any narrower
            // bits already pending are still covered.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Click listener holding the current view model; a click on submitButton calls its
     * onResetClick with the clicked view.
     */
    public static class PresenterClickListener implements View.OnClickListener {
        public ForgotPasswordViewModel value;

        public PresenterClickListener setPresenter(ForgotPasswordViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller install no listener at all.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onResetClick(arg0);
        }
    }
}
