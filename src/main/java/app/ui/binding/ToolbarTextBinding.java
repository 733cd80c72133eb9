package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public class ToolbarTextBinding extends TextLayoutBinding {
  public static final C1.p_2.i_2 sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // title_text goes in slot 1. With the root in slot 0, the bindings array length is 2.
    sViewsWithIds.put(resources.IdResources.title_text, 1);
  }

  public ToolbarTextBinding(C1.f_2 bindingComponent, View root) {
    this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ToolbarTextBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
    // There are zero observed fields, so C never has anything to dispatch and always returns
    // false.
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[0]
      , (com.milavo.android.ui.views.CustomFontText) bindings[1]
      );
    this.rootLayout.setTag(null);
    M(root);
    y();
  }

  @Override
  public void y() {
    synchronized(this) {
      this.mDirtyFlags = 0x1;
    }
    G();
  }

  @Override
  public boolean w() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean C(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean N(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void j() {
    // No variable is bound, so a pass only clears the pending flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flags
  public long mDirtyFlags = 0xffffffffffffffffL;
}
