package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding.BindingAdapters;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;
import forms.FormViewModel;

/**
 * A form with two text inputs, an optional third section and a submit button. Four observed values
 * occupy local field slots 0 to 3.
 */
public class CouponInputBinding extends ToolbarFormBinding implements IndexedClickListener.Listener {

    public static final C1.p_2.i_2 sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill indices 7 to 11. The constructor reads indices 0 to 11, which needs the
        // 12 slots asked for.
        sViewsWithIds.put(ResourceIds.toolbar, 7);
        sViewsWithIds.put(ResourceIds.errorText, 8);
        sViewsWithIds.put(ResourceIds.titleText, 9);
        sViewsWithIds.put(ResourceIds.checkBox, 10);
        sViewsWithIds.put(ResourceIds.hintText, 11);
    }

    // views
    public final RelativeLayout rootLayout;
    // listeners
    public C1.h_2 firstInputListener = new C1.h_2() {
        @Override
        public void a() {
            String text = D1.d_2.a(CouponInputBinding.this.inputOne);
            FormViewModel viewModel = CouponInputBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.onInputOneChanged(text);
            }
        }
    };
    /**
     * Same as the first listener, but for inputTwo and onInputTwoChanged.
     */
    public C1.h_2 secondInputListener = new C1.h_2() {
        @Override
        public void a() {
            String text = D1.d_2.a(CouponInputBinding.this.inputTwo);
            FormViewModel viewModel = CouponInputBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.onInputTwoChanged(text);
            }
        }
    };
    public final android.view.View.OnClickListener onClickListener;

    /**
     * Only id 265 is accepted. It must hold a FormViewModel, or the cast throws.
     */
    @Override
    public boolean N(int variableId, Object variable) {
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
     * Bit 0x10 is in every mask j() tests, so a new model causes all form values to be read again.
     */
    @Override
    public void setViewModel(FormViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(265);
        super.G();
    }

    /**
     * The slots follow the order of the Q calls in j(): 0 submitEnabled, 1 inputTwoError, 2
     * thirdInputVisible, 3 inputOneError.
     */
    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstInput((C1.j_2) object, fieldId);
            case 1 :
                return onChangeFourthInput((C1.j_2) object, fieldId);
            case 2 :
                return onChangeSecondInput((C1.j_2) object, fieldId);
            case 3 :
                return onChangeThirdInput((C1.j_2) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (submitEnabled) maps to bit 0x1. Any fieldId other than 0 is ignored.
     */
    public final boolean onChangeFirstInput(C1.j_2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (inputTwoError) maps to bit 0x2.
     */
    public final boolean onChangeFourthInput(C1.j_2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (thirdInputVisible) maps to bit 0x4.
     */
    public final boolean onChangeSecondInput(C1.j_2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (inputOneError) maps to bit 0x8.
     */
    public final boolean onChangeThirdInput(C1.j_2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is ignored because only one click listener (id 1) exists. With no view model the
     * tap is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        FormViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSubmitClicked();
        }
    }

    /**
     * The flags are copied and cleared under the lock, so changes marked during the pass survive
     * for the next one.
     */
    @Override
    public void j() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormViewModel form = viewModel;
        java.lang.String formInputOneErrorGetValue;
        boolean formSubmitEnabledGetValue;
        java.lang.String formInputTwoTextGetValue;
        java.lang.String formInputOneTextGetValue;
        java.lang.String formInputTwoErrorGetValue;
        int formThirdInputVisibleViewVISIBLEViewGONE;

        // 0x3f covers all four observed values, the view model (0x10) and listeners (0x20).
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each observed value is re-read when its own bit, the model bit or the listener bit
            // is set. For example, 0x31 is 0x1 | 0x10 | 0x20.
            if ((dirtyFlags & 0x31L) != 0) {
                C1.j_2 formSubmitEnabled;
                if (form != null) {
                    // read form.submitEnabled
                    formSubmitEnabled = form.getSubmitEnabled();
                } else {
                    formSubmitEnabled = null;
                }
                Q(0, formSubmitEnabled);
                formSubmitEnabledGetValue = C1.p_2.J(formSubmitEnabled != null ? (Boolean) formSubmitEnabled.d() : null);
            } else {
                formSubmitEnabledGetValue = false;
            }
            // The input texts are plain values, not observed. They refresh only on a model change
            // or the first pass, so later changes show only after the model is set again.
            if ((dirtyFlags & 0x30L) != 0 && form != null) {
                formInputTwoTextGetValue = form.getInputTwoText();
                formInputOneTextGetValue = form.getInputOneText();
            } else {
                formInputTwoTextGetValue = null;
                formInputOneTextGetValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                C1.j_2 formInputTwoError;
                if (form != null) {
                    // read form.inputTwoError
                    formInputTwoError = form.getInputTwoError();
                } else {
                    formInputTwoError = null;
                }
                Q(1, formInputTwoError);
                if (formInputTwoError != null) {
                    // The value is cast to String; any other type throws ClassCastException.
                    formInputTwoErrorGetValue = (String) formInputTwoError.d();
                } else {
                    formInputTwoErrorGetValue = null;
                }
            } else {
                formInputTwoErrorGetValue = null;
            }
            long visibilityDirtyFlags = dirtyFlags & 0x34L;
            if (visibilityDirtyFlags != 0) {
                C1.j_2 formThirdInputVisible;
                if (form != null) {
                    // read form.thirdInputVisible
                    formThirdInputVisible = form.getThirdInputVisible();
                } else {
                    formThirdInputVisible = null;
                }
                Q(2, formThirdInputVisible);
                boolean thirdInputVisible = C1.p_2.J(formThirdInputVisible != null ? (Boolean) formThirdInputVisible.d() : null);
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
                C1.j_2 formInputOneError;
                if (form != null) {
                    // read form.inputOneError
                    formInputOneError = form.getInputOneError();
                } else {
                    formInputOneError = null;
                }
                Q(3, formInputOneError);
                if (formInputOneError != null) {
                    formInputOneErrorGetValue = (String) formInputOneError.d();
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
            BindingAdapters.bindInputError(this.inputLayoutOne, formInputOneErrorGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.bindInputError(this.inputLayoutTwo, formInputTwoErrorGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            D1.d_2.h(this.inputOne, formInputOneTextGetValue);
            D1.d_2.h(this.inputTwo, formInputTwoTextGetValue);
        }
        // 0x20 comes only from y() and the initial value, so the input and click listeners are
        // attached once.
        if ((dirtyFlags & 0x20L) != 0) {
            D1.d_2.i(this.inputOne, null, null, null, firstInputListener);
            D1.d_2.i(this.inputTwo, null, null, null, secondInputListener);
            this.submitButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.submitButton.setEnabled(formSubmitEnabledGetValue);
        }
    }
    // dirty flags: 0x1 submitEnabled, 0x2 inputTwoError, 0x4 thirdInputVisible, 0x8 inputOneError, 0x10 view model, 0x20 listeners
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Replaces the flags with 0x20. That bit passes every mask in j(), so the first pass reads and
     * writes everything.
     */
    @Override
    public void y() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        G();
    }


    /**
     * True while any bit is pending.
     */
    @Override
    public boolean w() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 12 matches indices 0 to 11 read by the other constructor.
     */
    public CouponInputBinding(C1.f_2 bindingComponent, View root) {
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 4 matches slots 0 to 3 used in C().
     */
    public CouponInputBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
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
        this.container.setTag(null);
        this.inputLayoutOne.setTag(null);
        this.inputLayoutTwo.setTag(null);
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        M(root);
        // listeners
        this.onClickListener = new IndexedClickListener(this, 1);
        y();
    }
}
