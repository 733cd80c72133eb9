/*
 * Wires a FrameLayout root and three CustomFontText views, found by resource id, into the fields
 * of TextTripleBinding. It observes nothing and stores no variable, so executeBindings only clears
 * the dirty flag.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;

public class FrameBinding4 extends TextTripleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 1 to 3 of the four-entry bindings array; slot 0 is the root.
        sViewsWithIds.put(ResourceIds.Qr, 1);
        sViewsWithIds.put(ResourceIds.B0, 2);
        sViewsWithIds.put(ResourceIds.p5, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    public FrameBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FrameBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings)
     {
        // Zero observed local fields. Views go in the superclass parameter order: bindings[2],
        // then [3], then [1].
        super(bindingComponent, root, 0
            , (CustomFontText) bindings[2]
            , (CustomFontText) bindings[3]
            , (CustomFontText) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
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
