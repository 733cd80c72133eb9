/*
 * Abstract data-binding holder for the action button layout. It keeps final references to six
 * views of that layout and offers two static inflate entry points. The three-argument inflate
 * forwards to the four-argument one with a null binding component. That one has
 * ViewDataBinding.inflateInternal inflate the layout resource and return the concrete binding
 * built for it, cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

import app.resources3.ResourceIdsPrimary;

public abstract class ActionButtonBinding
  extends ViewDataBinding
{
  public final RelativeLayout contentLayout;
  public final CustomFontButton actionButton;
  public final TextView subtitleText;
  public final FrameLayout titleText;
  public final LinearLayout footer;
  public final CustomFontText toolbar1;
  
  /**
   * Subclasses pass in views they have already located in the inflated hierarchy. localFieldCount
   * sizes the observable-field slots that the base class tracks.
   */
  public ActionButtonBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout contentLayout, CustomFontButton actionButton, TextView subtitleText, FrameLayout titleText, LinearLayout footer, CustomFontText toolbar1)
  {
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footer = footer;
    this.toolbar1 = toolbar1;
  }
  
  public static ActionButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  /**
   * The cast holds only when the layout resource maps to a generated binding that extends this
   * class.
   */
  public static ActionButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent)
  {
    return (ActionButtonBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.actionButtonLayout, root, attachToRoot, bindingComponent);
  }
}
