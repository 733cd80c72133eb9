/*
 * Abstract data-binding holder for an image list item, with seven final view references set once
 * in the constructor. Two static inflate overloads build it from LayoutIds.imageListItem through
 * inflateInternal. The three-argument overload passes a null binding component, so only a caller
 * of the four-argument overload supplies one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources3.LayoutIds;

public abstract class ImageListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badgeImageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters come in a different order from the fields: the shapeable image follows the badge,
   * and the plain image view comes after the linear container, so callers must pass the views in
   * this order.
   */
  public ImageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView badgeImageView, ShapeableImageView shapeImageView, ConstraintLayout container,
      LinearLayout linearContainer, AppCompatImageView imageView, RecyclerView itemList,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImageView = badgeImageView;
    this.imageView = imageView;
    this.container = container;
    this.linearContainer = linearContainer;
    this.shapeImageView = shapeImageView;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent() runs before delegating. The four-argument overload does not call it.
    DataBindingUtil.getDefaultComponent();
    // A null component is passed here; the default component fetched above is not forwarded.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is true, the inflated root is added to parent; the cast expects the
    // layout's binding to be of this type.
    return (ImageListItemBinding)inflateInternal(inflater, LayoutIds.imageListItem, parent, attachToParent, bindingComponent);
  }
}
