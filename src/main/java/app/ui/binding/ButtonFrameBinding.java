/*
 * Binds a layout with a root LinearLayout, a separator view, a container FrameLayout, a label and
 * a button, and passes each mapped view to CustomButtonBinding. The static table gives each child
 * id its slot in the array that mapBindings fills. The second constructor casts those slots in a
 * fixed order. A ScreenModel can be set, but executeBindings writes nothing to the views and only
 * clears the dirty flags, so hasPendingBindings turns false after the first rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.ScreenModel;
import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

public class ButtonFrameBinding extends CustomButtonBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array; slot 0 is left for the root,
    // which is cast to LinearLayout below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.separatorView, 1);
    sViewsWithIds.put(IdResources.buttonContainer, 2);
    sViewsWithIds.put(IdResources.labelText, 3);
    sViewsWithIds.put(IdResources.actionButton, 4);
  }

  public ButtonFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array length: the root slot plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ButtonFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the table: actionButton was put at 4, so bindings[4] is cast to
    // CustomFontButton, and a mismatch would throw ClassCastException here.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (CustomFontButton) bindings[4], (View) bindings[1], (FrameLayout) bindings[2], (CustomFontText) bindings[3]);
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 265 is taken; any other id returns false, so the caller knows the variable was
    // ignored.
    if (265 == variableId) {
      setModel((ScreenModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setModel(@Nullable ScreenModel Model) {
    // No dirty bit is set and requestRebind is not called, so setting the model schedules no
    // rebind.
    this.viewModel = Model;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
