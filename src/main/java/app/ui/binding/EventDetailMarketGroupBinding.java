/*
 * Binds one expandable market-group row: the group name goes to titleText, and the row's expanded
 * flag turns the icon to 0 or 180 degrees. A click on container is passed, with the row and the
 * position, to a RowClickListener. Setters and observed row property changes set bits in
 * mDirtyFlags under this instance's lock and call requestRebind(). executeBindings() then takes
 * and clears those bits and updates only the views they cover. The row is registered as observed
 * local field 0, so its property changes come back through onFieldChange() and onChangeRow().
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;
import app.resources3.IdResources;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.eventdetail.EventDetailMarketGroupRow;

public class EventDetailMarketGroupBinding extends EventDetailMarketGroupRowBinding implements IndexedClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 4 is found by id. Slots 1 to 3 are the views whose tags the constructor
        // clears, and together with the root they fill the five slots.
        sViewsWithIds.put(IdResources.groupItemLayout, 4);
    }

    @NonNull
    public final RelativeLayout mRootView;
    @Nullable
    public final View.OnClickListener mCallback;
    public long mDirtyFlags = -1;
    public EventDetailMarketGroupBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, EventDetailMarketGroupBinding.bindingComponent, EventDetailMarketGroupBinding.sViewsWithIds));
    }

    public EventDetailMarketGroupBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The 1 is the number of observed local fields; setRow() registers the row as field 0.
        super(bindingComponent, root, 1, (ImageView)bindings[3],(View)bindings[4],(CustomFontText)bindings[2],(RelativeLayout)bindings[1]);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.mRootView = (RelativeLayout)bindings[0];
        this.mRootView.setTag(null);
        this.setRootTag(root);
        // Assigned before invalidateAll() so that the pass for bit 0x20, which attaches mCallback, sees this
        // instance and not null.
        this.mCallback = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }
    @Override
    public void executeBindings() {
        long mDirtyFlags = 0L;
        int iconRotation = 0;
        synchronized (this) {
            // Copies the bits and clears the field in one locked step, so changes that land during
            // this pass set fresh bits and get a pass of their own.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EventDetailMarketGroupRow row = mMarketGroupRow;
        String groupName = null;
        boolean isExpanded = false;
        // 0x31: row or expanded state changed; 0x29: row or group name changed; 0x20: initial binding
        if ((0x39L & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                if (row != null) {
                    // A null row leaves isExpanded false, so the icon returns to 0 degrees, and
                    // the title, also left null, is cleared.
                    isExpanded = row.isExpanded();
                }
                if ((mDirtyFlags & 0x31L) != 0x0L) {
                    if (isExpanded) {
                        mDirtyFlags |= 0x80L;
                    }
                    else {
                        mDirtyFlags |= 0x40L;
                    }
                }
                if (isExpanded) {
                    // Example: if a row's expanded property (id 80) changes to true, only 0x10 is
                    // set. This branch runs and the icon turns to 180, while 0x29 & 0x10 is 0, so
                    // the title is left alone.
                    iconRotation = 180;
                }
            }
            if ((mDirtyFlags & 0x29L) != 0x0L && row != null) {
                groupName = row.getGroupName();
            }
        }
        // View.setRotation() exists only from API 11 on, hence the build check.
        if ((mDirtyFlags & 0x31L) != 0x0L && getBuildSdkInt() >= 11) {
            this.icon.setRotation((float)iconRotation);
        }
        if ((mDirtyFlags & 0x29L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, groupName);
        }
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            // Attached only on the pass after invalidateAll(); row changes never re-attach it.
            this.container.setOnClickListener(this.mCallback);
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
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Unknown ids return false so the caller learns this binding has no such variable.
        if (151 == variableId) {
            this.setRow((EventDetailMarketGroupRow)variable);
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
        if (localFieldId != 0) {
            return false;
        }
        // Only local field 0 is registered, by setRow(), so any other field id is not handled
        // here.
        return this.onChangeRow((EventDetailMarketGroupRow)object, fieldId);
    }
    /**
     * The second parameter is a changed property id, not dirty bits. Id 0 means every property
     * changed and is marked like a new row (0x1). Id 97 marks the group name (0x8), and id 80
     * marks the expanded state (0x10). Any other id returns false and schedules nothing.
     */
    public final boolean onChangeRow(final EventDetailMarketGroupRow eventDetailMarketGroupRow, final int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (mDirtyFlags == 97) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (mDirtyFlags == 80) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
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

    public void setRow(@Nullable final EventDetailMarketGroupRow marketGroupRow) {
        // Drops the observer on the previous row and listens to the new one as local field 0, so
        // its later property changes reach onChangeRow().
        this.updateRegistration(0, marketGroupRow);
        this.mMarketGroupRow = marketGroupRow;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 151 changed; requestRebind() then
        // schedules executeBindings().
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
        // The index n is ignored because there is a single callback. Fields are read at click
        // time, so the latest row and position are sent, and either may be null. With no listener
        // set, the click does nothing.
        final EventDetailMarketGroupRow marketGroupRow = this.mMarketGroupRow;
        final Integer position = this.mPosition;
        final RowClickListener viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onRowClick(view, marketGroupRow, position);
        }
    }
}
