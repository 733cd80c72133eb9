/*
 * Data-binding class for a profile-style card that declares no variables and observes no fields.
 * The constructor maps seven view slots and hands six of them to ProfileBinding, keeping slot 0,
 * the root, for itself. Every binding pass only clears the dirty flags, so after construction the
 * views are never changed by binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.MisliButton;

public class ActionCardBinding extends ProfileBinding {
  public static final IncludedLayouts includedLayouts;
  
  public static final SparseIntArray viewsWithIds;
  
  public long mDirtyFlags;
  
  public final ConstraintLayout rootLayout4;
  
  static {
    includedLayouts = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    // Ids map to slots 1 to 6. Slot 0 is the root, which is found without an id entry.
    sparseIntArray.put(ResourceIds.profileRoot, 1);
    viewsWithIds.put(ResourceIds.avatarOrBadge, 2);
    viewsWithIds.put(ResourceIds.nameText, 3);
    viewsWithIds.put(ResourceIds.subtitleText, 4);
    viewsWithIds.put(ResourceIds.actionButton, 5);
    viewsWithIds.put(ResourceIds.divider, 6);
  }
  
  public ActionCardBinding(DataBindingComponent bindingComponent, View root) {
    // 7 is the slot count, covering indexes 0 to 6 read in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }
  
  public ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 0 means no observable registrations, which matches onFieldChange()
    // always returning false.
    super(bindingComponent, root, 0, (MisliButton)bindings[5], (View)bindings[6], (CircularImageView)bindings[2], (ConstraintLayout)bindings[1], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[4]);
    this.mDirtyFlags = -1L;
    this.rootLayout4 = (ConstraintLayout)bindings[0];
    // Clears the root's tag after it has been mapped to slot 0.
    this.rootLayout4.setTag(null);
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
      // Bit 1 is the only flag this binding uses. It just marks a pass as pending.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id and ignores the value, so no variable set here is ever rejected or
    // stored.
    return true;
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing is the whole pass, since there is nothing to bind.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
}
