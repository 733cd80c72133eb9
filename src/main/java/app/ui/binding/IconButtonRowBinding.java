package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomIconButton;

/**
 * Static row with no variables and no observed fields. The views are fixed after construction, and
 * executeBindings() only clears the dirty bits.
 */
public class IconButtonRowBinding extends IconButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    // view ids mapped to their slots in the bindings array
    static {
        sViewsWithIds.put(ResourceIds.iconButtonRowView, 1);
        sViewsWithIds.put(ResourceIds.iconButtonRowButton, 2);
        sViewsWithIds.put(ResourceIds.iconButtonRowImage, 3);
        sViewsWithIds.put(ResourceIds.iconButtonRowFirstText, 4);
        sViewsWithIds.put(ResourceIds.iconButtonRowSecondText, 5);
        sViewsWithIds.put(ResourceIds.iconButtonRowThirdText, 6);
        sViewsWithIds.put(ResourceIds.iconButtonRowFourthText, 7);
    }

    public IconButtonRowBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root layout and 1 to 7 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public IconButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0, (CustomIconButton) bindings[2], (View) bindings[1],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so setting any variable reports success while nothing is
        // stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a pending pass. executeBindings() has no views to update.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
