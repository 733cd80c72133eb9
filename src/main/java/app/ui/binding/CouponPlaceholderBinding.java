/*
 * Binds a placeholder row layout whose RelativeLayout root holds one LinearLayout title view, and
 * keeps a dirty-flag word that shows whether a rebind is pending. The constructor maps the tree
 * into a two-slot array, passes the title view to the parent binding, keeps the root itself, then
 * marks the binding dirty. The row set through setVariable is only stored; executeBindings clears
 * the flags without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsSavedPlaceholderRow;

import com.milavo.android.R;

public class CouponPlaceholderBinding extends MyCouponsPlaceholderBinding {
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
  }

  // views
  public final RelativeLayout root;

  public CouponPlaceholderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public CouponPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        );
    // Slot 0 has no entry in the id map. The root RelativeLayout is read from it, and its plain
    // tag is cleared.
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 151 is accepted and stores the row; other ids return false.
    if (151 == variableId) {
      setRow((MyCouponsSavedPlaceholderRow) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setRow(MyCouponsSavedPlaceholderRow Row) {
    this.row = Row;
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
