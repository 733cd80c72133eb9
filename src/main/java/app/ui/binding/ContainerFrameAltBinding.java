/*
 * Binds a layout whose root is a single FrameLayout and that has no variables or observed fields,
 * so the binding only holds the root and tracks whether a rebind is pending. The two-argument
 * constructor maps the view tree and passes the array to the other constructor, which keeps slot
 * 0, clears its tag, tags the root and marks the binding dirty. executeBindings() only clears the
 * flags, so hasPendingBindings() turns false after the first pass.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContainerFrameAltBinding extends PlaceholderBindingB {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @Nullable
  public final FrameLayout rootContainer;

  /**
   * -1 marks every bit dirty; the constructor's invalidateAll() call then narrows it to exactly 0x1.
   */
  public long mDirtyFlags = -1L;

  public ContainerFrameAltBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    // mapBindings is asked for one slot; index 0 holds the root FrameLayout that the array
    // constructor casts and keeps.
    this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
  }

  public ContainerFrameAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    FrameLayout frame = (FrameLayout) bindings[0];
    this.rootContainer = frame;
    frame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
      return true;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit covers everything; hasPendingBindings() stays true until executeBindings() sets the flags back to 0.
      mDirtyFlags = 0x1;
    }
    requestRebind();
  }
}
