/*
 * Holds the views of an image-and-text list item. inflate() builds the layout and delegates to
 * bind(), which checks that both required children exist and returns a holder of them. The root
 * RelativeLayout serves as both rootView and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomFontText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomFontText textView;

  public ImageTextItemBinding2(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView imageView, @NonNull CustomFontText textView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent; when attaching is asked for, addView does it right after.
    View root = inflater.inflate(LayoutIds.item_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, image first and then text, and the first missing one decides the
    // error: if both are absent, the message names item_image.
    missingId: {
      // The root itself is the container, so this field and rootView refer to the same view.
      RelativeLayout container = (RelativeLayout) rootView;

      id = IdResources.item_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdResources.item_text;
      CustomFontText textView = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ImageTextItemBinding2((RelativeLayout) rootView, container, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
