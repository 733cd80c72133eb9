/*
 * Declares the shape of a coupon header binding: six final view references assigned once in the
 * constructor, and a mutable mViewModel that subclasses fill through setViewModel. The
 * _localFieldCount argument goes straight to ViewDataBinding and sets how many observable slots a
 * subclass may register.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

import app.keno.detail.KenoBrasaTraViewModel;

/**
 * Abstract binding holding the coupon header views and a KenoBrasaTraViewModel. Subclasses
 * supply setViewModel.
 */
public abstract class CouponHeaderBinding2 extends ViewDataBinding {

    public final MisliButton copyCoupon;
    public final CustomActionBarView couponHeaderActionBar;
    public final LinearLayout couponSrollLinearLL;
    public final RecyclerView recyclerView;
    public final CustomFontText reorderText;
    public final AppCompatTextView selectedCouponText;

    /**
     * Nothing here assigns it, so it is null until a subclass sets it.
     */
    public KenoBrasaTraViewModel mViewModel;

    public CouponHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, MisliButton copyCoupon, CustomActionBarView couponHeaderActionBar, LinearLayout couponSrollLinearLL, RecyclerView recyclerView, CustomFontText reorderText, AppCompatTextView selectedCouponText) {
        // The base class must be built first. The view fields are assigned only after it.
        super(_bindingComponent, _root, _localFieldCount);

        this.copyCoupon = copyCoupon;
        this.couponHeaderActionBar = couponHeaderActionBar;
        this.couponSrollLinearLL = couponSrollLinearLL;
        this.recyclerView = recyclerView;
        this.reorderText = reorderText;
        this.selectedCouponText = selectedCouponText;
    }

    /**
     * Subclasses decide whether the model is stored and whether a rebind is requested.
     */
    public abstract void setViewModel(KenoBrasaTraViewModel viewModel);

}
