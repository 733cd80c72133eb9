/*
 * Shows one LiveScoreDateRow's current date in a single text view. setRow, or setVariable with id
 * 151, stores the row, sets a dirty bit and asks for a rebind. executeBindings then takes and
 * clears the flags under the lock and writes the date, or null when no row is set. No observable
 * fields are registered, so changes inside a row object show only after the row is set again or
 * invalidateAll runs.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.livescores.LiveScoreDateRow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a LiveScoreDateRow's current date into dateText. Bit 0x1 marks a new row, 0x2 a full
 * rebind from invalidateAll().
 */
public class LiveScoreDateBinding extends LiveScoreDateRowBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  public final RelativeLayout rootLayout;
  public final CustomFontText dateText;

  public long mDirtyFlags = -1L;
  public LiveScoreDateBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 is the root layout and 1 is dateText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public LiveScoreDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dateText = (CustomFontText) bindings[1];
    this.dateText.setTag(null);
    setRootTag(root);
    // invalidate flag values
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock keeps a concurrent setRow from being lost, because
    // its bit lands in the fresh field and leads to another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String rowCurrentDate = null;

    LiveScoreDateRow liveScoreDateRow = this.liveScoreDateRow;

    boolean javaLangObjectNullRow = false;
    // Either bit 0x1 or bit 0x2 re-reads the date. With a null row the local stays null and the
    // text is cleared.
    if ((dirtyFlags & 0x3L) != 0) {
      javaLangObjectNullRow = (liveScoreDateRow) != (null);
      if (javaLangObjectNullRow) {
        rowCurrentDate = liveScoreDateRow.getCurrentDate();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.dateText, rowCurrentDate);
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
      // Overwrites rather than ORs, which gives the same result here because both bits drive the
      // same update.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for any id other than 151. A non-row value for 151 throws ClassCastException.
    switch (variableId) {
      // 151 is the id of the row variable
      case 151 :
        setRow((LiveScoreDateRow) variable);
        return true;
    }
    return false;
  }

  public void setRow(@Nullable LiveScoreDateRow row) {
    this.liveScoreDateRow = row;
    synchronized(this) {
      // Set before requestRebind so the scheduled pass sees it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
