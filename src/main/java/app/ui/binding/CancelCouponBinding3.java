/*
 * Shows the adapter of a MyCouponsViewModel in a RecyclerView. setModel stores the model and sets
 * bit 0, invalidateAll sets bit 1, and both request a rebind. executeBindings takes and clears the
 * flags under the lock, and if either bit was set it passes model.getAdapter() to
 * RecyclerBindings.bindLinearAdapter. The swipe-refresh layout and the cancel-coupon view are only
 * looked up and never bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milavo.android.ui.views.CancelCouponNumber;

import app.binding.RecyclerBindings;
import app.list.MRecycleAdapter;
import mycoupons.MyCouponsViewModel;
import app.resources3.IdResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CancelCouponBinding3 extends CancelCouponBinding2  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 2 and 3 come from view ids. Slots 0 and 1 have no id entry, so mapBindings fills them
     * from the tags on the root and the RecyclerView, which is why the array size passed is 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.couponsSwipeRefresh, 2);
        sViewsWithIds.put(IdResources.cancelCouponNumber, 3);
    }
    public final RelativeLayout rootLayout;
    /**
     * Bit 0 marks a changed model and bit 1 a full rebind. executeBindings() acts when either is set, so its
     * mask 0x3 covers both.
     */
    public long mDirtyFlags;

    public CancelCouponBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    public CancelCouponBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CancelCouponNumber) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // invalidateAll() at the end of the constructor replaces this with 2, so the binding
        // leaves construction with a rebind pending.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root and the recycler view have their tags cleared. The recycler view is the
        // one view executeBindings() binds.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it drops bit 0 if bit 0 was set. Nothing is lost,
            // because executeBindings tests both bits with the same mask. Example: setModel leaves
            // 1, invalidateAll then leaves 2, and 2 & 0x3 is still non-zero.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(MyCouponsViewModel Model) {

        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 265 is taken. Any other id returns false, so the caller knows the
        // variable was not consumed.
        if (265 == variableId) {
            setModel((MyCouponsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setModel arriving while the binding
            // below runs sets a fresh bit and schedules another pass. Its change is not swept away
            // by this clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MRecycleAdapter modelGetAdapter1 = null;
        MyCouponsViewModel model = this.mModel;

        // With a null model the adapter stays null, and null is what bindLinearAdapter receives.
        if ((dirtyFlags & 0x3L) != 0) {
            // read model != null ? model.getAdapter() : null
            modelGetAdapter1 = ((model != null) ? model.getAdapter() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            RecyclerBindings.bindLinearAdapter(this.recyclerView, modelGetAdapter1);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes a local field count of
        // 0, so there is never a field change to react to.
        return false;
    }

}
