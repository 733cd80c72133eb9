/*
 * Base data-binding type for the custom_text layout, exposing its two CustomFontText views.
 * Because the class is abstract, inflateInternal returns a concrete subclass built for that
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomFontText;

public abstract class CustomTextBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontText titleText;

  @NonNull
  public final CustomFontText subtitleText;

  public CustomTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontText titleText, CustomFontText subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Same as the four-argument form with a null component.
   */
  @NonNull
  public static CustomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CustomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding built for custom_text is not a
    // CustomTextBinding.
    return (CustomTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.custom_text, root, attachToRoot, component);
  }
}
