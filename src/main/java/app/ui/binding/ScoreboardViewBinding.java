/*
 * Data-binding implementation that fills a scoreboard screen from a LiveScoreInfoViewModel. The
 * model's info state supplies the action button's text and visibility, the empty-state view's
 * visibility and message, and the item drawn by the custom scoreboard view. The view model is a
 * plain variable, while the state object and its scoreboard item are observed in local field slots
 * 0 and 1, so their notifications arrive through onFieldChange. Every change only sets a bit in
 * mDirtyFlags; executeBindings then re-reads through the view model and updates just the views
 * whose mask matches. The web view is mapped by id but not bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milavo.android.models.observables.CustomScoreboardViewItem;
import com.milavo.android.ui.views.CustomScoreboardView;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.MisliButton;

import app.binding.EmptyStateBindings;
import app.binding.ViewBindings;
import app.resources3.ResourceIds;
import app.scoreboard.ScoreboardData;
import livescoreinfo.LiveScoreInfoViewModel;

public class ScoreboardViewBinding
  extends AbstractScoreboardBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final RelativeLayout mboundView0;
  
  static
  {
    // Only the web view is found by id, into slot 4; slots 0 to 3 come from layout tags.
    sViewsWithIds.put(ResourceIds.webView, 4);
  }
  
  public ScoreboardViewBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Slot 0 is the state object and slot 1 the scoreboard item; other slots report no change.
    if (localFieldId != 0)
    {
      if (localFieldId != 1) {
        return false;
      }
      return onItemChanged((CustomScoreboardViewItem)object, fieldId);
    }
    return onScoreboardChanged((ScoreboardData)object, fieldId);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    if (265 == variableId)
    {
      setViewModel((LiveScoreInfoViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(LiveScoreInfoViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }
  
  /**
   * Bits set here: 0x1 whole state, 0x2 field 58, 0x8 field 239, 0x10 field 32, 0x20 field 68,
   * 0x40 field 70. Elsewhere, 0x4 marks the view model and 0x80 a full rebind.
   */
  public final boolean onScoreboardChanged(ScoreboardData scoreboardData, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    if (fieldId == 58)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    if (fieldId == 239)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
        return true;
      }
    }
    if (fieldId == 32)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
        return true;
      }
    }
    if (fieldId == 68)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 32L;
        return true;
      }
    }
    if (fieldId == 70)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 64L;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onItemChanged(CustomScoreboardViewItem item, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        // An item change shares bit 0x2 with state field 58, so either one refreshes only the
        // scoreboard view.
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    LiveScoreInfoViewModel viewModel = this.viewModel;
    int emptyStateVisibility;
    CustomScoreboardViewItem scoreboardItem;
    String emptyMessage;
    int actionButtonVisibility;
    String title;
    // 0xFF is the union of every source bit. When none is set, nothing is read, and the apply
    // steps below also skip.
    if ((0xFFL & dirtyFlags) != 0L)
    {
      ScoreboardData scoreboardData;
      if (viewModel != null) {
        scoreboardData = viewModel.getInfoState();
      } else {
        scoreboardData = null;
      }
      // The state is re-registered on every pass, so replacing the view model or its state moves
      // observation to the current object.
      updateRegistration(0, scoreboardData);
      // Each mask below is 0x85 (state, view model, full rebind) plus one field bit. Example: a
      // field-70 change gives 0x40, which matches only 0xC5, so only the empty state's visibility
      // is recomputed and set.
      long emptyStateDirty = dirtyFlags & 0xC5L;
      actionButtonVisibility = View.GONE;
      if (emptyStateDirty != 0L)
      {
        // A null state or a null flag unboxes to false, which hides the empty state.
        boolean showEmptyState = ViewDataBinding.safeUnbox(scoreboardData != null ? scoreboardData.getShowEmptyState() : null);
        if (emptyStateDirty != 0L) {
          dirtyFlags |= showEmptyState ? 2048L : 1024L;
        }
        if (!showEmptyState) {
          emptyStateVisibility = View.GONE;
        } else {
          emptyStateVisibility = View.VISIBLE;
        }
      }
      else
      {
        emptyStateVisibility = 0;
      }
      // The state's title is shown as the action button's text; there is no separate title view.
      title = (dirtyFlags & 0x8DL) != 0L && scoreboardData != null ? scoreboardData.getTitle() : null;
      long actionButtonDirty = dirtyFlags & 0x95L;
      if (actionButtonDirty != 0L)
      {
        // Visibility starts at GONE and becomes VISIBLE only for a true flag, so a null state
        // hides the button.
        boolean showActionButton = ViewDataBinding.safeUnbox(scoreboardData != null ? scoreboardData.getShowActionButton() : null);
        if (actionButtonDirty != 0L) {
          dirtyFlags |= showActionButton ? 512L : 256L;
        }
        if (showActionButton) {
          actionButtonVisibility = View.VISIBLE;
        }
      }
      else
      {
        actionButtonVisibility = 0;
      }
      if ((dirtyFlags & 0x87L) != 0L)
      {
        if (scoreboardData != null) {
          scoreboardItem = scoreboardData.getScoreboardItem();
        } else {
          scoreboardItem = null;
        }
        // The item is re-registered in slot 1 whenever its mask is dirty. That mask includes every
        // state or view model change, so observation follows the current item.
        updateRegistration(1, scoreboardItem);
      }
      else
      {
        scoreboardItem = null;
      }
      emptyMessage = (dirtyFlags & 0xA5L) != 0L && scoreboardData != null ? scoreboardData.getEmptyMessage() : null;
    }
    else
    {
      // These are placeholder values only: every apply step below is guarded by a mask that is
      // zero in this branch.
      emptyStateVisibility = 0;
      actionButtonVisibility = 0;
      emptyMessage = null;
      scoreboardItem = null;
      title = null;
    }
    if ((0x8DL & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.actionButton, title);
    }
    if ((dirtyFlags & 0x95L) != 0L) {
      this.actionButton.setVisibility(actionButtonVisibility);
    }
    if ((dirtyFlags & 0xC5L) != 0L) {
      this.emptyState.setVisibility(emptyStateVisibility);
    }
    if ((dirtyFlags & 0xA5L) != 0L) {
      EmptyStateBindings.bindState(this.emptyState, null, emptyMessage, 0, 0);
    }
    if ((dirtyFlags & 0x87L) != 0L) {
      ViewBindings.bindCustomScoreboard(this.scoreboard, scoreboardItem);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x80 is part of every mask, so a full invalidation re-reads and reapplies all five
      // bindings.
      this.mDirtyFlags = 128L;
    }
    requestRebind();
  }
  
  public ScoreboardViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Two local field slots serve the observed state and item. Index 0 is the root layout, 1 the
    // scoreboard, 2 the action button, 3 the empty state and 4 the web view.
    super(bindingComponent, root, 2, (MisliButton)bindings[2], (EmptyStateView)bindings[3], (CustomScoreboardView)bindings[1], (WebView)bindings[4]);
    this.actionButton.setTag(null);
    this.emptyState.setTag(null);
    this.mboundView0 = ((RelativeLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.scoreboard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
