/*
 * Data binding for a player and web-view screen with an empty state. Four slots are mapped: the
 * root RelativeLayout stays here, while the PlayerView, the WebView and the EmptyStateView go to
 * WebPlayerBinding. The binding has no variables and observes no fields, so each pass only clears
 * the dirty flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import app.resources3.ResourceIds;
import com.milavo.android.ui.views.EmptyStateView;
import com.google.android.exoplayer2.ui.PlayerView;

public class WebViewBinding2 extends WebPlayerBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  
  public static final SparseIntArray viewsWithIds;
  
  public long mDirtyFlags;
  
  public final RelativeLayout rootLayout;
  
  static {
    includedLayouts = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    // Ids map to slots 1 to 3. Slot 0 is the root, which is found without an id entry.
    sparseIntArray.put(ResourceIds.playerView, 1);
    viewsWithIds.put(ResourceIds.webView, 2);
    viewsWithIds.put(ResourceIds.emptyState, 3);
  }
  
  public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
    // 4 slots cover indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }
  
  public WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the superclass's parameter order, which is the reverse of slot order:
    // empty state (3), web view (2), then player (1).
    super(bindingComponent, root, 0, (EmptyStateView)bindings[3], (WebView)bindings[2], (PlayerView)bindings[1]);
    this.mDirtyFlags = -1L;
    RelativeLayout relativeLayout = (RelativeLayout)bindings[0];
    this.rootLayout = relativeLayout;
    // Clears the root's tag once it has been mapped.
    relativeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 only marks a pending pass.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so the pass only resets the flags.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
}
