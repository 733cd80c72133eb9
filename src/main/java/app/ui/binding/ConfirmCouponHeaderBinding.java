package app.ui.binding;

import android.view.View;

import com.milavo.android.models.observables.ConfirmCouponHeaderItem;

import C1.p_2;

/**
 * Abstract binding that only holds a public headerItem field, which nothing here assigns.
 */
public abstract class ConfirmCouponHeaderBinding extends p_2
{
  public ConfirmCouponHeaderItem headerItem;

  public ConfirmCouponHeaderBinding(Object object, View view, int num)
  {
    super(object, view, num);
  }
}
