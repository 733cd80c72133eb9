/*
 * Binds a framed layout with a text view and a list that declares no variables. mapBindings
 * collects three slots: the frame root at 0, the text at 1 and the list at 2. The constructor
 * casts them into the superclass fields. executeBindings only clears dirtyFlags, and invalidateAll
 * sets one bit and requests a rebind.
 */
package app.ui.binding;

import app.resources3.IdResources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class TextRecyclerBinding extends RecyclerFrameBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These two ids fill slots 1 and 2, and slot 0 is the root, hence the 3-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.text, 1);
        sViewsWithIds.put(IdResources.list, 2);
    }

    public long dirtyFlags;

    public TextRecyclerBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public TextRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the list, text and frame in that order, so the slots arrive as 2,
        // 1, 0. Each cast must fit the view in that slot.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
        );
        this.dirtyFlags = -1L;
        this.frame.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value with 0x1 and requests a rebind, leaving one pass pending.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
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
