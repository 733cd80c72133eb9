/*
 * Base data binding for the text_layout layout, keeping its RelativeLayout root and one
 * CustomFontText title. Because the class is abstract, inflateInternal returns a concrete
 * subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomFontText;

public abstract class TextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomFontText titleText;

  public TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CustomFontText titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  /**
   * Forwards with a null component, so the four-argument overload decides the result.
   */
  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The returned binding is cast to TextLayoutBinding, and a mismatch
    // throws ClassCastException.
    return (TextLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.text_layout, root, attachToRoot, component);
  }
}
