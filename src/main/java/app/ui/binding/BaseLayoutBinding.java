/*
 * Abstract data-binding base that holds twelve view references and a SharedLinkViewModel for one
 * layout. Subclasses supply the view instances through the constructor and implement
 * setViewModel(). getViewModel() returns whatever mViewModel holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import keno.coupon.SharedLinkViewModel;

/**
 * Each view field is final and is filled once, from the matching constructor argument.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout constraintRoot;
  
  public final CustomFontButton actionButton;
  
  public final ImageView iconImage;
  
  public final RelativeLayout headerLayout;
  
  public final RecyclerView recyclerList;
  
  public final CustomFontText titleText;
  
  public final TextView subtitleText;
  
  public final AppCompatTextView badgeText;
  
  public final TextView valueText;
  
  public final CustomFontText primaryText;
  
  public final CustomFontText secondaryText;
  
  public final CustomFontText tertiaryText;
  
  /**
   * Read back by getViewModel(). Nothing in this class assigns it, so its value depends on the
   * subclass's setViewModel().
   */
  public SharedLinkViewModel mViewModel;
  
  /**
   * The parameter order differs from the field order: titleText comes second, right after
   * constraintRoot. Callers must pass views in this parameter order.
   */
  public BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintRoot, CustomFontText titleText, CustomFontButton actionButton, ImageView iconImage, RelativeLayout headerLayout, RecyclerView recyclerList, TextView subtitleText, AppCompatTextView badgeText, TextView valueText, CustomFontText primaryText, CustomFontText secondaryText, CustomFontText tertiaryText) {
    // The localFieldCount tells ViewDataBinding how many observable slots the subclass may
    // register.
    super(bindingComponent, root, localFieldCount);
    this.constraintRoot = constraintRoot;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.recyclerList = recyclerList;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.valueText = valueText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }
  
  /**
   * Each concrete binding decides how a new view model is stored and which views it marks for
   * rebinding.
   */
  public abstract void setViewModel(SharedLinkViewModel viewModel);
  
  public SharedLinkViewModel getViewModel() {
    // Returns null until something has set the field.
    return this.mViewModel;
  }
}
