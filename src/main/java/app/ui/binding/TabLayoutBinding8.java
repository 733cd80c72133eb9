/*
 * Binds a statistics tab screen: a recycler view gets the view model's row adapter, and an
 * empty-state view gets title, message and visibility from the view model's empty-state object.
 * That object is observable; executeBindings registers it as local field 0 on each pass, and its
 * property changes arrive through onFieldChange, which sets one dirty bit per property. Each bit
 * drives only the views that depend on it, so one property change rebinds only those views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EmptyStateBindings;
import app.binding.RecyclerBindings;
import app.list.MRecycleAdapter;
import app.belvavio.inject.EmptyStateViewState;
import app.belvavio.inject.PreStatisticsViewModel;
import app.resources3.ResourceIds;

import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

/**
 * Flags: 0x1 emptyState replaced, 0x2 viewModel set, 0x4, 0x8 and 0x10 emptyState fields 66, 69
 * and 70, and 0x20 the initial refresh from invalidateAll().
 */
public class TabLayoutBinding8 extends TabLayoutBinding7 {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.vertical_webview, 3);
    sViewsWithIds.put(ResourceIds.sub_tab_layout, 4);
    sViewsWithIds.put(ResourceIds.separator, 5);
  }

  public final RelativeLayout root;
  public final RecyclerView recyclerView;
  public final EmptyStateView emptyStateView;

  /**
   * Starts at -1 and is set to 0x20 by the constructor's invalidateAll(); every access is under
   * synchronized(this).
   */
  public long mDirtyFlags = -1;

  public TabLayoutBinding8(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public TabLayoutBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is observed: index 0, the emptyState handled in onFieldChange().
    super(bindingComponent, root, 1
        , (BaseTabLayout) bindings[4]
        , (View) bindings[5]
        , (WebView) bindings[3]
        );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    this.emptyStateView = (EmptyStateView) bindings[2];
    this.emptyStateView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId,
      Object value) {
    boolean variableSet = true;
    switch (variableId) {
      case 265 :
        setViewModel((PreStatisticsViewModel) value);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  /**
   * Bit 0x2 is in every mask of executeBindings(), so a new view model rereads its empty-state
   * object and rebinds adapter, visibility and empty-state text.
   */
  @Override
  public void setViewModel(PreStatisticsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // Only local field 0 is observed; any other index reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyState((EmptyStateViewState) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyState(EmptyStateViewState EmptyState, int fieldId) {
    // fieldId 0 means the whole object changed and marks 0x1, while 66, 69 and 70 mark single
    // properties; any other id returns false, so the base class schedules no rebind for it.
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

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int emptyStateVisibility = 0;
    String emptyStateTitle = null;
    MRecycleAdapter viewModelRowAdapter = null;
    String emptyStateMessage = null;
    EmptyStateViewState emptyState = null;
    PreStatisticsViewModel viewModel = this.viewModel;

    // 0x3f covers every flag. emptyState is read again and passed to updateRegistration on each pass, even when
    // null.
    if ((dirtyFlags & 0x3fL) != 0) {
      // read viewModel.emptyState
      emptyState = viewModel != null ? viewModel.getEmptyState() : null;
      // Registering the current object, or null, moves observation to that instance, so changes on
      // a replaced empty state no longer reach onFieldChange.
      updateRegistration(0, emptyState);

      // 0x2f covers initial pass, view model, replaced object and fields 66 and 69; for example a
      // field 69 change sets 0x8, so only title and message are reread and bindState runs while
      // visibility and adapter stay as they are.
      if ((dirtyFlags & 0x2fL) != 0) {

        if (emptyState != null) {
          // read viewModel.emptyState.title
          emptyStateTitle = emptyState.getTitle();
          // read viewModel.emptyState.message
          emptyStateMessage = emptyState.getMessage();
        }
      }
      // 0x33 covers initial pass, view model, replaced object and field 70; a null emptyState
      // leaves visibility 0, which is View.VISIBLE.
      if ((dirtyFlags & 0x33L) != 0) {

        if (emptyState != null) {
          // read viewModel.emptyState.emptyStateVisibility
          emptyStateVisibility = emptyState.getEmptyStateVisibility();
        }
      }
      // The adapter depends only on the view model, so it is reread just for 0x2 and the initial
      // pass.
      if ((dirtyFlags & 0x22L) != 0) {

        if (viewModel != null) {
          // read viewModel.rowAdapter
          viewModelRowAdapter = viewModel.getRowAdapter();
        }
      }
    }
    if ((dirtyFlags & 0x22L) != 0) {
      RecyclerBindings.bindLinearAdapter(this.recyclerView, viewModelRowAdapter);
    }
    if ((dirtyFlags & 0x33L) != 0) {
      this.emptyStateView.setVisibility(emptyStateVisibility);
    }
    if ((dirtyFlags & 0x2fL) != 0) {
      EmptyStateBindings.bindState(this.emptyStateView, emptyStateTitle, emptyStateMessage, 0, 0);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }
}
