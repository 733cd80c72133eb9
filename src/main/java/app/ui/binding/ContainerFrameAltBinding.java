package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContainerFrameAltBinding extends ContainerFrameAltBaseBinding {
  @Nullable
  public static final C1.p_2.i_2 sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @Nullable
  public final FrameLayout rootContainer;

  /**
   * -1 marks every bit dirty; the constructor's y() call then narrows it to exactly 0x1.
   */
  public long mDirtyFlags = -1L;

  public ContainerFrameAltBinding(@NonNull C1.f_2 component, @NonNull View view) {
    // One slot is enough: index 0 is the root FrameLayout.
    this(component, view, C1.p_2.B(component, view, 1, sIncludes, sViewsWithIds));
  }

  public ContainerFrameAltBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    FrameLayout frame = (FrameLayout) bindings[0];
    this.rootContainer = frame;
    frame.setTag(null);
    M(root);
    y();
  }

  @Override
  public boolean C(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean N(int variableId, @Nullable Object variable) {
    // Returns true for any variable id, even though nothing is stored.
    return true;
  }

  @Override
  public void j() {
    // No expressions exist here, so this only clears the pending flag.
    synchronized (this) {
      mDirtyFlags = 0;
      return;
    }
  }

  @Override
  public boolean w() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
      return true;
    }
  }

  @Override
  public void y() {
    synchronized (this) {
      // One bit covers everything; w() stays true until j() sets the flags back to 0.
      mDirtyFlags = 0x1;
    }
    G();
  }
}
