/*
 * Abstract binding for the view_text_triple layout, holding three text views. Its static inflate
 * helpers create the concrete binding through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;

import app.resources3.ResourceIdsPrimary;

public abstract class TextTripleBinding extends ViewDataBinding {

  public final CustomFontText titleText;
  public final CustomFontText subtitleText;
  public final CustomFontText valueText;

  public TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontText titleText, CustomFontText subtitleText, CustomFontText valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  /**
   * Equivalent to the four-argument overload with a null binding component.
   */
  @NonNull
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but the binding is inflated without one
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root serves as the parent for layout parameters and receives the inflated view only when
    // attachToRoot is true.
    return ViewDataBinding.<TextTripleBinding>inflateInternal(inflater, ResourceIdsPrimary.view_text_triple,
            root, attachToRoot, _bindingComponent);
  }

}
