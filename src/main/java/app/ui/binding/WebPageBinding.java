/*
 * Maps a four-view web page layout onto the parent binding and accepts one state variable without
 * binding it to any view. The constructor fills the slots, clears the root container's tag and
 * schedules a rebind. executeBindings() only clears the dirty mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.viewmodel.ResultViewModel;
import app.resources3.IdResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;

public class WebPageBinding extends WebViewEmptyStateBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 3 are found by id and index 0 is the root container, matching the four
        // slots passed to mapBindings.
        sViewsWithIds.put(IdResources.emptyStateView, 1);
        sViewsWithIds.put(IdResources.contentText, 2);
        sViewsWithIds.put(IdResources.webView, 3);
    }
    public WebPageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 0. The parent receives slots 2, 3 and 1 in its parameter order, while
        // slot 0 stays here as the container.
        super(bindingComponent, view, 0, (CustomFontText) bindings[2], (WebView) bindings[3], (EmptyStateView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only hasPendingBindings() reads this value, and it stays true until
            // executeBindings() sets the mask to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 265 is accepted and passed to setState(); any other id returns false.
        if (265 != variableId) {
            return false;
        }
        setState((ResultViewModel) variable);
        return true;
    }

    @Override
    public void setState(ResultViewModel state) {
        // Only stores the value: it sets no dirty bit, calls no notifyPropertyChanged() and
        // requests no rebind. This matches executeBindings(), which reads no variable.
        this.state = state;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
