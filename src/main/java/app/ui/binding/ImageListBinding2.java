/*
 * Binds a profile header layout with an image, a text and a RecyclerView; the constructor maps
 * four id-tagged views plus the root, passes the four to the parent binding and keeps the root
 * ConstraintLayout in mboundView0. No variables are bound: setVariable keeps nothing,
 * onFieldChange returns false for every change and executeBindings only clears the dirty flag. The
 * flag starts as all ones and invalidateAll sets it to 1, so a rebind stays pending from
 * construction until executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import res.R;

public class ImageListBinding2 extends ProfileHeaderBinding2 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.profileHeaderLayout, 1);
    sViewsWithIds.put(R.id.profileHeaderImage, 2);
    sViewsWithIds.put(R.id.profileHeaderText, 3);
    sViewsWithIds.put(R.id.profileHeaderRecyclerView, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  // Used for pending bindings.
  public long mDirtyFlags = -1L;

  public ImageListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four ids of sViewsWithIds at 1 to 4.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ImageListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[4]
        , (AppCompatTextView) bindings[3]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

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
    // Returns true for every id and stores no value.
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
