/*
 * Abstract data-binding base for a virtual help row that holds a left and a right ImageView plus
 * the VirtualHelpRow model that a concrete binding fills.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;

import com.milavo.android.ui.views.list.models.virtual.VirtualHelpRow;

public abstract class VirtualHelpRowBinding3 extends ViewDataBinding {
  public final ImageView leftIcon;
  
  public final ImageView rightIcon;
  
  /**
   * Public and not final. Nothing here assigns it.
   */
  public VirtualHelpRow mHelpRow;
  
  public VirtualHelpRowBinding3(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon) {
    super(bindingComponent, root, localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }
}
