/*
 * Abstract data-binding holder for a layout made of an action bar, left and right containers, four
 * text views and a list, with a public slot for a WelbeZoCouponDetailViewModel. The caller builds
 * it with views already located. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding, then stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.welbezo.WelbeZoCouponDetailViewModel;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;

public abstract class ActionBarBinding9 extends ViewDataBinding {

    public final CustomActionBarView actionbar;
    public final RelativeLayout leftContainer;
    public final RelativeLayout rightContainer;
    public final CustomFontText title;
    public final CustomFontText subtitle;
    public final CustomFontText priceText;
    public final CustomFontText totalText;
    public final RecyclerView list;
    /**
     * Not final, unlike the view fields, so it can be replaced after construction. The abstract
     * setViewModel is the declared way to change it.
     */
    public WelbeZoCouponDetailViewModel viewModel;

    public ActionBarBinding9(Object bindingComponent, View root, int localFieldCount,
                             CustomActionBarView actionbar,
                             RelativeLayout leftContainer,
                             RelativeLayout rightContainer,
                             CustomFontText title,
                             CustomFontText subtitle,
                             CustomFontText priceText,
                             CustomFontText totalText,
                             RecyclerView list) {
        super(bindingComponent, root, localFieldCount);

        this.actionbar = actionbar;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.title = title;
        this.subtitle = subtitle;
        this.priceText = priceText;
        this.totalText = totalText;
        this.list = list;
    }

    /**
     * Implemented by the concrete binding and annotated to accept null.
     */
    public abstract void setViewModel(@Nullable WelbeZoCouponDetailViewModel viewModel);
}
