/*
 * Abstract data-binding holder for a coupon success layout. A subclass resolves twelve views
 * (texts, buttons, a checkbox, images and a details layout) and passes them to the constructor,
 * which stores them in final fields. Feeding a CouponSuccessItem into those views is left to the
 * subclass through setCouponSuccessItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.models.observables.CouponSuccessItem;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public abstract class CouponSuccessBinding2 extends ViewDataBinding {

  public final CustomFontText titleText;
  public final CustomFontText subtitleText;
  public final MisliButton firstButton;
  public final MisliButton secondButton;
  public final AppCompatCheckBox checkBox;
  public final CustomFontText amountText;
  public final AppCompatImageView iconImage;
  public final LinearLayout detailsLayout;
  public final AppCompatImageView arrowImage;
  public final CustomFontText noteText;
  public final CustomFontText footerText;
  public final MisliButton actionButton;
  /**
   * This is the only mutable field. The constructor leaves it null until something assigns it.
   */
  public CouponSuccessItem couponSuccessItem;

  public CouponSuccessBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontText titleText, CustomFontText subtitleText, MisliButton firstButton,
      MisliButton secondButton, AppCompatCheckBox checkBox, CustomFontText amountText,
      AppCompatImageView iconImage, LinearLayout detailsLayout, AppCompatImageView arrowImage,
      CustomFontText noteText, CustomFontText footerText, MisliButton actionButton) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass may register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.checkBox = checkBox;
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.detailsLayout = detailsLayout;
    this.arrowImage = arrowImage;
    this.noteText = noteText;
    this.footerText = footerText;
    this.actionButton = actionButton;
  }

  /**
   * The parameter is nullable, so implementations must handle the item being cleared.
   */
  public abstract void setCouponSuccessItem(@Nullable CouponSuccessItem couponSuccessItem);
}
