/*
 * Binds a screen made of a swipe-to-refresh list, a bottom navigation bar, a coupon button, an
 * empty-state view and an included header layout. The seven view slots come from the include table
 * and id table built in the static block. A full rebind fills the empty-state view with a fixed
 * message, image and color from resources. Every pass, whatever its bits, also runs the header
 * binding's pending work. Invalidation, the lifecycle owner and pending-work checks are passed on
 * to the header binding, so the two stay in step.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.EmptyStateBindings;
import app.resources3.ColorResources;
import app.resources3.DrawableResources;
import app.resources3.IdResources;
import app.resources3.LayoutIds;
import app.resources3.StringResources;

import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.EmptyStateView;

public class MainFragmentBinding extends RefreshableListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The header is the only include. It is declared on slot 0, the root, and its binding is
        // stored in slot 2.
        sIncludes.setIncludes(0
                , new String[]{"view_social_header"}
                , new int[]{2}
                , new int[]{LayoutIds.view_social_header});
        // Slots 3 to 6 are filled from this id table and slot 2 from the include above;
        // mapBindings is asked for seven slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.swipeRefreshLayout, 3);
        sViewsWithIds.put(IdResources.recyclerView, 4);
        sViewsWithIds.put(IdResources.couponButton, 5);
        sViewsWithIds.put(IdResources.bottomNavigation, 6);
    }

    // 0x1: included header changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;
    public final RelativeLayout contentLayout;

    public MainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MainFragmentBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // One observed field: the included header as local field 0, handled in onFieldChange().
        super(bindingComponent, root, 1
                , (BottomNavigation) bindings[6]
                , (CouponButton) bindings[5]
                , (HeaderTabsBinding) bindings[2]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[3]
                , (EmptyStateView) bindings[1]
        );
        // Makes this binding the container of the header binding, so the header's work runs as
        // part of this binding's passes.
        setContainedBinding(this.innerBinding);
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.emptyState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, so anyone waiting on this binding also waits for
        // the header.
        if (this.innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the header's lifecycle-aware bindings use the same owner as this
        // binding.
        this.innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is routed. Other ids return false, which
        // schedules no rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((HeaderTabsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(HeaderTabsBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                            // Sets 0x1, but executeBindings() reads only 0x2. A header change adds nothing here
                            // beyond the inner pass that executeBindings() already runs.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyStateImage = 0;
        int emptyStateColor = 0;

        // Resource ids are looked up only on a full rebind. On any other pass both stay 0 and the
        // empty-state view is not touched.
        if ((dirtyFlags & 0x2L) != 0) {
            emptyStateImage = DrawableResources.empty_state_image;
            emptyStateColor = ColorResources.empty_state_color;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The second argument is always null here. The message is read through the empty-state
            // view's own Resources.
            EmptyStateBindings.bindState(this.emptyState, null, this.emptyState.getResources().getString(StringResources.empty_state_message), emptyStateImage, emptyStateColor);
        }
            // Runs outside both checks, so the header binding gets a pass every time this binding
            // does.
            ViewDataBinding.executeBindingsOn(this.innerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well means a full rebind here also refreshes the included
        // layout.
        this.innerBinding.invalidateAll();
        requestRebind();
    }


}
