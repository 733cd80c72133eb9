/*
 * Abstract data-binding base that holds an AppCompatImageView and a material ShapeableImageView.
 * Both are supplied by a concrete binding's constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;
  
  public final ShapeableImageView shapeImageView;
  
  /**
   * Views are stored in argument order: the plain image view first, then the shapeable one.
   */
  public ImageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, ShapeableImageView shapeImageView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.shapeImageView = shapeImageView;
  }
}
