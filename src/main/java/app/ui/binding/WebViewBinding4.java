/*
 * Concrete data binding for a web view layout with no bound expressions. The constructor maps the
 * ConstraintLayout root, the action buttons include and the WebView into slots 0 to 2, and passes
 * the last two to the parent. The included row arrives as a plain view and is wrapped by
 * ActionButtonsBinding2.bind(), or passed as null when slot 1 is empty. executeBindings() only
 * clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

/**
 * Binding for a web view screen with an included row of action buttons. It has no variables, so
 * only bit 1 from invalidateAll() is ever set.
 */
public class WebViewBinding4 extends WebViewBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the two child IDs to slots 1 and 2. Slot 0 is the root, so mapBindings is asked for 3
     * entries.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.webViewActionButtons, 1);
        sViewsWithIds.put(ResourceIds.webViewContent, 2);
    }

    public WebViewBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public WebViewBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, bindings[1] != null ? ActionButtonsBinding2.bind((View) bindings[1]) : null, (WebView) bindings[2]);
        // All bits are set until invalidateAll() below replaces them with 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no observed change is ever handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variableId and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 1, so hasPendingBindings() stays true until the
            // requested rebind clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
