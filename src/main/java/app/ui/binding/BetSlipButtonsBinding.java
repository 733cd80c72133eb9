/*
 * Binds a two-button layout that declares no variables. The constructor maps eight views into the
 * DualButtonBinding fields, and the binding methods only track one dirty flag: invalidateAll sets
 * it and requests a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public class BetSlipButtonsBinding extends DualButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the array slot for each view id, so slots 1 to 7 come from here; slot 0,
     * the root container, has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdResources.frameContainer, 1);
        sViewsWithIds.put(IdResources.iconImage, 2);
        sViewsWithIds.put(IdResources.subtitleText, 3);
        sViewsWithIds.put(IdResources.titleText, 4);
        sViewsWithIds.put(IdResources.infoLayout, 5);
        sViewsWithIds.put(IdResources.primaryButton, 6);
        sViewsWithIds.put(IdResources.secondaryButton, 7);
    }

    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public BetSlipButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public BetSlipButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and becomes the container; the other slots follow the id table,
        // for example primaryButton sits in slot 6.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (MisliButton) bindings[6]
                , (MisliButton) bindings[7]
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (CustomFontText) bindings[4]
                , (TextView) bindings[3]);
        // Clears the tag mapBindings read from the root, and setRootTag then records this binding
        // on that view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
