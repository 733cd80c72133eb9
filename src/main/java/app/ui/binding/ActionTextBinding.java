/*
 * Binds the title TextView two ways to the message LiveData of a ForgotPasswordViewModel.
 * executeBindings() copies the message into the view, and texWatcher copies typed text back into
 * the message. mDirtyFlags is a bit set guarded by synchronized(this): a message change reported
 * through onFieldChange sets bit 1, setViewModel sets bit 2, and invalidateAll() overwrites it
 * with bit 4. executeBindings() takes and clears the flags in one locked step, then registers the
 * current message under local slot 0 so its later changes come back through onFieldChange.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.MisliButton;

import app.login.forgotpassword.ForgotPasswordViewModel;

import app.resources3.IdResources;

/**
 * The two buttons arrive from the bindings array and are handed to the TwoButtonRowBinding
 * constructor; this class adds the root and the title view.
 */
public class ActionTextBinding extends TwoButtonRowBinding {

    // Views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    // Writes the text typed into titleText back to the view model's message
    public InverseBindingListener texWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's current text as a String; this runs on each text change once
            // setTextWatcher has attached the listener.
            String textValue = TextViewBindingAdapter.getTextString(titleText);

            ForgotPasswordViewModel viewModel = ActionTextBinding.this.viewModel;
            // Text typed before a view model is set is not stored anywhere.
            if (viewModel == null) return;
            MutableLiveData message = viewModel.message;
            if (message != null) {
                // Setting the value makes the LiveData report a change, so the next pass writes
                // the same string back. TextViewBindingAdapter.setText returns early when the text
                // is unchanged, so this does not loop.
                message.setValue(textValue);
            }

        }
    };
    // Dirty Flags
    public long mDirtyFlags = -1L;

    static {
        // Each id is mapped to the bindings slot its view lands in; the constructor reads slots 2
        // and 3 as the two buttons, so both sides must change together.
        sViewsWithIds.put(IdResources.action_text_first_button, 2);
        sViewsWithIds.put(IdResources.action_text_second_button, 3);

    }

    public ActionTextBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the bindings array size: slot 0 is the root, slot 1 the title, and slots 2 and 3
        // the buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActionTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local field slot 0, which onFieldChange routes to onChangeValue.
        super(bindingComponent, root, 1

                , (MisliButton) bindings[2]
                , (MisliButton) bindings[3]


        );
        // The root and title have no entry in sViewsWithIds, so they fill slots 0 and 1 through
        // their layout tags. Each tag is cleared once its view is taken.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by updateLiveDataRegistration in executeBindings().
        switch (localFieldId) {
            case 0:
                return onChangeValue((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeValue(MutableLiveData variable, int fieldId) {

        // A LiveData change arrives with field id 0. Returning true tells the base class the
        // change matters, so it requests a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 1 means the message field changed, so the next executeBindings() rereads it.
                    mDirtyFlags |= 1;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Only id 94 is accepted. Returning false for any other id lets the caller know this
        // binding has no such variable.
        if (94 == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ForgotPasswordViewModel variable) {

        // The field is inherited. It is stored before the flag is set, so a pass triggered by this
        // call reads the new model.
        this.viewModel = variable;
        synchronized (this) {
            // Bit 2 means a new view model was set. The next executeBindings() rereads its message under mask 7.
            mDirtyFlags |= 2;
        }


        // Notifies listeners on this binding that variable 94 changed.
        notifyPropertyChanged(94);
        // Schedules executeBindings() rather than running it here.
        super.requestRebind();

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
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that lands during the pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ForgotPasswordViewModel viewModel = this.viewModel;


        String viewModelMessage = null;


        // Mask 7 is bits 1, 2 and 4. Example: after setViewModel the flags are 2, so 2 & 7 = 2 and
        // the message is reread, while 2 & 4 = 0 and the watcher is not set again.
        if ((dirtyFlags & 7) != 0) {


            MutableLiveData message = null;

            if (viewModel != null) {
                message = viewModel.message;
            }
            // Swaps the observed LiveData in slot 0 for the current model's message. A null model
            // or message leaves no LiveData observed.
            updateLiveDataRegistration(0, message);
            if (message != null) {
                // The stored value is cast to String, so any other type throws ClassCastException
                // here.
                viewModelMessage = (String) message.getValue();
            }
        }


        if ((dirtyFlags & 7) != 0) {


            TextViewBindingAdapter.setText(this.titleText, viewModelMessage);
        }
        // Only invalidateAll() sets bit 4, so texWatcher is passed for titleText on the first pass and after
        // each invalidateAll(), not on every message change.
        if ((dirtyFlags & 4) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, texWatcher);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any pending bits, which loses nothing because bit 4 passes both
            // checks in executeBindings().
            mDirtyFlags = 4;
        }
        requestRebind();
    }


}
