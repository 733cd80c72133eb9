/*
 * Abstract data-binding base whose only job is to hold final references to the views of a form
 * layout. These run from text and image views through a spinner, text inputs and their
 * TextInputLayout containers to a button and an action bar. A subclass passes them all in through
 * one long constructor. This class has no inflate method and no binding logic.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.SettingsFilter;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsFormBinding2 extends ViewDataBinding {
    @NonNull
    public final CustomFontText titleText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CustomFontText subtitleText;

    @NonNull
    public final CustomFontText captionText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView arrowImage;

    /**
     * These three fields share the type CustomFontText, so only their position in the constructor
     * tells them apart.
     */
    @NonNull
    public final CustomFontText hintText;
    @NonNull
    public final CustomFontText valueText;
    @NonNull
    public final CustomFontText labelText;
    @NonNull
    public final LinearLayout dateLayout;

    /**
     * SettingsFilter is a custom view type, and this class only stores it.
     */
    @NonNull
    public final SettingsFilter filterView;
    @NonNull
    public final LinearLayout sortLayout;
    @NonNull
    public final CustomFontText sortText;
    @NonNull
    public final ImageView sortIcon;

    @NonNull
    public final LinearLayout languageLayout;
    @NonNull
    public final CustomFontText languageText;
    /**
     * Only the view is held here; no adapter or selection is set in this class.
     */
    @NonNull
    public final Spinner regionSpinner;


    @NonNull
    public final CustomFontText countryText;

    /**
     * headerLayout and footerLayout are both RelativeLayout, so they too are told apart only by
     * constructor position.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final MaterialCardView profileCard;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final CustomFontText errorText;

    @NonNull
    public final RelativeLayout buttonContainer;
    @NonNull
    public final MisliButton submitButton;
    @NonNull
    public final LinearLayout termsLayout;

    @NonNull
    public final CustomFontText termsText;
    @NonNull
    public final ImageView termsIcon;

    @NonNull
    public final LinearLayout passwordLayout;

    /**
     * The edit fields and the TextInputLayout fields below are kept as separate references.
     * Nothing in this class ties an input to the layout around it.
     */
    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText surnameInput;


    @NonNull
    public final TextInputEditText birthdayInput;

    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout surnameLayout;

    @NonNull
    public final TextInputLayout birthdayLayout;

    @NonNull
    public final TextInputLayout passwordInputLayout;
    @NonNull
    public final CustomFontText noteText;
    @NonNull

    public final LinearLayout noteLayout;
    /**
     * Only the reference is kept; this class neither configures the action bar nor reads from it.
     */
    @NonNull
    public final CustomActionBarView actionBar;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout scrollLayout;

    /**
     * Arguments are matched by position only. Many share a type, such as the CustomFontText,
     * LinearLayout and TextInputEditText groups, so swapping two of the same type still compiles
     * but points a field at the wrong view. Keep this order in step with the caller.
     */
    public SettingsFormBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomFontText titleText, LinearLayout contentLayout, CustomFontText subtitleText, CustomFontText captionText, ImageView iconImage, ImageView arrowImage, CustomFontText hintText, CustomFontText valueText, CustomFontText labelText, LinearLayout dateLayout, SettingsFilter filterView,LinearLayout sortLayout, CustomFontText sortText, ImageView sortIcon, LinearLayout languageLayout, CustomFontText languageText, Spinner regionSpinner, CustomFontText countryText, RelativeLayout headerLayout, RelativeLayout footerLayout, MaterialCardView profileCard, ConstraintLayout formLayout, CustomFontText errorText, RelativeLayout buttonContainer, MisliButton submitButton, LinearLayout termsLayout, CustomFontText termsText, ImageView termsIcon, LinearLayout passwordLayout, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText nameInput, TextInputEditText surnameInput, TextInputEditText birthdayInput, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout nameLayout, TextInputLayout surnameLayout, TextInputLayout birthdayLayout, TextInputLayout passwordInputLayout, CustomFontText noteText, LinearLayout noteLayout, CustomActionBarView actionBar, LinearLayout bottomLayout, LinearLayout scrollLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter goes to exactly one field, in parameter order, with no null check.
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.hintText = hintText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.dateLayout = dateLayout;
        this.filterView = filterView;
        this.sortLayout = sortLayout;
        this.sortText = sortText;
        this.sortIcon = sortIcon;
        this.languageLayout = languageLayout;
        this.languageText = languageText;
        this.regionSpinner = regionSpinner;
        this.countryText = countryText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.profileCard = profileCard;
        this.formLayout = formLayout;
        this.errorText = errorText;
        this.buttonContainer = buttonContainer;
        this.submitButton = submitButton;
        this.termsLayout = termsLayout;
        this.termsText = termsText;
        this.termsIcon = termsIcon;
        this.passwordLayout = passwordLayout;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.nameInput = nameInput;
        this.surnameInput = surnameInput;
        this.birthdayInput = birthdayInput;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.nameLayout = nameLayout;
        this.surnameLayout = surnameLayout;
        this.birthdayLayout = birthdayLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.noteText = noteText;
        this.noteLayout = noteLayout;
        this.actionBar = actionBar;
        this.bottomLayout = bottomLayout;
        this.scrollLayout = scrollLayout;
    }
}
