/*
 * Data binding for a layout whose only bound view is a root FrameLayout. It declares no variables
 * and observes no fields, so each binding pass only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBinding3 extends PlainBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  
  public static final SparseIntArray viewsWithIds;
  
  public long mDirtyFlags;
  
  public final FrameLayout frameRoot;
  
  static {
    includedLayouts = null;
    // Null, because no view besides the root needs a slot.
    viewsWithIds = null;
  }
  
  public FrameBinding3(DataBindingComponent bindingComponent, View root) {
    // One slot, index 0, which holds the root FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }
  
  public FrameBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as localFieldCount, so nothing is ever registered and onFieldChange() has nothing
    // to handle.
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1L;
    FrameLayout frameLayout = (FrameLayout)bindings[0];
    this.frameRoot = frameLayout;
    // Clears the root's tag once it has been mapped.
    frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 only marks a pending pass, and executeBindings() never tests it.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id by returning true, but stores nothing.
    return true;
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
}
