/*
 * Abstract binding base for a row with left and right containers inside a RelativeLayout root,
 * plus a mutable savedRow model field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsSavedIddaaRow;

public abstract  class SavedIddaaRowBinding extends ViewDataBinding {

  public final  LinearLayout leftContainer;
  public final  LinearLayout rightContainer;
  public final  RelativeLayout rootLayout;

  public SavedIddaaRowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout leftContainer
      , LinearLayout rightContainer
      , RelativeLayout rootLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.rootLayout = rootLayout;
  }

  /**
   * Starts as null, and this class never assigns it.
   */
  public MyCouponsSavedIddaaRow savedRow;
}
