/*
 * Maps the dialog layout's views onto the parent binding and binds no variables. The constructor
 * fills six slots, clears the root's tag and schedules one rebind. executeBindings() then only
 * clears the dirty mask, because no view here reads data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

import app.resources3.IdResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogButtonsBinding extends ActionButtonBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are found by these ids and slot 0 is the root, so mapBindings is given six
        // slots.
        sViewsWithIds.put(IdResources.frameContainer, 1);
        sViewsWithIds.put(IdResources.linearContainer, 2);
        sViewsWithIds.put(IdResources.titleText, 3);
        sViewsWithIds.put(IdResources.descriptionText, 4);
        sViewsWithIds.put(IdResources.actionButton, 5);
    }

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange() returning
        // false.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[0], (CustomFontButton) bindings[5], (TextView) bindings[4], (FrameLayout) bindings[1], (LinearLayout) bindings[2], (CustomFontText) bindings[3]);
        // contentLayout is bindings[0], the root passed to the parent constructor.
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough. Only hasPendingBindings() reads it, and it stays true until
            // executeBindings() clears the mask.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled but stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
