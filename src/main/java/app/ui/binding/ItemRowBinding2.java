package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;

import app.resources3.ResourceIds;

/**
 * Row binding with the root LinearLayout in slot 0 and itemText in slot 1, which is passed to the
 * superclass.
 */
public class ItemRowBinding2 extends TextItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.itemText, 1);
    }

    public final LinearLayout rowLayout;

    public ItemRowBinding2(DataBindingComponent bindingComponent, View rootLayout) {
        // The array size of 2 matches the root in slot 0 and itemText in slot 1.
        this(bindingComponent, rootLayout, mapBindings(bindingComponent, rootLayout, 2, sIncludes, sViewsWithIds));
    }

    public ItemRowBinding2(DataBindingComponent bindingComponent, View v, Object[] objects) {
        super(bindingComponent, v, 0
                , (CustomFontText) objects[1]
        );
        this.rowLayout = (LinearLayout) objects[0];
        this.rowLayout.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    /**
     * Clear dirty flags.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Does a request for rebinding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses. It stays set until executeBindings() clears it, so hasPendingBindings()
            // reports pending until then.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Starts with all bits set. The invalidateAll() call in the constructor narrows this to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, so callers always see it as handled.
        return true;
    }

    /**
     * Returns whether any bindings are still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
