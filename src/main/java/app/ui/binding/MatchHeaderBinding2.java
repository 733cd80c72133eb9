/*
 * View binding for a header whose ConstraintLayout root holds a container layout, a shaped image
 * view and a title text. It can inflate the header layout itself or wrap a view that already
 * exists. Both paths end in bind(), which looks up the three children by id in order and throws,
 * naming the first one it cannot find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomFontText;
import com.google.android.material.imageview.ShapeableImageView;

public final class MatchHeaderBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RelativeLayout layoutContainer;

  public final ShapeableImageView imageView;

  public final CustomFontText titleText;

  public MatchHeaderBinding2(ConstraintLayout rootView,
      RelativeLayout layoutContainer, ShapeableImageView imageView,
      CustomFontText titleText) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MatchHeaderBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root rather than the parent, and bind()
    // needs that root. The view is attached below only when asked.
    View root = inflater.inflate(LayoutIds.match_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MatchHeaderBinding2 bind(View rootView) {
    int id;
    // id always holds the id being searched. If the image is missing, for example, the error names
    // the image id and not the container's.
    missingId: {
      id = IdResources.headerContainer;
      RelativeLayout layoutContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = IdResources.headerImage;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdResources.headerTitle;
      CustomFontText titleText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast without a check, so binding a view whose root is not a ConstraintLayout
      // throws ClassCastException.
      return new MatchHeaderBinding2((ConstraintLayout) rootView, layoutContainer, imageView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
