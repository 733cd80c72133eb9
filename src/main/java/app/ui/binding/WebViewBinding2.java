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

/**
 * Binding for a screen with a player, a web view and an empty state. It has no variables.
 */
public class WebViewBinding2 extends WebPlayerBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  
  public static final SparseIntArray viewsWithIds;
  
  public long mDirtyFlags;
  
  public final RelativeLayout rootLayout;
  
  static {
    includedLayouts = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    // Ids go in slots 1 to 3 and the root goes in slot 0, so the constructor asks for 4.
    sparseIntArray.put(ResourceIds.playerView, 1);
    viewsWithIds.put(ResourceIds.webView, 2);
    viewsWithIds.put(ResourceIds.emptyState, 3);
  }
  
  public WebViewBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, includedLayouts, viewsWithIds));
  }
  
  public WebViewBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The superclass takes the slots in reverse: 3, 2, 1.
    super(paramDataBindingComponent, paramView, 0, (EmptyStateView)paramArrayOfObject[3], (WebView)paramArrayOfObject[2], (PlayerView)paramArrayOfObject[1]);
    this.mDirtyFlags = -1L;
    RelativeLayout relativeLayout = (RelativeLayout)paramArrayOfObject[0];
    this.rootLayout = relativeLayout;
    relativeLayout.setTag(null);
    setRootTag(paramView);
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
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  /**
   * Returns true for any variable id without storing anything.
   */
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    return true;
  }
  
  /**
   * This only clears the flags, because no view takes a bound value.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
}
