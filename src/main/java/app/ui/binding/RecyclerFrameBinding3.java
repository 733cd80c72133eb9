/*
 * Binds a framed list layout that declares no variables. mapBindings collects four slots: the root
 * at 0 and a frame, the recycler and a content frame found by id. The constructor casts them into
 * the superclass's fields. executeBindings only clears dirtyFlags, and invalidateAll marks one
 * pass pending and requests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.IdResources;

public class RecyclerFrameBinding3 extends AbstractFramedListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so these three ids fill slots 1 to 3 of a 4-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.framedPanel, 1);
        sViewsWithIds.put(IdResources.recycler, 2);
        sViewsWithIds.put(IdResources.content, 3);
    }

    public long dirtyFlags;

    public RecyclerFrameBinding3(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    public RecyclerFrameBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order (root, frame, content, recycler) differs from slot order, so slot 3
        // comes before slot 2 here. Each cast must match the view actually found in its slot.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // After the all-ones value above, this leaves exactly bit 0x1 set and one rebind
        // requested.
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
