/*
 * Binds a coupon-detail screen to a CouponDetailViewModel. It resolves 40 views, passes most of
 * them to CouponHistoryBinding, attaches the model's adapter to the RecyclerView, and wires three
 * click listeners. The listeners are IndexedClickListener objects carrying indexes 1–3 that call
 * back into onIndexClicked, which dispatches to whatever model is current. Dirty bit 1 means
 * "model changed" and bit 2 means "full invalidate". setViewModel and invalidateAll set these bits
 * and request a rebind, and executeBindings copies and clears them under the lock before touching
 * any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.RecyclerBindings;
import app.coupon5.CouponDetailViewModel;
import app.list.MRecycleAdapter;
import com.milavo.android.R;
import app.ui.listeners.IndexedClickListener;

import com.milavo.android.ui.views.BallAnim;
import com.milavo.android.ui.views.CancelCouponNumber;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.MisliButton;

public class CouponFragmentBinding2 extends CouponHistoryBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit set until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The three listeners are created once in the constructor and attached only on a full rebind
     * (bit 2), because they never change.
     */
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener firstClickListener;

    static {
        sIncludes = null;
        // Slots 5–39 come from these 35 ids. Slots 0–4 are the root and views found without an id
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.btnCouponNo, 6);
        sViewsWithIds.put(R.id.txtToolbarTitle, 7);
        sViewsWithIds.put(R.id.btnCloseOverlay, 8);
        sViewsWithIds.put(R.id.emptyStateView, 9);
        sViewsWithIds.put(R.id.summaryLayout, 10);
        sViewsWithIds.put(R.id.bottomBarLayout, 11);
        sViewsWithIds.put(R.id.txtAmount, 12);
        sViewsWithIds.put(R.id.ivCampaign, 13);
        sViewsWithIds.put(R.id.btnShare1, 14);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 15);
        sViewsWithIds.put(R.id.lytMultiCoupon, 16);
        sViewsWithIds.put(R.id.txtTotalAmount, 17);
        sViewsWithIds.put(R.id.holderDelayedMatchAlert, 18);
        sViewsWithIds.put(R.id.txtStatus, 19);
        sViewsWithIds.put(R.id.btnMultipleCouponDetail, 20);
        sViewsWithIds.put(R.id.txtMultiCount, 21);
        sViewsWithIds.put(R.id.txtOddChangeInfo, 22);
        sViewsWithIds.put(R.id.txtWagerDate, 23);
        sViewsWithIds.put(R.id.txtMaxEarnings, 24);
        sViewsWithIds.put(R.id.txtTotalColumn, 25);
        sViewsWithIds.put(R.id.txtEventCount, 26);
        sViewsWithIds.put(R.id.totalLayout, 27);
        sViewsWithIds.put(R.id.txtMultiplier, 28);
        sViewsWithIds.put(R.id.titleCoupon, 29);
        sViewsWithIds.put(R.id.couponCodeText, 30);
        sViewsWithIds.put(R.id.txtTotalOdd, 31);
        sViewsWithIds.put(R.id.txtCombination, 32);
        sViewsWithIds.put(R.id.txtDelayedMatchMessage, 33);
        sViewsWithIds.put(R.id.btnBack, 34);
        sViewsWithIds.put(R.id.lytOverlay, 35);
        sViewsWithIds.put(R.id.ballAnim, 36);
        sViewsWithIds.put(R.id.cancelCountPicker, 37);
        sViewsWithIds.put(R.id.lytContent, 38);
        sViewsWithIds.put(R.id.btnShareBig, 39);
    }

    public CouponFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // 40 slots means slot 0 for the root, slots 1–4, and the 35 id slots 5–39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable CouponDetailViewModel couponDetailViewModel) {
        this.mViewModel = couponDetailViewModel;
        synchronized (this) {
            // Bit 1 reruns only the adapter step. notifyPropertyChanged(265) informs property
            // listeners on this binding before requestRebind schedules executeBindings.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    public CouponFragmentBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are positional and must match CouponHistoryBinding's constructor; for example,
        // bindings[1] is the RecyclerView and bindings[15] the SwipeRefreshLayout. localFieldCount
        // 0 means nothing is observed.
        super(bindingComponent, view, 0,
                (RelativeLayout) bindings[5],
                (CustomFontText) bindings[7],
                (BallAnim) bindings[36],
                (RelativeLayout) bindings[3],
                (CustomFontButton) bindings[6],
                (RelativeLayout) bindings[2],
                (ImageView) bindings[34],
                (RelativeLayout) bindings[35],
                (MisliButton) bindings[39],
                (ImageButton) bindings[8],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[16],
                (ImageView) bindings[13],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[27],
                (LinearLayout) bindings[20],
                (SwipeRefreshLayout) bindings[15],
                (EmptyStateView) bindings[9],
                (RecyclerView) bindings[1],
                (RelativeLayout) bindings[38],
                (RelativeLayout) bindings[11],
                (CustomFontText) bindings[4],
                (CustomFontText) bindings[22],
                (CustomFontText) bindings[12],
                (CustomFontText) bindings[19],
                (CustomFontText) bindings[23],
                (CustomFontText) bindings[30],
                (CustomFontText) bindings[31],
                (CustomFontText) bindings[24],
                (CustomFontText) bindings[28],
                (CustomFontText) bindings[17],
                (CustomFontText) bindings[26],
                (CustomFontText) bindings[29],
                (CustomFontText) bindings[32],
                (CustomFontText) bindings[33],
                (CustomFontText) bindings[21],
                (CustomFontText) bindings[25],
                (CancelCouponNumber) bindings[37]);
        // mapBindings has already used these tags to find the views, so clearing them afterwards
        // leaves the views untagged.
        mFooterLayout.setTag(null);
        mContentLayout.setTag(null);

        // The root, bindings[0], is kept in this class rather than passed to the superclass.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        mRecyclerView.setTag(null);
        mCouponTitleText.setTag(null);
        setRootTag(view);
        // Index 3 goes on the title text, 1 on the content layout and 2 on the footer layout, as
        // attached in executeBindings. The listeners exist before invalidateAll requests the first
        // pass.
        thirdClickListener = new IndexedClickListener(this, 3);
        secondClickListener = new IndexedClickListener(this, 1);
        firstClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 3 as well, so a full invalidate rebinds the adapter and
            // attaches the listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The single variable id handled. A value of another type fails the cast with
        // ClassCastException.
        if (265 == variableId) {
            setViewModel((CouponDetailViewModel) variable);
            return true;
        }
        return false;
    }

    // Index 1 updates the multi count; indexes 2 and 3 refresh the coupon.
    @Override
    public final void onIndexClicked(int index, View view) {
        // The model is read when the click happens, not captured earlier, so a later setViewModel
        // takes effect without rewiring. A click with no model set does nothing.
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    return;
                }
                CouponDetailViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.refreshCoupon();
                    return;
                }
                return;
            }
            CouponDetailViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.refreshCoupon();
                return;
            }
            return;
        }
        CouponDetailViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.updateMultiCount();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (localFieldCount 0), so this is never reached with a field
        // to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        MRecycleAdapter mRecycleAdapter;
        synchronized (this) {
            // Copying and clearing under the lock means any bit set by another thread during this
            // pass survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CouponDetailViewModel couponDetailViewModel = this.mViewModel;
        // Mask 3 covers both bits. After only setViewModel, flags = 1: 1 & 3 = 1 rebinds the
        // adapter, while 1 & 2 = 0 skips the listeners.
        long viewModelFlags = dirtyFlags & 3;
        if (viewModelFlags != 0 && couponDetailViewModel != null) {
            mRecycleAdapter = couponDetailViewModel.getAdapterPresenter();
        } else {
            // With no model, or neither bit set, the adapter is null. It is passed on only when
            // viewModelFlags is non-zero.
            mRecycleAdapter = null;
        }

        if ((dirtyFlags & 2) != 0) {
            this.mFooterLayout.setOnClickListener(this.firstClickListener);
            this.mContentLayout.setOnClickListener(this.secondClickListener);
            this.mCouponTitleText.setOnClickListener(this.thirdClickListener);
        }

        if(viewModelFlags != 0) {
            RecyclerBindings.bindLinearAdapter(mRecyclerView,mRecycleAdapter);
        }
    }
}
