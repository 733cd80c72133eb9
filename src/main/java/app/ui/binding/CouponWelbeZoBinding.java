/*
 * Abstract data-binding base for a coupon row with a container, an action button and a root
 * layout. The constructor forwards to ViewDataBinding and stores the three views, while the row,
 * listener and position fields are public and left for a subclass or caller to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.listeners.RowClickListener;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsWelbeZoRow;

public abstract class CouponWelbeZoBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;

  public final CustomFontButton actionButton;

  public final RelativeLayout rootLayout;

  public MyCouponsWelbeZoRow couponRow;

  public RowClickListener listener;

  public Integer position;

  public CouponWelbeZoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, CustomFontButton actionButton, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
  }
}
