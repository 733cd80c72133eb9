/*
 * Binds a sports list layout: mapBindings fills five slots from a RelativeLayout root and four
 * ids, and the views go to RecyclerPanelBinding2. Nothing is data-bound, so executeBindings only
 * clears the flag that invalidateAll sets, and hasPendingBindings stays true until that happens.
 */
package app.ui.binding;

import app.resources3.IdResources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


public class SportsListBindingImpl extends RecyclerPanelBinding2 {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.sports_frame, 1);
    sViewsWithIds.put(IdResources.sports_container, 2);
    sViewsWithIds.put(IdResources.sports_recycler, 3);
    sViewsWithIds.put(IdResources.sports_text, 4);
  }
  // dirty flag
  public long mDirtyFlags = -1L;

  public SportsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public SportsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 goes first, then the text view in slot 4, then slots 1 to 3, following
    // the superclass parameter order.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (com.milavo.android.ui.views.CustomFontText) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // The root is reached here as rootLayout, so its lookup tag is cleared through that field.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id without storing a value.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
