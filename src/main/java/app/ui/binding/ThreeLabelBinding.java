/*
 * Abstract binding for the three_label layout that keeps three CustomFontText views. inflate()
 * builds the concrete binding with no component through inflateInternal(), which looks up the
 * layout by resource id.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milavo.android.ui.views.CustomFontText;

import app.resources3.ResourceIdsPrimary;

public abstract class ThreeLabelBinding extends ViewDataBinding
{
  public final CustomFontText firstText;
  public final CustomFontText secondText;
  public final CustomFontText thirdText;

  /**
   * The views are stored in argument order, so swapped arguments would bind the wrong labels
   * without any error.
   */
  public ThreeLabelBinding(Object bindingComponent, View view, int localFieldCount, CustomFontText firstText, CustomFontText secondText, CustomFontText thirdText)
  {
    super(bindingComponent, view, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public static ThreeLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    DataBindingUtil.getDefaultComponent();
    return inflateInternal(inflater, root, attachToRoot, null);
  }

  public static ThreeLabelBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // Throws ClassCastException if the binding created for three_label is not a ThreeLabelBinding.
    return (ThreeLabelBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.three_label, root, attachToRoot, component);
  }
}
