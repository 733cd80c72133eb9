/*
 * Abstract data binding for a layout with a single TextView, created from the single_text layout
 * by the inflate overloads.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources3.ResourceIdsPrimary;

public abstract class SingleTextBinding4 extends ViewDataBinding {
  public final TextView textView;

  public SingleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static SingleTextBinding4 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static SingleTextBinding4 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component argument goes to inflateInternal unchanged. The cast throws ClassCastException
    // if the binding made for single_text is another type.
    return (SingleTextBinding4) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.single_text, root, attachToRoot, component);
  }
}
