/*
 * Binds a form layout that declares no variables. mapBindings collects 13 slots: the root at 0 and
 * twelve views found by id at 1 to 12. The constructor casts those slots into the superclass's
 * fields. executeBindings has nothing to write, so it only clears dirtyFlags, while invalidateAll
 * sets one bit, asks for a rebind, and hasPendingBindings reports whether that pass is still
 * outstanding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.IdResources;

public class FormBinding extends AbstractEditFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys each view id to its slot. The superclass parameters list the same views in a
        // different order, so the casts below follow slot numbers, not the order of this list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.limitContainer, 1);
        sViewsWithIds.put(IdResources.framedPanel, 2);
        sViewsWithIds.put(IdResources.deviderTop, 3);
        sViewsWithIds.put(IdResources.line1, 4);
        sViewsWithIds.put(IdResources.minusImageRight, 5);
        sViewsWithIds.put(IdResources.imageView2, 6);
        sViewsWithIds.put(IdResources.parameterText, 7);
        sViewsWithIds.put(IdResources.plusImageRight, 8);
        sViewsWithIds.put(IdResources.limitImage, 9);
        sViewsWithIds.put(IdResources.numpadLimitInputText, 10);
        sViewsWithIds.put(IdResources.removeLimitImage, 11);
        sViewsWithIds.put(IdResources.submitButton, 12);
    }

    public long dirtyFlags;

    public FormBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds));
    }

    public FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes rootLayout. Each cast must match the class of the view
        // actually found in its slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (com.milavo.android.ui.views.MisliButton) bindings[12]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[1]
        );
        // invalidateAll immediately replaces this all-ones value with 0x1, so after construction
        // exactly one pass is pending.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored with a true result, since no view reads a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock is the entire pass. Afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
