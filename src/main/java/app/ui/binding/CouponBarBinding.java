/*
 * Abstract data-binding holder for the coupon bar layout: it keeps final references to its
 * buttons, containers, odds text and divider, plus a mutable view-model slot, and offers two
 * inflate entry points. The three-argument inflate delegates to the four-argument one, which asks
 * the data binding library to inflate the layout and returns the concrete binding it creates, cast
 * to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.avatar.AvatarViewModel;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public abstract class CouponBarBinding extends ViewDataBinding {
  /**
   * Not final and not set by the constructor, so it stays null until a caller or subclass assigns
   * it.
   */
  public AvatarViewModel viewModel;

  public final LinearLayout actionButton;

  public final LinearLayout couponContainer;

  public final CustomFontButton addCouponButton;

  public final LinearLayout footerLayout;

  public final LinearLayout upContainer;

  public final LinearLayout infoLayout;

  public final CustomIconButton iconButton;

  public final FrameLayout leftContainer;

  public final CustomFontText oddText;

  public final View topDivider;

  public CouponBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionButton, LinearLayout couponContainer, CustomFontButton addCouponButton,
      LinearLayout footerLayout, LinearLayout upContainer, LinearLayout infoLayout,
      CustomIconButton iconButton, FrameLayout leftContainer, CustomFontText oddText,
      View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.couponContainer = couponContainer;
    this.addCouponButton = addCouponButton;
    this.footerLayout = footerLayout;
    this.upContainer = upContainer;
    this.infoLayout = infoLayout;
    this.iconButton = iconButton;
    this.leftContainer = leftContainer;
    this.oddText = oddText;
    this.topDivider = topDivider;
  }

  /**
   * Inflates without an explicit component. DataBindingUtil.getDefaultComponent() is called first and its result is
   * discarded.
   */
  public static CouponBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CouponBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal picks the binding class registered for this layout id; component may be
    // null, as the three-argument overload passes, and the cast throws ClassCastException if that
    // class does not extend this one.
    return (CouponBarBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.coupon_bar, root,
        attachToRoot, component);
  }
}
