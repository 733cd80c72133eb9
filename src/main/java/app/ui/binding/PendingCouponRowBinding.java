/*
 * Abstract data binding base for a pending coupon row. It keeps the root, content and footer
 * layouts and declares a row model, a click listener and a position that this class never assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.listeners.RowClickListener;
import com.milavo.android.ui.views.list.models.MyCouponsPendingRow;

public abstract class PendingCouponRowBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final RelativeLayout footerLayout;
    public final LinearLayout rootLayout;
    public MyCouponsPendingRow model;
    public RowClickListener selection;
    public Integer position;

    /**
     * rootLayout is the first view parameter, ahead of contentLayout and footerLayout.
     */
    public PendingCouponRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, LinearLayout contentLayout, RelativeLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }


}
