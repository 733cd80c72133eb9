/*
 * Wraps a coupon ticket card layout. A static table maps four child ids to bindings slots, and the
 * constructors pass those views to ButtonRowBinding3 and keep the root MaterialCardView. There are
 * no variables or expressions, so executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;

import app.resources3.ResourceIds;

public class CouponTicketBinding extends ButtonRowBinding3 {

  public static final IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 4 match the indexes cast in the second constructor, and slot 0 is the card root,
    // which gives the array size of 5 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.coupon_ticket_image, 1);
    sViewsWithIds.put(ResourceIds.coupon_ticket_text, 2);
    sViewsWithIds.put(ResourceIds.coupon_ticket_font_button, 3);
    sViewsWithIds.put(ResourceIds.coupon_ticket_button, 4);
  }
  // views
  public final MaterialCardView cardView;

  public CouponTicketBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }
  public CouponTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomFontButton) bindings[3]
        , (MisliButton) bindings[4]
        , (TextView) bindings[2]
        , (AppCompatImageView) bindings[1]
        );
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    // Runs only after all views are assigned. invalidateAll() sets bit 0x1 and then calls requestRebind().
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Nothing is bound; clearing the flags is all that makes hasPendingBindings return false after
    // the first pass.
    synchronized(this) {
      mDirtyFlags = 0;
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is accepted and reported as set, though the value is neither stored nor used.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Replaced by 0x1 in the constructor, since invalidateAll runs after field initializers.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
