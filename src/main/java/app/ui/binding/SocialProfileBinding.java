/*
 * Binds an empty-state view with a fixed icon, color and message, and runs an included layout as a
 * child binding. The include table puts that child binding in slot 2 of the mapBindings() array.
 * The array constructor hands it to EmptyListBinding4 and registers it as contained. Lifecycle
 * owner, invalidation, pending checks and every binding pass are forwarded to the child.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import app.resources3.LayoutIds;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EmptyStateBindings;
import app.resources3.DrawableResources;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import app.resources3.StringResources;

import com.milavo.android.ui.views.EmptyStateView;

public class SocialProfileBinding extends EmptyListBinding4 {

    /**
     * One include: the view in slot 0 holds the included layout, whose binding goes to slot 2. The
     * 4 equals the array length passed to mapBindings().
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout containerLayout;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(4)).setIncludes(0, new String[]{"layout_social_profile_toolbar"}, new int[]{2}, new int[]{ResourceIdsPrimary.layout_social_profile_toolbar});
        (sViewsWithIds = new SparseIntArray()).put(ResourceIds.social_profile_list, 3);
    }

    public SocialProfileBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Only id 0 marks work, as bit 0x1; other ids return false.
     */
    private boolean onChangeToolbar(final AbstractImageTextBinding abstractImageTextBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId == 0) {
            return this.onChangeToolbar((AbstractImageTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so that it observes with the same
        // lifecycle as this one.
        super.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int iconResource = 0;
        int colorResource = 0;
        // Only invalidateAll() sets 0x2. The resource ids stay 0 otherwise, but they are used only under the
        // same mask.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            iconResource = DrawableResources.empty_social_profile_icon;
            colorResource = StringResources.empty_state_color;
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            final EmptyStateView emptyView = super.mainEmptyViewLyt;
            EmptyStateBindings.bindState(emptyView, null, emptyView.getResources().getString(LayoutIds.social_profile_empty_message), iconResource, colorResource);
        }
        // Runs outside any mask, so the included binding gets its own pass each time this one
        // runs, whatever this binding's flags were.
        ViewDataBinding.executeBindingsOn(super.loadingView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (super.loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Forwarded so that the included binding also redoes all of its bindings.
        super.loadingView.invalidateAll();
        this.requestRebind();
    }

    public SocialProfileBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The parent gets local field count 1, matching the single index handled in
        // onFieldChange(). Slots 3, 2 and 1 are the list, the included binding and the empty-state
        // view.
        super(bindingComponent, view, 1, (RecyclerView) array[3], (AbstractImageTextBinding) array[2], (EmptyStateView) array[1]);
        (containerLayout = (ConstraintLayout) array[0]).setTag(null);
        // Marks the included binding as contained in this one, so its rebind requests go through
        // this binding.
        this.setContainedBinding(super.loadingView);
        super.mainEmptyViewLyt.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
