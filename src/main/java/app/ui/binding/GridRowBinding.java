/*
 * Binds a panel row layout with no data variables: the constructor finds seven id-tagged views
 * plus the root LinearLayout and passes all eight to the parent binding. Beyond that it only
 * tracks a dirty flag. The flag starts as all ones, is set to 1 by invalidateAll and is cleared by
 * executeBindings, so hasPendingBindings is true from construction until the first rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.ui.views.CustomFontText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import res.R;

public class GridRowBinding extends PanelLayoutBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The numbers are slots in the mapBindings array; 0 is the root, so the ids fill 1 through 7,
    // and the casts in the constructor below must match this order.
    sViewsWithIds.put(R.id.panelDivider, 1);
    sViewsWithIds.put(R.id.panelFrame, 2);
    sViewsWithIds.put(R.id.panelText, 3);
    sViewsWithIds.put(R.id.panelFirstLayout, 4);
    sViewsWithIds.put(R.id.panelSecondLayout, 5);
    sViewsWithIds.put(R.id.panelThirdLayout, 6);
    sViewsWithIds.put(R.id.panelFourthLayout, 7);
  }

  // Used for pending bindings.
  public long mDirtyFlags = -1L;

  public GridRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public GridRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent constructor's parameter order, not index order: for example,
    // slot 2 (the FrameLayout) comes second and slot 1 (the plain View) comes last.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (FrameLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[5]
        , (CustomFontText) bindings[3]
        , (View) bindings[1]
    );
    this.headerLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
