/*
 * Holds an action bar, a RelativeLayout container and a CancelCouponNumber view for a coupon
 * header, and leaves the binding of an AbstractViewModel to subclasses through setCouponModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.ui.views.CancelCouponNumber;
import com.milavo.android.ui.views.CustomActionBarView;

import androidx.databinding.ViewDataBinding;
import app.presentation.viewmodel.AbstractViewModel;

public abstract class CouponActionBarBinding extends ViewDataBinding {

  @NonNull
  public final CustomActionBarView actionBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CancelCouponNumber cancelNumber;

  public CouponActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBarView actionBar, RelativeLayout container, CancelCouponNumber cancelNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.container = container;
    this.cancelNumber = cancelNumber;
  }

  /**
   * Implemented by subclasses; the annotation allows null, so implementations must handle a
   * cleared model.
   */
  public abstract void setCouponModel(@Nullable AbstractViewModel couponModel);
}
