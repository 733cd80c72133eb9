/*
 * Binding for a layout whose only view is a relative-layout root, with no variables; it exposes
 * that root and keeps the usual dirty-flag bookkeeping.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class RelativeContainerBinding extends EmptyBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view needs an id mapping; with one slot requested, bindings[0] is the only
   * entry the constructor reads.
   */
  public static final SparseIntArray sViewsWithIds = null;

  public final RelativeLayout root;

  public long mDirtyFlags = -1;

  public RelativeContainerBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public RelativeContainerBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    // setRootTag receives the constructor parameter, which shadows the field of the same name.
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

  /**
   * With nothing bound, applying changes only clears the flags. invalidateAll() sets 0x1 so that hasPendingBindings() reports
   * one pending pass.
   */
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
