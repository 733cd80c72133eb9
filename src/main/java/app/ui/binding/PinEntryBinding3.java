/*
 * Concrete data binding for a layout of 11 view slots: the root LinearLayout at index 0 and ten
 * views found through sViewsWithIds, handed to PinEntryBinding2 in its parameter order. The dirty
 * flags only drive hasPendingBindings. invalidateAll sets them when the binding is built, and the
 * next executeBindings resets them.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.PinEntryEditText;

import app.resources3.IdResources;

/**
 * No variables or observed fields: the local field count is 0, onFieldChange() always returns false, and executeBindings()
 * binds nothing.
 */
public class PinEntryBinding3 extends PinEntryBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Holds indexes 1 to 10 of the bindings array, and the count 11 given to mapBindings must stay
   * one above the highest.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(IdResources.ds, 1);
    sViewsWithIds.put(IdResources.Jx, 2);
    sViewsWithIds.put(IdResources.Vq, 3);
    sViewsWithIds.put(IdResources.tr, 4);
    sViewsWithIds.put(IdResources.r6, 5);
    sViewsWithIds.put(IdResources.Od, 6);
    sViewsWithIds.put(IdResources.br, 7);
    sViewsWithIds.put(IdResources.xr, 8);
    sViewsWithIds.put(IdResources.o3, 9);
    sViewsWithIds.put(IdResources.W2, 10);
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public PinEntryBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public PinEntryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow PinEntryBinding2's parameter order, not slot order, starting with slots 10
    // and 9. Each cast throws ClassCastException if the layout has another view type at that id.
    super(bindingComponent, root, 0
        , (MisliButton) bindings[10]
        , (MisliButton) bindings[9]
        , (PinEntryEditText) bindings[5]
        , (LinearLayout) bindings[6]
        , (AppCompatTextView) bindings[3]
        , (CustomFontText) bindings[7]
        , (CustomFontText) bindings[4]
        , (AppCompatTextView) bindings[8]
        , (LinearLayout) bindings[1]
        , (CustomIconButton) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
    // Accepts any id and keeps nothing, since the layout has no variables to store.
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
      // Bit 0 is the only flag used. It only keeps hasPendingBindings() true until the first executeBindings() clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
