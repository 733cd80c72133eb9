/*
 * Binds a scrollable search layout that has no data expressions. The eleven views are located once
 * through mapBindings and passed to the EmptyStateListBinding4 constructor, and executeBindings
 * only clears the dirty flag. Nothing is observed and setVariable stores nothing, so after the
 * first pass hasPendingBindings turns true again only when invalidateAll is called.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.google.android.material.textfield.TextInputEditText;

public class SearchBinding extends EmptyStateListBinding4 {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array: slot 0 is the root NestedScrollView, found by tag,
        // and slots 1 to 10 come from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor's parameters, not the slot
        // numbers; for example, slot 0, the root, is passed ninth.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8], (CustomFontText) bindings[9], (AppCompatButton) bindings[10], (TextInputEditText) bindings[6], (EmptyStateView) bindings[3], (FrameLayout) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[7], (NestedScrollView) bindings[0], (CustomFontText) bindings[5], (CustomFontText) bindings[4]);
        this.dirtyFlags = -1;
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this layout uses; any nonzero value keeps hasPendingBindings true
            // until executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.c9, 1);
        VIEWS_WITH_IDS.put(ResourceIds.pc, 2);
        VIEWS_WITH_IDS.put(ResourceIds.w6, 3);
        VIEWS_WITH_IDS.put(ResourceIds.xz, 4);
        VIEWS_WITH_IDS.put(ResourceIds.wz, 5);
        VIEWS_WITH_IDS.put(ResourceIds.n6, 6);
        VIEWS_WITH_IDS.put(ResourceIds.nm, 7);
        VIEWS_WITH_IDS.put(ResourceIds.q0, 8);
        VIEWS_WITH_IDS.put(ResourceIds.r0, 9);
        VIEWS_WITH_IDS.put(ResourceIds.j2, 10);
    }
}
