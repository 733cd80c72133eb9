/*
 * Abstract data-binding base for layout LayoutIds.M2. It holds twenty views as public final fields
 * and declares no variables or setters. A subclass supplies the views in the constructor's order
 * and implements the binding logic. The static inflate overloads create that subclass through
 * ViewDataBinding.inflateInternal, and the three-argument form passes DataBindingUtil's default
 * component.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.resources3.LayoutIds;

public abstract class EmptyStateListBinding3 extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final CustomFontText titleText;

  public final AppCompatButton actionButton;

  public final ImageView iconImage;

  public final MaterialCardView cardView;

  public final TextInputEditText emailInput;

  public final TextInputEditText passwordInput;

  public final EmptyStateView emptyState;

  public final FrameLayout frameLayout;

  public final ImageView badgeImage;

  public final LinearLayout listHeaderLayout;

  public final ImageView arrowImage;

  public final RecyclerView primaryList;

  public final RecyclerView secondaryList;

  public final NestedScrollView scrollView;

  public final CustomFontText subtitleText;

  public final TextView messageText;

  public final CustomFontText footerText;

  public final LinearLayout contentLayout;

  public final CustomFontText captionText;

  /**
   * Parameter order differs from field declaration order: contentLayout is third and subtitleText
   * fourth here. Each field is assigned from the parameter of the same name, so a subclass must
   * pass every view in this parameter order.
   */
  public EmptyStateListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, CustomFontText titleText, LinearLayout contentLayout,
      CustomFontText subtitleText, AppCompatButton actionButton, ImageView iconImage,
      MaterialCardView cardView, TextInputEditText emailInput, TextInputEditText passwordInput,
      EmptyStateView emptyState, FrameLayout frameLayout, ImageView badgeImage,
      LinearLayout listHeaderLayout, ImageView arrowImage, RecyclerView primaryList,
      RecyclerView secondaryList, NestedScrollView scrollView, TextView messageText,
      CustomFontText footerText, CustomFontText captionText) {
    // The local field count is passed straight through, and it sets how many observable slots the
    // base class keeps for a subclass's registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.emptyState = emptyState;
    this.frameLayout = frameLayout;
    this.badgeImage = badgeImage;
    this.listHeaderLayout = listHeaderLayout;
    this.arrowImage = arrowImage;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.footerText = footerText;
    this.captionText = captionText;
  }

  public static EmptyStateListBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EmptyStateListBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast assumes the M2 layout is generated as a subclass of this type; any other binding
    // class makes it throw ClassCastException.
    return (EmptyStateListBinding3) ViewDataBinding.inflateInternal(inflater, LayoutIds.M2, root, attachToRoot, bindingComponent);
  }
}
