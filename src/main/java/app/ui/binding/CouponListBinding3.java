/*
 * Holds the views of a coupon list layout for its subclasses: a coupon button, icon and arrow
 * images, a title, two containers, a nested tabs binding and a recycler view. Every view reference
 * is final and set once in the constructor. dataModel is a mutable slot for a view model that this
 * class itself never sets or reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CouponButton;

import app.di.mostplayed.MostPlayedViewModel;

public abstract class CouponListBinding3 extends ViewDataBinding {
    public final CouponButton couponButton;
    public MostPlayedViewModel dataModel;
    public final ImageView iconView;
    public final ImageView arrowView;
    public final TextView titleView;
    public final ConstraintLayout contentLayout;
    public final LinearLayout buttonsLayout;
    public final RecyclerView recyclerView;
    public final MostPlayedTabsBinding innerBinding;

    /**
     * Parameter order differs from field order: the title text comes before the arrow image, and
     * the nested tabs binding before the recycler view. Callers must therefore pass the arguments
     * in exactly this sequence.
     */
    public CouponListBinding3(Object bindingComponent, View view, int localFieldCount, CouponButton couponButton, ImageView iconView, TextView textView, ImageView arrowView, ConstraintLayout constraintLayout, LinearLayout linearLayout, MostPlayedTabsBinding mostPlayedTabsBinding, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.couponButton = couponButton;
        this.iconView = iconView;
        this.titleView = textView;
        this.arrowView = arrowView;
        this.contentLayout = constraintLayout;
        this.buttonsLayout = linearLayout;
        this.innerBinding = mostPlayedTabsBinding;
        this.recyclerView = recyclerView;
    }
}
