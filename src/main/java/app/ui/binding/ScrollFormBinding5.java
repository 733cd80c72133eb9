/*
 * Binding for a scrolling form with a spinner card, a text input, submit and cancel buttons and
 * several text views, built from an already-inflated tree. mapBindings fills sixteen slots. The
 * second constructor hands fifteen of them to the superclass in that class's parameter order and
 * keeps slot 0 as the ScrollView root. setVariable accepts a KenoViewModel, and since there are no
 * expressions, executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ScrollFormBinding5 extends DialogFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and each id takes one of slots 1 to 15, giving the 16 passed to
        // mapBindings; renumbering here needs the same change in the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resources3.IdResources.title_text, 1);
        sViewsWithIds.put(app.resources3.IdResources.header_text, 2);
        sViewsWithIds.put(app.resources3.IdResources.spinner_card, 3);
        sViewsWithIds.put(app.resources3.IdResources.selection_spinner, 4);
        sViewsWithIds.put(app.resources3.IdResources.submit_button, 5);
        sViewsWithIds.put(app.resources3.IdResources.input_layout, 6);
        sViewsWithIds.put(app.resources3.IdResources.input_edit_text, 7);
        sViewsWithIds.put(app.resources3.IdResources.input_container, 8);
        sViewsWithIds.put(app.resources3.IdResources.divider, 9);
        sViewsWithIds.put(app.resources3.IdResources.info_text, 10);
        sViewsWithIds.put(app.resources3.IdResources.info_layout, 11);
        sViewsWithIds.put(app.resources3.IdResources.message_text, 12);
        sViewsWithIds.put(app.resources3.IdResources.cancel_button, 13);
        sViewsWithIds.put(app.resources3.IdResources.button_container, 14);
        sViewsWithIds.put(app.resources3.IdResources.footer_text, 15);
    }
    // views
    public final ScrollView scrollView;

    public long mDirtyFlags = -1L;

    public ScrollFormBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ScrollFormBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order. For example, cancel_button (slot 13)
        // comes first, submit_button (slot 5) second, then header_text (slot 2). Each cast must
        // therefore match both lists.
        super(bindingComponent, root, 0
            , (MisliButton) bindings[13], (MisliButton) bindings[5]
            , (CustomFontText) bindings[2], (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6], (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[8], (MaterialCardView) bindings[3]
            , (LinearLayout) bindings[11], (Spinner) bindings[4]
            , (TextView) bindings[1], (TextView) bindings[15]
            , (TextView) bindings[12], (TextView) bindings[10]
            , (View) bindings[9]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Also runs at the end of construction, replacing the initial -1 with 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 265 is accepted, and its value is cast to KenoViewModel, so a value of
        // another type under that id throws ClassCastException. Any other id returns false and
        // leaves the binding unchanged.
        if (265 == variableId) {
            setViewModel((app.injection.KenoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(app.injection.KenoViewModel ViewModel) {
        // Only stores the model in the superclass field; no dirty flag is set and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }
}
