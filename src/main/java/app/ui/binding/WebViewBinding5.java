/*
 * Binds a web page layout with a FrameLayout root holding a WebView and a button; the constructor
 * maps the two id-tagged views plus the root and hands all three to the parent binding. No
 * variables are bound: setVariable keeps nothing, onFieldChange returns false for every change and
 * executeBindings only clears the dirty flag. The flag starts as all ones and invalidateAll sets
 * it to 1, so hasPendingBindings is true until executeBindings runs.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavo.android.ui.views.MisliButton;

import com.milavo.android.R;

public class WebViewBinding5 extends WebPageBinding2 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.webContent, 1);
    sViewsWithIds.put(R.id.webButton, 2);
  }

  // Used for pending bindings.
  public long mDirtyFlags = -1L;

  public WebViewBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, webContent at 1 and webButton at 2, matching the casts in the
    // constructor below.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public WebViewBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MisliButton) bindings[2]
        , (FrameLayout) bindings[0]
        , (WebView) bindings[1]
    );
    this.contentFrame.setTag(null);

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
