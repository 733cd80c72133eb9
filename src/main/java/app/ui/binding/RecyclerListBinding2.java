/*
 * Data binding for a list layout with a header (layout, divider, three texts and an icon) above a
 * RecyclerView, with no variables and no observed fields. The id table gives slots 1 to 7 and
 * mapBindings puts the root in slot 0. The constructor passes the slots to ListHeaderBinding2 by
 * position and keeps the root as container. executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;

public class RecyclerListBinding2 extends ListHeaderBinding2{
    //region Attributes
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The slots are the indexes the constructor casts. For example, list_recycler is slot 7 and is
     * cast to RecyclerView, while list_header_icon is slot 6 and becomes the AppCompatImageView
     * argument.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.list_header_layout, 1);
        viewsWithIds.put(ResourceIds.list_header_divider, 2);
        viewsWithIds.put(ResourceIds.list_header_first_text, 3);
        viewsWithIds.put(ResourceIds.list_header_second_text, 4);
        viewsWithIds.put(ResourceIds.list_header_third_text, 5);
        viewsWithIds.put(ResourceIds.list_header_icon, 6);
        viewsWithIds.put(ResourceIds.list_recycler, 7);
    }
    public final LinearLayout container;
    //endregion

    //region Constructors
    public RecyclerListBinding2(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }
    public RecyclerListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass order is icon (6), recycler (7), header layout (1), third text (5), first
        // text (3), second text (4) and divider (2). Three TextView arguments sit side by side, so
        // reordering slots would compile and bind the wrong texts.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.view.View) bindings[2]);
        // Slot 0 is the root, which is not in the id table.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    //endregion

    //region Implements
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only has to make the flags nonzero so a rebind is pending. No expression
            // reads it.
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion

    //region Methods
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
    //endregion

}
