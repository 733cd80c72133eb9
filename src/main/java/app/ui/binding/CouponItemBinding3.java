/*
 * Abstract base for coupon item bindings, holding ten final view references that the constructor
 * sets once. The static inflate methods inflate the coupon_item layout through
 * ViewDataBinding.inflateInternal, which creates the binding for that layout, and cast the result
 * to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomFontText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIdsPrimary;

public abstract class CouponItemBinding3 extends ViewDataBinding {

    /**
     * Set from the constructor's appCompatTextView parameter.
     */
    public final AppCompatTextView title;
    public final AppCompatImageView icon;
    public final CustomFontText label;
    public final CustomFontText subtitle;

    public final AppCompatImageView arrow;

    public final ConstraintLayout container;
    public final AppCompatImageView badge;
    public final ImageView image;
    public final AppCompatImageView logo;
    public final ConstraintLayout row;

    /**
     * Subclasses pass views by position, and the parameter order differs from the field order.
     * Four parameters share the AppCompatImageView type (icon, arrow, badge and logo), so passing
     * two of them in swapped positions would still compile and would bind the wrong views.
     */
    public CouponItemBinding3(Object bindingComponent, View view, int localFieldCount, AppCompatTextView appCompatTextView, AppCompatImageView icon, AppCompatImageView arrow, ConstraintLayout container, AppCompatImageView badge, ImageView imageView, AppCompatImageView logo, ConstraintLayout row, CustomFontText label, CustomFontText subtitle) {
        super(bindingComponent, view, localFieldCount);
        this.title = appCompatTextView;
        this.icon = icon;
        this.arrow = arrow;
        this.container = container;
        this.badge = badge;
        this.image = imageView;
        this.logo = logo;
        this.row = row;
        this.label = label;
        this.subtitle = subtitle;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent(), then delegates with a null final argument.
     */
    public static CouponItemBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * The cast succeeds only if the binding created for coupon_item is a CouponItemBinding3
     * subclass; otherwise it throws ClassCastException.
     */
    public static CouponItemBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (CouponItemBinding3) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.coupon_item, viewGroup, attachToRoot, component);
    }
}
