/*
 * Declares the views of a promo card layout, two material cards, logo and icon images, a root
 * ConstraintLayout and three texts, with static inflate helpers. The constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding and stores each view in a
 * final field. Inflation goes through ViewDataBinding.inflateInternal with the promo card layout
 * id, and the result is cast to this type.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.LayoutIds;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding class for {@code LayoutIds.promo_card}.
 */
public abstract class PromoCardBinding extends ViewDataBinding {

  public final AppCompatTextView actionText;

  public final AppCompatImageView iconImage;

  public final AppCompatImageView logoImage;

  public final MaterialCardView primaryCard;

  public final ConstraintLayout rootLayout;

  public final MaterialCardView secondaryCard;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  /**
   * The constructor parameter order differs from the field order, so a subclass must pass the
   * eight views in the order declared here.
   */
  public PromoCardBinding(Object bindingComponent, View rootView, int localFieldCount,
      @NonNull MaterialCardView primaryCard, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialCardView secondaryCard,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView actionText) {
    super(bindingComponent, rootView, localFieldCount);
    this.primaryCard = primaryCard;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.secondaryCard = secondaryCard;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @NonNull
  public static PromoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The returned default component is discarded; the four-argument overload is then called with
    // null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToParent, null);
  }

  @NonNull
  public static PromoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // A result that is not a PromoCardBinding would throw ClassCastException at this cast.
    return (PromoCardBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.promo_card, root, attachToParent, bindingComponent);
  }
}
