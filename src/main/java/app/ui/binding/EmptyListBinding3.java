/*
 * Binds a PreStatisticsViewModel to a recycler and an EmptyStateView. The recycler gets the
 * model's filter tabs adapter, and the empty-state view gets its title, message and visibility
 * from the model's EmptyStateViewState. setViewModel sets bit 0x2, and onChangeState, reached
 * through C for local field 0, turns property ids 0, 66, 69 and 70 into bits 0x1, 0x4, 0x8 and
 * 0x10. y sets 0x20 for a full pass, and j takes and clears the flags, then uses masks to update
 * only the views whose inputs changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.EmptyStateView;

import C1.f_2;
import C1.p_2;
import app.list.MRecycleAdapter;
import app.belvavio.inject.EmptyStateViewState;
import app.belvavio.inject.PreStatisticsViewModel;
import app.binding.EmptyStateBindings;
import app.binding.RecyclerBindings;

public class EmptyListBinding3 extends RecyclerListBinding5 {
  public static final p_2.i_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final EmptyStateView emptyState;

  /**
   * Starts at -1 so every bit is set; y then replaces it with 32 (0x20).
   */
  public long mDirtyFlags = -1L;
  public EmptyListBinding3(f_2 bindingComponent, View root) {
    // Three slots: 0 is the root layout, 1 the recycler and 2 the empty state view, matching the
    // casts in the next constructor.
    this(bindingComponent, root, B(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public EmptyListBinding3(f_2 bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count: the single slot that holds the empty state observed in j.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        );
    this.recyclerView.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyState = (EmptyStateView) bindings[2];
    this.emptyState.setTag(null);
    M(root);
    // invalidate flag values
    y();
  }
  @Override
  public void j() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelEmptyStateTitle = null;
    java.lang.String viewModelEmptyStateMessage = null;
    int viewModelEmptyStateEmptyStateVisibility = 0;
    MRecycleAdapter viewModelFilterTabs = null;

    PreStatisticsViewModel viewModel = this.viewModel;

    // 0x3f is the union of every bit, so any change enters this block. The empty state is re-read
    // and re-observed on each pass, even when only the tabs changed.
    if ((dirtyFlags & 0x3fL) != 0) {
      // 0x22 is the view-model bit plus the full-pass bit, so property changes on the empty state
      // never re-read the tabs.
      if ((dirtyFlags & 0x22L) != 0 && viewModel != null) {
        // read viewModel.filterTabs
        viewModelFilterTabs = viewModel.getFilterTabs();
      }

      EmptyStateViewState viewModelEmptyState = null;
      if (viewModel != null) {
        // read viewModel.emptyState
        viewModelEmptyState = viewModel.getEmptyState();
      }
      // observe the empty state as local field 0
      Q(0, viewModelEmptyState);

      // 0x2f = 0x1|0x2|0x4|0x8|0x20, so title and message refresh on property ids 0, 66 or 69 but
      // not on 70.
      if ((dirtyFlags & 0x2fL) != 0 && viewModelEmptyState != null) {
        viewModelEmptyStateTitle = viewModelEmptyState.getTitle();
        viewModelEmptyStateMessage = viewModelEmptyState.getMessage();
      }
      // 0x33 = 0x1|0x2|0x10|0x20. For example, a change to property 70 sets 0x10, which passes
      // this mask but fails 0x22 and 0x2f, so only visibility is re-applied.
      if ((dirtyFlags & 0x33L) != 0 && viewModelEmptyState != null) {
        // read viewModel.emptyState.emptyStateVisibility
        viewModelEmptyStateEmptyStateVisibility = viewModelEmptyState.getEmptyStateVisibility();
      }
    }
    if ((dirtyFlags & 0x22L) != 0) {
      RecyclerBindings.bindLinearAdapter(this.recyclerView, viewModelFilterTabs);
    }
    if ((dirtyFlags & 0x33L) != 0) {
      // With a null view model or empty state, the visibility stays 0, which is the value of
      // View.VISIBLE.
      this.emptyState.setVisibility(viewModelEmptyStateEmptyStateVisibility);
    }
    if ((dirtyFlags & 0x2fL) != 0) {
      // Title and message stay null when the view model or its empty state is null.
      EmptyStateBindings.bindState(this.emptyState, viewModelEmptyStateTitle, viewModelEmptyStateMessage, 0, 0);
    }
  }
  @Override
  public boolean w() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void y() {
    synchronized(this) {
      // Assigns 32 (0x20), which every mask in j includes, so the next pass refreshes all views.
      mDirtyFlags = 32L;
    }
    G();
  }
  @Override
  public boolean N(int variableId, Object variable)  {
    // Only 265 is recognized; other ids return false. A value of the wrong type for 265 throws
    // ClassCastException at the cast.
    switch (variableId) {
      // 265 is the id of the viewModel variable
      case 265 :
        setViewModel((PreStatisticsViewModel) variable);
        return true;
    }
    return false;
  }

  public void setViewModel(@Nullable PreStatisticsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 is in all three masks, so a new model refreshes the tabs, the text and the visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(265);
    super.G();
  }

  @Override
  public boolean C(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed slot; any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeState((EmptyStateViewState) object, fieldId);
    }
    return false;
  }
  private boolean onChangeState(EmptyStateViewState ViewModelEmptyState, int fieldId) {
    // Each handled id ORs in its own bit and returns true. Unknown ids leave the flags unchanged
    // and return false.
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
}
