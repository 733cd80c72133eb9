/*
 * Binds a LiveScoreViewModel handler to a RecyclerView and an EmptyStateView. setHandler and
 * change callbacks from the handler's filter-state holder set bits in mDirtyFlags. executeBindings
 * snapshots and clears those bits, then re-reads only the values the set bits cover. The holder is
 * observed through local field slot 0, which is re-registered on every rebind so a new holder
 * replaces the old one. The adapter, the empty-state visibility and the empty-state title, message
 * and icon are each written only when their bit mask matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EmptyStateBindings;
import app.binding.RecyclerBindings;
import app.mapper.LiveScoreFilterHolder;
import app.mapper.LiveScoreViewModel;
import app.list.MRecycleAdapter;

import com.milavo.android.ui.views.EmptyStateView;

public class EmptyStateRecyclerBinding extends ExpandableItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    // Bit flags of the bound values that changed since the last executeBindings()
    public long mDirtyFlags;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyStateView state;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((LiveScoreFilterHolder) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // setVariable accepts only this ID and returns false for others; setHandler notifies with
        // the same ID.
        if (265 != variableId) {
            return false;
        }
        setHandler((LiveScoreViewModel) variable);
        return true;
    }

    @Override
    public void setHandler(@Nullable LiveScoreViewModel liveScoreViewModel) {
        // The handler itself is not registered for changes; only its filter-state holder is,
        // inside executeBindings.
        this.handler = liveScoreViewModel;
        synchronized (this) {
            // Bit 2 lies in the adapter mask 34 and in both empty-state masks 51 and 47, so a new
            // handler refreshes every view.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    /**
     * Maps holder field IDs to bits: 0 to 1, 66 to 4, 69 to 8 and 72 to 16. Returning true asks
     * for a rebind, and unknown IDs return false. For example, ID 72 sets bit 16, which lies in
     * mask 51 but not in 47, so only the empty-state visibility is re-applied.
     */
    public final boolean onChangeViewModel(LiveScoreFilterHolder liveScoreFilterHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 66) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == 69) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId != 72) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        int stateVisibility;
        String titleText;
        String messageText;
        int iconRes;
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change arriving during
            // the rebind sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveScoreViewModel liveScoreViewModel = this.handler;
        MRecycleAdapter recyclerViewAdapterObservableField = null;
        int stateVisibilityField = 0;
        // 63 is bits 1 through 32 together; when none is set, none of the three views is written.
        if ((63 & dirtyFlags) != 0) {
            // 34 is bits 2 and 32, so the adapter is re-fetched only after a handler change or
            // invalidateAll. With a null handler, null reaches bindLinearAdapter.
            if ((dirtyFlags & 34) != 0 && liveScoreViewModel != null) {
                recyclerViewAdapterObservableField = liveScoreViewModel.getAdapter();
            }
            // The holder is fetched and registered whenever any bit is set, so slot 0 tracks the
            // current handler's holder, or nothing when the handler is null.
            LiveScoreFilterHolder stateFilterStateObservableField = liveScoreViewModel != null ? liveScoreViewModel.getFilterState() : null;
            updateRegistration(0, stateFilterStateObservableField);
            if ((51 & dirtyFlags) != 0) {
                boolean stateVisibleBoolean = stateFilterStateObservableField != null ? stateFilterStateObservableField.isStateVisible() : false;
                if ((51 & dirtyFlags) != 0) {
                    dirtyFlags |= stateVisibleBoolean ? 128L : 64L;
                }
                // A null holder counts as not visible, so the empty state becomes GONE.
                stateVisibilityField = stateVisibleBoolean ? View.VISIBLE : View.GONE;
            }
            // 47 is bits 1, 2, 4, 8 and 32. With a null holder, bindState receives null title and
            // message and icon 0.
            if ((47 & dirtyFlags) != 0) {
                if (stateFilterStateObservableField != null) {
                    titleText = stateFilterStateObservableField.getTitle();
                    iconRes = stateFilterStateObservableField.getIconRes();
                    stateVisibility = stateVisibilityField;
                    messageText = stateFilterStateObservableField.getMessage();
                } else {
                    iconRes = 0;
                    messageText = null;
                    stateVisibility = stateVisibilityField;
                    titleText = null;
                }
            } else {
                stateVisibility = stateVisibilityField;
                iconRes = 0;
                messageText = null;
                titleText = null;
            }
        } else {
            messageText = null;
            titleText = null;
            iconRes = 0;
            stateVisibility = 0;
        }
        if ((34 & dirtyFlags) != 0) {
            RecyclerBindings.bindLinearAdapter(this.recyclerView, recyclerViewAdapterObservableField);
        }
        // Each write uses the same mask its value was computed under, so the placeholder zeros
        // assigned above are never applied.
        if ((51 & dirtyFlags) != 0) {
            this.state.setVisibility(stateVisibility);
        }
        if ((dirtyFlags & 47) != 0) {
            EmptyStateBindings.bindState(this.state, titleText, messageText, 0, iconRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the bit no holder callback sets, and it lies in masks 34, 51 and 47, so the
            // next rebind refreshes all three views.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    public EmptyStateRecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 1 is the local field count, matching the single observed holder slot.
        super(bindingComponent, view, 1, (RelativeLayout) bindings[0]);
        // invalidateAll below replaces this -1 with 32 before any rebind runs.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.state = (EmptyStateView) bindings[2];
        this.state.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EmptyStateRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: root, recycler and empty state. sViewsWithIds is null, so no ID table is
        // supplied to mapBindings.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
}
