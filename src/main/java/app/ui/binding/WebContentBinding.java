/*
 * Binds a web-content layout that has no variables. Seven views, including a WebView and a
 * CardView, are located by id and handed to WebViewBinding7, and each binding pass only clears the
 * dirty flag.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;

public class WebContentBinding extends WebViewBinding7 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 so hasPendingBindings() reports work before invalidateAll() resets it to the single bit 1.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout mboundView0;

  static {
    // Slot 0 is the root and the seven id-mapped views take slots 1 to 7, which gives the array
    // size of 8 passed to mapBindings.
    sViewsWithIds.put(ResourceIds.webContentCard, 1);
    sViewsWithIds.put(ResourceIds.webContentFirstText, 2);
    sViewsWithIds.put(ResourceIds.webContentSecondText, 3);
    sViewsWithIds.put(ResourceIds.webContentThirdText, 4);
    sViewsWithIds.put(ResourceIds.webContentLabel, 5);
    sViewsWithIds.put(ResourceIds.webContentView, 6);
    sViewsWithIds.put(ResourceIds.webContentContainer, 7);
  }

  public WebContentBinding(DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public WebContentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Local field count 0 means nothing is observed, which matches onFieldChange() returning
    // false. The arguments follow the superclass parameter order: slots 7, 1, 2, 4, 5, 3, 6.
    super(bindingComponent, root, 0
          , (android.widget.LinearLayout) bindings[7]
          , (androidx.cardview.widget.CardView) bindings[1]
          , (android.widget.TextView) bindings[2]
          , (android.widget.TextView) bindings[4]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
          , (android.widget.TextView) bindings[3]
          , (android.webkit.WebView) bindings[6]
          );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // executeBindings() never tests this bit. It only keeps hasPendingBindings() true until
        // the pass runs.
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, Object variable) {
      // Accepts every variable id without storing anything.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view is written here. Zeroing the flag ends the pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
