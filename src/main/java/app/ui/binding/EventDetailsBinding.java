/*
 * Maps the expandable detail layout's twelve views onto the parent binding and binds no data. The
 * constructor passes the mapped views to the parent, clears one tag and schedules a rebind.
 * executeBindings() only clears the dirty mask, and setVariable() and onFieldChange() bind and
 * observe nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.IdResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EventDetailsBinding extends ExpandableDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 11 are found by id and index 0 is the root, matching the twelve slots
        // passed to mapBindings.
        sViewsWithIds.put(IdResources.topDivider, 1);
        sViewsWithIds.put(IdResources.frameContainer, 2);
        sViewsWithIds.put(IdResources.headerLayout, 3);
        sViewsWithIds.put(IdResources.iconImage, 4);
        sViewsWithIds.put(IdResources.nameText, 5);
        sViewsWithIds.put(IdResources.valueText, 6);
        sViewsWithIds.put(IdResources.dateText, 7);
        sViewsWithIds.put(IdResources.detailsLayout, 8);
        sViewsWithIds.put(IdResources.statusText, 9);
        sViewsWithIds.put(IdResources.itemsList, 10);
        sViewsWithIds.put(IdResources.footerText, 11);
    }

    public EventDetailsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    public EventDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 0. The slots are passed in the parent's parameter order, not index
        // order: for example the list is slot 10, and the top divider, slot 1, comes last.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (FrameLayout) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[8], (LinearLayout) bindings[3], (RecyclerView) bindings[10], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[1]);
        this.extra.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough. Only hasPendingBindings() reads it, and it stays true until
            // executeBindings() clears the mask.
            this.mDirtyFlags = 1;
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
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, because the local field count is 0, so no field change is ever
        // handled.
        return false;
    }

}
