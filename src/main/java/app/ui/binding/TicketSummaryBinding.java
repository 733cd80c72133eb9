/*
 * Binds a ticket summary layout that has no variables and no observed fields, so its only state is
 * a dirty flag. mapBindings fills five slots, the four id-mapped text and container views plus the
 * root ConstraintLayout at slot 0, and the constructor passes them to HeaderRowBinding, clears the
 * root's tag and calls invalidateAll(). The resulting executeBindings() only resets the flag,
 * after which hasPendingBindings() is false until the next invalidateAll().
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import app.resources3.IdResources;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class TicketSummaryBinding extends HeaderRowBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are found by id; slot 0 is left for the root, the one view whose tag the
    // constructor clears.
    sViewsWithIds.put(IdResources.summary_title, 1);
    sViewsWithIds.put(IdResources.summary_label, 2);
    sViewsWithIds.put(IdResources.summary_container, 3);
    sViewsWithIds.put(IdResources.summary_value, 4);
  }

  public long mDirtyFlags = -1L;

  public TicketSummaryBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    // Five slots cover indices 0 through 4, the highest index the array constructor reads.
    this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
  }

  public TicketSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[3],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (androidx.appcompat.widget.AppCompatTextView) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[1],
        (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
    // clBase receives bindings[0], the root ConstraintLayout passed to the superclass.
    this.clBase.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is stored for any id; the method reports success without changing state.
    return true;
  }

  @Override
  public void executeBindings() {
    // No view is written, so a pass only clears the flag.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit suffices; hasPendingBindings() reports pending work until executeBindings() resets it to 0.
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
