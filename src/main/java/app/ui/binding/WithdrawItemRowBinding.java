package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import app.resources3.IdResources;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding.ViewBindings;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.WithdrawItemRow;

/**
 * Binds one withdraw row: a logo, the name and IBAN texts, and a click on rightLayout that is
 * forwarded to the row handler.
 */
public class WithdrawItemRowBinding extends WithdrawItemBinding implements IndexedClickListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 4 is the only view mapped by id here. The constructor also reads slots 0–3 by fixed
    // index, so the count 5 passed to mapBindings must stay one above the highest index.
    sViewsWithIds.put(IdResources.wl, 4);
  }

  public final CustomFontText nameText;

  public final CustomFontText ibanText;

  public final View.OnClickListener mCallback21;

  public WithdrawItemRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public WithdrawItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (CustomIconButton) bindings[1]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[0]
        );
    this.actionButton.setTag(null);
    this.nameText = (CustomFontText) bindings[2];
    this.nameText.setTag(null);
    this.ibanText = (CustomFontText) bindings[3];
    this.ibanText.setTag(null);
    this.rightLayout.setTag(null);
    setRootTag(root);
    // Source id 1 is passed along, but onIndexClicked ignores it, so every click on this
    // forwarder reaches the same handler.
    this.mCallback21 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return updateRowDirty((WithdrawItemRow) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 marks the row dirty. Any other field id returns false and sets no bit.
   */
  public final boolean updateRowDirty(WithdrawItemRow object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (151 == variableId) {
      setRow((WithdrawItemRow) variable);
    }
    else if (177 == variableId) {
      setIndex((Integer) variable);
    }
    else if (43 == variableId) {
      setHandler((RowClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * This sets bit 2, which executeBindings() never tests. A new handler needs no rebind because onIndexClicked
   * reads this.mListener at click time.
   */
  public void setHandler(RowClickListener Handler) {
    this.mListener = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  public void setRow(WithdrawItemRow Row) {
    updateRegistration(0, Row);
    this.mItem = Row;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }
  /**
   * Bit 1 is never tested in executeBindings() either; the index only matters when a click reads it.
   */
  public void setIndex(Integer Index) {
    this.mPosition = Index;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public final void onIndexClicked( int sourceId,  View callbackArg_0) {
    // localize variables for thread safety
    WithdrawItemRow item = this.mItem;
    RowClickListener listener = this.mListener;
    Integer position = this.mPosition;
    boolean listenerJavaLangObjectNull = false;
    RowClickListener listener_1 = null;

    // With no handler the click is dropped. Item and position are passed on even when they are
    // null.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listener_1 = listener;

      listener_1.onRowClick(callbackArg_0, item, position);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the same lock the setters use, so a flag set after this
    // point survives for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WithdrawItemRow row = this.mItem;
    String rowLogo = null;
    String rowName = null;
    String rowIban = null;
    boolean rowJavaLangObjectNull = false;

    rowJavaLangObjectNull = (row) != (null);
    // 0x9 is bit 0 (row) plus bit 3 (full rebind). With a null row the three views are still
    // written, with null values.
    if ((dirtyFlags & 0x9L) != 0 && rowJavaLangObjectNull) {
      rowName = row.getName();
      rowLogo = row.getLogo();
      rowIban = row.getIban();
    }
    if ((dirtyFlags & 0x9L) != 0) {

        ViewBindings.bindImageUrl(this.actionButton, rowLogo);
        TextViewBindingAdapter.setText(this.nameText, rowName);
        TextViewBindingAdapter.setText(this.ibanText, rowIban);
    }
    // Only invalidateAll() sets bit 3, so the listener is attached on the full bind and not on row changes.
    if ((dirtyFlags & 0x8L) != 0) {
      this.rightLayout.setOnClickListener(mCallback21);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
  // bit 0: row, bit 1: index, bit 2: handler, bit 3: rebind everything
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
