/*
 * Abstract data-binding holder for an expandable detail layout. It holds two columns, a frame
 * container, a left image button, a recycler list, four text views, a wrapper text view and a
 * divider. Static inflate methods let DataBindingUtil inflate the expandable detail layout
 * resource and return its concrete binding. The three-argument form supplies a null binding
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIdsPrimary;

public abstract class ExpandableDetailBinding
  extends ViewDataBinding
{
  public final LinearLayout extra;
  public final FrameLayout container;
  public final ImageView leftButton;
  public final LinearLayout leftColumn;
  public final LinearLayout rightColumn;
  public final RecyclerView listView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView statusText;
  public final TextView timeText;
  public final TextView viewWrapper;
  public final View divider;
  
  /**
   * Views arrive already located by the concrete subclass. localFieldCount tells the base class
   * how many observable slots to reserve, so it must match the subclass's mapping.
   */
  public ExpandableDetailBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout extra, FrameLayout container, ImageView leftButton, LinearLayout leftColumn, LinearLayout rightColumn, RecyclerView listView, TextView titleText, TextView subtitleText, TextView statusText, TextView timeText, TextView viewWrapper, View divider)
  {
    super(bindingComponent, root, localFieldCount);
    this.extra = extra;
    this.container = container;
    this.leftButton = leftButton;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.viewWrapper = viewWrapper;
    this.divider = divider;
  }
  
  /**
   * This forwards with a null binding component, so the default binding component is used.
   */
  public static ExpandableDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  /**
   * The resource id selects the layout, and the returned object is cast. The cast succeeds only if
   * that layout's generated binding extends this class.
   */
  public static ExpandableDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent)
  {
    return (ExpandableDetailBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.expandableDetail, root, attachToRoot, bindingComponent);
  }
}
