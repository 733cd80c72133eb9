/*
 * Abstract binding for a coupon button layout. It stores a coupon text, a container, a root layout
 * and title and subtitle views, and it leaves setCouponButtonItem to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.models.observables.CouponButtonItem;
import com.milavo.android.ui.views.CustomFontText;
import androidx.databinding.ViewDataBinding;

public abstract class CouponButtonBinding extends ViewDataBinding {

    public final CustomFontText couponText;

    public final LinearLayout container;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    /**
     * Public and not final, so it holds whatever item a subclass's setter stores; no code in this
     * class assigns it.
     */
    public CouponButtonItem couponButtonItem;

    public CouponButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontText couponText, LinearLayout container, ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponText = couponText;
        this.container = container;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Left abstract, so each concrete subclass decides how the item reaches the views and whether
     * a rebind is requested.
     */
    public abstract void setCouponButtonItem(CouponButtonItem couponButtonItem);

}
