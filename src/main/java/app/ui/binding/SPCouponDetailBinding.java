/*
 * Abstract binding base with no view fields, holding only an mCouponDetail row model for
 * subclasses to fill.
 */
package app.ui.binding;

import android.view.View;

import com.milavo.android.ui.views.list.models.SPCouponDetailRow;

import androidx.databinding.ViewDataBinding;

public abstract class SPCouponDetailBinding extends ViewDataBinding {
  public SPCouponDetailRow mCouponDetail;

  public SPCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
