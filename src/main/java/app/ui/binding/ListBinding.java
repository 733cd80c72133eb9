package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.dateselector.DateSelectorViewModel;
import com.milavo.android.ui.views.CustomFontText;

/**
 * Abstract holder for a titled list bound to a DateSelectorViewModel.
 */
public abstract class ListBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;
  
  public final FrameLayout frameContainer;
  
  public final CustomFontText titleText;
  
  public final RecyclerView recyclerView;
  
  public final View dividerView;
  
  public DateSelectorViewModel mViewModel;
  
  /**
   * The last View parameter becomes dividerView. The others follow field order.
   */
  public ListBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, FrameLayout paramFrameLayout, CustomFontText paramCustomFontText, RecyclerView paramRecyclerView, View paramView1) {
    super(paramObject, paramView, paramInt);
    this.contentLayout = paramLinearLayout;
    this.frameContainer = paramFrameLayout;
    this.titleText = paramCustomFontText;
    this.recyclerView = paramRecyclerView;
    this.dividerView = paramView1;
  }
}
