/*
 * Declares the views of a row with three outcome buttons, two labels with icons and a title. It
 * also declares three bindable variables: a market row model, an optional colour resource and a
 * row click listener. There is no binding logic here, so a concrete subclass supplies the views
 * through the constructor and decides how the variables reach them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.HorizontalOutcomeButton;
import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.MarketRowViewModel;

public abstract class OutcomeButtonsBinding extends ViewDataBinding {

    @NonNull
    public final CustomFontText leftLabel;

    @NonNull
    public final CustomFontText rightLabel;

    @NonNull
    public final HorizontalOutcomeButton firstOutcomeButton;

    @NonNull
    public final HorizontalOutcomeButton secondOutcomeButton;

    @NonNull
    public final HorizontalOutcomeButton thirdOutcomeButton;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final CustomFontText titleText;

    /**
     * The bound market row.
     */
    public MarketRowViewModel oddsModel;

    /**
     * A boxed Integer, so null can mean no colour was given, distinct from every int value.
     */
    public Integer selectedColorRes;

    public RowClickListener actionListener;

    /**
     * The three outcome buttons share a type and are assigned by position, so callers must pass
     * them in first, second, third order.
     */
    public OutcomeButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontText leftLabel, CustomFontText rightLabel, HorizontalOutcomeButton firstOutcomeButton, HorizontalOutcomeButton secondOutcomeButton, HorizontalOutcomeButton thirdOutcomeButton, ImageView leftIcon, ImageView rightIcon, CustomFontText titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.firstOutcomeButton = firstOutcomeButton;
        this.secondOutcomeButton = secondOutcomeButton;
        this.thirdOutcomeButton = thirdOutcomeButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }
}
