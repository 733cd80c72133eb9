package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;

public class TextPairBinding4 extends DualTextBinding {
  public static final C1.p_2.i_2 sIncludes = null;

  /**
   * text1_view takes slot 1 and text2_view slot 2. Slot 0 is the container, which gives the array
   * size of 3.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.text1_view, 1);
    sViewsWithIds.put(ResourceIds.text2_view, 2);
  }

  public final ConstraintLayout container;

  public long mDirtyFlags = -1;

  public TextPairBinding4(C1.f_2 bindingComponent,
      View root) {
    this(bindingComponent, root, B(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public TextPairBinding4(C1.f_2 bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is passed before slot 1, so the superclass receives the text2_view widget first.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    M(root);
    y();
  }

  /**
   * Reports every variable id as set, although none is stored.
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
