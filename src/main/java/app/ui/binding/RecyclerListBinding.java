/*
 * Abstract data binding base for a list layout with a frame, an action button, a list container, a
 * recycler view and a divider. The inflate methods load the list layout resource through
 * ViewDataBinding.inflateInternal and cast the result; the three-argument form passes a null
 * binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIdsPrimary;
import com.milavo.android.ui.views.CustomFontButton;

public abstract  class RecyclerListBinding extends ViewDataBinding {

  public final  FrameLayout frameContainer;
  public final  CustomFontButton actionButton;
  public final  LinearLayout listContainer;
  public final  RecyclerView recyclerView;
  public final  View divider;

  public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout frameContainer
      , CustomFontButton actionButton
      , LinearLayout listContainer
      , RecyclerView recyclerView
      , View divider
  ) {
    // Views are stored exactly as passed, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.actionButton = actionButton;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.divider = divider;
  }

  public static RecyclerListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  public static RecyclerListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal creates the concrete binding registered for the layout, and the cast throws
    // if it is not a RecyclerListBinding.
    return (RecyclerListBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.recyclerList,
        root, attachToRoot, bindingComponent);
  }
}
