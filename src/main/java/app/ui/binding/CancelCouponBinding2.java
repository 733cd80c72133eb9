/*
 * Abstract data-binding base for the my_coupons_content layout. It holds the layout's three views
 * and a MyCouponsViewModel slot, and leaves setModel to the concrete subclass. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, and the three-argument one supplies
 * DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milavo.android.ui.views.CancelCouponNumber;
import mycoupons.MyCouponsViewModel;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.milavo.android.R;

public abstract class CancelCouponBinding2 extends ViewDataBinding {
  public final CancelCouponNumber cancelNumber;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  /**
   * Nothing in this class assigns it, and setModel is abstract, so storing the model and any
   * rebind are up to the subclass.
   */
  public MyCouponsViewModel mModel;

  public CancelCouponBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CancelCouponNumber cancelNumber, SwipeRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelNumber = cancelNumber;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * This is the only model entry point declared here, and each subclass must implement it.
   */
  public abstract void setModel(MyCouponsViewModel model);

  public static CancelCouponBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CancelCouponBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast requires layout my_coupons_content to bind to a subclass of this type; anything else throws
    // ClassCastException.
    return (CancelCouponBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.my_coupons_content, root, attachToRoot, bindingComponent);
  }
}
