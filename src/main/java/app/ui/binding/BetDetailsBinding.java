/*
 * Abstract data-binding holder for a bet details layout. It keeps a final reference to each view
 * of the layout and one slot for the view model the layout binds. The constructor receives every
 * view already located and only stores it. Concrete subclasses supply setDetailsModel, the only
 * abstract member here, and whatever binding logic goes with it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

import androidx.databinding.ViewDataBinding;
import app.keno.ui.ShareLinkViewModel;

public abstract class BetDetailsBinding extends ViewDataBinding {

    /**
     * Public and non-final, and nothing shown here assigns it, so it stays null until a subclass
     * or caller stores a model.
     */
    public ShareLinkViewModel mDetailsModel;

    public final RelativeLayout wrapper;

    public final CustomFontText amountText;

    public final CustomFontButton actionButton;

    public final CustomFontText bonusText;

    public final CustomFontText cancelText;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout detailsLayout;

    public final RelativeLayout footerLayout;

    public final RelativeLayout headerLayout;

    public final RelativeLayout cashoutLayout;

    public final RelativeLayout payoutLayout;

    public final LinearLayout eventsLayout;

    public final RecyclerView oddsList;

    public final RecyclerView selectionList;

    public final LinearLayout historyLayout;

    public final RecyclerView historyList;

    public final TextView statusText;

    /**
     * The only AppCompatTextView among the text fields; the others are plain TextView or
     * CustomFontText.
     */
    public final AppCompatTextView noteText;

    public final TextView priceText;

    public final TextView payoutText;

    public final CustomFontText footnoteText;

    public final TextView dateText;

    public final CustomFontText helpText;

    public final CustomFontText hintText;

    public final CustomFontText infoText;

    public final TextView cashoutText;

    public final CustomFontText labelText;

    public final CustomFontText progressText;

    public final CustomFontText subtitleText;

    public final CustomFontText titleText;

    public final CustomFontText oddsText;

    public final CustomFontText winningsText;

    public final CustomFontText selectionText;

    public final View separator;

    /**
     * Takes the views in the same order as the fields are declared and assigns each one to its
     * field with no checks, so a null argument simply becomes a null field.
     */
    public BetDetailsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RelativeLayout wrapper,
            CustomFontText amountText,
            CustomFontButton actionButton,
            CustomFontText bonusText,
            CustomFontText cancelText,
            ImageView leftIcon,
            ImageView rightIcon,
            LinearLayout detailsLayout,
            RelativeLayout footerLayout,
            RelativeLayout headerLayout,
            RelativeLayout cashoutLayout,
            RelativeLayout payoutLayout,
            LinearLayout eventsLayout,
            RecyclerView oddsList,
            RecyclerView selectionList,
            LinearLayout historyLayout,
            RecyclerView historyList,
            TextView statusText,
            AppCompatTextView noteText,
            TextView priceText,
            TextView payoutText,
            CustomFontText footnoteText,
            TextView dateText,
            CustomFontText helpText,
            CustomFontText hintText,
            CustomFontText infoText,
            TextView cashoutText,
            CustomFontText labelText,
            CustomFontText progressText,
            CustomFontText subtitleText,
            CustomFontText titleText,
            CustomFontText oddsText,
            CustomFontText winningsText,
            CustomFontText selectionText,
            View separator
    ) {
        // The base class gets the binding component, the inflated root and the number of
        // observable fields a subclass tracks; Java requires this call before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.wrapper = wrapper;
        this.amountText = amountText;
        this.actionButton = actionButton;
        this.bonusText = bonusText;
        this.cancelText = cancelText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.cashoutLayout = cashoutLayout;
        this.payoutLayout = payoutLayout;
        this.eventsLayout = eventsLayout;
        this.oddsList = oddsList;
        this.selectionList = selectionList;
        this.historyLayout = historyLayout;
        this.historyList = historyList;
        this.statusText = statusText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.payoutText = payoutText;
        this.footnoteText = footnoteText;
        this.dateText = dateText;
        this.helpText = helpText;
        this.hintText = hintText;
        this.infoText = infoText;
        this.cashoutText = cashoutText;
        this.labelText = labelText;
        this.progressText = progressText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.oddsText = oddsText;
        this.winningsText = winningsText;
        this.selectionText = selectionText;
        this.separator = separator;
    }

    /**
     * Returns whatever was last stored in mDetailsModel, which is null before any model has been
     * set.
     */
    public ShareLinkViewModel getDetailsModel() {
        return this.mDetailsModel;
    }

    /**
     * Left to subclasses, which decide how the new model is stored and which views are refreshed.
     */
    public abstract void setDetailsModel(ShareLinkViewModel detailsModel);

}
