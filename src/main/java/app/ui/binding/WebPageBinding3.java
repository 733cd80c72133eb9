/*
 * Concrete binding for a layout with a LinearLayout root, an image, a WebView and a button. It
 * declares no variables and binds no expressions. mapBindings fills four slots by index, the
 * constructor hands slots 1 to 3 to the superclass and keeps slot 0 as contentLayout, and
 * executeBindings only clears the dirty bit set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.IdResources;

import com.milavo.android.ui.views.MisliButton;

public class WebPageBinding3 extends WebViewBinding6 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Starts with all bits set, so the binding counts as pending until invalidateAll replaces the
     * value with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are indexes into the objects array: slot 0 is the root and slots 1 to 3 are
        // these views, matching the casts in the second constructor.
        sViewsWithIds.put(IdResources.web_page_image, 1);
        sViewsWithIds.put(IdResources.web_page_view, 2);
        sViewsWithIds.put(IdResources.web_page_button, 3);
    }

    public WebPageBinding3(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public WebPageBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // A local field count of 0 means no observable is ever registered, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0,
                (ImageView) objects[1],
                (MisliButton) objects[3],
                (WebView) objects[2]);

        contentLayout = (LinearLayout) objects[0];
        // Clears the binding tag on the root layout after mapping; setRootTag then marks the root
        // as owned by this binding.
        contentLayout.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding sets; hasPendingBindings reports true until
            // executeBindings clears it.
            this.dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
}
