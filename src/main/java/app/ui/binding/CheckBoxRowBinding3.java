/*
 * Holds typed references to the views of a check-box row, a root layout with a container, icon,
 * title and check box, for data-binding subclasses that inherit from it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.milavo.android.ui.views.CustomFontText;

public abstract class CheckBoxRowBinding3 extends ViewDataBinding {
  public final AppCompatCheckBox box;
  public final LinearLayout container;
  public final ImageView icon;
  public final RelativeLayout root;
  public final CustomFontText title;

  public CheckBoxRowBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, LinearLayout container, ImageView icon, CustomFontText title,
      AppCompatCheckBox box) {
    // The base constructor must run first; the view fields are then assigned once and stay final.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.box = box;
  }
}
