/*
 * Abstract data binding for a promo-code entry form. It holds the icon, the title and subtitle
 * texts, the input field and its layout, the helper and error texts and the submit button. It also
 * holds a PromocodeViewModel that subclasses supply through setModel.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.promocode.PromocodeViewModel;

public abstract class InputFormBinding4 extends ViewDataBinding {
  public final CustomFontText errorText;

  public final LinearLayout formContainer;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  public final RelativeLayout inputContainer;

  public final AppCompatImageView leadingIcon;

  public final AppCompatTextView helperText;

  public final AppCompatTextView titleText;

  public final MisliButton submitButton;

  public final AppCompatTextView subtitleText;

  /**
   * Declared but not assigned in this class, so it is null until a subclass stores the model.
   */
  public PromocodeViewModel mModel;

  /**
   * Callers must pass the ten views in this parameter order, which differs from the field
   * declaration order. A swapped pair of same-typed texts would still compile and bind the wrong
   * views.
   */
  public InputFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leadingIcon, AppCompatTextView titleText, AppCompatTextView subtitleText,
      MisliButton submitButton, TextInputEditText inputField, RelativeLayout inputContainer,
      AppCompatTextView helperText, LinearLayout formContainer, TextInputLayout inputLayout,
      CustomFontText errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.inputContainer = inputContainer;
    this.helperText = helperText;
    this.formContainer = formContainer;
    this.inputLayout = inputLayout;
    this.errorText = errorText;
  }

  public abstract void setModel(PromocodeViewModel model);
}
