/*
 * Declares the shape of a coupon list binding: six final view references set in the constructor,
 * and an item slot for a SocialCouponViewModel that subclasses fill through setItem.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding2.SocialCouponViewModel;

import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomIconButton;

public abstract class CouponListBinding extends ViewDataBinding {

    public final CouponButton couponButton;
    public final CustomActionBarView actionBar;
    public final CustomIconButton firstIconButton;
    public final CustomIconButton secondIconButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * This class never assigns it, so it stays null until a subclass's setItem sets it.
     */
    public SocialCouponViewModel item;

    public CouponListBinding(Object _bindingComponent, View _root, int _localFieldCount, CouponButton couponButton, CustomActionBarView actionBar, CustomIconButton firstIconButton, CustomIconButton secondIconButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // _localFieldCount goes unchanged to ViewDataBinding; the views are stored only after the
        // base class is built.
        super(_bindingComponent, _root, _localFieldCount);

        this.couponButton = couponButton;
        this.actionBar = actionBar;
        this.firstIconButton = firstIconButton;
        this.secondIconButton = secondIconButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Each subclass decides how a new item is stored and whether a rebind follows.
     */
    public abstract void setItem(SocialCouponViewModel item);

}
