/*
 * Binds a constraint layout made of text views, an input field, a button and a header, and accepts
 * one PromocodeViewModel variable. mapBindings supplies the views, which reach the superclass in a
 * fixed argument order, and the root is kept in this class. executeBindings() reads no model, so
 * its only effect is clearing the dirty flags raised by invalidateAll().
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import app.promocode.PromocodeViewModel;


import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormInputBinding extends InputFormBinding4 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * These ten ids fill slots 1 to 10. Slot 0 is not listed and is read as the root
     * ConstraintLayout.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        indexByViewId.put(R.id.promoHeaderLayout, 1);
        indexByViewId.put(R.id.LinearPrompt, 2);
        indexByViewId.put(R.id.LoginHeader, 3);
        indexByViewId.put(R.id.DialogHeader, 4);
        indexByViewId.put(R.id.DialogText, 5);
        indexByViewId.put(R.id.Actions, 6);
        indexByViewId.put(R.id.EmptyStateTitle, 7);
        indexByViewId.put(R.id.OrderPlace, 8);
        indexByViewId.put(R.id.LiveActions, 9);
        indexByViewId.put(R.id.Barrier, 10);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Stays -1 until the constructor's invalidateAll() replaces it with 2.
     */
    public long dirtyFlags = -1;

    public FormInputBinding(DataBindingComponent bindingComponent, View root) {
        // The length 11 is one more than the highest slot, 10.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, includedLayouts, indexByViewId));
    }

    public FormInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order. For example, the Barrier id maps to slot 10, which
        // is cast to MisliButton and passed fourth, and EmptyStateTitle maps to slot 7, which is
        // cast to TextInputEditText. Any change to the id map must keep these casts valid.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (MisliButton) bindings[10], (TextInputEditText) bindings[7],
                (RelativeLayout) bindings[1], (AppCompatTextView) bindings[5],
                (LinearLayout) bindings[8], (TextInputLayout) bindings[6],
                (CustomFontText) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 remains set, so hasPendingBindings() stays true until executeBindings() clears it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 265 is accepted, and the value is cast to PromocodeViewModel. A value of another
        // type throws ClassCastException, and null is stored as is. Any other id returns false and
        // leaves the model untouched.
        boolean variableSet = true;
        if (265 == variableId) {
            setModel((PromocodeViewModel) variable);
            return true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and nothing more. No dirty bit is raised and executeBindings() reads no model, so this
     * call alone changes nothing on screen.
     */
    @Override
    public void setModel(PromocodeViewModel Model) {
        this.mModel = Model;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
