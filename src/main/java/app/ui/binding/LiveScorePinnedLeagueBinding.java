/*
 * Binds one pinned-league row: the row's league name, flag URL and pinned source go to the name
 * text, the logo and the icon. A click on the icon is sent, with the row and the position, to a
 * RowClickListener. Setters set bits in mDirtyFlags under this instance's lock and call
 * requestRebind(). executeBindings() reads and clears those bits and rewrites the three views
 * together. The row is not registered for property observation, so a change inside the same row
 * object reaches the views only through another setRow() or invalidateAll().
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewBindings;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.livescores.LiveScorePinnedLeagueRow;

public class LiveScorePinnedLeagueBinding extends LiveScorePinnedLeagueRowBinding implements IndexedClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * Null because all three child views are found by tag; they take slots 1 to 3 and the root
     * slot 0, matching the four slots passed to mapBindings().
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout mRootView;
    @NonNull
    public final CustomFontText mLeagueName;
    @Nullable
    public final View.OnClickListener mCallback;
    public long mDirtyFlags = -1;
    public LiveScorePinnedLeagueBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, LiveScorePinnedLeagueBinding.bindingComponent, LiveScorePinnedLeagueBinding.sViewsWithIds));
    }

    public LiveScorePinnedLeagueBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The 0 means no observed local fields, which matches onFieldChange() always returning
        // false.
        super(bindingComponent, root, 0, (CircularImageView)bindings[1],(ImageView)bindings[3]);
        this.logo.setTag(null);
        this.icon.setTag(null);
        this.mRootView = (RelativeLayout)bindings[0];
        this.mRootView.setTag(null);
        this.mLeagueName = (CustomFontText)bindings[2];
        this.mLeagueName.setTag(null);
        this.setRootTag(root);
        this.mCallback = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setter call during this pass
            // schedules a pass of its own.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LiveScorePinnedLeagueRow pinnedLeagueRow = this.mPinnedLeagueRow;
        String url = null;
        String leagueName = null;
        int n = 0;
        // Bit 0x1 comes from setRow() and 0x8 from invalidateAll(); either one rewrites all three
        // views.
        if ((0x9L & mDirtyFlags) != 0x0L && pinnedLeagueRow != null) {
            leagueName = pinnedLeagueRow.getLeagueName();
            n = pinnedLeagueRow.getPinnedSource();
            url = pinnedLeagueRow.getFlagUrl();
        }
        // With a null row, the views get a null URL, source 0 and null text rather than keeping
        // their old values.
        if ((0x9L & mDirtyFlags) != 0x0L) {
            ViewBindings.bindImageUrl(this.logo, url);
            ViewBindings.bindImageResource(this.icon, n);
            TextViewBindingAdapter.setText(this.mLeagueName, leagueName);
        }
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            // Only on the initial pass, since only invalidateAll() sets 0x8.
            this.icon.setOnClickListener(this.mCallback);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit that attaches the click listener.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (151 == variableId) {
            this.setRow((LiveScorePinnedLeagueRow)variable);
            return true;
        }
        if (177 == variableId) {
            this.setPosition((Integer)variable);
            return true;
        }
        if (43 != variableId) {
            return false;
        }
        this.setListener((RowClickListener)variable);
        return true;
    }
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields are registered, so no change is ever handled here.
        return false;
    }
    public void setListener(@Nullable final RowClickListener viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // executeBindings() never reads bit 0x4, and setPosition's 0x2 is likewise unread. The listener and
            // position are read only on click.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(@Nullable final LiveScorePinnedLeagueRow pinnedLeagueRow) {
        this.mPinnedLeagueRow = pinnedLeagueRow;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Only a new setRow() call marks 0x1; changes made inside the current row object do not.
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(@Nullable final Integer position) {
        this.mPosition = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(final int n, final View view) {
        // The index n is not used. Fields are read at click time, so row and position are the
        // latest and may be null. With no listener set, the click is dropped.
        final LiveScorePinnedLeagueRow pinnedLeagueRow = this.mPinnedLeagueRow;
        final Integer position = this.mPosition;
        final RowClickListener viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onRowClick(view, pinnedLeagueRow, position);
        }
    }
}
