/*
 * Holds references to a header layout, a recycler, and an info block with an image and text, plus
 * the root RelativeLayout, without binding any data to them. mapBindings fills six slots using
 * sViewsWithIds, and the constructor passes slots 1 to 5 to the superclass in that class's
 * parameter order. invalidateAll sets one dirty bit, which executeBindings simply clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;

public class ScoreboardBinding extends HeaderListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the bindings array. Slot 0 is the root, so five ids plus the root
    // give the count of 6 passed to mapBindings.
    sViewsWithIds.put(ResourceIds.scoreboardHeaderLayout, 1);
    sViewsWithIds.put(ResourceIds.scoreboardRecyclerView, 2);
    sViewsWithIds.put(ResourceIds.scoreboardInfoLayout, 3);
    sViewsWithIds.put(ResourceIds.scoreboardInfoImage, 4);
    sViewsWithIds.put(ResourceIds.scoreboardInfoText, 5);
  }

  // views
  public final RelativeLayout rootLayout;

  /**
   * Starts with every bit set, and invalidateAll() then replaces it with 1.
   */
  public long mDirtyFlags = -1L;
  public ScoreboardBinding(DataBindingComponent bindingComponent, View root) {
    // The root takes slot 0, and the five ids in sViewsWithIds fill slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ScoreboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass parameters: header layout, info image, info text, info
    // layout, recycler, which are slots 1, 4, 5, 3 and 2.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidate flag values
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    // There are no variables, so a pass only clears the flag; hasPendingBindings then stays false
    // until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
