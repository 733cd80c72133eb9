/*
 * Binding for a help row layout. mapBindings fills three slots; the constructor keeps the root
 * RelativeLayout from slot 0 and passes the two id-mapped image views to VirtualHelpRowBinding3. A
 * VirtualHelpRow can be set, but executeBindings reads no variable and only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.list.models.virtual.VirtualHelpRow;

public class VirtualHelpItemBinding extends VirtualHelpRowBinding3 {

    public final RelativeLayout rootLayout;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // view ids and their binding indexes
        viewsWithIds.put(ResourceIds.helpImage, 1);
        viewsWithIds.put(ResourceIds.helpIcon, 2);
    }

    /**
     * Begins at -1, so a binding is reported pending until the first executeBindings, even before
     * invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1L;

    public VirtualHelpItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public VirtualHelpItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon from slot 2 is passed before the image from slot 1, following the superclass
        // parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 151 is accepted, and its row is stored in mHelpRow. Other ids return false.
        if (151 == variableId) {
            setRow((VirtualHelpRow) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRow(VirtualHelpRow variable) {
        // No dirty bit is set and no rebind is requested, so setting a row alone does not touch
        // the views.
        this.mHelpRow = variable;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
