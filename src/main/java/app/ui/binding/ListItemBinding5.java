/*
 * Wires a LinearLayout root and eight views found by resource id into the fields of
 * ListItemBinding4: five CustomFontText texts, an ImageView and two LinearLayouts. No variable is
 * stored and nothing is observed, so executeBindings only clears the dirty flag. The constructor's
 * invalidateAll still marks the binding pending until that first pass.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;

public class ListItemBinding5 extends ListItemBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The eight ids take slots 1 to 8 of the nine-entry array that mapBindings fills; slot 0
        // is the root.
        sViewsWithIds.put(ResourceIds.Rd, 1);
        sViewsWithIds.put(ResourceIds.g9, 2);
        sViewsWithIds.put(ResourceIds.x0, 3);
        sViewsWithIds.put(ResourceIds.i6, 4);
        sViewsWithIds.put(ResourceIds.ud, 5);
        sViewsWithIds.put(ResourceIds.Vi, 6);
        sViewsWithIds.put(ResourceIds.m5, 7);
        sViewsWithIds.put(ResourceIds.oa, 8);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ListItemBinding5(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ListItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings)
     {
        // Zero observed local fields. Arguments follow the superclass parameter order, not slot
        // order. A swapped index would bind the wrong view, or fail the cast where the types
        // differ.
        super(bindingComponent, root, 0
            , (CustomFontText) bindings[3]
            , (CustomFontText) bindings[7]
            , (CustomFontText) bindings[4]
            , (CustomFontText) bindings[2]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (CustomFontText) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag so the view's tag is free again.
        this.mboundView0.setTag((String) null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
