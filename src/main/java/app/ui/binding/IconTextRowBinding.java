/*
 * View binding for a RelativeLayout row with two image views and a title text. It can inflate the
 * row layout itself or wrap a view that already exists. Both paths end in bind(), which looks up
 * each child by id and throws if one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.IdResources;
import app.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextRowBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatImageView icon1;

  public final AppCompatImageView icon2;

  public final AppCompatTextView titleText;

  public IconTextRowBinding(RelativeLayout rootView,
      AppCompatImageView icon1, AppCompatImageView icon2,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IconTextRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself rather than the parent.
    // Attaching is done below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.icon_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconTextRowBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // first missing view. The lookups run start icon, end icon, then title.
    missingId: {
      id = IdResources.startIcon;
      AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = IdResources.endIcon;
      AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = IdResources.rowTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the row root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new IconTextRowBinding((RelativeLayout) rootView, icon1, icon2, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
