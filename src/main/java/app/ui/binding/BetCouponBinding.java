/*
 * Binds the coupon detail screen. It maps 29 view slots of the inflated layout onto
 * CouponFragmentBinding's fields, puts a CouponDetailViewModel's adapter into the selected-items
 * list and wires the submit button to the model's calculate method. setViewModel and invalidateAll
 * set bits in dirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the object lock and applies only what they cover. Bit 1 means the view model changed and
 * bit 2 means a full refresh, so the click listener is attached only on a full refresh, while the
 * adapter is rebound on either.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CancelCouponNumber;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;

import app.binding.RecyclerBindings;
import app.coupon.detail.CouponDetailViewModel;
import app.list.MRecycleAdapter;
import com.milavo.android.R;
import app.ui.listeners.IndexedClickListener;

public class BetCouponBinding extends CouponFragmentBinding implements IndexedClickListener.ClickCallback {

    /**
     * Null because this layout pulls in no other binding layouts.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slot indexes in the bindings array; filled once by the static block and
     * read by mapBindings in the two-argument constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * One instance per binding, created with this object as its callback and index 1, and attached
     * to the submit button in executeBindings.
     */
    @Nullable
    public final View.OnClickListener clickCallback;
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
     * with 2; every read and write is guarded by synchronized(this).
     */
    public long dirtyFlags = -1L;

    public BetCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, from index 0 for the root through 28 for the cancel number view;
        // the resulting array feeds the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includedLayouts, sViewsWithIds));
    }

    public BetCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 have no entry in sViewsWithIds, so mapBindings fills them from views the
        // layout tags for binding. Each cast must match the view type at its slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (CustomFontText) bindings[5], (RelativeLayout) bindings[6], (RelativeLayout) bindings[2], (CustomFontButton) bindings[4], (ImageView) bindings[25], (RelativeLayout) bindings[26], (RelativeLayout) bindings[10], (LinearLayout) bindings[8], (LinearLayout) bindings[18], (LinearLayout) bindings[11], (EmptyStateView) bindings[7], (RecyclerView) bindings[1], (CustomFontText) bindings[27], (CustomFontText) bindings[13], (CustomFontText) bindings[9], (CustomFontText) bindings[14], (CustomFontText) bindings[21], (CustomFontText) bindings[22], (CustomFontText) bindings[15], (CustomFontText) bindings[19], (CustomFontText) bindings[17], (CustomFontText) bindings[20], (CustomFontText) bindings[23], (CustomFontText) bindings[24], (CustomFontText) bindings[12], (CustomFontText) bindings[16], (CancelCouponNumber) bindings[28]);
        // Clears the tags used to find the bound views and the root before setRootTag associates
        // this binding with root.
        this.submitCouponButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSelected.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener already exists when the first
        // executeBindings attaches it.
        this.clickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onIndexClicked(int index, View view) {
        // The model is copied to a local so the null check and the call see the same object even
        // if setViewModel runs in between. The index and the view are ignored, and a click with no
        // model does nothing.
        CouponDetailViewModel localViewModel = this.viewModel;
        if (localViewModel != null) {
            localViewModel.calculate();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        CouponDetailViewModel localViewModel;
        MRecycleAdapter viewModelAdapter = null;
        synchronized (this) {
            // Snapshot and reset under the lock, so bits that setViewModel sets while this pass
            // runs are kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        localViewModel = this.viewModel;
        // Mask 3 covers both bits. Example: after construction the flags are 2, and a setViewModel
        // call makes them 3, so this pass reads the adapter, sets the listener and binds the list.
        // A later setViewModel alone gives 1, which rebinds the adapter but skips the listener.
        // With no model, null is passed on as the adapter.
        if ((dirtyFlags & 3) != 0 && localViewModel != null) {
            viewModelAdapter = localViewModel.get_adapter();
        }
        // Only a full refresh (bit 2) attaches the listener; the listener object never changes, so
        // one attachment per refresh is enough.
        if ((dirtyFlags & 2) != 0) {
            this.submitCouponButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 3) != 0) {
            RecyclerBindings.bindLinearAdapter(this.rvSelected, viewModelAdapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any setViewModel or
            // invalidateAll until the next pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Same id that setViewModel passes to notifyPropertyChanged. Any other id returns
            // false so the caller knows this binding does not take that variable, and a value of
            // another type throws ClassCastException.
            case 265 /*viewModel*/:
                setViewModel((CouponDetailViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable CouponDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a full refresh (bit 2) that is already pending instead of overwriting it.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the superclass is 0, so no observable fields are tracked
        // and there is never a change to react to.
        return false;
    }

    static {
        includedLayouts = null;
        // Slots 0 to 2 are missing here because they are the root and the views found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.couponHeaderLayout, 3);
        sViewsWithIds.put(R.id.couponActionButton, 4);
        sViewsWithIds.put(R.id.couponHeaderText, 5);
        sViewsWithIds.put(R.id.couponInfoLayout, 6);
        sViewsWithIds.put(R.id.couponEmptyState, 7);
        sViewsWithIds.put(R.id.couponSummaryRow, 8);
        sViewsWithIds.put(R.id.couponSummaryText, 9);
        sViewsWithIds.put(R.id.couponDetailsPanel, 10);
        sViewsWithIds.put(R.id.couponDetailsRow, 11);
        sViewsWithIds.put(R.id.couponDetailsTitle, 12);
        sViewsWithIds.put(R.id.couponFirstLabel, 13);
        sViewsWithIds.put(R.id.couponFirstValue, 14);
        sViewsWithIds.put(R.id.couponSecondLabel, 15);
        sViewsWithIds.put(R.id.couponSecondValue, 16);
        sViewsWithIds.put(R.id.couponThirdLabel, 17);
        sViewsWithIds.put(R.id.couponExtraRow, 18);
        sViewsWithIds.put(R.id.couponExtraFirstLabel, 19);
        sViewsWithIds.put(R.id.couponExtraFirstValue, 20);
        sViewsWithIds.put(R.id.couponExtraSecondLabel, 21);
        sViewsWithIds.put(R.id.couponExtraSecondValue, 22);
        sViewsWithIds.put(R.id.couponExtraThirdLabel, 23);
        sViewsWithIds.put(R.id.couponExtraThirdValue, 24);
        sViewsWithIds.put(R.id.couponFooterIcon, 25);
        sViewsWithIds.put(R.id.couponFooterLayout, 26);
        sViewsWithIds.put(R.id.couponFooterText, 27);
        sViewsWithIds.put(R.id.couponCancelNumber, 28);
    }
}
