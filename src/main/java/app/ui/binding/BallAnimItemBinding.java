/*
 * Wraps an inflated ball-animation item layout. The static table maps five child view ids to slots
 * in the bindings array. The first constructor fills that array with mapBindings, and the second
 * hands its entries to MatchAnimationBinding. Only the ZenneRexViewModel variable can be set, and
 * it is stored without marking anything dirty. executeBindings never writes to a view; it only
 * clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.BallAnim;

import app.resources3.ResourceIds;
import app.zennerex.ZenneRexViewModel;

/**
 * Binding for a virtual-sport ball animation item. The only variable is a ZenneRexViewModel.
 */
public class BallAnimItemBinding extends MatchAnimationBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slot numbers match the bindings indexes read in the second constructor. Slot 0 is the root
   * FrameLayout, which has no entry here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.ball_anim_web_view, 1);
    sViewsWithIds.put(ResourceIds.ball_anim_image, 2);
    sViewsWithIds.put(ResourceIds.ball_anim, 3);
    sViewsWithIds.put(ResourceIds.ball_anim_background, 4);
    sViewsWithIds.put(ResourceIds.ball_anim_overlay, 5);
  }
  // views
  public final FrameLayout container;

  public BallAnimItemBinding(DataBindingComponent bindingComponent, View view) {
    // 6 is the array size: the root plus the five mapped ids.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }
  public BallAnimItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (BallAnim) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (WebView) bindings[1]
        );
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    // Views and container are set before invalidateAll(), which sets bit 0x2 and requests a rebind.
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
    // Only id 265 is accepted, and a non-ZenneRexViewModel value throws ClassCastException.
    // Other ids return false.
    if (265 == variableId) {
      setItem((ZenneRexViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(ZenneRexViewModel Item) {
    // Sets no dirty bit and requests no rebind, so this change alone does not schedule a binding
    // pass.
    this.mViewModel = Item;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The field initializer runs after the superclass constructor returns, so this all-ones value is
   * replaced by invalidateAll before the constructor finishes.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
