/*
 * Binds a layout holding a ViewPager and a RecyclerView and gives the recycler the primary adapter
 * of an IxnozoHomeViewModel. setCouponDetails stores the model in viewModel, sets bit 0x1,
 * notifies property 265 and calls G(). y() instead resets the flags to 0x2 and calls G(). j()
 * swaps the flags to 0 under the lock and, if either bit was set, reads getPrimaryAdapter() and
 * passes it to RecyclerBindings.bindAdapter. w() reports pending work while any flag is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import C1.f_2;
import C1.p_2;

import app.binding.RecyclerBindings;
import app.injection.activities.IxnozoHomeViewModel;
import app.list.MRecycleAdapter;
import app.resources3.ResourceIds;

public class ViewPagerBinding extends PagerRecyclerBinding {

    public static final p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the pager in slot 2 is mapped by id. The root is slot 0 and the recycler slot 1.
        sViewsWithIds.put(ResourceIds.homeViewPager, 2);
    }
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public ViewPagerBinding(f_2 pBindingComponent, View pRoot) {
        // The count 3 sizes the array to slots 0 to 2.
        this(pBindingComponent, pRoot, B(pBindingComponent, pRoot, 3, sIncludes, sViewsWithIds));
    }

    public ViewPagerBinding(f_2 bindingComponent, View root, Object[] pBindings) {
        super(bindingComponent, root, 0
                , (ViewPager) pBindings[2]
                , (RecyclerView) pBindings[1]
        );
        this.rootLayout = (ConstraintLayout) pBindings[0];
        this.rootLayout.setTag(null);
        this.recycler.setTag(null);
        M(root);
        y();
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean C(int pLocalFieldId, Object pObject, int pFieldId) {
        // Local field count 0 means no observable is registered, so this returns false for every
        // input.
        return false;
    }

    @Override
    public void y() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        G();
    }


    @Override
    public boolean N(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 265 must be a IxnozoHomeViewModel here. Another type throws
        // ClassCastException.
        if (265 == variableId) {
            setCouponDetails((IxnozoHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCouponDetails(IxnozoHomeViewModel couponDetails) {
        this.viewModel = couponDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.G();
    }

    @Override
    public void j() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IxnozoHomeViewModel couponDetails = this.viewModel;
        MRecycleAdapter primaryAdapter = null;

        // Example: after setCouponDetails alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the adapter is read. With a null model, bindAdapter receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (couponDetails != null) {
                primaryAdapter = couponDetails.getPrimaryAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerBindings.bindAdapter(this.recycler, primaryAdapter);
        }
    }
}
