/*
 * Binds a coupon screen to a SocialCouponViewModel, whose viewState drives the visibility of
 * several views, the title text, the empty-state texts and the list adapter. setItem(),
 * handleFieldChange() and invalidateAll() only set bits in mDirtyFlags under the lock and request
 * a rebind. executeBindings() later takes and clears those bits, re-registers viewState as the
 * observed slot 0, and recomputes and writes only the values whose mask meets a set bit. Changes
 * on the registered viewState come back through onFieldChange() into handleFieldChange(), closing
 * the loop.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.EmptyStateBindings;
import app.binding.RecyclerBindings;
import app.list.MRecycleAdapter;
import app.resources3.IdResources;
import app.ui.binding2.SocialCouponViewModel;
import app.ui.binding2.SocialPostState;

import com.milavo.android.ui.views.BallAnim;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.EmptyStateView;

public class CouponDetailBinding5 extends CouponListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Only the action bar, swipe layout and coupon button are looked up by id, at slots 8, 9 and
    // 10; slots 0 to 7 hold the views the bindings write to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.custom_actionbar_view, 8);
    sViewsWithIds.put(IdResources.swipe_layout, 9);
    sViewsWithIds.put(IdResources.coupon_button, 10);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Dirty bits: 0x1 is a whole-viewState change. 0x2 is a new item. 0x4, 0x8, 0x10, 0x20 and 0x40
   * are single viewState fields (see handleFieldChange). 0x80 is the full rebind set by invalidateAll().
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final BallAnim loadingAnim;

  @NonNull
  public final CustomFontText titleText;

  public CouponDetailBinding5(@NonNull DataBindingComponent component, @NonNull View view) {
    // 11 slots cover indices 0 through 10, one past the highest index the array constructor reads.
    this(component, view, mapBindings(component, view, 11, sIncludes, sViewsWithIds));
  }

  public CouponDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 matches the single slot 0 that onFieldChange() and the updateRegistration(0, ...) call in executeBindings() both use.
    super(bindingComponent, root, 1,
        (CouponButton) bindings[10],
        (CustomActionBarView) bindings[8],
        (CustomIconButton) bindings[1],
        (CustomIconButton) bindings[4],
        (RecyclerView) bindings[5],
        (SwipeRefreshLayout) bindings[9]);
    // Tags are cleared on every view this binding writes (slots 0 to 7); the action bar, swipe
    // layout and coupon button keep theirs.
    firstIconButton.setTag(null);
    this.secondIconButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (RelativeLayout) bindings[2];
    this.contentLayout.setTag(null);
    this.titleText = (CustomFontText) bindings[3];
    this.titleText.setTag(null);
    this.emptyState = (EmptyStateView) bindings[6];
    this.emptyState.setTag(null);
    this.loadingAnim = (BallAnim) bindings[7];
    this.loadingAnim.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // invalidateAll() comes after every field is assigned, so the rebind it schedules finds a
    // fully built binding.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the viewState registered in executeBindings(); a true result from
    // handleFieldChange() makes the library schedule a rebind, and any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return handleFieldChange((SocialPostState) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 265 is accepted, and its value must be a SocialCouponViewModel or the cast
    // throws ClassCastException; other ids return false so the caller knows nothing was set.
    if (265 == variableId) {
      setItem((SocialCouponViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SocialCouponViewModel item) {
    // The field is written before the dirty bit is set, so the pass triggered below reads the new
    // item.
    this.item = item;
    synchronized(this) {
      // Every mask tested in executeBindings() includes 0x2, so a new item refreshes every bound view, the
      // adapter included.
      mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock. A change arriving while executeBindings() runs then sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MRecycleAdapter itemAdapter = null;
    SocialCouponViewModel item = this.item;
    String viewStateIsSelectedItemCommentCount = null;
    int viewStateIsAvailableViewBase64ViewVISIBLEViewGONE = 0;
    String viewStatePrimaryTextString = null;
    String viewStateSecondaryTextText = null;
    int viewStateIsExpandedViewBase64ViewVISIBLEViewGONE = 0;
    int viewStateIsVisibleViewBase64ViewVISIBLEViewGONE = 0;
    int viewStateIsSelectedViewBase64ViewVISIBLEViewGONE = 0;
    SocialPostState viewState = null;

    // 0xff covers every bit that setItem(), handleFieldChange() and invalidateAll() can set, so
    // with no recorded change nothing is read and viewState stays unregistered-as-is.
    if ((dirtyFlags & 0xffL) != 0) {


        // Example: a commentCount change sets only 0x8; 0x8 & 0x82 is 0, so the adapter is not
        // fetched and its bind below is skipped too.
        if (((dirtyFlags & 0x82L) != 0) && (item != null)) {
          // read item.adapter
          itemAdapter = item.getAdapter();
        }
        // viewState is read on any change because updateRegistration() below needs the current
        // object even when only one of its fields changed.
        if (item != null) {
          // read item.viewState
          viewState = item.getViewState();
        }
      // Registers viewState in observed slot 0, or drops the registration when it is null; a new
      // object replaces the old listener, so changes on a previous viewState stop reaching
      // onFieldChange().
      updateRegistration(0, viewState);


        // The two texts have no field bit of their own, so they refresh only on a whole-viewState
        // change, a new item or a full rebind; with viewState null they stay null and are passed
        // as such to bindState().
        if (((dirtyFlags & 0x83L) != 0) && (viewState != null)) {
          // read item.viewState.primaryText
          viewStatePrimaryTextString = viewState.getPrimaryText();
          // read item.viewState.secondaryText
          viewStateSecondaryTextText = viewState.getSecondaryText();
        }
        // 0x87 joins the expanded field bit 0x4 with the shared bits 0x1, 0x2 and 0x80; with
        // viewState null the flag stays false and the views get View.GONE.
        if ((dirtyFlags & 0x87L) != 0) {
          boolean viewStateIsExpandedItem = false;
          if (viewState != null) {
            // read item.viewState.expanded
            viewStateIsExpandedItem = viewState.isExpanded();
          }
        if((dirtyFlags & 0x87L) != 0) {
          if(viewStateIsExpandedItem) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }


        // read !item.viewState.expanded ? View.GONE : View.VISIBLE
        viewStateIsExpandedViewBase64ViewVISIBLEViewGONE = ((viewStateIsExpandedItem) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: a visible change sets 0x40; 0x40 & 0xc3 is 0x40, while 0x87, 0x93, 0xa3, 0x8b,
        // 0x83 and 0x82 each give 0, so only this value and the loadingAnim write below are
        // refreshed.
        if ((dirtyFlags & 0xc3L) != 0) {
          boolean viewStateIsVisibleItem = false;
          if (viewState != null) {
            // read item.viewState.visible
            viewStateIsVisibleItem = viewState.isVisible();
          }
        if((dirtyFlags & 0xc3L) != 0) {
          if(viewStateIsVisibleItem) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }


        // read !item.viewState.visible ? View.GONE : View.VISIBLE
        viewStateIsVisibleViewBase64ViewVISIBLEViewGONE = ((viewStateIsVisibleItem) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0xa3 pairs the available field bit 0x20 with the shared bits, and its result drives
        // emptyState visibility below.
        if ((dirtyFlags & 0xa3L) != 0) {
          boolean viewStateIsAvailableItem = false;
          if (viewState != null) {
            // read item.viewState.available
            viewStateIsAvailableItem = viewState.isAvailable();
          }
        if((dirtyFlags & 0xa3L) != 0) {
          if(viewStateIsAvailableItem) {
                dirtyFlags |= 0x8000L;
          }
          else {
                dirtyFlags |= 0x4000L;
          }
        }


        // read !item.viewState.available ? View.GONE : View.VISIBLE
        viewStateIsAvailableViewBase64ViewVISIBLEViewGONE = ((viewStateIsAvailableItem) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x8b pairs the commentCount bit 0x8 with the shared bits; with viewState null the
        // string stays null and null goes to setText() below.
        if (((dirtyFlags & 0x8bL) != 0) && (viewState != null)) {
          // read item.viewState.commentCount
          viewStateIsSelectedItemCommentCount = viewState.getCommentCount();
        }
        // Mask 0x93 pairs the selected field bit 0x10 with the shared bits; its result decides
        // secondIconButton visibility.
        if ((dirtyFlags & 0x93L) != 0) {
          boolean viewStateIsSelectedItem = false;
          if (viewState != null) {
            // read item.viewState.selected
            viewStateIsSelectedItem = viewState.isSelected();
          }
        if((dirtyFlags & 0x93L) != 0) {
          if(viewStateIsSelectedItem) {
                dirtyFlags |= 0x2000L;
          }
          else {
                dirtyFlags |= 0x1000L;
          }
        }


        // read !item.viewState.selected ? View.GONE : View.VISIBLE
        viewStateIsSelectedViewBase64ViewVISIBLEViewGONE = ((viewStateIsSelectedItem) ? (View.VISIBLE) : (View.GONE));
        }
    }
    // Each write uses the same mask as the block that computed its value; otherwise it would push
    // a local still at its default, and an int default of 0 equals View.VISIBLE.
    if ((dirtyFlags & 0x87L) != 0) {

      this.firstIconButton.setVisibility(viewStateIsExpandedViewBase64ViewVISIBLEViewGONE);
      this.contentLayout.setVisibility(viewStateIsExpandedViewBase64ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x93L) != 0) {

      this.secondIconButton.setVisibility(viewStateIsSelectedViewBase64ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x8bL) != 0) {

      TextViewBindingAdapter.setText(this.titleText, viewStateIsSelectedItemCommentCount);
    }
    if ((dirtyFlags & 0xa3L) != 0) {

      this.emptyState.setVisibility(viewStateIsAvailableViewBase64ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x83L) != 0) {

      EmptyStateBindings.bindState(this.emptyState, viewStatePrimaryTextString, viewStateSecondaryTextText, 0, 0);
    }
    if ((dirtyFlags & 0xc3L) != 0) {

      this.loadingAnim.setVisibility(viewStateIsVisibleViewBase64ViewVISIBLEViewGONE);
    }
    // 0x82 leaves out 0x1, so a viewState change alone never rebinds the adapter; only a new item
    // or invalidateAll() does.
    if ((dirtyFlags & 0x82L) != 0) {

      RecyclerBindings.bindLinearAdapter(this.recyclerView, itemAdapter);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 is in every mask, so one call makes executeBindings() refresh every view.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  /**
   * Maps a viewState property id to one dirty bit and returns true so a rebind is scheduled;
   * unknown ids return false and cause no work. Read off the masks in executeBindings(): 101 sets
   * 0x4 (expanded), 45 sets 0x8 (commentCount), 102 sets 0x10 (selected), 70 sets 0x20 (available)
   * and 129 sets 0x40 (visible).
   */
  public final boolean handleFieldChange(SocialPostState viewState, int fieldId) {
    // fieldId 0 is the data binding library's id for a change to the whole observable, such as
    // notifyChange(), so it sets 0x1, which every mask includes.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 101) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 45) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 102) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 70) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 129) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }


}
