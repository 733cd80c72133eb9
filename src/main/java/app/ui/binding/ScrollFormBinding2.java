/*
 * Typed base binding for the scroll_form layout, holding twenty-six views and a TelnoLixViewModel
 * slot. The views include image, text, input, layout and button views, a RecyclerView and the
 * enclosing ScrollView. Inflation runs through ViewDataBinding.inflateInternal, which returns a
 * concrete subclass that also implements setViewModel. getViewModel returns whatever the public
 * field holds at the time of the call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;
import app.telnolix.TelnoLixViewModel;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ScrollFormBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CustomFontText titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MisliButton loginButton;

  @NonNull
  public final MisliButton registerButton;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final MisliButton actionButtonOne;

  @NonNull
  public final MisliButton actionButtonTwo;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MisliButton confirmButton;

  @NonNull
  public final MisliButton cancelButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final MisliButton bottomButton;

  /**
   * Public and mutable, so any code can write it directly; it is null until something assigns it.
   */
  @Nullable
  public TelnoLixViewModel viewModel;

  /**
   * Twenty-six views follow the three ViewDataBinding arguments in a fixed order. Several share a
   * type, with seven MisliButtons and eight TextViews, so a swapped argument compiles but binds
   * the wrong view.
   */
  public ScrollFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, TextInputLayout passwordLayout,
      TextInputEditText passwordInput, ConstraintLayout containerLayout, LinearLayout headerLayout,
      CustomFontText titleText, TextView descriptionText, MisliButton loginButton,
      MisliButton registerButton, ConstraintLayout formLayout, TextView label1, TextView label2,
      MisliButton actionButtonOne, MisliButton actionButtonTwo, ConstraintLayout statusLayout,
      TextView statusTitle, TextView statusMessage, TextView amountText, TextView balanceText,
      TextView dateText, MisliButton confirmButton, MisliButton cancelButton,
      RecyclerView itemList, ScrollView scrollContainer, MisliButton bottomButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.formLayout = formLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.actionButtonOne = actionButtonOne;
    this.actionButtonTwo = actionButtonTwo;
    this.statusLayout = statusLayout;
    this.statusTitle = statusTitle;
    this.statusMessage = statusMessage;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.itemList = itemList;
    this.scrollContainer = scrollContainer;
    this.bottomButton = bottomButton;
  }

  public abstract void setViewModel(@Nullable TelnoLixViewModel viewModel);

  /**
   * Reads the field directly with no copy or check, so it returns null when nothing has been
   * assigned.
   */
  @Nullable
  public TelnoLixViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Equivalent to calling the four-argument form with a null component.
   */
  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Builds the binding for scroll_form through inflateInternal, which adds the root view to root
   * when attachToRoot is true. The cast throws ClassCastException if the binding produced is not a
   * ScrollFormBinding2.
   */
  @NonNull
  public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ScrollFormBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.scroll_form, root, attachToRoot, component);
  }
}
