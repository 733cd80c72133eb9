/*
 * Holds an ImageView and a MisliButton for a layout and passes the binding component, root and
 * local field count to ViewDataBinding; subclasses supply both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.milavo.android.ui.views.MisliButton;

import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBinding extends ViewDataBinding {

  public final ImageView icon;

  public final MisliButton actionButton;

  public ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MisliButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.actionButton = actionButton;
  }
}
