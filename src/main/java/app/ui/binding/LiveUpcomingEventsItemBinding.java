/*
 * Binds one row of a live or upcoming events list. A LiveUpcomingEventsRow fills a title that
 * includes its event count and chooses a live or upcoming icon, and taps on the row are forwarded,
 * with the row and its position, to a RowClickListener. Each setter stores its value in an
 * inherited field, sets a dirty bit and requests a rebind. Later, executeBindings() reads and
 * clears the bits under the same lock and updates only the views those bits cover. The bits are
 * 0x1 for the row, 0x2 for the position, 0x4 for the listener and 0x8 for the initial pass.
 */
package app.ui.binding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.resources3.DrawableResources;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.LiveUpcomingEventsRow;

public class LiveUpcomingEventsItemBinding extends LiveEventRowBinding implements IndexedClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds the events container, which has no binding tag. Slots 0 to 2 come from
        // tagged views.
        sViewsWithIds.put(ResourceIds.eventsContainer, 3);
    }

    public final View.OnClickListener rowClickListener;
    public final ImageView iconView;
    public long mDirtyFlags = -1L;

    public LiveUpcomingEventsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LiveUpcomingEventsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (RelativeLayout) bindings[0]
                , (CustomFontText) bindings[2]
        );
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        // The 1 is passed back as the index to onIndexClicked, which ignores it. The same listener
        // instance is reused for every rebind.
        this.rowClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each recognised id goes to its setter, which reports the same id through
        // notifyPropertyChanged. Any other id returns false without storing anything.
        if (151 == variableId) {
            setRow((LiveUpcomingEventsRow) variable);
        } else if (177 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (43 == variableId) {
            setListener((RowClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(RowClickListener listener) {
        // Only the dirty bit changes here. No view depends on the listener, because onIndexClicked
        // reads it at tap time.
        this.mHandler = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(LiveUpcomingEventsRow row) {
        this.mRow = row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(java.lang.Integer position) {
        // No view shows the position. Its bit only makes hasPendingBindings() report true until
        // the next pass.
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onIndexClicked(int index, View callbackArg_0) {
        // localize variables for thread safety
        // row
        LiveUpcomingEventsRow row = this.mRow;
        // position
        java.lang.Integer position = this.mPosition;
        // listener.onRowClick(view, row, position)
        RowClickListener listener = this.mHandler;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);
        // A tap with no listener set is dropped. The row and position passed on are whatever the
        // fields hold at tap time, even if a rebind is still pending.
        if (listenerJavaLangObjectNull) {
            // listener.onRowClick(view, row, position)
            listener.onRowClick(callbackArg_0, row, position);
        }
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the bits together under the lock means that a setter running during
        // the pass sets a fresh bit and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // row
        LiveUpcomingEventsRow row = this.mRow;
        // title followed by the event count in brackets
        String titleAndCount = null;
        // icon for live or upcoming events
        Drawable iconDrawable = null;

        // Runs when the row changed (0x1) or on the initial pass (0x8). A change to the position
        // or the listener alone leaves the title and icon untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            // row.getEventCount()
            String rowGetEventCount = null;
            // row.hasLiveEvent()
            boolean rowHasLiveEvent = false;

            if (row != null) {
                // row.getTitle()
                titleAndCount = row.getTitle();
                rowGetEventCount = row.getEventCount();
                rowHasLiveEvent = row.hasLiveEvent();
            }

            // The 0x10 and 0x20 bits are set only in the local copy, and nothing below reads them.
            if ((dirtyFlags & 0x9L) != 0) {
                if (rowHasLiveEvent) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // iconRes
            int iconRes;
            // A null row leaves rowHasLiveEvent false, so the upcoming icon is shown.
            if (rowHasLiveEvent) {
                iconRes = DrawableResources.liveEventIcon;
            } else {
                iconRes = DrawableResources.upcomingEventIcon;
            }
            iconDrawable = AppCompatResources.getDrawable(iconView.getContext(), iconRes);

            // Puts the count in brackets after the title. For example, title Football with count
            // 12 becomes Football (12).
            titleAndCount = (titleAndCount) + (" (") + (rowGetEventCount) + (")");
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener is attached only on the initial pass, because the same instance
            // serves every later row and position.
            this.contentLayout.setOnClickListener(rowClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleAndCount);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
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
        synchronized (this) {
            // 0x8 marks the initial pass, so the first executeBindings() binds the click listener, the title and
            // the icon.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }
}
