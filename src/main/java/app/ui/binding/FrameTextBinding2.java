/*
 * Binds a FrameLayout root holding two CustomFontText views. It maps the views from the layout,
 * hands the two texts to the parent, and keeps one dirty bit so a single pass with nothing to
 * write runs after construction.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.milavo.android.ui.views.CustomFontText;

import app.resources3.IdResources;

/**
 * Binding for a frame with two texts. It has no variables, so bit 0 is the only dirty bit and executeBindings()
 * just clears it.
 */
public class FrameTextBinding2 extends TwoTextBinding3 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * frameSecondText maps to slot 1 and frameFirstText to slot 2. Slot 0 has no id entry and
     * holds the root, so mapBindings is given a size of 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.frameSecondText, 1);
        sViewsWithIds.put(IdResources.frameFirstText, 2);
    }

    public final FrameLayout frameLayout;
    public long dirtyFlags;

    public FrameTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    public FrameTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets bindings[2] first and bindings[1] second, so its first text parameter
        // receives the frameFirstText view.
        super(bindingComponent, root, 0
            , (CustomFontText) bindings[2]
            , (CustomFontText) bindings[1]);
        // invalidateAll() below replaces -1 with 1.
        this.dirtyFlags = -1L;
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then records this binding on
        // the root.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
