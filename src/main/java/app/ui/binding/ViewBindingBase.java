package app.ui.binding;

import android.view.View;

import databinding.ViewDataBinding;

/**
 * Adds nothing to ViewDataBinding; all three arguments pass straight through.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
  public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
