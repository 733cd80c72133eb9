/*
 * Holds sixteen views of a screen bound to a CouponDetailViewModel, together with a field for that
 * model. The constructor stores each passed view in the field of the same name. Subclasses must
 * implement setViewModel, while getViewModel returns whatever mViewModel currently holds. No
 * layout inflation or binding logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

import androidx.databinding.ViewDataBinding;
import app.coupon.CouponDetailViewModel;

public abstract class DetailScreenBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final CustomFontText titleText;
  @NonNull
  public final CustomFontButton actionButton;
  @NonNull
  public final CustomFontText subtitleText;
  @NonNull
  public final CustomFontText descriptionText;
  @NonNull
  public final ImageView iconLeft;
  @NonNull
  public final ImageView iconRight;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final TextView countText;
  @NonNull
  public final AppCompatTextView badgeText;
  @NonNull
  public final TextView startText;
  @NonNull
  public final TextView endText;
  @NonNull
  public final TextView centerText;
  @NonNull
  public final CustomFontText bottomText;
  @NonNull
  public final CustomFontText footerText;
  @NonNull
  public final View divider;
  /**
   * Public and never set by this class, so it stays null until some other code assigns it;
   * getViewModel returns that value as is.
   */
  public CouponDetailViewModel mViewModel;
  /**
   * localFieldCount goes straight to ViewDataBinding. The sixteen views follow in field order,
   * ending with divider.
   */
  public DetailScreenBinding(Object component, View root, int localFieldCount,
      RelativeLayout rootLayout, CustomFontText titleText, CustomFontButton actionButton,
      CustomFontText subtitleText, CustomFontText descriptionText, ImageView iconLeft,
      ImageView iconRight, RecyclerView recycler, TextView countText, AppCompatTextView badgeText,
      TextView startText, TextView endText, TextView centerText, CustomFontText bottomText,
      CustomFontText footerText, View divider) {
    super(component, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.recycler = recycler;
    this.countText = countText;
    this.badgeText = badgeText;
    this.startText = startText;
    this.endText = endText;
    this.centerText = centerText;
    this.bottomText = bottomText;
    this.footerText = footerText;
    this.divider = divider;
  }
  /**
   * Implementations decide how the model is stored and when the views refresh. Here only the
   * signature is fixed, and it accepts null.
   */
  public abstract void setViewModel(@Nullable CouponDetailViewModel viewModel);
  @Nullable
  public CouponDetailViewModel getViewModel() {
    return mViewModel;
  }
}
