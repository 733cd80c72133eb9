/*
 * Binds a header layout with no variables: the constructor maps its seven views, passes them to
 * the parent binding and schedules one pass that only clears the dirty flag.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.resources3.ResourceIds;

public class MatchHeaderBinding3 extends ConstraintListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps six view ids to slots 1 to 6 of the seven-entry array that mapBindings fills and the
   * second constructor unpacks.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.bookmark_button, 1);
    sViewsWithIds.put(ResourceIds.bottom_border, 2);
    sViewsWithIds.put(ResourceIds.event_count_text, 3);
    sViewsWithIds.put(ResourceIds.market_list, 4);
    sViewsWithIds.put(ResourceIds.search_icon, 5);
    sViewsWithIds.put(ResourceIds.settings_button, 6);
  }

  public long mDirtyFlags = -1;

  public MatchHeaderBinding3(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public MatchHeaderBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast assumes the slot holds the view type the parent constructor expects at that
    // position; a mismatch throws ClassCastException during construction.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.footerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId,
      Object value) {
    // Returns true for any id without storing the value, as this binding has no variable fields.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass; afterwards hasPendingBindings() returns false until
    // the next invalidateAll().
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Sets the single bit 0x1 so that hasPendingBindings() reports one pending pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
