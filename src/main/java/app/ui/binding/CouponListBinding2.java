/*
 * Abstract data-binding holder that stores the container, empty state, event slip, content, title,
 * footer, header and list views it is given, plus a slot for a ConfirmCouponViewModel; subclasses
 * implement setModel to bind that model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CouponHeaderView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.EventSlipView;

import app.coupon.confirm.ConfirmCouponViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class CouponListBinding2 extends ViewDataBinding{

    /**
     * Public and non-final; it is null until the setModel implementation or a caller stores a
     * model.
     */
    public ConfirmCouponViewModel mModel;
    public final LinearLayout container;
    public final EmptyStateView emptyState;
    public final EventSlipView eventSlip;
    public final RelativeLayout contentLayout;
    public final CustomFontText titleText;
    public final RelativeLayout footerLayout;
    public final CouponHeaderView couponHeader;
    public final RecyclerView couponList;

    /**
     * Assigns each view to its field as given, with no checks, so a null argument leaves its field
     * null.
     */
    public CouponListBinding2(Object _bindingComponent, View _root,
             int _localFieldCount, LinearLayout container, EmptyStateView emptyState,
             EventSlipView eventSlip, RelativeLayout contentLayout, CustomFontText titleText,
             RelativeLayout footerLayout,
             CouponHeaderView couponHeader,RecyclerView couponList
             ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyState=emptyState;
        this.eventSlip = eventSlip;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.couponHeader = couponHeader;
        this.couponList = couponList;
    }

    /**
     * Abstract, so each subclass decides how the model is stored and which views it rebinds.
     */
    public abstract void setModel(ConfirmCouponViewModel model);
}
