/*
 * Uses plain view binding, not data binding, for a banner whose root is a CardView. inflate builds
 * the view tree, and bind looks up twelve child views by id, one of them an included two-label row
 * that it wraps with TwoLabelRowBinding.bind. bind either returns a binding holding every view or
 * throws, so there is never a partial result. The binding holds only these final references and
 * sets no values on the views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.milavo.android.ui.views.MainBannerHorizontalOutcomeButton;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

public final class MainBannerBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as CardView.
   */
  public final CardView root;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final LinearLayout outcomeContainer;

  public final AppCompatTextView leftText;

  public final AppCompatTextView rightText;

  public final MainBannerHorizontalOutcomeButton leftOutcomeButton;

  public final MainBannerHorizontalOutcomeButton centerOutcomeButton;

  public final MainBannerHorizontalOutcomeButton rightOutcomeButton;

  public final TwoLabelRowBinding includedLayout;

  public final LinearLayout footerLayout;

  public final AppCompatTextView footerText;

  public final ImageView footerImage;

  public MainBannerBinding(CardView root,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      LinearLayout outcomeContainer, AppCompatTextView leftText,
      AppCompatTextView rightText,
      MainBannerHorizontalOutcomeButton leftOutcomeButton,
      MainBannerHorizontalOutcomeButton centerOutcomeButton,
      MainBannerHorizontalOutcomeButton rightOutcomeButton,
      TwoLabelRowBinding includedLayout, LinearLayout footerLayout,
      AppCompatTextView footerText, ImageView footerImage) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.outcomeContainer = outcomeContainer;
    this.leftText = leftText;
    this.rightText = rightText;
    this.leftOutcomeButton = leftOutcomeButton;
    this.centerOutcomeButton = centerOutcomeButton;
    this.rightOutcomeButton = rightOutcomeButton;
    this.includedLayout = includedLayout;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerImage = footerImage;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  /**
   * Inflates with attachToParent false, so parent only supplies layout parameters, then adds the
   * view itself when attachToParent is true. parent must be non-null in that case, or addView
   * throws a NullPointerException.
   */
  public static MainBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.mainBanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labelled block. Each step writes id
   * before its lookup, so when a lookup returns null and breaks out, id still names the missing
   * view. Example: if every view down to footerLayout is found but bannerFooterText is not, id is
   * left as IdResources.bannerFooterText and the message names that resource. When several views
   * are missing, only the first in this order is reported.
   */
  public static MainBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdResources.bannerTitleText;
      final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdResources.bannerSubtitleText;
      final AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdResources.bannerOutcomeContainer;
      final LinearLayout outcomeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (outcomeContainer == null) {
        break missingId;
      }

      id = IdResources.bannerLeftText;
      final AppCompatTextView leftText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = IdResources.bannerRightText;
      final AppCompatTextView rightText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = IdResources.bannerLeftOutcomeButton;
      final MainBannerHorizontalOutcomeButton leftOutcomeButton =
          (MainBannerHorizontalOutcomeButton) ViewBindings.findChildViewById(rootView, id);
      if (leftOutcomeButton == null) {
        break missingId;
      }

      id = IdResources.bannerCenterOutcomeButton;
      final MainBannerHorizontalOutcomeButton centerOutcomeButton =
          (MainBannerHorizontalOutcomeButton) ViewBindings.findChildViewById(rootView, id);
      if (centerOutcomeButton == null) {
        break missingId;
      }

      id = IdResources.bannerRightOutcomeButton;
      final MainBannerHorizontalOutcomeButton rightOutcomeButton =
          (MainBannerHorizontalOutcomeButton) ViewBindings.findChildViewById(rootView, id);
      if (rightOutcomeButton == null) {
        break missingId;
      }

      id = IdResources.bannerIncludedLayout;
      // The include is found as a plain View and then passed to TwoLabelRowBinding.bind, which
      // builds the nested binding from it.
      final View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      final TwoLabelRowBinding binding_includedLayout = TwoLabelRowBinding.bind(includedLayout);

      id = IdResources.bannerFooterLayout;
      final LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = IdResources.bannerFooterText;
      final AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = IdResources.bannerFooterImage;
      final ImageView footerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      // rootView is cast to CardView here, so a root of any other class throws ClassCastException
      // even when every child was found.
      return new MainBannerBinding((CardView) rootView, titleText, subtitleText,
          outcomeContainer, leftText, rightText, leftOutcomeButton, centerOutcomeButton,
          rightOutcomeButton, binding_includedLayout, footerLayout, footerText, footerImage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
