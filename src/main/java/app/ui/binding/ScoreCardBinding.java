/*
 * Data binding for a score or coupon card laid out in a ConstraintLayout. Ten slots are mapped and
 * all of them are handed to CouponItemBinding3, including the root in slot 0. The binding has no
 * variables and observes no fields, and each pass only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;
import com.milavo.android.ui.views.CustomFontText;

public class ScoreCardBinding extends CouponItemBinding3 {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  
  public static final SparseIntArray viewsWithIds;
  
  public long mDirtyFlags;
  
  static {
    includedLayouts = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    // Ids map to slots 1 to 9. Slot 0 is the root, which is found without an id entry.
    sparseIntArray.put(ResourceIds.icon, 1);
    viewsWithIds.put(ResourceIds.image, 2);
    viewsWithIds.put(ResourceIds.avatarOrBadge, 3);
    viewsWithIds.put(ResourceIds.container, 4);
    viewsWithIds.put(ResourceIds.label, 5);
    viewsWithIds.put(ResourceIds.arrow, 6);
    viewsWithIds.put(ResourceIds.subtitle, 7);
    viewsWithIds.put(ResourceIds.logo, 8);
    viewsWithIds.put(ResourceIds.title, 9);
  }
  
  public ScoreCardBinding(DataBindingComponent bindingComponent, View root) {
    // 10 slots cover indexes 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
  }
  
  public ScoreCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root from slot 0 is passed to the superclass as its ConstraintLayout, which is why the
    // next lines clear the tag through the inherited row field.
    super(bindingComponent, root, 0, (AppCompatTextView)bindings[9], (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[6], (ConstraintLayout)bindings[4], (AppCompatImageView)bindings[3], (ImageView)bindings[2], (AppCompatImageView)bindings[8], (ConstraintLayout)bindings[0], (CustomFontText)bindings[5], (CustomFontText)bindings[7]);
    this.mDirtyFlags = -1L;
    // Clears the root's tag once it has been mapped.
    this.row.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 only marks a pending pass.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, because a localFieldCount of 0 leaves nothing registered.
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so the pass only resets the flags.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
}
