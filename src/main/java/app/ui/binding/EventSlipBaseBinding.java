/*
 * Declares the view fields of an event slip layout and one bindable EventSlipItem variable. The
 * views cover a title area, an amount input, odds, several detail and footer rows, a max-earning
 * section and two dividers. There is no binding logic here: a concrete subclass passes every view
 * into the constructor and implements setEventSlipItem, the entry point for supplying an item. The
 * view fields are final and fixed at construction, while eventSlipItem is a plain mutable field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.models.observables.EventSlipItem;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MaxEarningModalView;

public abstract class EventSlipBaseBinding extends ViewDataBinding {

    @NonNull
    public final CustomFontText titleText;

    @NonNull
    public final ImageView titleIcon;

    @NonNull
    public final CustomFontText subtitleText;

    @NonNull
    public final AppCompatEditText amountInput;

    @NonNull
    public final RelativeLayout topRow;

    @NonNull
    public final RelativeLayout headerRow;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ConstraintLayout stakeLayout;

    @NonNull
    public final CustomFontButton cashoutButton;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final ConstraintLayout oddsLayout;

    @NonNull
    public final AppCompatTextView oddsLabel;

    @NonNull
    public final CustomFontText oddsValue;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ConstraintLayout detailsLayout;

    /**
     * The six detail rows share the LinearLayout type, so only their argument position tells them
     * apart in the constructor.
     */
    @NonNull
    public final LinearLayout detailsRowA;

    @NonNull
    public final ConstraintLayout detailsCard;

    @NonNull
    public final LinearLayout detailsRowB;

    @NonNull
    public final LinearLayout detailsRowC;

    @NonNull
    public final LinearLayout detailsRowD;

    @NonNull
    public final LinearLayout detailsRowE;

    @NonNull
    public final LinearLayout detailsRowF;

    @NonNull
    public final ConstraintLayout footerCard;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final MaxEarningModalView maxEarningView;

    @NonNull
    public final RelativeLayout maxEarningContainer;

    @NonNull
    public final TextView maxEarningLabel;

    @NonNull
    public final TextView maxEarningValue;

    @NonNull
    public final TextView maxEarningNote;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Public and not final, so it can change during the binding's life; nothing in this class
     * reads it.
     */
    public EventSlipItem eventSlipItem;

    /**
     * Takes 31 views after the three ViewDataBinding arguments. Many of them share a type, such as
     * seven LinearLayouts, five ConstraintLayouts and four ImageViews, and the two dividers are
     * plain View. The compiler therefore catches few misordered arguments, and a swap binds the
     * wrong view without error.
     */
    public EventSlipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontText titleText, ImageView titleIcon, CustomFontText subtitleText, AppCompatEditText amountInput, RelativeLayout topRow, RelativeLayout headerRow, ImageView leadingIcon, ConstraintLayout stakeLayout, CustomFontButton cashoutButton, ImageView trailingIcon, ConstraintLayout oddsLayout, AppCompatTextView oddsLabel, CustomFontText oddsValue, ImageView statusIcon, ConstraintLayout detailsLayout, LinearLayout detailsRowA, ConstraintLayout detailsCard, LinearLayout detailsRowB, LinearLayout detailsRowC, LinearLayout detailsRowD, LinearLayout detailsRowE, LinearLayout detailsRowF, ConstraintLayout footerCard, LinearLayout footerRow, MaxEarningModalView maxEarningView, RelativeLayout maxEarningContainer, TextView maxEarningLabel, TextView maxEarningValue, TextView maxEarningNote, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.titleIcon = titleIcon;
        this.subtitleText = subtitleText;
        this.amountInput = amountInput;
        this.topRow = topRow;
        this.headerRow = headerRow;
        this.leadingIcon = leadingIcon;
        this.stakeLayout = stakeLayout;
        this.cashoutButton = cashoutButton;
        this.trailingIcon = trailingIcon;
        this.oddsLayout = oddsLayout;
        this.oddsLabel = oddsLabel;
        this.oddsValue = oddsValue;
        this.statusIcon = statusIcon;
        this.detailsLayout = detailsLayout;
        this.detailsRowA = detailsRowA;
        this.detailsCard = detailsCard;
        this.detailsRowB = detailsRowB;
        this.detailsRowC = detailsRowC;
        this.detailsRowD = detailsRowD;
        this.detailsRowE = detailsRowE;
        this.detailsRowF = detailsRowF;
        this.footerCard = footerCard;
        this.footerRow = footerRow;
        this.maxEarningView = maxEarningView;
        this.maxEarningContainer = maxEarningContainer;
        this.maxEarningLabel = maxEarningLabel;
        this.maxEarningValue = maxEarningValue;
        this.maxEarningNote = maxEarningNote;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Abstract, so each subclass decides how a new item reaches the views; the argument may be
     * null.
     */
    public abstract void setEventSlipItem(@Nullable EventSlipItem eventSlipItem);
}
