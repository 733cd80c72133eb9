package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;

import register.complete.RegisterCompleteViewModel;
import app.coupon.period.SourceOnlyMarker;

import com.milavo.android.ui.views.CustomActionBarViewV4;
import com.milavo.android.ui.views.MRadioButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of a two-option radio form. The subclass passes them in this constructor's
 * parameter order and must match it exactly. mFormModel and mViewModel are plain fields with no
 * dirty tracking in this class.
 */
public abstract class RadioFormBinding extends C1.p_2 {

    public RegisterCompleteViewModel mFormModel;
    public SourceOnlyMarker mViewModel;
    public final RelativeLayout firstContainer;
    public final AppCompatTextView labelText;
    public final CustomActionBarViewV4 actionBar;
    public final MisliButton submitButton;
    public final LinearLayout radioGroupLayout;
    public final MRadioButton firstRadioButton;
    public final MRadioButton secondRadioButton;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final TextInputEditText firstEditText;
    public final TextInputLayout firstInputLayout;
    public final Spinner spinner;
    public final TextInputEditText secondEditText;
    public final TextInputLayout secondInputLayout;
    public final RelativeLayout secondContainer;

    public RadioFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout firstContainer
        , AppCompatTextView labelText
        , CustomActionBarViewV4 actionBar
        , MisliButton submitButton
        , LinearLayout radioGroupLayout
        , MRadioButton firstRadioButton
        , MRadioButton secondRadioButton
        , AppCompatTextView firstText
        , AppCompatTextView secondText
        , TextInputEditText firstEditText
        , TextInputLayout firstInputLayout
        , Spinner spinner
        , TextInputEditText secondEditText
        , TextInputLayout secondInputLayout
        , RelativeLayout secondContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstContainer = firstContainer;
        this.labelText = labelText;
        this.actionBar = actionBar;
        this.submitButton = submitButton;
        this.radioGroupLayout = radioGroupLayout;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstEditText = firstEditText;
        this.firstInputLayout = firstInputLayout;
        this.spinner = spinner;
        this.secondEditText = secondEditText;
        this.secondInputLayout = secondInputLayout;
        this.secondContainer = secondContainer;
    }

    /**
     * The subclass implements this; this class stores nothing for it.
     */
    public abstract void setViewModel(SourceOnlyMarker viewModel);
}
