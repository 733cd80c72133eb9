/*
 * Exposes the views of a max-earning form layout for data binding and holds the CouponViewModel
 * the layout is bound to. A subclass passes every view to the constructor: the scroll view,
 * layouts, images, buttons, texts and an edit field. Each one is stored in a final field, and only
 * mModel can change afterwards, through the abstract setModel. The static inflate methods inflate
 * max_earning_form through the data binding library and cast the result, so that layout must
 * produce a subclass of this class.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MaxEarningModalView;

public abstract class MaxEarningFormBinding extends ViewDataBinding {
    public final CustomFontText amountText;
    public final AppCompatImageView arrowImage;
    public final CustomFontButton cancelButton;
    public final AppCompatImageView closeImage;
    public final CustomFontButton confirmButton;
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final ImageView logoImage;
    public final CustomFontText labelText;
    public final MaxEarningModalView maxEarningView;
    public final CustomFontText maxEarningText;
    /**
     * Public and mutable, unlike the view fields. It stays null until a model is supplied, and
     * nothing in this class reads it.
     */
    public app.coupon4.CouponViewModel mModel;
    public final CustomFontButton submitButton;
    public final CustomFontText subtitleText;
    public final CustomFontText titleText;
    public final CustomFontButton actionButton;
    public final ConstraintLayout bottomLayout;
    public final LinearLayout bannerLayout;
    public final LinearLayout buttonsLayout;
    public final ImageView chevronImage;
    public final ConstraintLayout footerLayout;
    public final LinearLayout headerLayout;
    public final FrameLayout progressContainer;
    public final ImageView startImage;
    public final ImageView endImage;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final NestedScrollView scrollView;
    public final ConstraintLayout summaryLayout;
    public final CustomFontText valueText;
    public final RelativeLayout firstRow;
    public final RelativeLayout secondRow;
    public final LinearLayout extraLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout detailsLayout;
    public final AppCompatEditText inputEdit;
    public final ConstraintLayout panelLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout sideLayout;
    public final CustomFontButton saveButton;
    public final CustomFontButton resetButton;
    public final CustomFontButton shareButton;
    public final LinearLayout tabLayout;
    public final LinearLayout topLayout;
    public final CustomFontText hintText;
    public final CustomFontText errorText;
    public final TextView helperText;
    public final CustomFontText noteText;
    public final CustomFontText statusText;
    public final TextView counterText;
    public final CustomFontText footnoteText;
    public final TextView legalText;
    /**
     * View arguments are matched by position, and many neighbours share a type, such as runs of
     * CustomFontText, LinearLayout and button arguments. A subclass that swaps two of them still
     * compiles but binds the wrong view. Their order follows neither the field declarations nor
     * any grouping by type, so each argument must be checked by name.
     */
    public MaxEarningFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView scrollView, ConstraintLayout contentLayout, LinearLayout headerLayout, CustomFontText titleText, ImageView logoImage, CustomFontText subtitleText
        , LinearLayout buttonsLayout, CustomFontText amountText, RelativeLayout firstRow, RelativeLayout secondRow, ConstraintLayout footerLayout, AppCompatImageView arrowImage
        , CustomFontButton confirmButton, AppCompatImageView closeImage, CustomFontButton cancelButton, LinearLayout infoLayout, ImageView iconImage, CustomFontText labelText, CustomFontButton actionButton, ImageView chevronImage
        , CustomFontText valueText, LinearLayout detailsLayout, ConstraintLayout summaryLayout, FrameLayout progressContainer, ImageView startImage, ImageView endImage, LinearLayout leftColumn, LinearLayout rightColumn
        , ConstraintLayout bottomLayout, LinearLayout topLayout, LinearLayout middleLayout, LinearLayout extraLayout, LinearLayout sideLayout, ConstraintLayout panelLayout, LinearLayout tabLayout, LinearLayout bannerLayout
        , MaxEarningModalView maxEarningView, CustomFontText maxEarningText, CustomFontButton submitButton, AppCompatEditText inputEdit, CustomFontText hintText, CustomFontText errorText, TextView helperText
        , CustomFontButton saveButton, CustomFontButton resetButton, CustomFontButton shareButton, CustomFontText noteText, CustomFontText statusText, TextView counterText, CustomFontText footnoteText, TextView legalText) {
        // ViewDataBinding receives the binding component, the root and the number of observable
        // fields the subclass tracks. The view references are stored afterwards without null
        // checks, so a null argument leaves its field null.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment order mirrors the parameter list and has no effect on behaviour, since each
        // field is set once and independently.
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.buttonsLayout = buttonsLayout;
        this.amountText = amountText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.footerLayout = footerLayout;
        this.arrowImage = arrowImage;
        this.confirmButton = confirmButton;
        this.closeImage = closeImage;
        this.cancelButton = cancelButton;
        this.infoLayout = infoLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.chevronImage = chevronImage;
        this.valueText = valueText;
        this.detailsLayout = detailsLayout;
        this.summaryLayout = summaryLayout;
        this.progressContainer = progressContainer;
        this.startImage = startImage;
        this.endImage = endImage;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.extraLayout = extraLayout;
        this.sideLayout = sideLayout;
        this.panelLayout = panelLayout;
        this.tabLayout = tabLayout;
        this.bannerLayout = bannerLayout;
        this.maxEarningView = maxEarningView;
        this.maxEarningText = maxEarningText;
        this.submitButton = submitButton;
        this.inputEdit = inputEdit;
        this.hintText = hintText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
        this.shareButton = shareButton;
        this.noteText = noteText;
        this.statusText = statusText;
        this.counterText = counterText;
        this.footnoteText = footnoteText;
        this.legalText = legalText;
    }
    /**
     * Abstract, so callers holding this base type can supply the model while the subclass provides
     * the body that stores it in mModel.
     */
    public abstract void setModel(app.coupon4.CouponViewModel Model);
    /**
     * Calls DataBindingUtil.getDefaultComponent() and then passes a null binding component.
     */
    public static MaxEarningFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * root may be null when attachToRoot is false; when attachToRoot is true, the inflated form is
     * added to root, following LayoutInflater rules.
     */
    public static MaxEarningFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates max_earning_form and returns the binding the library created.
        // The cast throws ClassCastException if that binding is not a MaxEarningFormBinding.
        return (MaxEarningFormBinding)inflateInternal(inflater, app.resources3.LayoutIds.max_earning_form, root, attachToRoot, bindingComponent);
    }
}
