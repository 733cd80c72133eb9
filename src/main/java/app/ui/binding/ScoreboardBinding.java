package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import C1.f_2;
import C1.p_2;
import app.resources3.ResourceIds;

/**
 * Layout with no bound variables. Every child view is located through sViewsWithIds and handed to
 * the superclass; only the root is kept here.
 */
public class ScoreboardBinding extends HeaderListBinding {
  public static final p_2.i_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the bindings array. Slot 0 is the root, so five ids plus the root
    // give the count of 6 passed to B.
    sViewsWithIds.put(ResourceIds.scoreboardHeaderLayout, 1);
    sViewsWithIds.put(ResourceIds.scoreboardRecyclerView, 2);
    sViewsWithIds.put(ResourceIds.scoreboardInfoLayout, 3);
    sViewsWithIds.put(ResourceIds.scoreboardInfoImage, 4);
    sViewsWithIds.put(ResourceIds.scoreboardInfoText, 5);
  }

  // views
  public final RelativeLayout rootLayout;

  /**
   * Starts with every bit set, and y() then replaces it with 1.
   */
  public long mDirtyFlags = -1L;
  public ScoreboardBinding(f_2 bindingComponent, View root) {
    this(bindingComponent, root, B(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ScoreboardBinding(f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    M(root);
    // invalidate flag values
    y();
  }
  @Override
  public void j() {
    synchronized(this) {
      // There are no variables or observed fields, so a rebind only clears the flags and writes
      // nothing to the views.
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean w() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void y() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    G();
  }
  @Override
  public boolean N(int variableId, Object variable) {
    // Every variable id is accepted and reported as handled, yet nothing is stored.
    return true;
  }

  @Override
  public boolean C(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
