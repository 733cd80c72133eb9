/*
 * Declares the view references and the LoginViewModel variable for a login-style form, leaving all
 * binding logic to a subclass. The constructor hands the binding component, root view and
 * observed-field count to ViewDataBinding and stores each view it receives in a public final
 * field, so the references cannot change after construction. setViewModel() is abstract, so the
 * subclass decides how a new view model marks bindings dirty and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.login2.LoginViewModel;

import com.milavo.android.ui.views.CustomActionBarViewV2;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds references to views in the form screen layout.
 */
public abstract class FormScreenBinding extends androidx.databinding.ViewDataBinding {
  public final CustomIconButton backButton;

  public final TextView titleText;

  public final CustomActionBarViewV2 actionBar;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  public final CustomFontText errorText;

  public final CustomFontButton forgotButton;

  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  public final LinearLayout footerLayout;

  public final LinearLayout formContainer;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  public final com.milavo.android.ui.views.MCheckBox rememberCheckBox;

  public final MisliButton submitButton;

  /**
   * The only mutable field; nothing in this class assigns it, so it stays null until a subclass
   * writes it.
   */
  public LoginViewModel viewModel;

  /**
   * localFieldCount sizes the observer slots the superclass allocates; the parameter order differs
   * from the field declaration order, so a subclass must pass the views in the order listed here.
   */
  public FormScreenBinding(Object bindingComponent, View rootView, int localFieldCount,
      @NonNull CustomIconButton backButton, @NonNull TextView titleText,
      @NonNull CustomActionBarViewV2 actionBar, @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
      @NonNull CustomFontText errorText, @NonNull LinearLayout formContainer,
      @NonNull com.milavo.android.ui.views.MCheckBox rememberCheckBox, @NonNull LinearLayout footerLayout,
      @NonNull MisliButton submitButton, @NonNull CustomFontButton forgotButton) {
    super(bindingComponent, rootView, localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.actionBar = actionBar;
    this.subtitleText = subtitleText;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.formContainer = formContainer;
    this.rememberCheckBox = rememberCheckBox;
    this.footerLayout = footerLayout;
    this.submitButton = submitButton;
    this.forgotButton = forgotButton;
  }

  /**
   * Takes a nullable model, so an implementation has to cope with null when it later reads from
   * the model.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
