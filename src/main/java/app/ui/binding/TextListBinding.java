/*
 * Binds a layout with a header text and a RecyclerView inside a LinearLayout root; the constructor
 * maps the two id-tagged views plus the root and passes all three to the parent binding. It binds
 * no variables, so setVariable keeps nothing and executeBindings only clears the dirty flag. That
 * flag starts as all ones and invalidateAll sets it to 1, so hasPendingBindings stays true until
 * the first rebind.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.R;

public class TextListBinding extends ListHeaderBinding3 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.listHeaderText, 1);
    sViewsWithIds.put(R.id.listHeaderRecyclerView, 2);
  }

  // Used for pending bindings.
  public long mDirtyFlags = -1L;

  public TextListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public TextListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order rather than slot order: slot 1, then slot 2,
    // then the root at slot 0.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (RecyclerView) bindings[2]
        , (LinearLayout) bindings[0]
    );
    this.emptyContainer.setTag(null);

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
