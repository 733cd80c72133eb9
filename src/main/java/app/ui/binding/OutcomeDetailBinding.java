/*
 * Holds references to the fifteen views of an outcome detail layout without binding any data to
 * them. mapBindings fills a fifteen-slot array, placing the root at slot 0 and each view listed in
 * sViewsWithIds at its own slot. The constructor hands slots 1 to 14 to the superclass.
 * invalidateAll marks the binding dirty and asks for a rebind, and executeBindings only clears
 * that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;

public class OutcomeDetailBinding extends ScoreItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Each value is a slot index. Fourteen ids at slots 1 to 14, plus the root at slot 0, give the
    // count of 15 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.outcomeDetailTopView, 1);
    sViewsWithIds.put(ResourceIds.outcomeDetailTitleText, 2);
    sViewsWithIds.put(ResourceIds.outcomeDetailLeftText, 3);
    sViewsWithIds.put(ResourceIds.outcomeDetailCenterText, 4);
    sViewsWithIds.put(ResourceIds.outcomeDetailRightText, 5);
    sViewsWithIds.put(ResourceIds.outcomeDetailPanelLayout, 6);
    sViewsWithIds.put(ResourceIds.outcomeDetailPanelTitleText, 7);
    sViewsWithIds.put(ResourceIds.outcomeDetailPanelValueText, 8);
    sViewsWithIds.put(ResourceIds.outcomeDetailIconImage, 9);
    sViewsWithIds.put(ResourceIds.outcomeDetailLabelText, 10);
    sViewsWithIds.put(ResourceIds.outcomeDetailFirstImage, 11);
    sViewsWithIds.put(ResourceIds.outcomeDetailSecondImage, 12);
    sViewsWithIds.put(ResourceIds.outcomeDetailThirdImage, 13);
    sViewsWithIds.put(ResourceIds.outcomeDetailFourthImage, 14);
  }

  // views
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;
  public OutcomeDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public OutcomeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not in slot order. For example, slot
    // 14 (outcomeDetailFourthImage) comes before slot 13 (outcomeDetailThirdImage).
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (View) bindings[1]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[11]
        , (AppCompatImageView) bindings[12]
        , (AppCompatImageView) bindings[14]
        , (AppCompatImageView) bindings[13]
        , (ConstraintLayout) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidate flag values
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    // Clearing the flag is the only work done. hasPendingBindings therefore turns false after the
    // first pass and stays false until invalidateAll sets the flag again.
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
