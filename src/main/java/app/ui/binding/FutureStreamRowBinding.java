/*
 * Binds one list row for an upcoming stream. It fills league, event name, date and time texts, a
 * drawable taken from the row's sport type icon string, a badge shown only for a stream with a
 * nonzero sgId, and selected states from the row's notified flag. The row is registered as an
 * observed field, so its property changes reach onFieldChange() and set dirty bits, while the
 * three setters set their own bits and request a rebind. executeBindings() reads the accumulated
 * bits once and updates only the views they cover. Clicks on the container and the badge come back
 * through IndexedClickListener to onIndexClicked(), which forwards them to the current
 * RowClickListener.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.binding.ViewBindings;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import com.milavo.android.models.LiveStream;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.livescores.FutureStreamRow;

public class FutureStreamRowBinding extends StreamRowBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final View.OnClickListener infoClickListener;
    public final View.OnClickListener rowClickListener;
    /**
     * Bit layout: 0x1 row replaced, 0x2 position, 0x4 listener, 0x8 the row's property 164, 0x10
     * full rebind. The value starts at -1 until invalidateAll() sets 0x10.
     */
    public long mDirtyFlags = -1L;

    public FutureStreamRowBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the bindings array size, covering slots 0 to 6. sViewsWithIds is null, so no view
        // is located through an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FutureStreamRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The row is the one observed field, at index 0, and onFieldChange()
        // dispatches on that index.
        super(bindingComponent, root,
                1, (CustomFontText) bindings[4], (ImageView) bindings[6], (RelativeLayout) bindings[0],
                (ImageView) bindings[5], (CustomFontText) bindings[3], (CustomFontText) bindings[2], (CustomFontText) bindings[1]);
        this.title.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.badge.setTag(null);
        this.subtitle.setTag(null);
        this.subtitleTwo.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 return as sourceId in _internalCallbackOnClick. Both listeners exist before
        // invalidateAll() requests the first bind that attaches them.
        infoClickListener = new IndexedClickListener(this, 2);
        rowClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 marks the initial bind. It is the only bit that makes executeBindings() attach the click
            // listeners.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Binding variable ids: 151 row, 177 position, 43 listener
        switch (variableId) {
            case 151: {
                setRow((FutureStreamRow) variable);
                break;
            }
            case 177: {
                setPosition((Integer) variable);
                break;
            }
            case 43: {
                setListener((RowClickListener) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setRow(FutureStreamRow row) {
        // Index 0 here must match case 0 in onFieldChange().
        updateRegistration(0, row);
        this.mItem = row;
        synchronized (this) {
            // Bit 0x1 lies in both masks 0x11 and 0x19, so a new row refreshes every text, the
            // badge visibility and the selected states.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Position and listener are read only at click time. Their bits 0x2 and 0x4 fall outside
        // every mask tested in executeBindings(), so setting them changes no view.
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    public void setListener(RowClickListener listener) {
        this.mViewModel = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRow((FutureStreamRow) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeRow(FutureStreamRow row, int fieldId) {
        // fieldId 0 stands for a change of the whole object, so it sets the same bit as setRow().
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // 164 is the id of the row's notified property
        if (fieldId == 164) {
            // Bit 0x8 lies only in mask 0x19. A change to property 164 alone re-reads
            // getNotified() and updates the selected states, leaving texts and visibility as they
            // are.
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FutureStreamRow row = this.mItem;
        LiveStream rowStream = null;
        String rowItemSportTypeIcon = null;
        String rowItemLeagueName = null;
        String rowItemEventName = null;
        String rowItemEventDate = null;
        String rowItemEventTime = null;
        int badgeVisibility = 0;
        boolean rowNotified = false;
        // Worked case: after onChangeRow sets only 0x8, mask 0x19 matches but 0x11 does not, so
        // the texts are skipped and only rowNotified is read. The initial 0x10 matches all three
        // masks.
        if ((dirtyFlags & 0x19L) != 0L) {
            if ((dirtyFlags & 0x11L) != 0L) {
                // With a null row every string stays null and rowStream stays null, so the texts
                // are set to null and the badge becomes GONE.
                if (row != null) {
                    rowItemSportTypeIcon = row.getSportTypeIcon();
                    rowItemLeagueName = row.getLeagueName();
                    rowItemEventName = row.getEventName();
                    rowItemEventDate = row.getEventDate();
                    rowStream = row.getStream();
                    rowItemEventTime = row.getEventTime();
                }
                // The badge is hidden when there is no stream or its sgId is 0
                boolean rowStreamSgIdIsZero = (rowStream != null ? rowStream.sgId : 0) == 0;
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= rowStreamSgIdIsZero ? 0x40L : 0x20L;
                }
                // For example, a stream with sgId 12 gives VISIBLE, while sgId 0 gives GONE.
                badgeVisibility = rowStreamSgIdIsZero ? View.GONE : View.VISIBLE;
            }
            if (row != null) {
                rowNotified = row.getNotified();
            }
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            ViewBindings.bindDrawableFromUrl(title, rowItemSportTypeIcon);
            TextViewBindingAdapter.setText(title, rowItemLeagueName);
            this.badge.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(subtitle, rowItemEventName);
            TextViewBindingAdapter.setText(subtitleTwo, rowItemEventTime);
            TextViewBindingAdapter.setText(value, rowItemEventDate);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindings.bindSelected(icon, rowNotified);
            ViewBindings.bindSelected(badge, rowNotified);
        }
        // The listeners are attached only on a 0x10 pass, which comes from construction or
        // invalidateAll(). Later passes keep them, because row, position and listener are read at
        // click time.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.container.setOnClickListener(rowClickListener);
            this.badge.setOnClickListener(infoClickListener);
        }
    }

    @Override
    public final void onIndexClicked(int sourceId, View view) {
        // Because these fields are read at click time, a click uses whatever row, position and
        // listener were set last, even if no rebind has run since.
        RowClickListener listener = this.mViewModel;
        Integer positionValue = this.mPosition;
        FutureStreamRow rowValue = this.mItem;
        // Source 2 is the badge and source 1 the container. Both branches make the same call, so
        // the receiver tells them apart only by the clicked view. A null listener drops the click.
        switch (sourceId) {
            case 2: {
                if (listener != null) {
                    listener.onRowClick(view, rowValue, positionValue);
                }
                break;
            }
            case 1: {
                if (listener != null) {
                    listener.onRowClick(view, rowValue, positionValue);
                }
                break;
            }
        }
    }
}
