/*
 * Holds the typed views of the coupon_detail layout for the data binding runtime, which creates a
 * concrete subclass and passes those views to the constructor. The class adds no binding logic of
 * its own. Its fields are set once in the constructor, and both static inflate methods go through
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

import com.milavo.android.R;

public abstract class CouponDetailBinding2 extends ViewDataBinding {
  public final MisliButton button;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final LinearLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final CustomFontText amountText;

  public final CustomFontText valueText;

  public final TextView labelText;

  public final CustomFontText statusText;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its tracking of
   * observable fields. The ten views are fixed for the lifetime of the binding.
   */
  public CouponDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MisliButton button, ImageView firstImage, ImageView secondImage, LinearLayout container,
      TextView titleText, TextView subtitleText, CustomFontText amountText,
      CustomFontText valueText, TextView labelText, CustomFontText statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.statusText = statusText;
  }

  public static CouponDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Delegates with a null component, so the four-argument form is the only path that inflates
    // R.layout.coupon_detail.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static CouponDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.<CouponDetailBinding2>inflateInternal(inflater, R.layout.coupon_detail, parent, attachToParent, component);
  }
}
