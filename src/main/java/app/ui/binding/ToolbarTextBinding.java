/*
 * Binds a layout made of a RelativeLayout root and a title text that carries no binding
 * expressions. setVariable reports any id as set without storing it, onFieldChange ignores every
 * change, and executeBindings only clears the single dirty bit, so the views are never written by
 * this class.
 */
package app.ui.binding;

import app.resources3.IdResources;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

public class ToolbarTextBinding extends TextLayoutBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // title_text is found by resource id and placed in slot 1; slot 0 is the tagged root.
    sViewsWithIds.put(IdResources.title_text, 1);
  }

  public ToolbarTextBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a two-entry array, indices 0 and 1, which the next constructor casts to
    // the superclass's views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ToolbarTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0 means no observable slots, so onFieldChange never has a registered source.
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[0]
      , (com.milavo.android.ui.views.CustomFontText) bindings[1]
      );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x1 so hasPendingBindings reports true until the scheduled executeBindings clears
      // it.
      this.mDirtyFlags = 0x1;
    }
    requestRebind();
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns true for every variableId without storing the value, so callers cannot tell an
    // unused variable from an accepted one.
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view is updated; clearing the flags only ends the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flags
  public long mDirtyFlags = 0xffffffffffffffffL;
}
