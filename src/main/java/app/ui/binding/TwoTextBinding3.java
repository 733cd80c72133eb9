/*
 * Abstract data-binding base for layout LayoutIds.a2 holding two text views. The inflate overloads
 * create the concrete subclass through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import app.resources3.LayoutIds;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milavo.android.ui.views.CustomFontText;


public abstract class TwoTextBinding3 extends ViewDataBinding {
  public final CustomFontText titleText;

  public final CustomFontText subtitleText;

  /**
   * The subclass passes both views, and the local field count goes to the base unchanged.
   */
  public TwoTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontText titleText, CustomFontText subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static TwoTextBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static TwoTextBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast requires the a2 layout's generated binding to extend this type; otherwise it throws
    // ClassCastException.
    return (TwoTextBinding3) ViewDataBinding.inflateInternal(inflater, LayoutIds.a2, root, attachToRoot, bindingComponent);
  }
}
