package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import adapters.ViewBindingAdapters;
import callback.BindingClickListener;
import listeners.RowCallback;

import com.milavo.android.models.LiveStream;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.livescores.FutureStreamRow;

/**
 * Binding for a future live-stream row that also receives the clicks of its two listeners.
 * sViewsWithIds is null, so all 7 slots (0 to 6) are taken without an id map.
 */
public class FutureStreamRowBinding extends StreamRowBinding implements BindingClickListener.ClickCallback {

    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final View.OnClickListener infoClickListener;
    public final View.OnClickListener rowClickListener;
    public long mDirtyFlags = -1L;

    public FutureStreamRowBinding(C1.f_2 bindingComponent, View root) {
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FutureStreamRowBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The row is the one observed field, at index 0, and C()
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
        M(root);
        // Ids 2 and 1 return as sourceId in _internalCallbackOnClick. Both listeners exist before
        // y() requests the first bind that attaches them.
        infoClickListener = new BindingClickListener(this, 2);
        rowClickListener = new BindingClickListener(this, 1);
        y();
    }

    @Override
    public void y() {
        synchronized (this) {
            // 0x10 marks the initial bind. It is the only bit that makes j() attach the click
            // listeners.
            mDirtyFlags = 0x10L;
        }
        G();
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean N(int variableId, Object variable) {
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
                setListener((RowCallback) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setRow(FutureStreamRow row) {
        // Index 0 here must match case 0 in C().
        Q(0, row);
        this.item = row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.G();
    }

    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Position and listener are read only at click time. Their bits 0x2 and 0x4 fall outside
        // every mask tested in j(), so setting them changes no view.
        notifyPropertyChanged(177);
        super.G();
    }

    public void setListener(RowCallback listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.G();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRow((FutureStreamRow) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeRow(FutureStreamRow row, int fieldId) {
        // fieldId 0 means the whole row changed, so all row-derived views are refreshed (0x1).
        // Property 164 only re-reads notified (0x8).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // 164 is the id of the row's notified property
        if (fieldId == 164) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FutureStreamRow row = this.item;
        LiveStream rowStream = null;
        String rowItemSportTypeIcon = null;
        String rowItemLeagueName = null;
        String rowItemEventName = null;
        String rowItemEventDate = null;
        String rowItemEventTime = null;
        int badgeVisibility = 0;
        boolean rowNotified = false;
        // 0x19 is 0x10, 0x8 and 0x1 combined, and each of these re-reads notified. 0x11 leaves out
        // 0x8. With flags 0x8, 0x8 & 0x11 is 0, so only the two bindSelected calls run.
        if ((dirtyFlags & 0x19L) != 0L) {
            if ((dirtyFlags & 0x11L) != 0L) {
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
                badgeVisibility = rowStreamSgIdIsZero ? View.GONE : View.VISIBLE;
            }
            if (row != null) {
                // For a null row, notified stays false and icon and badge are shown unselected.
                rowNotified = row.getNotified();
            }
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            ViewBindingAdapters.bindDrawableFromUrl(title, rowItemSportTypeIcon);
            D1.d_2.h(title, rowItemLeagueName);
            this.badge.setVisibility(badgeVisibility);
            D1.d_2.h(subtitle, rowItemEventName);
            D1.d_2.h(subtitleTwo, rowItemEventTime);
            D1.d_2.h(value, rowItemEventDate);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindingAdapters.bindSelected(icon, rowNotified);
            ViewBindingAdapters.bindSelected(badge, rowNotified);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Listeners are attached only on the 0x10 pass, so replacing the row does not reattach
            // them.
            this.container.setOnClickListener(rowClickListener);
            this.badge.setOnClickListener(infoClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        RowCallback listener = this.listener;
        Integer positionValue = this.position;
        FutureStreamRow rowValue = this.item;
        // Both sources pass the current row and position to the same onRowClick, and only the view
        // differs. Position may still be null if never set. With no listener the click is ignored.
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
