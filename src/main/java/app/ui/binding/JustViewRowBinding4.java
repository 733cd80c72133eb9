/*
 * Binds a row layout that holds one action button to a JustViewRow, a position and a
 * RowClickListener. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings() acts only on bit 8, set by invalidateAll(), and attaches a single
 * IndexedClickListener to the button. A click reads the current row, position and listener at that
 * moment, so later setter calls take effect without another rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.list.models.JustViewRow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

public class JustViewRowBinding4 extends JustViewRowBinding3 implements IndexedClickListener.ClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  /**
   * Created once in the constructor with this binding as its ClickCallback, and attached again on
   * every full rebind.
   */
  public final View.OnClickListener clickListener;

  public JustViewRowBinding4(DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public JustViewRowBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Local field count 1, because slot 0 is the observed row registered in setRow().
    super(bindingComponent, root, 1
          , (com.milavo.android.ui.views.CustomFontButton) bindings[1]
          );
    this.actionButton.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    this.clickListener = (new IndexedClickListener(this, 1));
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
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
      if (151 == variableId) {
          setRow((JustViewRow) variable);
      }
      else if (177 == variableId) {
          setPosition((java.lang.Integer) variable);
      }
      else if (43 == variableId) {
          setListener((RowClickListener) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setRow(JustViewRow row) {
    // Registers the row as observed field 0 so its change notifications reach onFieldChange().
    // Passing a new row moves the observation to that object.
    updateRegistration(0, row);
    this.rowModel = row;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  public void setPosition(java.lang.Integer position) {
    this.position = position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  public void setListener(RowClickListener listener) {
    this.presenter = listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onRowChanged((JustViewRow) object, fieldId);
    }
    return false;
  }
  private boolean onRowChanged(JustViewRow RowModel, int fieldId) {
    // fieldId 0 means the whole object changed. A notification for a single property returns false
    // and triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setRow() alone the flags are 0x1, so nothing here runs and the listener from
    // the last full rebind stays on the button.
    if ((dirtyFlags & 0x8L) != 0) {

      this.actionButton.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public final void onIndexClicked(final int callbackArg_1, final android.view.View callbackArg_0) {
                // callbackArg_0 is passed on as the clicked view. With no listener set, the click
                // is ignored.
                JustViewRow rowModel = this.rowModel;
    Integer position = this.position;
    RowClickListener presenter = this.presenter;


    if (presenter != null) {
          presenter.onRowClick(callbackArg_0, rowModel, position);
        }
      }

}
