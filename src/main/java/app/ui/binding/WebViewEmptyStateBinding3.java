/*
 * Binds a web view screen that also has an empty state view and an info text. The three views are
 * found by id into slots 1 to 3, and the root frame is found by its binding tag into slot 0. A
 * CardDepositViewModel can be set through variable id 265, but it is only stored: no dirty bit is
 * set, and executeBindings only clears the flags, so no view is updated from here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.deposit2.CardDepositViewModel;
import app.resources3.IdResources;

public class WebViewEmptyStateBinding3 extends WebViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.web_empty_state, 1);
        sViewsWithIds.put(IdResources.info_text, 2);
        sViewsWithIds.put(IdResources.web_view, 3);
    }

    /**
     * Every bit is set at first; the invalidateAll call in the constructor resets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public WebViewEmptyStateBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WebViewEmptyStateBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order: the info text (slot 2), the web
        // view (3), then the empty state (1).
        super(bindingComponent, root, 0
                , (com.milavo.android.ui.views.CustomFontText) bindings[2]
                , (android.webkit.WebView) bindings[3]
                , (com.milavo.android.ui.views.EmptyStateView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Other ids return false and leave the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setViewModel((CardDepositViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardDepositViewModel ViewModel) {
        // Stores the model without touching mDirtyFlags or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
