/*
 * Abstract binding base that holds a ConfirmCouponHeaderItem and passes the component, root view
 * and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import com.milavo.android.models.observables.ConfirmCouponHeaderItem;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmCouponHeaderBinding extends ViewDataBinding
{
  public ConfirmCouponHeaderItem headerItem;

  public ConfirmCouponHeaderBinding(Object bindingComponent, View view, int localFieldCount)
  {
    super(bindingComponent, view, localFieldCount);
  }
}
