/*
 * Binds a layout whose LinearLayout root holds five identified views, and uses one dirty-flag word
 * to track whether a rebind is pending. Construction maps the inflated tree into a six-slot array,
 * hands the typed slots to the parent binding, then marks the binding dirty and requests a rebind.
 * executeBindings only clears the flags, so the view model given through setVariable or
 * setViewModel is stored but never written to a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.milavo.android.ui.views.CustomFontButton;

import app.viewmodel2.DefaultViewModel;
import com.milavo.android.R;

public class ActionButtonsBinding extends ButtonsBinding {
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the array that mapBindings fills, and slot 0 is the root. For
    // example, R.id.end lands in slot 2, and slot 2 is passed on as the ImageView argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buttonContainer, 1);
    sViewsWithIds.put(R.id.end, 2);
    sViewsWithIds.put(R.id.center, 3);
    sViewsWithIds.put(R.id.start, 4);
    sViewsWithIds.put(R.id.bottomContainer, 5);
  }

  public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[2]
        , (CustomFontButton) bindings[4]
        , (CustomFontButton) bindings[5]
        , (FrameLayout) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    // Slot 0 is the root LinearLayout, which the parent binding receives as container; its plain
    // tag is cleared here.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are replaced rather than ORed, so hasPendingBindings reports true until
        // executeBindings resets them to zero.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 265 is accepted; any other id returns false, so the caller knows the variable is not
    // handled here.
    if (265 == variableId) {
      setViewModel((DefaultViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(DefaultViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
