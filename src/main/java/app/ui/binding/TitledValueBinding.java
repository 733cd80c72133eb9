/*
 * Abstract data-binding holder for three text views (a title, a subtitle and a value), with static
 * factories that inflate titledValueLayout and return its binding.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources3.ResourceIdsPrimary;

public abstract class TitledValueBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView valueView;

  public TitledValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  public static TitledValueBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The three-argument form passes a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static TitledValueBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflation goes through ViewDataBinding.inflateInternal with the given component, and the
    // result is cast, so a layout whose binding is not a TitledValueBinding throws
    // ClassCastException.
    return (TitledValueBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.titledValueLayout, root, attachToRoot, component);
  }
}
