/*
 * Abstract data binding base for a form with an action bar, two radio buttons, a spinner, two text
 * inputs and a submit button. The constructor runs the ViewDataBinding setup and then stores the
 * fifteen views in final fields, so they are fixed for the life of the binding. The two model
 * references stay mutable and are set through the abstract setters that a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import register.complete.RegisterCompleteViewModel;
import app.coupon.period.SourceOnlyMarker;

import com.milavo.android.ui.views.CustomActionBarViewV4;
import com.milavo.android.ui.views.MRadioButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of a two-option radio form. The subclass passes them in this constructor's
 * parameter order and must match it exactly. formModel and viewModel are plain fields with no
 * dirty tracking in this class.
 */
public abstract class RadioFormBinding extends ViewDataBinding {

    /**
     * Assigning this public field directly bypasses the subclass's setFormModel().
     */
    public RegisterCompleteViewModel formModel;
    /**
     * Assigning this public field directly bypasses the subclass's setViewModel().
     */
    public SourceOnlyMarker viewModel;
    public final RelativeLayout firstContainer;
    public final AppCompatTextView labelText;
    public final CustomActionBarViewV4 actionBar;
    public final MisliButton submitButton;
    public final LinearLayout radioGroupLayout;
    public final MRadioButton firstRadio;
    public final MRadioButton secondRadio;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondLabel;
    public final TextInputEditText inputField;
    public final TextInputLayout firstInputLayout;
    public final Spinner spinner;
    public final TextInputEditText phoneField;
    public final TextInputLayout secondInputLayout;
    public final RelativeLayout secondContainer;

    /**
     * There are two TextInputEditText and two TextInputLayout parameters, each pair at separate
     * positions, so swapping arguments of the same type still compiles but binds the wrong views.
     */
    public RadioFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout firstContainer
        , AppCompatTextView labelText
        , CustomActionBarViewV4 actionBar
        , MisliButton submitButton
        , LinearLayout radioGroupLayout
        , MRadioButton firstRadio
        , MRadioButton secondRadio
        , AppCompatTextView firstText
        , AppCompatTextView secondLabel
        , TextInputEditText inputField
        , TextInputLayout firstInputLayout
        , Spinner spinner
        , TextInputEditText phoneField
        , TextInputLayout secondInputLayout
        , RelativeLayout secondContainer
    ) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observer slots by it; the
        // subclass passes the number of observables it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstContainer = firstContainer;
        this.labelText = labelText;
        this.actionBar = actionBar;
        this.submitButton = submitButton;
        this.radioGroupLayout = radioGroupLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.firstText = firstText;
        this.secondLabel = secondLabel;
        this.inputField = inputField;
        this.firstInputLayout = firstInputLayout;
        this.spinner = spinner;
        this.phoneField = phoneField;
        this.secondInputLayout = secondInputLayout;
        this.secondContainer = secondContainer;
    }

    /**
     * Each subclass decides how storing the value affects dirty state and rebinding; this class
     * only declares the setter.
     */
    public abstract void setViewModel(SourceOnlyMarker viewModel);

    /**
     * Same contract as setViewModel(), but for the RegisterCompleteViewModel held in formModel.
     */
    public abstract void setFormModel(RegisterCompleteViewModel formModel);
}
