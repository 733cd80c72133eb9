/*
 * Concrete data binding for a layout of five view slots. It passes the root LinearLayout at index
 * 0 and four id-mapped views to FragmentListBinding. With no variables, binding work is only
 * dirty-flag bookkeeping: invalidateAll marks a pass, and executeBindings clears it.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import app.resources3.IdResources;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;


/**
 * Layout with no variables or observed fields: the local field count is 0 and onFieldChange() never reports a
 * change.
 */
public class TabsLayoutBinding extends FragmentListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(IdResources.G6, 1);
    sViewsWithIds.put(IdResources.c9, 2);
    sViewsWithIds.put(IdResources.Kn, 3);
    sViewsWithIds.put(IdResources.Jn, 4);
  }

  public long mDirtyFlags = -1L;

  public TabsLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // Asks for 5 slots: index 0 for the root and indexes 1 to 4 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public TabsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow FragmentListBinding's parameter order, so slot 4 (the RecyclerView) comes
    // before slot 3 (the TabLayout).
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (View) bindings[1]
        , (FrameLayout) bindings[2]
        , (RecyclerView) bindings[4]
        , (TabLayout) bindings[3]
        );
    // rootLayout comes from FragmentListBinding, and only its binding tag is cleared here.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag, and it keeps hasPendingBindings true until executeBindings resets
      // it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
