/*
 * Binds a screen layout of ten identified views under a RelativeLayout root, finding them once
 * through mapBindings and handing them to the ScreenBinding superclass. The only variable it
 * accepts is a ScreenViewModel under id 265, which setModel stores in mViewModel. executeBindings
 * only clears the dirty flags, so no view is updated from the model here. invalidateAll runs at
 * the end of construction to mark the binding dirty and schedule a rebind, and hasPendingBindings
 * reports true until that pass clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources3.IdResources;
import app.screen.ScreenViewModel;

public class ActionBarBindingImpl extends ScreenBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ten
    // ids fill slots 1 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.action_bar, 1);
    sViewsWithIds.put(IdResources.header_container, 2);
    sViewsWithIds.put(IdResources.info_layout, 3);
    sViewsWithIds.put(IdResources.first_info_text, 4);
    sViewsWithIds.put(IdResources.second_info_text, 5);
    sViewsWithIds.put(IdResources.third_info_text, 6);
    sViewsWithIds.put(IdResources.fourth_info_text, 7);
    sViewsWithIds.put(IdResources.screen_recycler, 8);
    sViewsWithIds.put(IdResources.screen_web_view, 9);
    sViewsWithIds.put(IdResources.empty_state_view, 10);
  }
  // dirty flag
  public long mDirtyFlags = -1L;
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public ActionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots are requested: the root plus the ten ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so for example the view in
    // slot 10 is passed second; a local field count of 0 means no observable object is watched.
    super(bindingComponent, root, 0
        , (com.milavo.android.ui.views.CustomActionBarViewV5) bindings[1]
        , (com.milavo.android.ui.views.EmptyStateView) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.webkit.WebView) bindings[9]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (265 == variableId) {
      // The cast throws ClassCastException if a non-null value of another type is passed under
      // this id.
      setModel((ScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setModel(@Nullable ScreenViewModel Model) {
    this.mViewModel = Model;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
