package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import C1.f_2;
import C1.p_2;

/**
 * Binding with only a root FrameLayout and no variables.
 */
public class FrameBinding3 extends PlainBinding {
  public static final p_2.i_2 includedLayouts;
  
  public static final SparseIntArray viewsWithIds;
  
  public long mDirtyFlags;
  
  public final FrameLayout frameRoot;
  
  static {
    includedLayouts = null;
    // With no id table, the array of 1 holds only the root in slot 0.
    viewsWithIds = null;
  }
  
  public FrameBinding3(f_2 paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, B(paramDataBindingComponent, paramView, 1, includedLayouts, viewsWithIds));
  }
  
  public FrameBinding3(f_2 paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0);
    this.mDirtyFlags = -1L;
    FrameLayout frameLayout = (FrameLayout)paramArrayOfObject[0];
    this.frameRoot = frameLayout;
    frameLayout.setTag(null);
    M(paramView);
    y();
  }
  
  @Override
  public boolean w() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void y() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    G();
  }
  
  @Override
  public boolean C(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  /**
   * Reports success for any variable id but stores nothing.
   */
  @Override
  public boolean N(int paramInt, Object paramObject) {
    return true;
  }
  
  /**
   * There is nothing to bind, so a pass only clears the flags.
   */
  @Override
  public void j() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
}
