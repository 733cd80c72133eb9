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
 * Abstract holder for the views of a layout bound to a SharedLinkViewModel. A subclass supplies
 * setViewModel.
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
  
  public SharedLinkViewModel mViewModel;
  
  /**
   * The parameter order differs from the field order. The second parameter is titleText, and the
   * button, image and header come after it.
   */
  public BaseLayoutBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, CustomFontText paramCustomFontText1, CustomFontButton paramCustomFontButton, ImageView paramImageView, RelativeLayout paramRelativeLayout, RecyclerView paramRecyclerView, TextView paramTextView1, AppCompatTextView paramAppCompatTextView, TextView paramTextView2, CustomFontText paramCustomFontText2, CustomFontText paramCustomFontText3, CustomFontText paramCustomFontText4) {
    super(paramObject, paramView, paramInt);
    this.constraintRoot = paramConstraintLayout;
    this.titleText = paramCustomFontText1;
    this.actionButton = paramCustomFontButton;
    this.iconImage = paramImageView;
    this.headerLayout = paramRelativeLayout;
    this.recyclerList = paramRecyclerView;
    this.subtitleText = paramTextView1;
    this.badgeText = paramAppCompatTextView;
    this.valueText = paramTextView2;
    this.primaryText = paramCustomFontText2;
    this.secondaryText = paramCustomFontText3;
    this.tertiaryText = paramCustomFontText4;
  }
  
  /**
   * Only a subclass stores the model. getViewModel returns whatever is in mViewModel, which is
   * null until something is set.
   */
  public abstract void setViewModel(SharedLinkViewModel paramSharedLinkViewModel);
  
  public SharedLinkViewModel getViewModel() {
    return this.mViewModel;
  }
}
