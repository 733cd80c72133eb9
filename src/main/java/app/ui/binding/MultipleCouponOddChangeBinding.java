/*
 * Abstract data-binding holder for a multiple-coupon odds-change row: it keeps the frame container
 * and leaves click handler, row and position as mutable fields that start null.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.list.models.MultipleCouponOddChangeRow;

public abstract class MultipleCouponOddChangeBinding extends ViewDataBinding {
  public final FrameLayout container;

  public RowClickListener mClickHandler;

  public MultipleCouponOddChangeRow mOddChangeRow;

  public Integer mPosition;

  public MultipleCouponOddChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
