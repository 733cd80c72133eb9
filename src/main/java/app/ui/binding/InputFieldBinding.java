package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.milavo.android.ui.views.CustomIconButton;

import app.livescore2.DateSearchViewModel;

/**
 * An edit field with four icon buttons, a container, a divider and the enclosing layout. The one
 * bindable variable is a DateSearchViewModel.
 */
public abstract class InputFieldBinding extends C1.p_2 {
  public final AppCompatEditText editText;

  public final FrameLayout container;

  public final CustomIconButton actionButton;

  public final CustomIconButton secondaryButton;

  public final CustomIconButton tertiaryButton;

  public final RelativeLayout inputLayout;

  public final CustomIconButton trailingButton;

  public final View divider;

  public DateSearchViewModel mViewModel;

  /**
   * Views are stored as passed, without null checks. mViewModel stays null until an implementation
   * assigns it.
   */
  public InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, FrameLayout container, CustomIconButton actionButton,
      CustomIconButton secondaryButton, CustomIconButton tertiaryButton,
      RelativeLayout inputLayout, CustomIconButton trailingButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.container = container;
    this.actionButton = actionButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.inputLayout = inputLayout;
    this.trailingButton = trailingButton;
    this.divider = divider;
  }

  /**
   * The implementation is expected to keep the model and refresh whatever views depend on it.
   */
  public abstract void setViewModel(DateSearchViewModel viewModel);
}
