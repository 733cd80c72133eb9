/*
 * Abstract base for the dialog form layout binding: it holds fifteen view references (buttons,
 * input field and layout, containers, a spinner and text views) plus a KenoViewModel slot that
 * subclasses fill through setViewModel. Instances come from the static inflate methods, which
 * inflate R.layout.dialog_form through ViewDataBinding.inflateInternal and cast the result. The
 * object returned is therefore whatever binding the data binding library creates for that layout.
 * The view fields are final and set once in the constructor, so they never change after creation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.injection.KenoViewModel;
import com.milavo.android.R;

public abstract class DialogFormBinding extends ViewDataBinding {

  @NonNull
  public final MisliButton confirmButton;

  @NonNull
  public final MisliButton cancelButton;

  @NonNull
  public final CustomFontText messageText;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View divider;

  /**
   * Holds the model last given to a subclass's setViewModel; unlike the view fields it is not
   * final and may be null.
   */
  public KenoViewModel mViewModel;

  public DialogFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MisliButton confirmButton, MisliButton cancelButton, CustomFontText messageText,
      TextInputEditText inputField, TextInputLayout inputLayout,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      MaterialCardView cardView, LinearLayout optionsContainer,
      Spinner spinner, TextView titleText, TextView subtitleText,
      TextView hintText, TextView priceText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.cardView = cardView;
    this.optionsContainer = optionsContainer;
    this.spinner = spinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.priceText = priceText;
    this.divider = divider;
  }

  /**
   * Each subclass decides whether storing the model also marks bindings dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable KenoViewModel viewModel);

  @NonNull
  public static DialogFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding the library creates for R.layout.dialog_form is a
    // DialogFormBinding; otherwise it throws ClassCastException.
    return (DialogFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_form, root,
        attachToRoot, component);
  }
}
