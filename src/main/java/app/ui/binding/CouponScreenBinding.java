/*
 * Holds typed references to the identified views of a coupon screen: buttons, a circular image,
 * several linear and constraint layouts, a tab layout, a ViewPager and seven text views, plus a
 * nested AbstractImageTextBinding for an included layout. It only stores what subclasses pass in.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding
 * and assigns each view to the final field of the same name. None of these fields carries a
 * non-null annotation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CouponScreenBinding extends ViewDataBinding {

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final AppCompatImageButton iconButton;

  public final AppCompatButton tertiaryButton;

  public final CouponButton couponButton;

  public final CircularImageView circularImage;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final LinearLayout fourthLayout;

  public final LinearLayout fifthLayout;

  public final ConstraintLayout firstConstraintLayout;

  public final LinearLayout sixthLayout;

  public final ConstraintLayout secondConstraintLayout;

  /**
   * Stored independently of pager; nothing in this class connects the tab layout to the pager.
   */
  public final BaseTabLayout tabLayout;

  /**
   * A child binding, not a view; its own fields give access to the views of the included layout.
   */
  public final AbstractImageTextBinding contentView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView balanceText;

  public final AppCompatTextView amountText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView footerText;

  public final ViewPager pager;

  public CouponScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, AppCompatButton secondaryButton,
      AppCompatImageButton iconButton, AppCompatButton tertiaryButton, CouponButton couponButton,
      CircularImageView circularImage, LinearLayout firstLayout, LinearLayout secondLayout,
      LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout,
      ConstraintLayout firstConstraintLayout, LinearLayout sixthLayout,
      ConstraintLayout secondConstraintLayout, BaseTabLayout tabLayout,
      AbstractImageTextBinding contentView,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView balanceText, AppCompatTextView amountText, AppCompatTextView dateText,
      AppCompatTextView statusText, AppCompatTextView footerText, ViewPager pager) {
    // Subclasses must pass arguments in this order. There are six LinearLayouts, two
    // ConstraintLayouts, three AppCompatButtons and seven text views, so swapping two arguments of
    // the same type compiles yet binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconButton = iconButton;
    this.tertiaryButton = tertiaryButton;
    this.couponButton = couponButton;
    this.circularImage = circularImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.firstConstraintLayout = firstConstraintLayout;
    this.sixthLayout = sixthLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.tabLayout = tabLayout;
    this.contentView = contentView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.balanceText = balanceText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.pager = pager;
  }
}
