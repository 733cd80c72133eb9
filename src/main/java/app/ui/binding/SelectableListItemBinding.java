/*
 * Abstract data-binding holder for a selectable list item. It holds a title and description text,
 * a check box, a divider, a container, an action frame and a nested options list. The bound
 * CouponCheckViewModel sits in the mutable item field, which subclasses fill through setItem.
 * Static inflate methods let DataBindingUtil inflate the selectable list item layout and return
 * its concrete binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;

import app.league.sheet.CouponCheckViewModel;
import app.resources3.ResourceIdsPrimary;

public abstract class SelectableListItemBinding
  extends ViewDataBinding
{
  /**
   * Unlike the final view references, this model field can change after construction.
   */
  public CouponCheckViewModel item;
  public final CustomFontText titleText;
  public final LinearLayout container;
  public final View divider;
  public final AppCompatCheckBox checkBox;
  public final CustomFontText descriptionText;
  public final FrameLayout actionContainer;
  public final RecyclerView optionsList;
  
  public SelectableListItemBinding(Object bindingComponent, View root, int localFieldCount, CustomFontText titleText, LinearLayout container, View divider, AppCompatCheckBox checkBox, CustomFontText descriptionText, FrameLayout actionContainer, RecyclerView optionsList)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.divider = divider;
    this.checkBox = checkBox;
    this.descriptionText = descriptionText;
    this.actionContainer = actionContainer;
    this.optionsList = optionsList;
  }
  
  /**
   * Delegates with a null binding component, so the default component applies.
   */
  public static SelectableListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  /**
   * The result is cast to this type, which succeeds only when the inflated layout's generated
   * binding extends this class.
   */
  public static SelectableListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent)
  {
    return (SelectableListItemBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.selectableListItem, root, attachToRoot, bindingComponent);
  }
  
  public abstract void setItem(CouponCheckViewModel item);
}
