/*
 * Declares the binding for the form layout: a set of final view references, a mutable
 * KenoViewModel slot, and static inflate methods. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with LayoutIds.form_layout, which inflates the layout and
 * returns the binding built for it. The constructor only stores the views it is given. Any binding
 * logic comes from the subclass that implements setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.keno3.KenoViewModel;
import app.resources3.LayoutIds;

public abstract class FormLayoutBinding extends ViewDataBinding {


    public final MisliButton leftButton;
    public final MisliButton rightButton;
    public final CustomFontText titleText;
    public final TextInputEditText textInput;
    /**
     * The three guidelines are held like any other view; nothing here reads or moves them.
     */
    public final Guideline topGuideline;
    public final Guideline middleGuideline;
    public final Guideline bottomGuideline;
    public final TextInputLayout textInputLayout;
    public final RelativeLayout targetLayout;
    public final ConstraintLayout headerContainer;
    public final ConstraintLayout keyboardContainer;
    public final MaterialCardView weedsCard;
    public final RecyclerView gridRecycler;
    public final RecyclerView weedsRecycler;
    public final LinearLayout ticketContainer;
    public final Spinner spinner;
    public final TextView btn0;
    public final TextView showData;
    public final TextView showError;
    public final TextView moneyText;
    public final TextView amount0;
    public final TextView amount;
    /**
     * Typed as a plain View, so callers must cast it themselves for anything more specific.
     */
    public final View pinCodePayment;
    /**
     * Not assigned here, so it stays null until a subclass's setViewModel stores it.
     */
    public KenoViewModel mViewModel;

    public FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MisliButton leftButton, MisliButton rightButton, CustomFontText titleText, TextInputEditText textInput, Guideline topGuideline, Guideline middleGuideline, Guideline bottomGuideline, TextInputLayout textInputLayout, RelativeLayout targetLayout, ConstraintLayout headerContainer, ConstraintLayout keyboardContainer, MaterialCardView weedsCard, RecyclerView gridRecycler, RecyclerView weedsRecycler, LinearLayout ticketContainer, Spinner spinner, TextView btn0, TextView showData, TextView showError, TextView moneyText, TextView amount0, TextView amount, View pinCodePayment) {
        // The base class takes the component, root and observable slot count before any view is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);

        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.textInput = textInput;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.textInputLayout = textInputLayout;
        this.targetLayout = targetLayout;
        this.headerContainer = headerContainer;
        this.keyboardContainer = keyboardContainer;
        this.weedsCard = weedsCard;
        this.gridRecycler = gridRecycler;
        this.weedsRecycler = weedsRecycler;
        this.ticketContainer = ticketContainer;
        this.spinner = spinner;
        this.btn0 = btn0;
        this.showData = showData;
        this.showError = showError;
        this.moneyText = moneyText;
        this.amount0 = amount0;
        this.amount = amount;
        this.pinCodePayment = pinCodePayment;
    }

    /**
     * Passes a null binding component to the four-argument overload.
     */
    public static FormLayoutBinding inflate(LayoutInflater _inflater, ViewGroup _root, boolean _attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(_inflater, _root, _attachToRoot, null);
    }

    /**
     * The cast assumes the binding built for form_layout is a FormLayoutBinding subclass; any
     * other type throws ClassCastException. _attachToRoot decides whether the inflated view is
     * added to _root.
     */
    public static FormLayoutBinding inflate(LayoutInflater _inflater, ViewGroup _root, boolean _attachToRoot,
                                            Object _bindingComponent) {
        return (FormLayoutBinding) ViewDataBinding.inflateInternal(_inflater, LayoutIds.form_layout, _root, _attachToRoot, _bindingComponent);
    }

    /**
     * Each subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(KenoViewModel viewModel);

}
