/*
 * View-binding holder for an icon button layout whose root RelativeLayout contains a custom icon
 * button and a text label. bind looks both children up by id, throws if either is absent, and uses
 * the root both as rootView and as container. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.CustomIconButton;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class IconButtonLayoutBinding2
  implements ViewBinding
{
  public final RelativeLayout rootView;
  public final CustomIconButton iconButton;
  public final RelativeLayout container;
  public final AppCompatTextView label;
  
  public IconButtonLayoutBinding2(RelativeLayout rootView, CustomIconButton iconButton, RelativeLayout container, AppCompatTextView label)
  {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.container = container;
    this.label = label;
  }
  
  /**
   * The id variable is updated before each lookup so that, on failure, it names the child that was
   * not found. For example, a missing label reports the label id rather than the icon button id.
   */
  public static IconButtonLayoutBinding2 bind(View view)
  {
    int id = ResourceIds.iconButton;
    CustomIconButton iconButton = (CustomIconButton)ViewBindings.findChildViewById(view, id);
    if (iconButton != null)
    {
      // The passed view must itself be a RelativeLayout; it becomes both the root and the
      // container field.
      RelativeLayout container = (RelativeLayout)view;
      id = ResourceIds.label;
      AppCompatTextView label = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
      if (label != null) {
        return new IconButtonLayoutBinding2(container, iconButton, container, label);
      }
    }
    // Reached when either lookup returned null. The message appends the resource name of the id
    // that failed.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static IconButtonLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // The layout is inflated with attachToParent false, so layout params come from parent but
    // nothing is attached yet. addView then attaches it when requested, which requires a non-null
    // parent in that case.
    View view = inflater.inflate(ResourceIdsPrimary.iconButtonLayout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  public RelativeLayout getRoot()
  {
    return this.rootView;
  }
}
