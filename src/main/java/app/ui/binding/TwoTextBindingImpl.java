/*
 * Concrete data binding for a LinearLayout root that holds two CustomFontText views. The views are
 * mapped once through sViewsWithIds. Nothing is bound by expression, so the dirty flag only
 * records whether a pass is pending: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomFontText;

/**
 * The concrete binding of layout two_text (TwoTextBinding): a title and a subtitle, no variables.
 */
public class TwoTextBindingImpl extends TwoTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, and these two ids fill slots 1 and 2, which matches the three slots
        // passed to mapBindings.
        sViewsWithIds.put(IdResources.titleText, 1);
        sViewsWithIds.put(IdResources.subtitleText, 2);
    }

    public TwoTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TwoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the parent constructor in that order. Both must be CustomFontText or
        // the cast throws.
        super(bindingComponent, root, 0, (CustomFontText) bindings[1], (CustomFontText) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
