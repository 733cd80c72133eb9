/*
 * Wires a ConstraintLayout root, a WebView and an ImageView, both found by resource id, into the
 * fields of WebViewBinding8. No variable is stored and nothing is observed, so executeBindings
 * only clears the dirty flag.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;

public class WebViewBinding9 extends WebViewBinding8 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The WebView takes slot 1 and the ImageView slot 2 of the three-entry array; slot 0 is
        // the root.
        sViewsWithIds.put(ResourceIds.ro, 1);
        sViewsWithIds.put(ResourceIds.po, 2);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public WebViewBinding9(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WebViewBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings)
     {
        // Zero observed local fields. The superclass takes the ImageView first, so slot 2 is
        // passed before slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (WebView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
