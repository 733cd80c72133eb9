/*
 * Connects a layout's nine views to the view fields the superclass declares and keeps the
 * dirty-flag bookkeeping that the data binding runtime polls. The constructor maps the views,
 * passes eight of them to the superclass, tags the root and marks the binding dirty. setVariable
 * routes variable id 265 to setModel. executeBindings only clears the flags, so the model never
 * writes to a view.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.cybemex.coupon.CybeMexBrasaTraViewModel;
import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public class ActionBarCouponBinding extends ActionBarBinding14  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the layout
     * root, so these ids take slots 1 to 8. For example, action_button goes to slot 8, which the
     * constructor casts to MisliButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdResources.coupon_action_bar, 1);
        sViewsWithIds.put(IdResources.coupon_header_text, 2);
        sViewsWithIds.put(IdResources.coupon_subheader_text, 3);
        sViewsWithIds.put(IdResources.divider_line, 4);
        sViewsWithIds.put(IdResources.coupon_amount_text, 5);
        sViewsWithIds.put(IdResources.coupon_status_text, 6);
        sViewsWithIds.put(IdResources.info_text, 7);
        sViewsWithIds.put(IdResources.action_button, 8);
    }
    // views

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as dirty from construction until executeBindings() clears it.
     */
    public long dirtyFlags = -1;

    public ActionBarCouponBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: the root plus the eight mapped ids. No included layouts are
        // declared, which is why sIncludes is null.
        this(bindingComponent, root, mapBindings( bindingComponent, root, 9   , sIncludes, sViewsWithIds ));
    }

    public ActionBarCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view , @NonNull Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, view, 0
                , (MisliButton) bindings[8]
                , (CustomActionBarView) bindings[1]
                , (CustomFontText) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (CustomFontText) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (View) bindings[4]
                );

        this.rootLayout  = (RelativeLayout)bindings[0];
        // Clears the layout tag that identified the root during mapping; setRootTag then links the
        // root view back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here, because it only makes hasPendingBindings() true
                // until the requested pass runs executeBindings().
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id except 265 returns false, so the caller learns that the variable was not taken.
        if (265 == variableId) {
            setModel((CybeMexBrasaTraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CybeMexBrasaTraViewModel Model) {
        // Only stores the model. No dirty bit is set and executeBindings() binds nothing, so a new model changes
        // no view.
        this.model = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only clears the flags, which makes hasPendingBindings() false again.
            dirtyFlags = 0;
        }
    }
}
