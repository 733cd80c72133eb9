/*
 * Binds a title row to a MissingPlayerTitleRow and shows the row's team name in one text view.
 * setRow() stores the row and requests a rebind. executeBindings() snapshots and clears the dirty
 * flags, then writes the team name if either the row bit or the full-rebind bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.ResourceIds;

public class MissingPlayerTitleRowBinding extends MissingPlayerTitleBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 and 3 are located by id. Slot 1, the title text, is the bound view, and slot 0 is the
   * root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  static {
    sViewsWithIds.put(ResourceIds.missingPlayerTitleLayout, 2);
    sViewsWithIds.put(ResourceIds.missingPlayerTitleView, 3);
  }

  public MissingPlayerTitleRowBinding(DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public MissingPlayerTitleRowBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The arguments follow the superclass parameter order rather than slot order: slot 3, then 1,
    // then 2.
    super(bindingComponent, root, 0
          , (android.view.View) bindings[3]
          , (com.milavo.android.ui.views.CustomFontText) bindings[1]
          , (android.widget.RelativeLayout) bindings[2]
          );
    // Only the title text is bound, so only it and the root have their tags cleared.
    this.titleText.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 marks a full rebind and setRow sets bit 1; executeBindings() tests the mask 0x3, so either one
        // updates the title.
        mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 151 is the row variable id. Other ids return false.
      if (151 == variableId) {
          setRow((com.milavo.android.ui.views.list.models.MissingPlayerTitleRow) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setRow(com.milavo.android.ui.views.list.models.MissingPlayerTitleRow row) {
    // The row is not observed: the local field count is 0 and onFieldChange always returns false. Only another
    // setRow call refreshes the title.
    this.rowModel = row;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen under the lock. A setRow() during the update sets bit 1 again and
    // schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final com.milavo.android.ui.views.list.models.MissingPlayerTitleRow rowModel = this.rowModel;
    java.lang.String rowTeamName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null row leaves the name null, so the title text is emptied instead of keeping the
        // previous team name.
        if (rowModel != null) {
          // read row.teamName
          rowTeamName = rowModel.getTeamName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, rowTeamName);
    }
  }

}
