/*
 * Binds a match-status toggle row: an icon, a title, a toggle and a plain view are found by id and
 * passed with the root RelativeLayout to ToggleItemBinding. It has no variables and no observed
 * fields, so binding passes do no view work. The dirty flag only records for hasPendingBindings()
 * whether a pass is still pending.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;

public class MatchStatusBinding extends ToggleItemBinding {

    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids map to slots 1 to 4, and the constructor reads slot 0 as the root layout, so
        // mapBindings is asked for 5 slots.
        sViewsWithIds.put(ResourceIds.matchStatusIcon, 1);
        sViewsWithIds.put(ResourceIds.matchStatusTitle, 2);
        sViewsWithIds.put(ResourceIds.matchStatusToggle, 3);
        sViewsWithIds.put(ResourceIds.matchStatusView, 4);
    }

    public MatchStatusBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public MatchStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameter order: slot 4, then the title, the root,
        // the icon and the toggle.
        super(bindingComponent, root, 0, (View) bindings[4], (CustomFontText) bindings[2], (RelativeLayout) bindings[0], (ImageView) bindings[1], (ToggleButton) bindings[3]);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and ignores the value, since the layout binds nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. The pass only clears the flag, so hasPendingBindings() reports false
        // afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if(this.mDirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Any nonzero value would do, since executeBindings() only clears it.
            this.mDirtyFlags = 1L;
        }
        super.requestRebind();
    }

}
