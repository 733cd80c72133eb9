package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.MisliButton;

import app.login.forgotpassword.ForgotPasswordViewModel;

import app.resources3.IdResources;

/**
 * Binds the ForgotPasswordViewModel message to titleText in both directions. The view model's
 * variable id is 94.
 */
public class ActionTextBinding extends TwoButtonRowBinding {

    // Views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Included layouts
    public static final C1.p_2.i_2 sIncludes = null;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    // Writes the text typed into titleText back to the view model's message
    public C1.h_2 texWatcher = new C1.h_2() {
        @Override
        public void a() {
            String textValue = D1.d_2.a(titleText);

            ForgotPasswordViewModel viewModel = mViewModel;
            // Before a view model is set, typed text is dropped.
            if (viewModel == null) return;
            C1.j_2 message = viewModel.message;
            if (message != null) {
                message.e(textValue);
            }

        }
    };
    // Dirty Flags
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 (titleText) has no id entry here. Slots 2 and 3 are the buttons passed up.
        sViewsWithIds.put(IdResources.action_text_first_button, 2);
        sViewsWithIds.put(IdResources.action_text_second_button, 3);

    }

    public ActionTextBinding(C1.f_2 bindingComponent, View root) {
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActionTextBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local field slot 0, which C routes to onChangeValue.
        super(bindingComponent, root, 1

                , (MisliButton) bindings[2]
                , (MisliButton) bindings[3]


        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        M(root);
        y();
    }

    @Override
    public boolean C(int localFieldId, Object object, int i1) {
        switch (localFieldId) {
            case 0:
                return onChangeValue((C1.j_2) object, i1);
        }
        return false;
    }

    private boolean onChangeValue(C1.j_2 variable, int fieldId) {

        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 1 means the message field changed, so the next j() rereads it.
                    mDirtyFlags |= 1;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    public boolean N(int variableId, Object variable) {

        boolean variableSet = true;
        if (94 == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ForgotPasswordViewModel variable) {

        this.mViewModel = variable;
        synchronized (this) {
            // Bit 2 means a new view model was set. The next j() rereads its message under mask 7.
            mDirtyFlags |= 2;
        }


        notifyPropertyChanged(94);
        super.G();

    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ForgotPasswordViewModel viewModel = this.mViewModel;


        String viewModelMessage = null;


        // Mask 7 is any of bits 1, 2 and 4. If the view model or its message is null,
        // viewModelMessage stays null and null is passed for titleText.
        if ((dirtyFlags & 7) != 0) {


            C1.j_2 message = null;

            if (viewModel != null) {
                message = viewModel.message;
            }
            // Slot 0 is given the current message on every pass, so it follows a swapped view
            // model.
            Q(0, message);
            if (message != null) {
                viewModelMessage = (String) message.d();
            }
        }


        if ((dirtyFlags & 7) != 0) {


            D1.d_2.h(this.titleText, viewModelMessage);
        }
        // Only y() sets bit 4, so texWatcher is passed for titleText on the first pass and after
        // each y(), not on every message change.
        if ((dirtyFlags & 4) != 0) {

            D1.d_2.i(this.titleText, null, null, null, texWatcher);
        }
    }

    @Override
    public void y() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        G();
    }


}
