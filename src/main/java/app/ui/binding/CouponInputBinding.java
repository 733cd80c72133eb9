/*
 * Binds a two-field form with an optional third section and a submit button to a FormViewModel.
 * Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings() later takes and clears those bits under the lock and rewrites only the views
 * whose masks match. Text typed into either field goes back to the model through the two
 * InverseBindingListener fields, and a submit click reaches it through IndexedClickListener and
 * onIndexClicked. Four LiveData values are observed through local slots 0 to 3, while the two
 * input texts are plain getters.
 */
package app.ui.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding.ViewBindings;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;
import viewmodel.FormViewModel;

public class CouponInputBinding extends ToolbarFormBinding implements IndexedClickListener.ClickCallback {

    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that carry no binding expression to their slot in the 12-entry
     * bindings array, so mapBindings can place them. Slots 7 to 11 are passed on to the superclass
     * by the constructor, beside the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.toolbar, 7);
        sViewsWithIds.put(ResourceIds.errorText, 8);
        sViewsWithIds.put(ResourceIds.titleText, 9);
        sViewsWithIds.put(ResourceIds.checkBox, 10);
        sViewsWithIds.put(ResourceIds.hintText, 11);
    }

    // views
    public final RelativeLayout rootLayout;
    // listeners
    public InverseBindingListener firstInputListener = new InverseBindingListener() {
        // Runs when inputOne's text changes after its watcher is attached. The current text is
        // read as a String and handed to onInputOneChanged. With no model set, the edit is not
        // forwarded, and this binding does not keep it either.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CouponInputBinding.this.inputOne);
            FormViewModel viewModel = CouponInputBinding.this.mViewModel;
            if (viewModel != null) {
                viewModel.onInputOneChanged(text);
            }
        }
    };
    /**
     * Follows the same path as firstInputListener, but for inputTwo and onInputTwoChanged.
     */
    public InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CouponInputBinding.this.inputTwo);
            FormViewModel viewModel = CouponInputBinding.this.mViewModel;
            if (viewModel != null) {
                viewModel.onInputTwoChanged(text);
            }
        }
    };
    /**
     * Created in the constructor with id 1 and attached to submitButton on the first pass of
     * executeBindings().
     */
    public final android.view.View.OnClickListener onClickListener;

    /**
     * Only variable id 265 is accepted, and it goes to setViewModel. Any other id returns false,
     * so the caller knows the value was not consumed. A value of the wrong type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setViewModel((FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every mask executeBindings() tests, so a new model causes all form values to be read again.
     */
    @Override
    public void setViewModel(FormViewModel ViewModel) {
        // The model is stored before the flag is set, so a pass started by that flag already sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    /**
     * The slots follow the order of the registration calls in executeBindings(): 0 submitEnabled, 1 inputTwoError, 2
     * thirdInputVisible, 3 inputOneError.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstInput((LiveData) object, fieldId);
            case 1 :
                return onChangeFourthInput((LiveData) object, fieldId);
            case 2 :
                return onChangeSecondInput((LiveData) object, fieldId);
            case 3 :
                return onChangeThirdInput((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * All four slot handlers share one pattern. Only fieldId 0 counts as a change: it sets the
     * slot's bit and returns true. Any other fieldId returns false and leaves the flags alone.
     * Here slot 0 sets 0x1, which the 0x31 mask turns into a new enabled state for submitButton.
     */
    public final boolean onChangeFirstInput(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which the 0x32 mask maps to the error on inputLayoutTwo.
     */
    public final boolean onChangeFourthInput(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which the 0x34 mask maps to the visibility of container.
     */
    public final boolean onChangeSecondInput(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which the 0x38 mask maps to the error on inputLayoutOne.
     */
    public final boolean onChangeThirdInput(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is ignored, because submitButton is the only view given an IndexedClickListener.
     * Each click calls onSubmitClicked once, or does nothing while no model is set.
     */
    @Override
    public final void onIndexClicked(int sourceId, View callbackArg_0) {
        FormViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onSubmitClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. Bits set by another thread during
        // this pass therefore stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every branch below sees the same instance even if
        // setViewModel runs meanwhile.
        FormViewModel form = mViewModel;
        java.lang.String formInputOneErrorGetValue;
        boolean formSubmitEnabledGetValue;
        java.lang.String formInputTwoTextGetValue;
        java.lang.String formInputOneTextGetValue;
        java.lang.String formInputTwoErrorGetValue;
        int formThirdInputVisibleViewVISIBLEViewGONE;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData formSubmitEnabled;
                if (form != null) {
                    // read form.submitEnabled
                    formSubmitEnabled = form.getSubmitEnabled();
                } else {
                    formSubmitEnabled = null;
                }
                // Registering in slot 0 routes later changes of this LiveData to onFieldChange
                // case 0. It runs on every pass through this block, so the slot follows the
                // LiveData of whichever model is current.
                updateLiveDataRegistration(0, formSubmitEnabled);
                // safeUnbox turns a null LiveData or a null value into false, so with no model or
                // an unset value the button is disabled.
                formSubmitEnabledGetValue = safeUnbox(formSubmitEnabled != null ? (Boolean) formSubmitEnabled.getValue() : null);
            } else {
                formSubmitEnabledGetValue = false;
            }
            // The two texts come from plain getters, not LiveData, so they are refreshed only on
            // bits 0x10 or 0x20 and never by a LiveData change.
            if ((dirtyFlags & 0x30L) != 0 && form != null) {
                formInputTwoTextGetValue = form.getInputTwoText();
                formInputOneTextGetValue = form.getInputOneText();
            } else {
                formInputTwoTextGetValue = null;
                formInputOneTextGetValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData formInputTwoError;
                if (form != null) {
                    // read form.inputTwoError
                    formInputTwoError = form.getInputTwoError();
                } else {
                    formInputTwoError = null;
                }
                updateLiveDataRegistration(1, formInputTwoError);
                if (formInputTwoError != null) {
                    formInputTwoErrorGetValue = (String) formInputTwoError.getValue();
                } else {
                    formInputTwoErrorGetValue = null;
                }
            } else {
                formInputTwoErrorGetValue = null;
            }
            long visibilityDirtyFlags = dirtyFlags & 0x34L;
            if (visibilityDirtyFlags != 0) {
                LiveData formThirdInputVisible;
                if (form != null) {
                    // read form.thirdInputVisible
                    formThirdInputVisible = form.getThirdInputVisible();
                } else {
                    formThirdInputVisible = null;
                }
                updateLiveDataRegistration(2, formThirdInputVisible);
                // Worked case: with no model, formThirdInputVisible is null, safeUnbox gives
                // false, and container gets View.GONE. With a model whose LiveData holds true,
                // container gets View.VISIBLE.
                boolean thirdInputVisible = safeUnbox(formThirdInputVisible != null ? (Boolean) formThirdInputVisible.getValue() : null);
                if (visibilityDirtyFlags != 0) {
                    if(thirdInputVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read form.thirdInputVisible ? View.VISIBLE : View.GONE
                    formThirdInputVisibleViewVISIBLEViewGONE = ((thirdInputVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            } else {
                formThirdInputVisibleViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData formInputOneError;
                if (form != null) {
                    // read form.inputOneError
                    formInputOneError = form.getInputOneError();
                } else {
                    formInputOneError = null;
                }
                updateLiveDataRegistration(3, formInputOneError);
                if (formInputOneError != null) {
                    formInputOneErrorGetValue = (String) formInputOneError.getValue();
                } else {
                    formInputOneErrorGetValue = null;
                }
            } else {
                formInputOneErrorGetValue = null;
            }
        } else {
            formInputOneErrorGetValue = null;
            formInputTwoErrorGetValue = null;
            formInputTwoTextGetValue = null;
            formInputOneTextGetValue = null;
            formThirdInputVisibleViewVISIBLEViewGONE = 0;
            formSubmitEnabledGetValue = false;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.container.setVisibility(formThirdInputVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindings.bindInputError(this.inputLayoutOne, formInputOneErrorGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindings.bindInputError(this.inputLayoutTwo, formInputTwoErrorGetValue);
        }
        // On the first pass this runs before the watchers below are attached, so setting the
        // initial texts does not call the inverse listeners back into the model.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.inputOne, formInputOneTextGetValue);
            TextViewBindingAdapter.setText(this.inputTwo, formInputTwoTextGetValue);
        }
        // 0x20 comes only from invalidateAll() and the initial value, so the input and click listeners are
        // attached once.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputOne, null, null, null, firstInputListener);
            TextViewBindingAdapter.setTextWatcher(this.inputTwo, null, null, null, secondInputListener);
            this.submitButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.submitButton.setEnabled(formSubmitEnabledGetValue);
        }
    }
    // dirty flags: 0x1 submitEnabled, 0x2 inputTwoError, 0x4 thirdInputVisible, 0x8 inputOneError, 0x10 view model, 0x20 listeners
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Replaces the flags with 0x20. That bit passes every mask in executeBindings(), so the first pass reads and
     * writes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }


    /**
     * Only this binding's own flags are consulted. Any set bit counts as pending, including 0x20
     * before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the 12-slot view array from root, using sViewsWithIds for the id-only views, and
     * delegates to the array constructor.
     */
    public CouponInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 4 matches slots 0 to 3 used in onFieldChange().
     */
    public CouponInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All slots from 0 to 11 are used here or below. Each cast throws ClassCastException if
        // the layout holds a different view type in that slot.
        super(bindingComponent, root, 4
            , (com.milavo.android.ui.views.CustomActionBarViewV2) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.milavo.android.ui.views.MCheckBox) bindings[10]
            , (com.milavo.android.ui.views.MisliButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.milavo.android.ui.views.CustomFontText) bindings[8]
            );
        // The views cast from slots 0 to 6 have their tags cleared, one by one, before the binding
        // starts writing to them.
        this.container.setTag(null);
        this.inputLayoutOne.setTag(null);
        this.inputLayoutTwo.setTag(null);
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }
}
