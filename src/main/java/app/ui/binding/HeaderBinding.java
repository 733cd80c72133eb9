/*
 * Data binding for a header layout with no bound expressions. It maps a root LinearLayout and
 * three id-tagged views into a four-slot array and hands three of them to ToolbarBinding. Because
 * nothing is bound, executeBindings only clears the dirty flags, and field changes never request
 * work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class HeaderBinding
    extends ToolbarBinding {

    @SuppressWarnings("unused")
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so these ids
     * take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.Z, 1);
        sViewsWithIds.put(ResourceIds.Ys, 2);
        sViewsWithIds.put(ResourceIds.X1, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    @NonNull public final LinearLayout mboundView0;

    public HeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 must exceed the highest slot index used, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    public HeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
            // The 0 means no observable slots. Slot order differs from argument order: slot 1 is
            // the action bar, slot 3 the font text and slot 2 the plain TextView, matching the ids
            // registered in the static block.
            super(bindingComponent, root, 0
            , (CustomActionBarView) bindings[1]
            , (CustomFontText) bindings[3]
            , (TextView) bindings[2]
            );
            this.mboundView0 = (LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so the rebind it requests sees a fully built
        // object.
        invalidateAll();
    }

}
