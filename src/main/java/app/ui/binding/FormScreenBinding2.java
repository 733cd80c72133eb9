/*
 * Abstract base that holds references to a form layout's views (text inputs with their layouts,
 * toggle buttons, icons, text views and several containers) plus a ChangePasswordViewModel slot. A
 * subclass passes every view into the constructor in a fixed order and implements setViewModel.
 * This class performs no binding itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomActionBarViewV2;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormScreenBinding2 extends androidx.databinding.ViewDataBinding {
    public final CustomFontText infoText;

    public final LinearLayout actionButtonLayout;

    /**
     * resetPasswordInput and repeatPasswordInput share a type and are adjacent constructor
     * arguments, so the compiler cannot catch them being swapped.
     */
    public final TextInputEditText resetPasswordInput;

    public final TextInputEditText repeatPasswordInput;

    public final TextInputLayout resetPasswordLayout;

    public final TextInputLayout repeatPasswordLayout;

    public final MisliButton resetPasswordSubmit;

    public final AppCompatImageView closeIcon;

    public final RelativeLayout contentLayout;

    public final CustomActionBarViewV2 customActionBarV2;

    public final LinearLayout formLayout;

    /**
     * Like the two TextInputLayout fields above, the two CustomIconButton toggles are same-typed
     * neighbours in the constructor, so an order slip between them shows only at runtime.
     */
    public final CustomIconButton passwordToggle;

    public final CustomIconButton repeatPasswordToggle;

    public final AppCompatImageView exit;

    public final AppCompatImageView icon;

    public final AppCompatImageView resetPasswordIcon;

    public final AppCompatImageView repeatPasswordIcon;

    public final AppCompatTextView resetPassToEmail;

    /**
     * headerContainer through footerContainer are five ConstraintLayout arguments in a row. A
     * subclass's super call must pass them in exactly this declaration order.
     */
    public final ConstraintLayout headerContainer;

    public final ConstraintLayout formContainer;

    public final ConstraintLayout inputContainer;

    public final ConstraintLayout buttonContainer;

    public final ConstraintLayout footerContainer;

    public final LinearLayout rulesLayout;

    public final LinearLayout messageLayout;

    /**
     * titleText through errorText are five AppCompatTextView arguments in a row and carry the same
     * ordering hazard as the containers.
     */
    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView messageText;

    public final AppCompatTextView hintText;

    public final AppCompatTextView errorText;

    /**
     * Nothing in this class writes this field; it stays null unless a subclass's setViewModel or
     * other code assigns it.
     */
    public com.milavo.android.ui.scenes.login.changepassword.ChangePasswordViewModel mViewModel;

    /**
     * Assigns each argument to the field of the same name without null checks, so a missing view
     * fails with a NullPointerException only when it is used.
     */
    public FormScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            CustomFontText infoText, LinearLayout actionButtonLayout, TextInputEditText resetPasswordInput,
            TextInputEditText repeatPasswordInput, TextInputLayout resetPasswordLayout,
            TextInputLayout repeatPasswordLayout, MisliButton resetPasswordSubmit, AppCompatImageView closeIcon,
            RelativeLayout contentLayout, CustomActionBarViewV2 customActionBarV2, LinearLayout formLayout,
            CustomIconButton passwordToggle, CustomIconButton repeatPasswordToggle, AppCompatImageView exit,
            AppCompatImageView icon, AppCompatImageView resetPasswordIcon, AppCompatImageView repeatPasswordIcon,
            AppCompatTextView resetPassToEmail, ConstraintLayout headerContainer, ConstraintLayout formContainer,
            ConstraintLayout inputContainer, ConstraintLayout buttonContainer, ConstraintLayout footerContainer,
            LinearLayout rulesLayout, LinearLayout messageLayout, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView messageText, AppCompatTextView hintText,
            AppCompatTextView errorText) {
        // _localFieldCount fixes how many observed slots ViewDataBinding allocates for the
        // subclass's onFieldChange ids.
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
        this.actionButtonLayout = actionButtonLayout;
        this.resetPasswordInput = resetPasswordInput;
        this.repeatPasswordInput = repeatPasswordInput;
        this.resetPasswordLayout = resetPasswordLayout;
        this.repeatPasswordLayout = repeatPasswordLayout;
        this.resetPasswordSubmit = resetPasswordSubmit;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.customActionBarV2 = customActionBarV2;
        this.formLayout = formLayout;
        this.passwordToggle = passwordToggle;
        this.repeatPasswordToggle = repeatPasswordToggle;
        this.exit = exit;
        this.icon = icon;
        this.resetPasswordIcon = resetPasswordIcon;
        this.repeatPasswordIcon = repeatPasswordIcon;
        this.resetPassToEmail = resetPassToEmail;
        this.headerContainer = headerContainer;
        this.formContainer = formContainer;
        this.inputContainer = inputContainer;
        this.buttonContainer = buttonContainer;
        this.footerContainer = footerContainer;
        this.rulesLayout = rulesLayout;
        this.messageLayout = messageLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    /**
     * Abstract, so each subclass implements how the model is stored and which views are rebound.
     */
    public abstract void setViewModel(com.milavo.android.ui.scenes.login.changepassword.ChangePasswordViewModel viewModel);
}
