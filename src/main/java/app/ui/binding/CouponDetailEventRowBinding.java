/*
 * Abstract data-binding base for a coupon-detail event row. It holds twenty view references (three
 * images, seven containers, four text views and six labels) plus public fields for the row model,
 * click listener and position. The constructor only forwards the binding component, root and
 * observable-field count to ViewDataBinding and stores the views. Tagging, dirty tracking and
 * writing the three variables are left to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.RowClickListener;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.CouponDetailEventListRow;

public abstract class CouponDetailEventRowBinding extends ViewDataBinding {
  public final AppCompatImageView avatarImage;

  public final AppCompatImageView statusImage;

  public final AppCompatImageView iconImage;

  public final LinearLayout firstContainer;

  public final LinearLayout secondContainer;

  public final LinearLayout thirdContainer;

  public final RelativeLayout fourthContainer;

  public final LinearLayout fifthContainer;

  public final LinearLayout sixthContainer;

  public final RelativeLayout seventhContainer;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView valueText;

  public final CustomFontText firstLabel;

  public final CustomFontText secondLabel;

  public final CustomFontText thirdLabel;

  public final CustomFontText fourthLabel;

  public final CustomFontText fifthLabel;

  public final CustomFontText sixthLabel;

  /**
   * The row model, listener and position are plain public fields with no setters or dirty flags
   * here, so assigning them directly triggers no rebind.
   */
  public CouponDetailEventListRow couponDetailEventRow;

  public RowClickListener listener;

  public Integer position;

  /**
   * Several parameters share a type, such as the five LinearLayout containers. A caller can swap
   * them without a compile error, so arguments must be passed in exactly this order or the wrong
   * view gets stored.
   */
  public CouponDetailEventRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage, AppCompatImageView statusImage, AppCompatImageView iconImage,
      LinearLayout firstContainer, LinearLayout secondContainer, LinearLayout thirdContainer,
      RelativeLayout fourthContainer, LinearLayout fifthContainer, LinearLayout sixthContainer,
      RelativeLayout seventhContainer, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView detailText, AppCompatTextView valueText, CustomFontText firstLabel,
      CustomFontText secondLabel, CustomFontText thirdLabel, CustomFontText fourthLabel,
      CustomFontText fifthLabel, CustomFontText sixthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.statusImage = statusImage;
    this.iconImage = iconImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.fifthContainer = fifthContainer;
    this.sixthContainer = sixthContainer;
    this.seventhContainer = seventhContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }
}
