package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import C1.f_2;
import C1.p_2;
import app.resources3.ResourceIds;

public class TextRowBinding4 extends TextRowBinding3 {

  public static final p_2.i_2 sIncludes = null;

  /**
   * Slots 1 to 5 are looked up by id; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 so w() reports work before y() resets it to the single bit 1.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  static {
    sViewsWithIds.put(ResourceIds.textRowLayout, 1);
    sViewsWithIds.put(ResourceIds.textRowLabel, 2);
    sViewsWithIds.put(ResourceIds.textRowContainer, 3);
    sViewsWithIds.put(ResourceIds.textRowFirstText, 4);
    sViewsWithIds.put(ResourceIds.textRowSecondText, 5);
  }

  public TextRowBinding4(f_2 bindingComponent, final View root) {
    // 6 is the five mapped slots plus the root at index 0.
    this(bindingComponent, root, B(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public TextRowBinding4(final f_2 bindingComponent, final View root, final Object[] bindings) {
    // Each cast must match the view inflated into that slot, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
          , (android.widget.LinearLayout) bindings[3]
          , (com.milavo.android.ui.views.CustomFontText) bindings[2]
          , (android.widget.RelativeLayout) bindings[1]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[5]
          );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    M(root);
    y();
  }

  @Override
  public void y() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public boolean N(int variableId, Object variable) {
      // Returns true for any variable id, yet stores nothing.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean C(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void j() {
    // No bound expressions, so this only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
