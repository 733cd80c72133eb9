/*
 * Abstract data-binding base that only carries an ExploreViewModel field for concrete bindings to
 * fill and read.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.velderio.explore.ExploreViewModel;

public abstract class ItemBinding extends ViewDataBinding {
  public ExploreViewModel mViewModel;
  
  public ItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
