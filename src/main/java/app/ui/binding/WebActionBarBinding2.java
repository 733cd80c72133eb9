/*
 * Binds a LinearLayout holding an action bar and a WebView. There are three slots: the root at 0
 * and the two table ids at 1 and 2, which are cast into WebActionBarBinding's fields. Variable id
 * 265 is stored as the viewModel through setState, with no dirty bit set and no rebind requested.
 * The dirty long is set only by invalidateAll() and cleared only by executeBindings(), both under
 * the instance lock.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.resources3.ResourceIds;
import com.milavo.android.ui.views.CustomActionBarView;
import support.chat.SupportChatViewModel;

public class WebActionBarBinding2 extends WebActionBarBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set; every access in this class is inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public WebActionBarBinding2(DataBindingComponent bindingComponent, View view) {
        // 3 slots: the root at 0, web_action_bar at 1 and web_view at 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows the variable was not taken.
        if (265 != variableId) {
            return false;
        }
        setState((SupportChatViewModel) variable);
        return true;
    }

    public void setState(SupportChatViewModel supportChatViewModel) {
        // Only assigns the field, so this call alone leaves the views unchanged.
        this.viewModel = supportChatViewModel;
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
            // Replaces the initial -1 with bit 2 alone, so hasPendingBindings() stays true until executeBindings() clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public WebActionBarBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 0, since nothing is observed. Slot 1 becomes the action bar and slot 2
        // the WebView, matching the static table.
        super(bindingComponent, view, 0, (CustomActionBarView) bindings[1], (WebView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then associates this binding with the inflated view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs after every field is set, so hasPendingBindings() is true until the first
        // executeBindings().
        invalidateAll();
    }

    static {
        // Each index here must equal the bindings slot the second constructor casts for that view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.web_action_bar, 1);
        viewsWithIds.put(ResourceIds.web_view, 2);
    }
}
