/*
 * Holds a form layout's views in public final fields and declares a RegisterViewModel variable
 * that subclasses bind through setViewModel. The constructor passes the binding component, root
 * view and observable-slot count to ViewDataBinding, then stores each view argument in the field
 * of the same name and does nothing else. Dirty tracking, rebinding and model observation are not
 * implemented here. ViewDataBinding's abstract binding methods and setViewModel are left to a
 * concrete subclass.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import app.injection.register.RegisterViewModel;

/**
 * Abstract, so only a subclass that implements ViewDataBinding's binding methods and setViewModel
 * can be instantiated; this class only carries view references.
 */
public abstract class FormBindingBase extends ViewDataBinding {
    // views
    public final com.milavo.android.ui.views.CustomIconButton backButton;
    /**
     * Many fields share a type: backButton and menuButton, the CustomFontText fields, and the
     * LinearLayout rows. Java cannot catch a subclass that passes two same-typed views in swapped
     * order, so arguments must follow the constructor's parameter order exactly.
     */
    public final com.milavo.android.ui.views.CustomIconButton menuButton;
    public final com.milavo.android.ui.views.CustomFontText titleText;
    /**
     * headerLayout, phoneLayout, passwordRow and phoneRow are all RelativeLayout fields, so only
     * their position in the constructor call keeps them apart.
     */
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.ImageView logoImage;
    public final android.widget.ImageView leftIcon;
    public final com.milavo.android.ui.views.CustomFontText subtitleText;
    public final com.milavo.android.ui.views.CustomFontText captionText;
    public final com.milavo.android.ui.views.CustomFontText footerText;
    public final android.widget.ImageView arrowImage;
    public final com.milavo.android.ui.views.CustomFontText messageText;
    public final com.milavo.android.ui.views.CustomFontButton submitButton;
    public final androidx.constraintlayout.widget.ConstraintLayout formContainer;
    public final com.milavo.android.ui.views.CustomFontText helperText;
    public final com.milavo.android.ui.views.CustomActionBarViewV2 actionBar;
    public final com.milavo.android.ui.views.CustomFontText emailHint;
    /**
     * Text inputs come as TextInputEditText and TextInputLayout field pairs: email, password,
     * confirm, name, identity, code and amount. The phone pair is phoneInput with
     * phoneInputLayout. phoneLayout is a separate RelativeLayout, not the TextInputLayout of
     * phoneInput.
     */
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final android.widget.RelativeLayout phoneLayout;
    public final com.milavo.android.ui.views.MisliButton loginButton;
    public final androidx.appcompat.widget.AppCompatTextView forgotText;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    public final com.google.android.material.textfield.TextInputEditText confirmInput;
    public final com.google.android.material.textfield.TextInputLayout confirmLayout;
    public final android.widget.LinearLayout optionsRow;
    public final android.widget.LinearLayout termsRow;
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final androidx.appcompat.widget.AppCompatTextView errorText;
    /**
     * identityView, passwordModal and phoneModal are custom modal view types stored next to the
     * rows and inputs of the same name. This class does not connect them to each other.
     */
    public final com.milavo.android.ui.views.IdentityNumberModalView identityView;
    public final android.widget.LinearLayout identityRow;
    public final com.google.android.material.textfield.TextInputEditText identityInput;
    public final com.google.android.material.textfield.TextInputLayout identityLayout;
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    public final com.google.android.material.textfield.TextInputLayout phoneInputLayout;
    public final com.milavo.android.ui.views.PasswordModalView passwordModal;
    public final android.widget.RelativeLayout passwordRow;
    public final androidx.appcompat.widget.AppCompatTextView passwordHint;
    public final com.milavo.android.ui.views.PhoneModalView phoneModal;
    public final android.widget.RelativeLayout phoneRow;
    public final com.google.android.material.textfield.TextInputEditText codeInput;
    public final com.google.android.material.textfield.TextInputLayout codeLayout;
    public final com.google.android.material.textfield.TextInputEditText amountInput;
    public final com.google.android.material.textfield.TextInputLayout amountLayout;
    public final com.milavo.android.ui.views.MCheckBox rememberBox;
    public final android.widget.ScrollView scrollView;
    /**
     * sectionOne through sectionSix are six LinearLayout fields of one type, so the subclass's
     * argument order is the only thing deciding which view lands in which field.
     */
    public final android.widget.LinearLayout sectionOne;
    public final android.widget.LinearLayout sectionTwo;
    public final android.widget.LinearLayout sectionThree;
    public final android.widget.LinearLayout sectionFour;
    public final android.widget.LinearLayout sectionFive;
    public final android.widget.LinearLayout sectionSix;
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    /**
     * dividerView is typed as plain View, so any view subclass passed here is accepted.
     */
    public final android.view.View dividerView;
    // variables
    public RegisterViewModel viewModel;

