/*
 * Declares the view fields and the inflate entry points of a coupon-history screen binding; a
 * concrete subclass supplies the views and implements setViewModel(). inflate() has
 * ViewDataBinding.inflateInternal() inflate the couponHistory layout and create whichever binding
 * the library maps to that layout, then casts the result to this type. The constructor only stores
 * the view references it is given, and the class keeps no binding state of its own beyond the
 * nullable view model field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.coupon5.CouponDetailViewModel;
import app.resources3.LayoutIds;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.BallAnim;
import com.milavo.android.ui.views.CancelCouponNumber;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.MisliButton;

public abstract class CouponHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout mHeaderLayout;
    @NonNull
    public final CustomFontText mTitleText;
    @NonNull
    public final CustomFontText mCouponTitleText;
    @NonNull
    public final CustomFontText mCouponSubtitleText;
    @NonNull
    public final CancelCouponNumber mCancelCouponNumber;
    @NonNull
    public final CustomFontText mCouponAmountText;
    @NonNull
    public final CustomFontText mCouponStatusText;
    @NonNull
    public final CustomFontText mCouponDateText;
    @NonNull
    public final CustomFontText mCouponCodeText;
    @NonNull
    public final BallAnim mBallAnimation;
    @NonNull
    public final CustomFontText mCouponOddsText;
    @NonNull
    public final RelativeLayout mFooterLayout;
    @NonNull
    public final CustomFontText mCouponWinText;
    @NonNull
    public final CustomFontText mCouponStakeText;
    @NonNull
    public final CustomFontText mCouponTotalText;
    @NonNull
    public final CustomFontButton mActionButton;
    @NonNull
    public final RelativeLayout mContentLayout;
    @NonNull
    public final ImageView mArrowImage;
    @NonNull
    public final RelativeLayout mBottomLayout;
    @NonNull
    public final MisliButton mSubmitButton;
    @NonNull
    public final ImageButton mCloseButton;
    public final CustomFontText mCouponCountText;
    @NonNull
    public final LinearLayout mCouponContainer;
    @NonNull
    public final LinearLayout mPriceLayout;
    @NonNull
    public final ImageView mStatusImage;
    @NonNull
    public final CustomFontText mCouponTimeText;
    @NonNull
    public final CustomFontText mCouponTypeText;
    @NonNull
    public final LinearLayout mListHeader;
    @NonNull
    public final LinearLayout mSummaryLayout;
    @NonNull
    public final LinearLayout mTotalLayout;
    public final CustomFontText mCouponNoteText;
    @NonNull
    public final LinearLayout mFilterLayout;
    public final CustomFontText mCouponFeeText;
    @NonNull
    public final SwipeRefreshLayout mRefreshLayout;
    @NonNull
    public final CustomFontText mCouponLimitText;
    @NonNull
    public final EmptyStateView mEmptyStateView;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final RelativeLayout mTopLayout;
    @NonNull
    public final RelativeLayout mBottomBarLayout;
    /**
     * This class never reads or writes it; how it is filled is left to the subclass's
     * setViewModel().
     */
    @Nullable
    public CouponDetailViewModel mViewModel;
    /**
     * The parameter order differs from the field declaration order: layouts, buttons and images
     * come first, then the text views, with mCancelCouponNumber last. A subclass must pass views
     * in the order of this signature, not field order. Swapping two CustomFontText arguments still
     * compiles but binds the wrong views.
     */
    public CouponHistoryBinding(final Object bindingComponent, final View root, final int fieldId, final RelativeLayout mHeaderLayout, final CustomFontText mTitleText, final BallAnim mBallAnimation, final RelativeLayout mFooterLayout, final CustomFontButton mActionButton, final RelativeLayout mContentLayout, final ImageView mArrowImage, final RelativeLayout mBottomLayout, final MisliButton mSubmitButton, final ImageButton mCloseButton, final LinearLayout mCouponContainer, final LinearLayout mPriceLayout, final ImageView mStatusImage, final LinearLayout mListHeader, final LinearLayout mSummaryLayout, final LinearLayout mTotalLayout, final LinearLayout mFilterLayout, final SwipeRefreshLayout mRefreshLayout, final EmptyStateView mEmptyStateView, final RecyclerView mRecyclerView, final RelativeLayout mTopLayout, final RelativeLayout mBottomBarLayout, final CustomFontText mCouponTitleText, final CustomFontText mCouponSubtitleText, final CustomFontText mCouponAmountText, final CustomFontText mCouponStatusText, final CustomFontText mCouponDateText, final CustomFontText mCouponCodeText, final CustomFontText mCouponOddsText, final CustomFontText mCouponWinText, final CustomFontText mCouponStakeText, final CustomFontText mCouponTotalText, final CustomFontText mCouponCountText, final CustomFontText mCouponTimeText, final CustomFontText mCouponTypeText, final CustomFontText mCouponNoteText, final CustomFontText mCouponFeeText, final CustomFontText mCouponLimitText, final CancelCouponNumber mCancelCouponNumber) {
        // The third argument goes to ViewDataBinding as its count of observed local fields,
        // whatever the parameter name suggests.
        super(bindingComponent, root, fieldId);
        this.mHeaderLayout = mHeaderLayout;
        this.mTitleText = mTitleText;
        this.mBallAnimation = mBallAnimation;
        this.mFooterLayout = mFooterLayout;
        this.mActionButton = mActionButton;
        this.mContentLayout = mContentLayout;
        this.mArrowImage = mArrowImage;
        this.mBottomLayout = mBottomLayout;
        this.mSubmitButton = mSubmitButton;
        this.mCloseButton = mCloseButton;
        this.mCouponContainer = mCouponContainer;
        this.mPriceLayout = mPriceLayout;
        this.mStatusImage = mStatusImage;
        this.mListHeader = mListHeader;
        this.mSummaryLayout = mSummaryLayout;
        this.mTotalLayout = mTotalLayout;
        this.mFilterLayout = mFilterLayout;
        this.mRefreshLayout = mRefreshLayout;
        this.mEmptyStateView = mEmptyStateView;
        this.mRecyclerView = mRecyclerView;
        this.mTopLayout = mTopLayout;
        this.mBottomBarLayout = mBottomBarLayout;
        this.mCouponTitleText = mCouponTitleText;
        this.mCouponSubtitleText = mCouponSubtitleText;
        this.mCouponAmountText = mCouponAmountText;
        this.mCouponStatusText = mCouponStatusText;
        this.mCouponDateText = mCouponDateText;
        this.mCouponCodeText = mCouponCodeText;
        this.mCouponOddsText = mCouponOddsText;
        this.mCouponWinText = mCouponWinText;
        this.mCouponStakeText = mCouponStakeText;
        this.mCouponTotalText = mCouponTotalText;
        this.mCouponCountText = mCouponCountText;
        this.mCouponTimeText = mCouponTimeText;
        this.mCouponTypeText = mCouponTypeText;
        this.mCouponNoteText = mCouponNoteText;
        this.mCouponFeeText = mCouponFeeText;
        this.mCouponLimitText = mCouponLimitText;
        this.mCancelCouponNumber = mCancelCouponNumber;
    }

    @NonNull
    public static CouponHistoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default DataBindingComponent registered through DataBindingUtil, which is null
        // when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponHistoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // When attachToRoot is true, the inflated view is added to root. If the library's binding
        // for this layout is not a CouponHistoryBinding, the cast throws ClassCastException.
        return (CouponHistoryBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.couponHistory, root, attachToRoot, component);
    }

    /**
     * Left to the subclass; nothing in this class assigns mViewModel.
     */
    public abstract void setViewModel(@Nullable final CouponDetailViewModel viewModel);
}
