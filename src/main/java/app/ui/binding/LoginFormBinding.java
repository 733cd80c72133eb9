/*
 * Abstract base holding references to a login form layout's button, password input, PIN layout and
 * title views, all supplied by a subclass constructor. It declares no variables and does no
 * binding itself.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFormBinding extends ViewDataBinding {
  public final MisliButton loginAction;

  public final RelativeLayout loginFormLayout;

  public final TextInputEditText loginPassword;

  public final LinearLayout loginPickerLayout;

  public final TextInputLayout loginPinLayout;

  public final AppCompatTextView loginPinText;

  public final CustomFontText loginTitle;

  public final CustomFontText loginTitleInfo;

  public final LinearLayout loginTitleLayout;

  public final CustomIconButton loginTitlePin;

  /**
   * Arguments map to fields by position, with no null checks. loginTitle and loginTitleInfo are
   * adjacent CustomFontText arguments, and loginPickerLayout and loginTitleLayout are both
   * LinearLayout, so swapping either pair compiles.
   */
  public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MisliButton loginAction, RelativeLayout loginFormLayout, TextInputEditText loginPassword,
      LinearLayout loginPickerLayout, TextInputLayout loginPinLayout, AppCompatTextView loginPinText,
      CustomFontText loginTitle, CustomFontText loginTitleInfo, LinearLayout loginTitleLayout,
      CustomIconButton loginTitlePin) {
    // _localFieldCount is passed straight to ViewDataBinding as the subclass's observed slot
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAction = loginAction;
    this.loginFormLayout = loginFormLayout;
    this.loginPassword = loginPassword;
    this.loginPickerLayout = loginPickerLayout;
    this.loginPinLayout = loginPinLayout;
    this.loginPinText = loginPinText;
    this.loginTitle = loginTitle;
    this.loginTitleInfo = loginTitleInfo;
    this.loginTitleLayout = loginTitleLayout;
    this.loginTitlePin = loginTitlePin;
  }
}
