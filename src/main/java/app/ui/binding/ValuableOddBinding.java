/*
 * Abstract data-binding base for a ValuableOddRow item holding an icon image and two containers.
 * The constructor forwards to ViewDataBinding and stores the views, while the row, click listener
 * and position are public fields that a subclass or caller must set.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.list.models.ValuableOddRow;

public abstract class ValuableOddBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final LinearLayout firstContainer;

  public final LinearLayout secondContainer;

  public ValuableOddRow oddRow;

  public RowClickListener listener;

  public Integer position;

  public ValuableOddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout firstContainer, LinearLayout secondContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
  }
}
