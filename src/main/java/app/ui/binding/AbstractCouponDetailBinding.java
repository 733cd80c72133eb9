/*
 * Holds typed references to the views of a coupon detail screen, plus two state objects for data
 * binding. A concrete subclass passes each view to the constructor, which stores it in a final
 * public field after the ViewDataBinding base is set up. Callers then reach the views directly
 * through these fields. The two state fields are handled by the abstract setters, which subclasses
 * implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.SPSuccessCouponView;

import app.welbezo.coupon.CouponDetailState;
import app.welbezo.coupon.WelbeZoViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCouponDetailBinding extends ViewDataBinding {

    public final CustomActionBarView actionBar;
    public final RelativeLayout contentLayout;
    public final LinearLayout headerLayout;
    /**
     * footerBinding is itself a binding for a footer layout, not a view, so the footer's views are
     * reached through its own fields.
     */
    public final FooterLayoutBinding footerBinding;
    public final CustomFontText titleText;
    public final RelativeLayout emptyLayout;
    public final LinearLayout listLayout;
    public final LinearLayout buttonLayout;
    public final ImageView iconImage;
    public final Spinner spinner;
    public final TextView infoText;
    public final CustomFontText amountText;
    public final RecyclerView recyclerView;
    public final SPSuccessCouponView successView;
    public final CustomFontText totalText;
    public final AppCompatCheckBox checkBox;

    /**
     * Neither state field is final or assigned by the constructor, so both are null until
     * something sets them.
     */
    public CouponDetailState detailState;
    public WelbeZoViewModel couponState;

    /**
     * Abstract, so the concrete binding decides how a new value reaches the views.
     */
    public abstract void setCouponState(
            WelbeZoViewModel couponState
    );
    public abstract void setDetailState(
            CouponDetailState detailState
    );


    public AbstractCouponDetailBinding(
            Object component, View root, int index,
            CustomActionBarView actionBar,
            RelativeLayout contentLayout,
            LinearLayout headerLayout,
            FooterLayoutBinding footerBinding,
            CustomFontText titleText,
            RelativeLayout emptyLayout,
            LinearLayout listLayout,
            LinearLayout buttonLayout,
            ImageView iconImage,
            Spinner spinner,
            TextView infoText,
            CustomFontText amountText,
            RecyclerView recyclerView,
            SPSuccessCouponView successView,
            CustomFontText totalText,
            AppCompatCheckBox checkBox
    ) {

        // The base constructor must run first. The final view fields below are then set once and
        // can never be reassigned.
        super(component, root, index);
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerBinding = footerBinding;
        this.titleText = titleText;
        this.emptyLayout = emptyLayout;
        this.listLayout = listLayout;
        this.buttonLayout = buttonLayout;
        this.iconImage = iconImage;
        this.spinner = spinner;
        this.infoText = infoText;
        this.amountText = amountText;
        this.recyclerView = recyclerView;
        this.successView = successView;
        this.totalText = totalText;
        this.checkBox = checkBox;
    }
}
