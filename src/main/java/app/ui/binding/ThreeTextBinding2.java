/*
 * Holds three TextViews and two divider Views for a layout built by the static inflate methods.
 * The three-argument inflate delegates to the four-argument one, which gets the binding for layout
 * ResourceIdsPrimary.i4 from ViewDataBinding.inflateInternal and casts it.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.ResourceIdsPrimary;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView thirdText;

  /**
   * Takes the three texts first and the two dividers after. The field declarations interleave
   * texts and dividers instead, so callers must follow this parameter order.
   */
  public ThreeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, View firstDivider,
      View secondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @NonNull
  public static ThreeTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched, but a null component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ThreeTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast fails with ClassCastException if the binding registered for the layout is not a
    // subclass of this type.
    return (ThreeTextBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.i4, root, attachToRoot, bindingComponent);
  }

}
