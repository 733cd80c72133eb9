/*
 * Declares a binding with one container view and a row variable. The constructor passes the root
 * and the local field count up and stores the container; a subclass sets the row and binds it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsSavedPlaceholderRow;

public abstract class MyCouponsPlaceholderBinding extends ViewDataBinding {
        // views
    public final LinearLayout container;
    // variables
    public MyCouponsSavedPlaceholderRow row;

    public MyCouponsPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
