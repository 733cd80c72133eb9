/*
 * Binds a layout with two text views inside a constraint layout and no variables; a pass only
 * clears the dirty flag.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;

public class TextPairBinding4 extends DualTextBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the two text ids to slots 1 and 2 of the three-slot array; the constructor passes slot 2
   * before slot 1, following the parent constructor's parameter order.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.text1_view, 1);
    sViewsWithIds.put(ResourceIds.text2_view, 2);
  }

  public final ConstraintLayout container;

  public long mDirtyFlags = -1;

  public TextPairBinding4(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public TextPairBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.container = (ConstraintLayout) bindings[0];
    // Clearing the tag removes the layout marker the data binding library left on the container.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId,
      Object value) {
    // Any variable id is accepted and ignored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 makes hasPendingBindings() true until the next executeBindings() clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
