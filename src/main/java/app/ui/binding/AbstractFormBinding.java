/*
 * Keeps the views of one form layout as public final fields, so callers reach each view directly
 * once the binding exists. A subclass calls the constructor with the views in parameter order. The
 * constructor gives the component, root and local field count to ViewDataBinding and stores each
 * view as passed. Nothing here observes data or writes values to views; that is left to the
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MRadioButton;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.SettingsFilter;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract holder for the 44 views of the filter form layout. Subclasses (FilterDialogBinding)
 * supply them in constructor order and add the binding logic.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {

    /**
     * Every field is final and set once in the constructor, so no view can be swapped later.
     * Nothing checks the arguments, so a field holds whatever the caller passed, null included.
     */
    public final CustomFontText titleText;
    public final MaterialCardView card;
    public final TextView messageText;
    public final SettingsFilter settingsFilter;
    /**
     * searchInput stands alone: no TextInputLayout field pairs with it, unlike the inputs from
     * nameInput onward.
     */
    public final TextInputEditText searchInput;
    public final ImageView icon;
    public final LinearLayout topContainer;
    public final LinearLayout middleContainer;
    public final LinearLayout bottomContainer;
    public final MRadioButton yesRadioButton;
    public final MRadioButton noRadioButton;
    public final RelativeLayout headerLayout;
    public final CustomFontText subtitleText;
    public final AppCompatTextView statusText;
    /**
     * primaryButton and submitButton are both MisliButton and sit far apart in the parameter list,
     * so only their positions tell them apart.
     */
    public final MisliButton primaryButton;
    public final CustomActionBarView actionBar;
    /**
     * From here most text entries come as input-then-layout pairs: name, phone, city, zip,
     * address, state, date and note.
     */
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    /**
     * emailLayout has no matching TextInputEditText field.
     */
    public final TextInputLayout emailLayout;
    public final LinearLayout formContainer;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final MisliButton submitButton;
    public final AppCompatCheckBox agreeCheckBox;
    public final TextInputEditText cityInput;
    public final TextInputLayout cityLayout;
    public final TextInputEditText zipInput;
    public final TextInputLayout zipLayout;
    public final TextInputEditText addressInput;
    public final TextInputLayout addressLayout;
    /**
     * Country has only a spinner. State has a spinner as well as stateInput and stateLayout.
     */
    public final Spinner countrySpinner;
    public final TextInputEditText stateInput;
    public final TextInputLayout stateLayout;
    public final Spinner stateSpinner;
    public final TextInputEditText dateInput;
    public final TextInputLayout dateLayout;
    public final CustomFontText footerTitle;
    public final CustomFontText footerSubtitle;
    /**
     * cancelButton and confirmButton are AppCompatButton, unlike the MisliButton type of
     * primaryButton and submitButton.
     */
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final TextInputEditText noteInput;
    public final TextInputLayout noteLayout;
    /**
     * The order flips here: extraLayout comes before extraInput, while every other input comes
     * before its layout.
     */
    public final TextInputLayout extraLayout;
    public final TextInputEditText extraInput;

    /**
     * Arguments are matched by position only. Many neighbours share a type: the TextInputEditText
     * and TextInputLayout pairs, yesRadioButton and noRadioButton, cancelButton and confirmButton,
     * footerTitle and footerSubtitle. A swapped argument therefore still compiles and assigns the
     * wrong view.
     */
    public AbstractFormBinding(Object bindingComponent, View view, int localFieldCount,
                          CustomFontText titleText, MaterialCardView card, TextView messageText,
                          SettingsFilter settingsFilter, TextInputEditText searchInput, ImageView icon,
                          LinearLayout topContainer, LinearLayout middleContainer, LinearLayout bottomContainer,
                          MRadioButton yesRadioButton, MRadioButton noRadioButton, RelativeLayout headerLayout,
                          CustomFontText subtitleText, AppCompatTextView statusText, MisliButton primaryButton,
                          CustomActionBarView actionBar, TextInputEditText nameInput, TextInputLayout nameLayout,
                          TextInputLayout emailLayout, LinearLayout formContainer, TextInputEditText phoneInput,
                          TextInputLayout phoneLayout, MisliButton submitButton, AppCompatCheckBox agreeCheckBox,
                          TextInputEditText cityInput, TextInputLayout cityLayout, TextInputEditText zipInput,
                          TextInputLayout zipLayout, TextInputEditText addressInput, TextInputLayout addressLayout,
                          Spinner countrySpinner, TextInputEditText stateInput, TextInputLayout stateLayout,
                          Spinner stateSpinner, TextInputEditText dateInput, TextInputLayout dateLayout,
                          CustomFontText footerTitle, CustomFontText footerSubtitle,
                          AppCompatButton cancelButton, AppCompatButton confirmButton,
                          TextInputEditText noteInput, TextInputLayout noteLayout,
                          TextInputLayout extraLayout, TextInputEditText extraInput) {
        // Only the component, root and local field count go to the superclass. The views are kept
        // here as final fields.
        super(bindingComponent, view, localFieldCount);

        // The assignments follow the field order, which matches the parameter order. A new view
        // must go in at the same position in the fields, the parameters and here; otherwise every
        // subclass's positional call shifts.
        this.titleText = titleText;
        this.card = card;
        this.messageText = messageText;
        this.settingsFilter = settingsFilter;
        this.searchInput = searchInput;
        this.icon = icon;
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
        this.yesRadioButton = yesRadioButton;
        this.noRadioButton = noRadioButton;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.primaryButton = primaryButton;
        this.actionBar = actionBar;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.formContainer = formContainer;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.zipInput = zipInput;
        this.zipLayout = zipLayout;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.countrySpinner = countrySpinner;
        this.stateInput = stateInput;
        this.stateLayout = stateLayout;
        this.stateSpinner = stateSpinner;
        this.dateInput = dateInput;
        this.dateLayout = dateLayout;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        // extraLayout and extraInput differ in type. A caller that passes them in the usual
        // input-then-layout order therefore gets a compile error rather than a silent swap.
        this.extraLayout = extraLayout;
        this.extraInput = extraInput;
    }
}
