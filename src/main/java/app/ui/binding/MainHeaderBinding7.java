/*
 * Implements the main layout's binding, where only the header view is driven by data. It reads the
 * game helper from an EPozMainViewModel, then the helper's header item, and passes that item to
 * ViewBindings.bindMainHeader. Both the helper and the item are registered as observed local
 * fields, so a change on either sets dirty bits through onFieldChange() and schedules another
 * executeBindings() pass. setViewModel(), invalidateAll() and these callbacks all write
 * mDirtyFlags under the object lock. executeBindings() takes and clears the flags under the same
 * lock before reading anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.models.observables.MainHeaderViewItem;
import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.MainHeaderView;

import app.binding.ViewBindings;
import app.home.lists.MainBettingViewModel;
import app.obreren.viewmodel.EPozMainViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.IdResources;

/** Various UI bindings. */
public class MainHeaderBinding7 extends MainLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 through 15 come from view ids. Slot 0 is the root and slot 1 is the
        // MainHeaderView; neither is in the id map, and mapBindings is asked for 16 slots to cover
        // 0 through 15.
        sViewsWithIds.put(IdResources.topBarView, 2);
        sViewsWithIds.put(IdResources.emptyV, 3);
        sViewsWithIds.put(IdResources.categoryList, 4);
        sViewsWithIds.put(IdResources.favoriteLayout, 5);
        sViewsWithIds.put(IdResources.categoryGameCountLayout, 6);
        sViewsWithIds.put(IdResources.gameList, 7);
        sViewsWithIds.put(IdResources.gameCountLayout, 8);
        sViewsWithIds.put(IdResources.headerSearchEdit, 9);
        sViewsWithIds.put(IdResources.closeSearch, 10);
        sViewsWithIds.put(IdResources.leagueList, 11);
        sViewsWithIds.put(IdResources.itemList, 12);
        sViewsWithIds.put(IdResources.quickBetLayout, 13);
        sViewsWithIds.put(IdResources.betsList, 14);
        sViewsWithIds.put(IdResources.amountEdit, 15);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 header item, 0x2 game helper, 0x4 view model, 0x8 full rebind from invalidateAll(). The mask
     * 0xf in executeBindings() covers all of them.
     */
    public long mDirtyFlags = -1L;
    public MainHeaderBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public MainHeaderBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 holds the header item and 1 holds the game helper. Both are
        // registered through updateRegistration in executeBindings().
        super(bindingComponent, root, 2
, (BottomNavigation) bindings[15], (View) bindings[2], (EditText) bindings[9], (MainHeaderView) bindings[1], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[3], (RecyclerView) bindings[4], (RecyclerView) bindings[6], (RecyclerView) bindings[14], (RecyclerView) bindings[12], (ImageView) bindings[10], (RelativeLayout) bindings[7], (LinearLayout) bindings[13], (TextView) bindings[11]);

        // Clears the tags that the layout used to locate these two views, then stores this binding
        // on the root and schedules the first pass through invalidateAll().
        this.headerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Works on a snapshot of the flags, so a change that arrives mid-pass sets fresh bits and is
     * bound in the next pass rather than lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EPozMainViewModel viewModel = this.viewModel;
        MainHeaderViewItem headerItemMainBettingViewModelHeaderItem = null;
        MainBettingViewModel gameHelper = null;

        // Any of the four bits triggers the same full re-read. Example: after setViewModel() only
        // 0x4 is set, and 0x4 & 0xf is 4, so the helper and header item are re-read, re-registered
        // and passed on. With a null view model both stay null, both slots are registered with
        // null, and bindMainHeader receives null.
        long dirtyFlagsAndData = dirtyFlags & 0xfL;
        if (dirtyFlagsAndData != 0) {
            if (viewModel != null) {
                gameHelper = viewModel.getGameHelper();
            }
            // Registers the current helper, possibly null, in local field 1, which onFieldChange() routes to
            // onChangeItemState.
            updateRegistration(1, gameHelper);

            if (gameHelper != null) {
                headerItemMainBettingViewModelHeaderItem = gameHelper.getHeaderItem();
            }
            // Registers the header item in local field 0, which onFieldChange() routes to onChangeHeaderItem.
            updateRegistration(0, headerItemMainBettingViewModelHeaderItem);
        }

        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindings.bindMainHeader(this.headerView, headerItemMainBettingViewModelHeaderItem);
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

    /**
     * Overwrites the flags rather than ORing into them, leaving only 0x8; the full re-read in
     * executeBindings() covers everything the other bits would have triggered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Only id 265 is accepted, and the value is cast to EPozMainViewModel, so a value of another
     * type throws ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setViewModel((EPozMainViewModel) variable);
        } else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The case numbers must match the local field indexes passed to updateRegistration in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderItem((MainHeaderViewItem) object, fieldId);
            case 1 :
                return onChangeItemState((MainBettingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 is ignored and returns false, so no rebind follows. Returning true
     * lets ViewDataBinding request a rebind for the bit set here.
     */
    public final boolean onChangeHeaderItem(MainHeaderViewItem HeaderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemState(MainBettingViewModel ItemState, int fieldId) {
        // Id 0 marks the helper itself (0x2), and id 107 marks only the header item (0x1). executeBindings()
        // re-reads both for either bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the view-model bit, notifies listeners for id 265 and schedules a pass. The helper and
     * header-item registrations change only when that pass runs.
     */
    @Override
    public void setViewModel(@Nullable EPozMainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is covered by the 0xf mask in executeBindings().
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
}
