/*
 * Binds a row with a label and a ToggleButton inside a RelativeLayout, with no data expressions.
 * mapBindings locates the three views once, the ToggleRowBinding constructor stores them, and
 * executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;

public class ToggleBinding extends ToggleRowBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public ToggleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the root row, found by tag, and slots 1 and 2 come from
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public ToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomFontText) bindings[1], (RelativeLayout) bindings[0], (ToggleButton) bindings[2]);
        // -1 marks everything dirty during construction; invalidateAll then sets the flags to 1,
        // so hasPendingBindings stays true until the first executeBindings runs.
        this.dirtyFlags = -1;
        this.rowContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.py, 1);
        VIEWS_WITH_IDS.put(ResourceIds.ry, 2);
    }
}
