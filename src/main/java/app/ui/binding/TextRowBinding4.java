/*
 * Binds a text-row layout that has no variables. Five views are located by id and passed to
 * TextRowBinding3, and each binding pass does nothing but clear the dirty flag.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.resources3.ResourceIds;

public class TextRowBinding4 extends TextRowBinding3 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 so hasPendingBindings() reports work before invalidateAll() resets it to the single bit 1.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  static {
    // Slot 0 is the root and the five id-mapped views take slots 1 to 5, which gives the array
    // size of 6 used below.
    sViewsWithIds.put(ResourceIds.textRowLayout, 1);
    sViewsWithIds.put(ResourceIds.textRowLabel, 2);
    sViewsWithIds.put(ResourceIds.textRowContainer, 3);
    sViewsWithIds.put(ResourceIds.textRowFirstText, 4);
    sViewsWithIds.put(ResourceIds.textRowSecondText, 5);
  }

  public TextRowBinding4(DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public TextRowBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The arguments follow the superclass parameter order: slots 3, 2, 1, 4, 5.
    super(bindingComponent, root, 0
          , (android.widget.LinearLayout) bindings[3]
          , (com.milavo.android.ui.views.CustomFontText) bindings[2]
          , (android.widget.RelativeLayout) bindings[1]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[5]
          );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // executeBindings() never tests this bit. It only keeps hasPendingBindings() true until
        // the pass runs.
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for every id without storing the value, so callers are told that any variable
      // was accepted.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * No view is written. Clearing the flag is the whole pass, after which hasPendingBindings()
   * returns false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
