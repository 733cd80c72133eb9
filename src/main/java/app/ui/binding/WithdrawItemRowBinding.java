package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import adapters.ViewBindingAdapters;
import callback.ClickForwarder;
import handlers.RowCallback;
import resources.IdResources;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.WithdrawItemRow;

/**
 * Binds one withdraw row: a logo, the name and IBAN texts, and a click on rightLayout that is
 * forwarded to the row handler.
 */
public class WithdrawItemRowBinding extends WithdrawItemBinding implements ClickForwarder.ClickCallback {
  public static final C1.p_2.i_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 4 is the only view mapped by id here. The constructor also reads slots 0–3 by fixed
    // index, so the count 5 passed to B must stay one above the highest index.
    sViewsWithIds.put(IdResources.wl, 4);
  }

  public final CustomFontText nameText;

  public final CustomFontText ibanText;

  public final View.OnClickListener mCallback21;

  public WithdrawItemRowBinding(C1.f_2 bindingComponent, View root) {
    this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public WithdrawItemRowBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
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
    M(root);
    // Source id 1 is passed along, but onCallbackClick ignores it, so every click on this
    // forwarder reaches the same handler.
    this.mCallback21 = new ClickForwarder(this, 1);
    y();
  }

  @Override
  public boolean C(int localFieldId, Object object, int fieldId) {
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
  public boolean N(int variableId, Object variable) {
    boolean variableSet = true;
    if (151 == variableId) {
      setRow((WithdrawItemRow) variable);
    }
    else if (177 == variableId) {
      setIndex((Integer) variable);
    }
    else if (43 == variableId) {
      setHandler((RowCallback) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * This sets bit 2, which j() never tests. A new handler needs no rebind because onCallbackClick
   * reads this.listener at click time.
   */
  public void setHandler(RowCallback Handler) {
    this.listener = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(43);
    super.G();
  }
  public void setRow(WithdrawItemRow Row) {
    Q(0, Row);
    this.item = Row;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.G();
  }
  /**
   * Bit 1 is never tested in j() either; the index only matters when a click reads it.
   */
  public void setIndex(Integer Index) {
    this.position = Index;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.G();
  }

  @Override
  public final void onCallbackClick( int sourceId,  View callbackArg_0) {
    // localize variables for thread safety
    WithdrawItemRow item = this.item;
    RowCallback listener = this.listener;
    Integer position = this.position;
    boolean listenerJavaLangObjectNull = false;
    RowCallback listener_1 = null;

    // With no handler the click is dropped. Item and position are passed on even when they are
    // null.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listener_1 = listener;

      listener_1.onRowClick(callbackArg_0, item, position);
    }
  }

  @Override
  public void j() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the same lock the setters use, so a flag set after this
    // point survives for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WithdrawItemRow row = this.item;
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

        ViewBindingAdapters.bindImageUrl(this.actionButton, rowLogo);
        D1.d_2.h(this.nameText, rowName);
        D1.d_2.h(this.ibanText, rowIban);
    }
    // Only y() sets bit 3, so the listener is attached on the full bind and not on row changes.
    if ((dirtyFlags & 0x8L) != 0) {
      this.rightLayout.setOnClickListener(mCallback21);
    }
  }
  @Override
  public boolean w() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void y() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    G();
  }
  // bit 0: row, bit 1: index, bit 2: handler, bit 3: rebind everything
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
