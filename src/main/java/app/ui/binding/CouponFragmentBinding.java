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

/**
 * Base class holding typed references to the coupon screen's views and the bound
 * CouponDetailViewModel. Subclasses implement setViewModel and the rebinding.
 */
public abstract class CouponFragmentBinding extends ViewDataBinding {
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
     * Implementations decide how a new view model is stored and whether it triggers a rebind.
     */
    public abstract void setViewModel(CouponDetailViewModel couponDetailViewModel);

    /**
     * All 28 view arguments are positional. Swapping two of the same type, such as the fourteen
     * CustomFontText arguments after the RecyclerView, still compiles but wires the wrong view to
     * a field.
     */
    public CouponFragmentBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout relativeLayout, CustomFontText customFontText, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, CustomFontButton customFontButton, ImageView imageView, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, EmptyStateView emptyStateView, RecyclerView recyclerView, CustomFontText customFontText2, CustomFontText customFontText3, CustomFontText customFontText4, CustomFontText customFontText5, CustomFontText customFontText6, CustomFontText customFontText7, CustomFontText customFontText8, CustomFontText customFontText9, CustomFontText customFontText10, CustomFontText customFontText11, CustomFontText customFontText12, CustomFontText customFontText13, CustomFontText customFontText14, CustomFontText customFontText15, CancelCouponNumber cancelCouponNumber) {
        // localFieldCount is the number of observable slots for the subclass and goes straight to
        // ViewDataBinding.
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = relativeLayout;
        this.firstText = customFontText;
        // The second RelativeLayout becomes rootView. It is a different parameter from the first,
        // which becomes contentLayout.
        this.rootView = relativeLayout2;
        this.sumLayout = relativeLayout3;
        this.submitCouponButton = customFontButton;
        this.closeIcon = imageView;
        this.vFooter = relativeLayout4;
        this.vHeader = relativeLayout5;
        this.firstContainer = linearLayout;
        this.secondContainer = linearLayout2;
        this.thirdContainer = linearLayout3;
        this.vEmpty = emptyStateView;
        this.rvSelected = recyclerView;
        this.secondText = customFontText2;
        this.oneTitle = customFontText3;
        this.oneValue = customFontText4;
        this.twoTitle = customFontText5;
        this.twoValue = customFontText6;
        this.threeTitle = customFontText7;
        this.threeValue = customFontText8;
        this.fourTitle = customFontText9;
        this.fourValue = customFontText10;
        this.sumTitle = customFontText11;
        this.sumValue = customFontText12;
        this.winTitle = customFontText13;
        this.winValue = customFontText14;
        this.vTitle = customFontText15;
        this.couponNumber = cancelCouponNumber;
    }
}
