/*
 * Binds a small button panel whose root LinearLayout holds a frame, a text view and a button,
 * handing the views to ButtonPanelBinding3. No variables or observables are bound: setVariable
 * accepts every id without storing anything, and executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources3.IdResources;

public class ButtonTextBindingImpl extends ButtonPanelBinding3 {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The ids fill slots 1 to 3 and slot 0 is the root, which gives the four slots requested from
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.button_frame, 1);
    sViewsWithIds.put(IdResources.button_text, 2);
    sViewsWithIds.put(IdResources.action_button, 3);
  }
  // dirty flag
  public long mDirtyFlags = -1L;

  public ButtonTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ButtonTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order. The button in slot 3 comes first, and the
    // root LinearLayout in slot 0 comes third, which makes it linearContainer.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // The root reaches this class only as linearContainer, so its tag is cleared through that
    // field before the root is tagged with this binding.
    this.linearContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports true for any variable id, even though nothing is stored.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
