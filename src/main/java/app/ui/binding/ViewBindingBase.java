/*
 * Abstract ViewDataBinding subclass that adds no members and forwards its constructor arguments
 * unchanged to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;


public abstract class ViewBindingBase extends ViewDataBinding {
  public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
