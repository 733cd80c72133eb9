/*
 * View binding for a toolbar row with a RelativeLayout root. inflate builds the toolbar_row layout
 * and hands the root to bind, which looks up six child views by id and builds the binding. bind
 * stops at the first missing view and throws with that view's resource name, so it either returns
 * a fully populated binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.CustomIconButton;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarRowBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CustomIconButton actionButton;

  public final FrameLayout contentLayout;

  public final ImageView iconImage;

  public final View divider;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  public ToolbarRowBinding(RelativeLayout rootView, AppCompatTextView titleText,
      ImageView iconImage, CustomIconButton actionButton,
      FrameLayout contentLayout, AppCompatTextView subtitleText,
      View divider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ToolbarRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent
    // without adding it. The addView below does the attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIdsPrimary.toolbar_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarRowBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order: title, icon, action button, content, subtitle, divider. Each
    // one assigns id first, so a break leaves id naming the view that was missing.
    missingId: {
      id = ResourceIds.toolbar_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_action_button;
      CustomIconButton actionButton = (CustomIconButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_content;
      FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_subtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_divider;
      // The divider needs no cast, so a view of any type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ToolbarRowBinding((RelativeLayout) rootView, titleText, iconImage, actionButton,
          contentLayout, subtitleText, divider);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
