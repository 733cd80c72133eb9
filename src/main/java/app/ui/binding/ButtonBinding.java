package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.dialog.ErrorDialog;
import res.R;

import com.milavo.android.ui.views.MisliButton;

public class ButtonBinding extends DualButtonBinding2 {

    @Nullable
    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are the message and the two buttons. Slot 0 is the RelativeLayout root.
        sViewsWithIds.put(R.id.message_text, 1);
        sViewsWithIds.put(R.id.first_button, 2);
        sViewsWithIds.put(R.id.second_button, 3);
    }

    // views
    @NonNull
    public final RelativeLayout container;
    // values
    public long mDirtyFlags = -1L;

    public ButtonBinding(C1.f_2 bindingComponent, View root) {
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ButtonBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        // The argument order is first button, second button, message text. The slot numbers follow
        // sViewsWithIds.
        super(bindingComponent, root, 0, (MisliButton) bindings[2], (MisliButton) bindings[3], (AppCompatTextView) bindings[1]);
        container = (RelativeLayout) bindings[0];
        container.setTag(null);
        M(root);

        y();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean N(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 263 is the only variable accepted. Any other ID returns false.
        if (263 == variableId) {
            setModel((ErrorDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the dialog in viewModel. No flag is set and j() reads no value, so replacing it
     * changes no view.
     */
    public void setModel(@Nullable ErrorDialog Model) {
        this.viewModel = Model;
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void y() {
        synchronized (this) {
            // 0x2 only marks a pass as pending. j() clears it without testing any bit.
            mDirtyFlags = 0x2L;
        }
        G();
    }
}
