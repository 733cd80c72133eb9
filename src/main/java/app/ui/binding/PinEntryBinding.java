/*
 * Collects typed references to the views of a PIN and password entry screen, twenty-two in all,
 * together with a RefreshPasswordViewModel slot. The views include a keypad split into four rows
 * and paired phone and password inputs with their layouts. A concrete subclass supplies the views
 * through the constructor and implements setViewModel, while this class only stores them. All view
 * fields are final and fixed once the constructor returns, but the view model field stays mutable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.PinEntryEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import presentation.password.RefreshPasswordViewModel;

public abstract class PinEntryBinding extends ViewDataBinding {
  @NonNull
  public final MisliButton primaryButton;

  @NonNull
  public final PinEntryEditText pinEntry;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Written with its fully qualified name; four fields share this CustomIconButton type: back,
   * clear, show and hide.
   */
  @NonNull
  public final com.milavo.android.ui.views.CustomIconButton backButton;

  @NonNull
  public final com.milavo.android.ui.views.CustomIconButton clearButton;

  @NonNull
  public final LinearLayout keypadRowOne;

  @NonNull
  public final LinearLayout keypadRowTwo;

  @NonNull
  public final LinearLayout keypadRowThree;

  @NonNull
  public final LinearLayout keypadRowFour;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MisliButton submitButton;

  @NonNull
  public final CustomFontText titleText;

  @NonNull
  public final CustomFontText subtitleText;

  @NonNull
  public final CustomFontText hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final com.milavo.android.ui.views.CustomIconButton showButton;

  @NonNull
  public final com.milavo.android.ui.views.CustomIconButton hideButton;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Public and mutable, and nothing in this class writes it, so it stays null until it is
   * assigned.
   */
  public RefreshPasswordViewModel mViewModel;

  /**
   * The argument order must match the order in which the subclass passes its views. Swapping two
   * views of the same type, such as the two MisliButtons or two of the four keypad rows, still
   * compiles but binds the wrong view.
   */
  public PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MisliButton primaryButton, PinEntryEditText pinEntry, RelativeLayout rootLayout,
      com.milavo.android.ui.views.CustomIconButton backButton,
      com.milavo.android.ui.views.CustomIconButton clearButton,
      LinearLayout keypadRowOne, LinearLayout keypadRowTwo, LinearLayout keypadRowThree,
      LinearLayout keypadRowFour, TextInputEditText phoneInput, TextInputEditText passwordInput,
      TextInputLayout phoneLayout, TextInputLayout passwordLayout, MisliButton submitButton,
      CustomFontText titleText, CustomFontText subtitleText, CustomFontText hintText,
      TextView errorText, AppCompatTextView linkText,
      com.milavo.android.ui.views.CustomIconButton showButton,
      com.milavo.android.ui.views.CustomIconButton hideButton,
      AppCompatTextView footerText) {
    // The first three arguments go to ViewDataBinding unchanged, before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.pinEntry = pinEntry;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.keypadRowOne = keypadRowOne;
    this.keypadRowTwo = keypadRowTwo;
    this.keypadRowThree = keypadRowThree;
    this.keypadRowFour = keypadRowFour;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.phoneLayout = phoneLayout;
    this.passwordLayout = passwordLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.linkText = linkText;
    this.showButton = showButton;
    this.hideButton = hideButton;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable RefreshPasswordViewModel viewModel);
}
