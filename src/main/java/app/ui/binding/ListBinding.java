/*
 * Abstract data-binding base for a list panel with a title, a RecyclerView, a divider and two
 * containers, plus a DateSelectorViewModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.dateselector.DateSelectorViewModel;
import com.milavo.android.ui.views.CustomFontText;

public abstract class ListBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;
  
  public final FrameLayout frameContainer;
  
  public final CustomFontText titleText;
  
  public final RecyclerView recyclerView;
  
  public final View dividerView;
  
  /**
   * Public and not final. Nothing here sets it, so concrete bindings store the view model they are
   * given.
   */
  public DateSelectorViewModel mViewModel;
  
  /**
   * Views are stored in argument order, and the root arrives separately as the root parameter.
   */
  public ListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, FrameLayout frameContainer, CustomFontText titleText, RecyclerView recyclerView, View dividerView) {
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
  }
}
