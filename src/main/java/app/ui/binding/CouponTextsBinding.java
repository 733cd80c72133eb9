/*
 * Keeps the four text views and two relative layouts of the coupon texts item and inflates that
 * item layout. Both inflate overloads reach inflateInternal with
 * ResourceIdsPrimary.couponTextsItem and differ only in where the component comes from. The
 * constructor forwards the component, root and local field count to ViewDataBinding and stores
 * each view as it is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomFontText;

public abstract class CouponTextsBinding extends ViewDataBinding {
    
    public final CustomFontText firstText;

    public final CustomFontText secondText;

    public final CustomFontText thirdText;

    public final CustomFontText fourthText;

    public final RelativeLayout firstLayout;

    public final RelativeLayout secondLayout;

    /**
     * Parameter order fixes which view lands in which field, so callers must pass the text views
     * first and then the two layouts.
     */
    public CouponTextsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomFontText firstText
        , CustomFontText secondText
        , CustomFontText thirdText
        , CustomFontText fourthText
        , RelativeLayout firstLayout
        , RelativeLayout secondLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    public static CouponTextsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Calls the overload with the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the binding made for couponTextsItem is a CouponTextsBinding. Any other
     * type throws ClassCastException.
     */
    public static CouponTextsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ((CouponTextsBinding) (inflateInternal(inflater, ResourceIdsPrimary.couponTextsItem, root, attachToRoot, component)));
    }

}
