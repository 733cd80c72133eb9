/*
 * Abstract binding for the view_list_item layout. It stores eight views passed in by a subclass.
 * Its static inflate helpers go through ViewDataBinding.inflateInternal, which inflates the layout
 * and returns the binding generated for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;

import app.resources3.ResourceIdsPrimary;

public abstract class ListItemBinding4 extends ViewDataBinding {

  public final CustomFontText titleText;
  public final CustomFontText subtitleText;
  public final CustomFontText valueText;
  public final CustomFontText extraText;
  public final ImageView iconImage;
  public final LinearLayout leftLayout;
  public final LinearLayout rightLayout;
  public final CustomFontText footerText;

  public ListItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontText titleText, CustomFontText subtitleText, CustomFontText valueText,
      CustomFontText extraText, ImageView iconImage, LinearLayout leftLayout,
      LinearLayout rightLayout, CustomFontText footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.extraText = extraText;
    this.iconImage = iconImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.footerText = footerText;
  }

  /**
   * Callers without a binding component use this overload; the result is the same as calling the
   * four-argument form with null.
   */
  @NonNull
  public static ListItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but the binding is inflated without one
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ListItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // This inflates view_list_item. root serves as the parent for layout parameters and receives
    // the view only when attachToRoot is true; with a null root the view comes back detached.
    return ViewDataBinding.<ListItemBinding4>inflateInternal(inflater, ResourceIdsPrimary.view_list_item,
            root, attachToRoot, _bindingComponent);
  }

}
