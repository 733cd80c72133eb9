/*
 * Abstract data-binding base for an empty-state row. It holds the row's action button, together
 * with the row model, its index and a RowClickListener that subclasses bind to.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.ui.listeners.RowClickListener;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.list.models.EmptyStateRow;

public abstract class EmptyStateBinding2 extends ViewDataBinding {
  public final CustomFontButton actionButton;
  
  /**
   * The row model, the index and the listener are public and not final, and nothing here sets
   * them. Concrete bindings fill them from their variables.
   */
  public EmptyStateRow mRow;
  
  public Integer mIndex;
  
  public RowClickListener mViewModel;
  
  public EmptyStateBinding2(Object bindingComponent, View root, int localFieldCount, CustomFontButton actionButton) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
  }
}
