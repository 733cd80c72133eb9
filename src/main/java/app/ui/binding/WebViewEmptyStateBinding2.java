/*
 * Binds a layout made of a root frame holding an empty-state view, a text and a WebView, and
 * accepts a card-deposit view model. sViewsWithIds maps three view ids to slots 1 to 3, so
 * mapBindings finds those views without binding tags, while slot 0 holds the tagged root frame.
 * The views go to the base class or to frameContainer. setModel only stores the model, and
 * executeBindings only clears the dirty bits, so no view is ever updated from it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.milavo.android.R;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;

import app.deposit2.CardDepositViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewEmptyStateBinding2 extends WebStateBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once by the static block below, before any instance maps its views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 becomes the view passed to the base class as the EmptyStateView, slot 2 the
        // CustomFontText and slot 3 the WebView.
        sViewsWithIds.put(R.id.w6, 1);
        sViewsWithIds.put(R.id.B0, 2);
        sViewsWithIds.put(R.id.r5, 3);
    }

    public final FrameLayout frameContainer;
    public long mDirtyFlags;

    public WebViewEmptyStateBinding2(DataBindingComponent bindingComponent, View view) {
        // Four slots: the tagged root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public WebViewEmptyStateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in the order text, web view, empty state, which is slots
        // 2, 3, 1; localFieldCount 0 means nothing is observed.
        super(bindingComponent, root, 0, (CustomFontText) bindings[2], (WebView) bindings[3], (EmptyStateView) bindings[1]);
        this.mDirtyFlags = -1;
        this.frameContainer = (FrameLayout) bindings[0];
        // Only the root frame carries a binding tag to clear; the id-mapped views keep their ids.
        this.frameContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 265 is the only accepted variable id; any other id returns false.
        if (265 == variableId) {
            this.setModel((CardDepositViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(CardDepositViewModel model) {
        // Stored without a dirty bit or rebind request, since no view reads the model.
        this.model = model;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only marks a pending pass; executeBindings clears it without touching any
            // view.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
