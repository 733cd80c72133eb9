/*
 * Abstract data-binding holder for an icon row, with twelve final view references set once in the
 * constructor: four images, a divider, two linear layouts, a root ConstraintLayout and four text
 * views. Two static inflate overloads build it from LayoutIds.itemIconRow through inflateInternal.
 * The three-argument overload forwards the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources3.LayoutIds;

public abstract class ItemIconRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Parameter order differs from field order: rootLayout is passed after the two linear layouts,
   * and the four text views come last in the order action, subtitle, title, value.
   */
  public ItemIconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView badge, ImageView flag, ImageView icon, View divider,
      LinearLayout leftLayout, LinearLayout rightLayout, ConstraintLayout rootLayout,
      AppCompatTextView actionText, AppCompatTextView subtitleText, AppCompatTextView titleText,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.badge = badge;
    this.flag = flag;
    this.icon = icon;
    this.divider = divider;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.rootLayout = rootLayout;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static ItemIconRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() runs before delegating. The four-argument overload does not call it.
    // The default binding component is passed here.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIconRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // parent is marked @NonNull here, so callers are expected to pass one even when attachToParent
    // is false; when it is true, the inflated row is added to parent.
    return (ItemIconRowBinding)inflateInternal(inflater, LayoutIds.itemIconRow, parent, attachToParent, bindingComponent);
  }
}
