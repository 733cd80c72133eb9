/*
 * Binds a PreStatisticsViewModel's empty state onto an EmptyStateView that sits with a tab layout,
 * a divider view and a WebView under a RelativeLayout root. setViewModel and the change callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * re-reads the EmptyStateViewState and registers it as local field 0, so its changes come back
 * through onFieldChange. Visibility and the title-message pair are tracked under separate masks,
 * so a change to one leaves the other untouched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.EmptyStateBindings;
import app.resources.IdResources;
import app.belvavio.inject.EmptyStateViewState;
import app.belvavio.inject.PreStatisticsViewModel;

public class EmptyStateWebBindingImpl extends TabWebBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The EmptyStateView in slot 1 has no id entry here, yet it is still one of the five slots
    // requested from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.tab_layout, 2);
    sViewsWithIds.put(IdResources.tab_divider, 3);
    sViewsWithIds.put(IdResources.web_view, 4);
  }
  @NonNull
  public final android.widget.RelativeLayout mboundView0;
  @NonNull
  public final com.milavo.android.ui.views.EmptyStateView mboundView1;

  public EmptyStateWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public EmptyStateWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.milavo.android.ui.views.tablayout.base.BaseTabLayout) bindings[2]
        , (android.view.View) bindings[3]
        , (android.webkit.WebView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.milavo.android.ui.views.EmptyStateView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the invalidate-all bit; it lies inside both the 0x2f and 0x33 masks, so the next
        // pass refreshes every bound property.
        mDirtyFlags = 0x20L;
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
      setViewModel((PreStatisticsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmptyState((EmptyStateViewState) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a change notification to its dirty bit: field 0 sets 0x1, and fields 66, 69 and 70 set
   * 0x4, 0x8 and 0x10. Any other field returns false, so no rebind follows.
   */
  public final boolean onChangeViewModelEmptyState(EmptyStateViewState ViewModelEmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 66) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 69) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 70) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable PreStatisticsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PreStatisticsViewModel viewModel = mViewModel;
    java.lang.String viewModelEmptyStateTitle = null;
    java.lang.String viewModelEmptyStateMessage = null;
    int viewModelEmptyStateEmptyStateVisibility = 0;
    EmptyStateViewState viewModelEmptyState = null;

    // 0x3f covers all six bits, so any dirty state re-reads the empty state and refreshes its
    // registration; a null view model leaves it null, and updateRegistration then drops any
    // earlier observation.
    if ((dirtyFlags & 0x3fL) != 0) {
      if (viewModel != null) {
        // read viewModel.emptyState
        viewModelEmptyState = viewModel.getEmptyState();
      }
      updateRegistration(0, viewModelEmptyState);

      // 0x2f is every bit except 0x10, so fields 66 and 69 refresh title and message but not
      // visibility.
      if ((dirtyFlags & 0x2fL) != 0 && viewModelEmptyState != null) {
        // read viewModel.emptyState.title
        viewModelEmptyStateTitle = viewModelEmptyState.getTitle();
        // read viewModel.emptyState.message
        viewModelEmptyStateMessage = viewModelEmptyState.getMessage();
      }
      // 0x33 is 0x1, 0x2, 0x10 and 0x20. For example, a change to field 70 alone gives dirtyFlags
      // 0x10: visibility is read and applied, while 0x10 & 0x2f is 0, so bindState is skipped.
      if ((dirtyFlags & 0x33L) != 0 && viewModelEmptyState != null) {
        // read viewModel.emptyState.emptyStateVisibility
        viewModelEmptyStateEmptyStateVisibility = viewModelEmptyState.getEmptyStateVisibility();
      }
    }
    if ((dirtyFlags & 0x33L) != 0) {
      // With no view model or empty state, the default 0 is applied, which is View.VISIBLE.
      this.mboundView1.setVisibility(viewModelEmptyStateEmptyStateVisibility);
    }
    if ((dirtyFlags & 0x2fL) != 0) {
      // Title and message are null when the empty state is missing; the two trailing zeros are
      // passed unchanged.
      EmptyStateBindings.bindState(this.mboundView1, viewModelEmptyStateTitle, viewModelEmptyStateMessage, 0, 0);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
