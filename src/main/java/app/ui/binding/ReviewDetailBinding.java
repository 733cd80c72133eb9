/*
 * Wraps a review detail layout for CouponBarBinding. A static table maps nine child ids to
 * bindings slots, and the constructors cast those views in superclass order. Its one variable, an
 * AvatarViewModel under id 265, is stored without marking anything dirty, and executeBindings only
 * clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

import app.di.avatar.AvatarViewModel;
import app.resources3.ResourceIds;

public class ReviewDetailBinding extends CouponBarBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 9 match the indexes read in the second constructor, and slot 0 is the root
    // FrameLayout, so the array size is 10.
    sViewsWithIds.put(ResourceIds.review_header_layout, 1);
    sViewsWithIds.put(ResourceIds.review_divider, 2);
    sViewsWithIds.put(ResourceIds.review_icon_button, 3);
    sViewsWithIds.put(ResourceIds.review_text, 4);
    sViewsWithIds.put(ResourceIds.review_option_first, 5);
    sViewsWithIds.put(ResourceIds.review_option_second, 6);
    sViewsWithIds.put(ResourceIds.review_option_third, 7);
    sViewsWithIds.put(ResourceIds.review_option_fourth, 8);
    sViewsWithIds.put(ResourceIds.review_action_button, 9);
  }

  public ReviewDetailBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
  }
  public ReviewDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. A wrong index here would
    // show up as a ClassCastException or as a view bound to the wrong field.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[8]
        , (CustomFontButton) bindings[9]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (CustomIconButton) bindings[3]
        , (FrameLayout) bindings[0]
        , (CustomFontText) bindings[4]
        , (View) bindings[2]
        );
    // leftContainer must already be assigned by the superclass constructor, or this throws
    // NullPointerException.
    this.leftContainer.setTag(null);
    setRootTag(root);
    // Runs once every view is assigned, setting bit 0x2 and requesting a rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, and a value that is not an AvatarViewModel throws
    // ClassCastException.
    if (265 == variableId) {
      setModel((AvatarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * No dirty bit or rebind follows, and executeBindings reads no fields, so the model reaches no
   * view through this class.
   */
  public void setModel(AvatarViewModel Model) {
    this.viewModel = Model;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Overwritten with 0x2 by the constructor's invalidateAll, which runs after field initializers.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
