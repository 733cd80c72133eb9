/*
 * Binds a FrameLayout that holds two text views, a title and a value, found through a three-slot
 * mapBindings pass, and passes them to CustomTextBinding. No variable is kept: setVariable reports
 * every id as set but stores nothing. invalidateAll sets bit 1 and executeBindings clears it
 * without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;
import com.milavo.android.ui.views.CustomFontText;

public  class TextFrameBinding extends CustomTextBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray idIndexMap;
    public final FrameLayout rootLayout;
    public long dirtyFlags;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(ResourceIds.frame_title_text, 1);
        idIndexMap.put(ResourceIds.frame_value_text, 2);
    }

    public TextFrameBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0 and the two text views at 1 and 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, idIndexMap));
    }

    public TextFrameBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The value text at slot 2 is passed first, then the title text at slot 1.
        super(bindingComponent, view, 0, (CustomFontText) objects[2], (CustomFontText) objects[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus non-zero matters here, since executeBindings checks no particular
            // bit.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
