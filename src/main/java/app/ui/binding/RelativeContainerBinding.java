package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class RelativeContainerBinding extends EmptyBinding {
  public static final C1.p_2.i_2 sIncludes = null;

  /**
   * No child ids are looked up. The single-slot array holds only the root.
   */
  public static final SparseIntArray sViewsWithIds = null;

  public final RelativeLayout root;

  public long mDirtyFlags = -1;

  public RelativeContainerBinding(C1.f_2 bindingComponent,
      View root) {
    this(bindingComponent, root, B(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public RelativeContainerBinding(C1.f_2 bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    M(root);
    y();
  }

  /**
   * Reports every variable id as set while storing nothing.
   */
  @Override
  public boolean N(int variableId,
      Object value) {
    return true;
  }

  @Override
  public boolean C(int localFieldId, Object object,
      int fieldId) {
    return false;
  }

  /**
   * With nothing bound, applying changes only clears the flags. y() sets 0x1 so that w() reports
   * one pending pass.
   */
  @Override
  public void j() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean w() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void y() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    G();
  }
}
