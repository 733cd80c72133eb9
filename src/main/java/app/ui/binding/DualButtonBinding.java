/*
 * Abstract data binding base for a two-button layout, exposing its eight views as final fields to
 * subclasses and callers. The static inflate methods load the layout resource through
 * ViewDataBinding.inflateInternal, which creates the concrete binding registered for that layout,
 * and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIdsPrimary;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public abstract  class DualButtonBinding extends ViewDataBinding {

  public final  LinearLayout container;
  public final  MisliButton primaryButton;
  public final  MisliButton secondaryButton;
  public final  FrameLayout frameContainer;
  public final  ImageView iconView;
  public final  LinearLayout footerContainer;
  public final  CustomFontText subtitleText;
  public final  TextView titleText;

  /**
   * Stores each view exactly as passed, with no null checks; _localFieldCount is the number of
   * observables the subclass watches and goes straight to ViewDataBinding.
   */
  public DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout container
      , MisliButton primaryButton
      , MisliButton secondaryButton
      , FrameLayout frameContainer
      , ImageView iconView
      , LinearLayout footerContainer
      , CustomFontText subtitleText
      , TextView titleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.frameContainer = frameContainer;
    this.iconView = iconView;
    this.footerContainer = footerContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static DualButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The three-argument form always passes a null binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }
  public static DualButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast throws if the binding created for this layout is not a DualButtonBinding.
    return (DualButtonBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.dualButton,
        root, attachToRoot, bindingComponent);
  }
}
