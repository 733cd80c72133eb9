/*
 * Maps a seven-view list container from an inflated root and passes all seven views to
 * ContainerListBinding without keeping any of its own. Its dirty state is a single flag.
 * invalidateAll() sets it to 1 and requests a rebind, executeBindings() only clears it, and
 * hasPendingBindings() reports whether it is non-zero.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;

import app.resources3.IdResources;

/**
 * Binds a list container with no variables. setVariable() returns true for any id without
 * storing it, and onFieldChange() observes nothing.
 */
public class MisliListBinding extends ContainerListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // Binding index of each view that has an id.
    static {
        sViewsWithIds.put(IdResources.misliListLayout, 1);
        sViewsWithIds.put(IdResources.misliListView, 2);
        sViewsWithIds.put(IdResources.misliListIconButton, 3);
        sViewsWithIds.put(IdResources.misliListText, 4);
        sViewsWithIds.put(IdResources.misliListRecycler, 5);
        sViewsWithIds.put(IdResources.misliListButton, 6);
    }

    public MisliListBinding(DataBindingComponent dataBindingComponent, View root) {
        // There are 7 slots: index 0 is the root FrameLayout, and indexes 1 to 6 are the ids
        // registered above.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MisliListBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // An observed slot count of 0 matches onFieldChange() never reacting. bindings[0], the
        // root, goes in as the superclass frame field.
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[1], (MisliButton) bindings[6], (CustomIconButton) bindings[3], (FrameLayout) bindings[0], (CustomFontText) bindings[4], (RecyclerView) bindings[5], (View) bindings[2]);
        // Overwritten with 1 by invalidateAll() before the constructor returns, so hasPendingBindings() reports pending work
        // until executeBindings() runs.
        this.mDirtyFlags = -1;
        // frame holds bindings[0]. Its tag is cleared before setRootTag() stores this binding on
        // root.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is written. A rebind only resets the flag.
            this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
