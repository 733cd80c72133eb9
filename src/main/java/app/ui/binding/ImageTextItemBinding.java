/*
 * Wraps the image-and-title item layout in a plain view binding with no data binding or dirty
 * tracking. inflate() builds the view tree and hands its root to bind(), which finds the image and
 * title children by id and builds the immutable holder; getRoot() returns that same root. A
 * missing child stops construction with a NullPointerException that names the missing id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * ViewBinding for {@code LayoutIds.image_text_item}.
 */
public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView title;

  public ImageTextItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView image,
      @NonNull AppCompatTextView title) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and adds the view itself when asked, so bind() receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(LayoutIds.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // id keeps whichever lookup ran last, so the exception below names the first missing view: if
    // image is absent, id is still the image id.
    int id;
    id = IdResources.image;
    ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = IdResources.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        // The cast needs the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new ImageTextItemBinding((ConstraintLayout) rootView, image, title);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
