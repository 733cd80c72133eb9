/*
 * Declares the view references and the view-model slot for a coupon detail screen and leaves the
 * binding logic to a subclass. The constructor forwards bindingComponent, the root view and
 * localFieldCount to ViewDataBinding and stores each child view in a final field. viewModel is
 * only declared here. setViewModel is abstract, so the subclass decides how the model is stored
 * and when a rebind is requested.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.coupon.detail.CouponDetailViewModel;

import com.milavo.android.ui.views.CancelCouponNumber;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;

public abstract class CouponFragmentBinding extends ViewDataBinding {
    /**
     * Public and non-final; nothing in this class assigns it, so it stays null until a subclass or
     * caller sets it.
     */
    public CouponDetailViewModel viewModel;

    public final RelativeLayout contentLayout;

    public final CustomFontText firstText;

    public final RelativeLayout rootView;

    public final RelativeLayout sumLayout;

    public final CustomFontButton submitCouponButton;

    public final ImageView closeIcon;

    public final RelativeLayout vFooter;

    public final RelativeLayout vHeader;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public final LinearLayout thirdContainer;

    public final EmptyStateView vEmpty;

    public final RecyclerView rvSelected;

    public final CustomFontText secondText;

    public final CustomFontText oneTitle;

    public final CustomFontText oneValue;

    public final CustomFontText twoTitle;

    public final CustomFontText twoValue;

    public final CustomFontText threeTitle;

    public final CustomFontText threeValue;

    public final CustomFontText fourTitle;

    public final CustomFontText fourValue;

    public final CustomFontText sumTitle;

    public final CustomFontText sumValue;

    public final CustomFontText winTitle;

    public final CustomFontText winValue;

    public final CustomFontText vTitle;

    public final CancelCouponNumber couponNumber;

    /**
     * Implementations receive the model their bindings read from. This class defines no behaviour
     * for a null argument and does not itself store the value in viewModel.
     */
    public abstract void setViewModel(CouponDetailViewModel couponDetailViewModel);

    /**
     * Every view argument is positional, and long runs of them share the CustomFontText type. A
     * subclass that passes them out of order still compiles but wires titles and values to the
     * wrong fields. rootView is whatever RelativeLayout the subclass supplies, stored apart from
     * the view handed to super.
     */
    public CouponFragmentBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout contentLayout, CustomFontText firstText, RelativeLayout rootView, RelativeLayout sumLayout, CustomFontButton customFontButton, ImageView imageView, RelativeLayout vFooter, RelativeLayout vHeader, LinearLayout firstContainer, LinearLayout secondContainer, LinearLayout thirdContainer, EmptyStateView emptyStateView, RecyclerView recyclerView, CustomFontText secondText, CustomFontText oneTitle, CustomFontText oneValue, CustomFontText twoTitle, CustomFontText twoValue, CustomFontText threeTitle, CustomFontText threeValue, CustomFontText fourTitle, CustomFontText fourValue, CustomFontText sumTitle, CustomFontText sumValue, CustomFontText winTitle, CustomFontText winValue, CustomFontText vTitle, CancelCouponNumber cancelCouponNumber) {
        // localFieldCount is the number of observable slots for the subclass and goes straight to
        // ViewDataBinding.
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.rootView = rootView;
        this.sumLayout = sumLayout;
        // The button and image parameters land in submitCouponButton and closeIcon; the
        // constructor sets no listeners or visibility on them or on any other view.
        this.submitCouponButton = customFontButton;
        this.closeIcon = imageView;
        this.vFooter = vFooter;
        this.vHeader = vHeader;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.vEmpty = emptyStateView;
        this.rvSelected = recyclerView;
        this.secondText = secondText;
        this.oneTitle = oneTitle;
        this.oneValue = oneValue;
        this.twoTitle = twoTitle;
        this.twoValue = twoValue;
        this.threeTitle = threeTitle;
        this.threeValue = threeValue;
        this.fourTitle = fourTitle;
        this.fourValue = fourValue;
        this.sumTitle = sumTitle;
        this.sumValue = sumValue;
        this.winTitle = winTitle;
        this.winValue = winValue;
        this.vTitle = vTitle;
        this.couponNumber = cancelCouponNumber;
    }
}
