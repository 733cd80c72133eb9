/*
 * Shows one ZenneRexTypeRow through three views: an image, a title, and a badge that is visible
 * only for new types. setRow registers the row as observed field 0 and marks bit 0x1, while
 * invalidateAll marks 0x2; either path schedules a rebind. executeBindings takes and clears the
 * bits and, when either is set, reads all three row values and writes them to the views together.
 * A field-0 notification from the row returns through onFieldChange and onChangeRow as bit 0x1.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.milavo.android.ui.views.list.models.virtual.ZenneRexTypeRow;

/**
 * Binds a ZenneRexTypeRow's image, title and new-type badge.
 */
public class ZenneRexItemBindingImpl extends ZenneRexBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // No id map is given, so none of the four slots is filled by id.
    sViewsWithIds = null;
  }
  @NonNull
  public final android.widget.RelativeLayout mboundView0;
  @NonNull
  public final com.milavo.android.ui.views.CustomFontText titleText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView zenneRexNew;

  public ZenneRexItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ZenneRexItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the image view that the superclass stores as iconView, while slots 0, 2 and 3 stay
    // in this class; the local field count of 1 matches the single observed row.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.iconView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText = (com.milavo.android.ui.views.CustomFontText) bindings[2];
    this.titleText.setTag(null);
    this.zenneRexNew = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.zenneRexNew.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (151 == variableId) {
      setRow((ZenneRexTypeRow) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRow((ZenneRexTypeRow) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeRow(ZenneRexTypeRow Row, int fieldId) {
    // Only field 0 marks the binding dirty; any other field id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setRow(@Nullable ZenneRexTypeRow Row) {
    // Registering first moves observation from the previous row to this one, or drops it when Row
    // is null.
    updateRegistration(0, Row);
    this.row = Row;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ZenneRexTypeRow row = this.row;
    int rowImageResource = 0;
    java.lang.String rowTitle = null;
    boolean rowIsNewType = false;
    int rowIsNewTypeViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null row keeps the defaults: image resource 0, a null title and a hidden badge.
        if (row != null) {
          // read row.imageResource
          rowImageResource = row.getImageResource();
          // read row.title
          rowTitle = row.getTitle();
          // read row.isNewType
          rowIsNewType = row.isNewType();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(rowIsNewType) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

        // read row.isNewType ? View.VISIBLE : View.GONE
        rowIsNewTypeViewVISIBLEViewGONE = ((rowIsNewType) ? (View.VISIBLE) : (View.GONE));
    }
    // 0x3 holds both bits, so a row set or change (0x1) and an invalidate (0x2) each rewrite all
    // three views. For example, isNewType true gives the badge View.VISIBLE, and false gives
    // View.GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      app.binding.ViewBindings.bindImageResource(this.iconView, rowImageResource);
      TextViewBindingAdapter.setText(this.titleText, rowTitle);
      this.zenneRexNew.setVisibility(rowIsNewTypeViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
