/*
 * Abstract binding holder for a cancel-coupon layout: the constructor hands the binding component,
 * root and local field count to C1.p_2 and stores each view it is given, and a subclass implements
 * setViewModel for the CouponDetailViewModel. The static inflate methods are the way in; the
 * three-argument form calls C1.g_2.g() and then delegates with a null component, and the
 * four-argument form has C1.p_2.x inflate ResourceIdsPrimary.cancel_coupon and casts the result to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.coupons.di.CouponDetailViewModel;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CancelCouponNumber;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;

public abstract class CancelCouponBinding4 extends C1.p_2 {
    public final RelativeLayout headerLayout;
    public final CustomFontText titleText;
    public final RelativeLayout contentLayout;
    public final CustomFontButton actionButton;
    public final ImageView iconView;
    public final RelativeLayout footerLayout;
    public final ImageView closeIcon;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final LinearLayout listLayout;
    public final LinearLayout emptyLayout;
    public final LinearLayout buttonsLayout;
    public final EmptyStateView emptyState;
    public final RecyclerView recyclerView;
    public final CustomFontText textOne;
    public final CustomFontText textTwo;
    public final CustomFontText textThree;
    public final CustomFontText textFour;
    public final CustomFontText textFive;
    public final CustomFontText textSix;
    public final CustomFontText textSeven;
    public final CustomFontText textEight;
    public final CustomFontText textNine;
    public final CustomFontText textTen;
    public final CustomFontText textEleven;
    public final CustomFontText textTwelve;
    public final CustomFontText textThirteen;
    /**
     * The only non-final field; the constructor never assigns it, so it stays null until something
     * sets it, such as a setViewModel implementation.
     */
    public CouponDetailViewModel viewModel;
    public final CancelCouponNumber cancelCouponNumber;

    /**
     * Every view argument is stored unchanged in the final field of the same name, so callers must
     * pass them in the declared order; the thirteen CustomFontText arguments share one type, so
     * swapping two would compile but wire the wrong views.
     */
    public CancelCouponBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout headerLayout
            , CustomFontText titleText
            , RelativeLayout contentLayout
            , CustomFontButton actionButton
            , ImageView iconView
            , RelativeLayout footerLayout
            , ImageView closeIcon
            , RelativeLayout topLayout
            , RelativeLayout bottomLayout
            , LinearLayout listLayout
            , LinearLayout emptyLayout
            , LinearLayout buttonsLayout
            , EmptyStateView emptyState
            , RecyclerView recyclerView
            , CustomFontText textOne
            , CustomFontText textTwo
            , CustomFontText textThree
            , CustomFontText textFour
            , CustomFontText textFive
            , CustomFontText textSix
            , CustomFontText textSeven
            , CustomFontText textEight
            , CustomFontText textNine
            , CustomFontText textTen
            , CustomFontText textEleven
            , CustomFontText textTwelve
            , CustomFontText textThirteen
            , CancelCouponNumber cancelCouponNumber
    ) {
        super( _bindingComponent, _root, _localFieldCount );
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.footerLayout = footerLayout;
        this.closeIcon = closeIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.listLayout = listLayout;
        this.emptyLayout = emptyLayout;
        this.buttonsLayout = buttonsLayout;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.cancelCouponNumber = cancelCouponNumber;
    }

    /**
     * Abstract, so a concrete subclass decides how the model is stored and whether a rebind
     * follows.
     */
    public abstract void setViewModel(CouponDetailViewModel viewModel);

    /**
     * Only this overload calls C1.g_2.g() before inflating; callers that use the four-argument
     * form directly skip that call.
     */
    public static CancelCouponBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        C1.g_2.g();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static CancelCouponBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if C1.p_2.x returns an object of another type, while
        // a null result passes the cast and is returned as null.
        return (CancelCouponBinding4) C1.p_2.x( inflater, ResourceIdsPrimary.cancel_coupon, root, attachToRoot, component);
    }

}
