/*
 * Binds a promo card layout that has no data variables: the constructor finds the card's views by
 * id and hands them to the parent binding, and after that only a pending-rebind flag is tracked.
 * setVariable, onFieldChange and executeBindings do no view work beyond that flag. The dirty flag
 * starts with every bit set, so hasPendingBindings reports true until the first executeBindings
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.milavo.android.R;

public class CardBinding extends PromoCardBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
   * root, so the seven ids take slots 1 to 7.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.promoContentLayout, 1);
    sViewsWithIds.put(R.id.promoInnerCard, 2);
    sViewsWithIds.put(R.id.promoImage, 3);
    sViewsWithIds.put(R.id.promoTitleText, 4);
    sViewsWithIds.put(R.id.promoSubtitleText, 5);
    sViewsWithIds.put(R.id.promoExtraText, 6);
    sViewsWithIds.put(R.id.promoIcon, 7);
  }

  // Used for pending bindings.
  public long mDirtyFlags = -1L;

  public CardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 8 is one root slot plus the seven ids in sViewsWithIds.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[0]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[3]
        , (MaterialCardView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
    );
    this.primaryCard.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Writes happen under the same lock that executeBindings and hasPendingBindings use, so no
      // thread sees a half-written long.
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
