/*
 * Binds a CouponDetailViewModel to a coupon detail screen: the recycler receives the view model's
 * adapter, and clicks on the content layout call the view model's onRetryClicked. The layout is
 * mapped into 29 slots, and most views go to CancelCouponBinding4. setViewModel sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings uses those two bits to
 * decide which views to update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CancelCouponNumber;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;

import app.binding.RecyclerBindings;
import callback.OnClickListener;
import app.coupons.di.CouponDetailViewModel;
import app.list.MRecycleAdapter;
import app.resources3.ResourceIds;

public class MatchDetailBinding5 extends CancelCouponBinding4 implements OnClickListener.Listener  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewIds;
    static {
        // Slots 3 to 28 are found by view id; slots 0 to 2 come from tagged views.
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.cancel_radio_button, 3);
        sViewIds.put(ResourceIds.cancel_coupon_button, 4);
        sViewIds.put(ResourceIds.empty_state_view, 5);
        sViewIds.put(ResourceIds.filter_layout, 6);
        sViewIds.put(ResourceIds.cancel_coupon_filter, 7);
        sViewIds.put(ResourceIds.clear_all_filters_layout, 8);
        sViewIds.put(ResourceIds.clear_all_filters_text, 9);
        sViewIds.put(ResourceIds.header_layout, 10);
        sViewIds.put(ResourceIds.filter_text, 11);
        sViewIds.put(ResourceIds.info_text, 12);
        sViewIds.put(ResourceIds.should_text, 13);
        sViewIds.put(ResourceIds.his_account_text, 14);
        sViewIds.put(ResourceIds.his_cashier_text, 15);
        sViewIds.put(ResourceIds.his_bets_text, 16);
        sViewIds.put(ResourceIds.his_angels_text, 17);
        sViewIds.put(ResourceIds.his_win_text, 18);
        sViewIds.put(ResourceIds.his_losing_text, 19);
        sViewIds.put(ResourceIds.his_canceled_text, 20);
        sViewIds.put(ResourceIds.photo_image, 21);
        sViewIds.put(ResourceIds.dot1_text, 22);
        sViewIds.put(ResourceIds.cash_in_image, 23);
        sViewIds.put(ResourceIds.cash_in, 24);
        sViewIds.put(ResourceIds.dot2_text, 25);
        sViewIds.put(ResourceIds.card_number, 26);
        sViewIds.put(ResourceIds.bottom_layout, 27);
        sViewIds.put(ResourceIds.cancel_coupon_number, 28);
    }

    public final RelativeLayout rootLayout;
    public final View.OnClickListener mCallback7;
    public long mDirtyFlags = -1;

    public MatchDetailBinding5(DataBindingComponent bindingComponent, View root) {
        // 29 is one past the highest slot, which is 28 for cancel_coupon_number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewIds));
    }

    public MatchDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (CustomFontText) bindings[6], (RelativeLayout) bindings[2], (CustomFontButton) bindings[4], (ImageView) bindings[23], (RelativeLayout) bindings[27], (ImageView) bindings[24], (RelativeLayout) bindings[25], (RelativeLayout) bindings[10], (LinearLayout) bindings[7], (LinearLayout) bindings[18], (LinearLayout) bindings[11], (EmptyStateView) bindings[5], (RecyclerView) bindings[1], (CustomFontText) bindings[26], (CustomFontText) bindings[13], (CustomFontText) bindings[9], (CustomFontText) bindings[8], (CustomFontText) bindings[14], (CustomFontText) bindings[21], (CustomFontText) bindings[22], (CustomFontText) bindings[15], (CustomFontText) bindings[19], (CustomFontText) bindings[17], (CustomFontText) bindings[20], (CustomFontText) bindings[12], (CustomFontText) bindings[16], (CancelCouponNumber) bindings[28]);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout.setTag(null);
        couponsRecycler.setTag(null);
        setRootTag(root);

        // The listener is created once in the constructor and reused on every full rebind. The
        // source id 1 it carries is not examined by _internalCallbackOnClick.
        mCallback7 = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setViewModel((CouponDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x1 before requesting the rebind makes the next executeBindings pass the 0x3
     * check and read the new adapter.
     */
    @Override
    public void setViewModel(CouponDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read into a local at click time, so a click after setViewModel(null) does
        // nothing.
        CouponDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRetryClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponDetailViewModel viewModel = this.viewModel;
        // This stays null when the view model is null, and bindLinearAdapter then receives null.
        MRecycleAdapter adapterCouponOwner = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    adapterCouponOwner = viewModel.getAdapter();
                }
        }
        // The click listener depends only on the binding itself, so it is attached on a full
        // invalidation (bit 0x2) and not when only the view model changes. For example,
        // setViewModel alone gives flags 0x1, and 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentLayout.setOnClickListener(mCallback7);
        }
        // This uses the same mask as the read above, so the recycler always receives the adapter
        // that was just read.
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerBindings.bindLinearAdapter(this.couponsRecycler, adapterCouponOwner);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
