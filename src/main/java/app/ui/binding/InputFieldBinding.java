/*
 * Abstract data-binding holder that keeps final references to the views of a search input layout,
 * plus one DateSearchViewModel slot. The constructor only passes the binding component, root and
 * local field count to ViewDataBinding and stores the views. Reading the model and refreshing
 * views are left to whatever implements setViewModel.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.milavo.android.ui.views.CustomIconButton;

import app.livescore2.DateSearchViewModel;

/**
 * An edit field with four icon buttons, a container, a clearTouchArea and the enclosing layout. The one
 * bindable variable is a DateSearchViewModel.
 */
public abstract class InputFieldBinding extends ViewDataBinding {
  public final AppCompatEditText editText;

  public final FrameLayout container;

  public final CustomIconButton searchButton;

  public final CustomIconButton dateButton;

  public final CustomIconButton expandButton;

  public final RelativeLayout inputLayout;

  public final CustomIconButton trailingButton;

  public final View clearTouchArea;

  /**
   * Starts null and is never assigned in this class, so it stays null until an implementation or a
   * caller sets it.
   */
  public DateSearchViewModel mViewModel;

  public InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, FrameLayout container, CustomIconButton searchButton,
      CustomIconButton dateButton, CustomIconButton expandButton,
      RelativeLayout inputLayout, CustomIconButton trailingButton, View clearTouchArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.container = container;
    this.searchButton = searchButton;
    this.dateButton = dateButton;
    this.expandButton = expandButton;
    this.inputLayout = inputLayout;
    this.trailingButton = trailingButton;
    this.clearTouchArea = clearTouchArea;
  }

  public abstract void setViewModel(DateSearchViewModel viewModel);
}
