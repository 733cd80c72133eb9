/*
 * Declares the abstract binding for the custom_button layout. It holds a nullable ScreenModel and
 * five final view references, which a subclass constructor sets once. The static inflate methods
 * inflate R.layout.custom_button through inflateInternal and return the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.model.ScreenModel;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

public abstract class CustomButtonBinding extends ViewDataBinding {
  /**
   * Mutable and may stay null; nothing in this class reads it.
   */
  @Nullable
  public ScreenModel viewModel;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CustomFontButton actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CustomFontText labelText;

  /**
   * Stores the views in the order given, after ViewDataBinding has recorded the component, the
   * root and the field count.
   */
  public CustomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, CustomFontButton actionButton, View divider,
      FrameLayout frameLayout, CustomFontText labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.divider = divider;
    this.frameLayout = frameLayout;
    this.labelText = labelText;
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomButtonBinding>inflateInternal(inflater, R.layout.custom_button, root, attachToRoot, component);
  }
}
