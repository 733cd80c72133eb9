/*
 * Binds a LiveScoreCommentaryViewModel to a swipe-refresh screen holding a tournament flag button,
 * a tournament name text and a commentary RecyclerView. Setting the data, or a change on its
 * StatisticMatchItem, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, reads only the values the set bits need, and pushes them into
 * the views. The item is re-registered as observed field 0 on each pass, so property changes on
 * the current item arrive through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.RecyclerBindings;
import app.binding.ViewBindings;
import app.list.MRecycleAdapter;
import app.livescore.statistics.LiveScoreCommentaryViewModel;
import app.livescore.statistics.StatisticMatchItem;
import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.EmptyStateView;

public class EventListBinding extends SwipeListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The layout and empty-state views are found by id and placed at slots 4 and 5 of the
        // six-slot array that mapBindings returns. The constructor casts them from there and
        // passes them to the superclass.
        sViewsWithIds.put(ResourceIds.eventListLayout, 4);
        sViewsWithIds.put(ResourceIds.eventListEmptyState, 5);
    }

    public final CustomFontText mboundView2;
    public final RecyclerView mboundView3;
    public final CustomIconButton mboundView4;

    public EventListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public EventListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field: the StatisticMatchItem registered at local slot 0 in
        // executeBindings. Slot 0 of bindings is the root refresh layout.
        super(bindingComponent, root, 1
                , (EmptyStateView) bindings[5]
                , (LinearLayout) bindings[4]
                , (SwipeRefreshLayout) bindings[0]
        );
        this.mboundView2 = (CustomFontText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        // mboundView4 is read from slot 1, so the name's suffix is not its array index.
        this.mboundView4 = (CustomIconButton) bindings[1];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, but every mask in executeBindings includes 0x10, so
            // one pass refreshes the flag, the name and the adapter.
            mDirtyFlags = 0x10L;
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
        // Id 265 is the only variable accepted. Any other id returns false and changes nothing.
        if (265 == variableId) {
            setData((LiveScoreCommentaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setData(@Nullable LiveScoreCommentaryViewModel data) {
        this.data = data;
        synchronized (this) {
            // Bit 0x2 passes all three masks in executeBindings, so a new data object refreshes
            // the adapter, flag and name together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItem((StatisticMatchItem) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelItem(StatisticMatchItem ViewModelItem, int fieldId) {
        // Field id 0 sets 0x1, which passes both 0x17 and 0x1b and so rebinds flag and name. Ids
        // 252 and 251 each rebind just one view. Example: 252 sets 0x4; 0x4 & 0x17 is nonzero
        // while 0x4 & 0x1b and 0x4 & 0x12 are zero, so only the flag image is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 251) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being bound sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MRecycleAdapter viewModelCommentaryAdapter = null;
        StatisticMatchItem ViewModelItem = null;
        LiveScoreCommentaryViewModel data = this.data;
        String tournamentName = null;
        String tournamentFlag = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // The adapter depends only on data, so item-only bits (0x1, 0x4, 0x8) skip reading it.
            if ((dirtyFlags & 0x12L) != 0 && data != null) {
                viewModelCommentaryAdapter = data.getCommentaryAdapter();
            }

            if (data != null) {
                ViewModelItem = data.getStatisticMatchState();
            }
            // Registers the current item as observed field 0, replacing any earlier one. With null
            // data the item is null, and the flag and name stay null.
            updateRegistration(0, ViewModelItem);

            if ((dirtyFlags & 0x17L) != 0 && ViewModelItem != null) {
                tournamentFlag = ViewModelItem.getTournamentFlag();
            }
            if ((dirtyFlags & 0x1bL) != 0 && ViewModelItem != null) {
                tournamentName = ViewModelItem.getTournamentName();
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            ViewBindings.bindImageUrl(this.mboundView4, tournamentFlag);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, tournamentName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // With null data the adapter is null, and that null is passed on to bindLinearAdapter.
            RecyclerBindings.bindLinearAdapter(this.mboundView3, viewModelCommentaryAdapter);
        }
    }

    // Dirty flag bits: 0x1 item, 0x2 data, 0x4 item property 252, 0x8 item property 251, 0x10 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