    /**
     * localFieldCount goes unchanged to ViewDataBinding as the number of observable slots the
     * binding can register. The view parameters follow the field declaration order.
     */
    public FormBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.milavo.android.ui.views.CustomIconButton backButton
        , com.milavo.android.ui.views.CustomIconButton menuButton
        , com.milavo.android.ui.views.CustomFontText titleText
        , android.widget.RelativeLayout headerLayout
        , android.widget.ImageView logoImage
        , android.widget.ImageView leftIcon
        , com.milavo.android.ui.views.CustomFontText subtitleText
        , com.milavo.android.ui.views.CustomFontText captionText
        , com.milavo.android.ui.views.CustomFontText footerText
        , android.widget.ImageView arrowImage
        , com.milavo.android.ui.views.CustomFontText messageText
        , com.milavo.android.ui.views.CustomFontButton submitButton
        , androidx.constraintlayout.widget.ConstraintLayout formContainer
        , com.milavo.android.ui.views.CustomFontText helperText
        , com.milavo.android.ui.views.CustomActionBarViewV2 actionBar
        , com.milavo.android.ui.views.CustomFontText emailHint
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , android.widget.RelativeLayout phoneLayout
        , com.milavo.android.ui.views.MisliButton loginButton
        , androidx.appcompat.widget.AppCompatTextView forgotText
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , com.google.android.material.textfield.TextInputEditText confirmInput
        , com.google.android.material.textfield.TextInputLayout confirmLayout
        , android.widget.LinearLayout optionsRow
        , android.widget.LinearLayout termsRow
        , com.google.android.material.textfield.TextInputEditText nameInput
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , androidx.appcompat.widget.AppCompatTextView errorText
        , com.milavo.android.ui.views.IdentityNumberModalView identityView
        , android.widget.LinearLayout identityRow
        , com.google.android.material.textfield.TextInputEditText identityInput
        , com.google.android.material.textfield.TextInputLayout identityLayout
        , com.google.android.material.textfield.TextInputEditText phoneInput
        , com.google.android.material.textfield.TextInputLayout phoneInputLayout
        , com.milavo.android.ui.views.PasswordModalView passwordModal
        , android.widget.RelativeLayout passwordRow
        , androidx.appcompat.widget.AppCompatTextView passwordHint
        , com.milavo.android.ui.views.PhoneModalView phoneModal
        , android.widget.RelativeLayout phoneRow
        , com.google.android.material.textfield.TextInputEditText codeInput
        , com.google.android.material.textfield.TextInputLayout codeLayout
        , com.google.android.material.textfield.TextInputEditText amountInput
        , com.google.android.material.textfield.TextInputLayout amountLayout
        , com.milavo.android.ui.views.MCheckBox rememberBox
        , android.widget.ScrollView scrollView
        , android.widget.LinearLayout sectionOne
        , android.widget.LinearLayout sectionTwo
        , android.widget.LinearLayout sectionThree
        , android.widget.LinearLayout sectionFour
        , android.widget.LinearLayout sectionFive
        , android.widget.LinearLayout sectionSix
        , androidx.appcompat.widget.AppCompatTextView statusText
        , android.view.View dividerView
    ) {
        // Java requires the super call first. Because every view field is final, adding a view
        // means adding a field, a parameter and an assignment here, and updating every subclass
        // call to match.
        super(bindingComponent, root, localFieldCount);
        // Assignments follow declaration order. Leaving one out fails to compile because the field
        // is final and would stay unassigned.
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.leftIcon = leftIcon;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.arrowImage = arrowImage;
        this.messageText = messageText;
        this.submitButton = submitButton;
        this.formContainer = formContainer;
        this.helperText = helperText;
        this.actionBar = actionBar;
        this.emailHint = emailHint;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.loginButton = loginButton;
        this.forgotText = forgotText;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
        this.optionsRow = optionsRow;
        this.termsRow = termsRow;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.errorText = errorText;
        this.identityView = identityView;
        this.identityRow = identityRow;
        this.identityInput = identityInput;
        this.identityLayout = identityLayout;
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
        this.passwordModal = passwordModal;
        this.passwordRow = passwordRow;
        this.passwordHint = passwordHint;
        this.phoneModal = phoneModal;
        this.phoneRow = phoneRow;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.rememberBox = rememberBox;
        this.scrollView = scrollView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.statusText = statusText;
        this.dividerView = dividerView;
    }

    /**
     * Nothing in this class writes the viewModel field, so whether it ever holds the model depends
     * entirely on the subclass's implementation of this method.
     */
    public abstract void setViewModel(RegisterViewModel ViewModel);
}
