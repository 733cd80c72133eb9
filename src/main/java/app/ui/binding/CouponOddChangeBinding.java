/*
 * Binds one row of a list of odd changes on a coupon. Setters store the row, its position and a
 * click handler, mark dirty bits and ask for a rebind, and executeBindings later copies the row's
 * texts, icons and visibility onto the views. Clicks on the container go through an indexed click
 * listener back into onIndexClicked, which passes the current row and position to the handler. The
 * dirty bit mask is shared state guarded by synchronizing on the binding, so setters on one thread
 * and a binding pass on another see consistent flags.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.MultipleCouponOddChangeEventRow;

import app.binding.ViewBindings;
import app.ui.listeners.IndexedClickListener;

public class CouponOddChangeBinding extends OddChangeItemBinding implements IndexedClickListener.ClickCallback {
    public final CustomFontText eventNameText;

    public final CustomFontText marketNameText;

    public final ImageView statusIconImage;
    /**
     * Created once in the constructor with index 1 and attached to the container on a full rebind;
     * it calls back into onIndexClicked.
     */
    public final View.OnClickListener rowClickListener;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    // Bits: 1 row, 2 position, 4 click handler, 8 full rebind.
    public long dirtyFlags;

    static {
        // With no included layouts and no id map, mapBindings fills its seven slots from the
        // views' binding tags alone, with slot 0 as the root container.
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray mapping = null;
        includedLayouts = includes;
        viewIdMap = mapping;
    }

    public CouponOddChangeBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 7, includedLayouts, viewIdMap));
    }

    public CouponOddChangeBinding(DataBindingComponent component, View rootView, Object[] mapped) {
        // Slot 3 is the image, slot 0 the container layout, and slots 4 and 5 two texts passed to
        // the parent's constructor.
        super(component, rootView, 0, (ImageView) mapped[3], (LinearLayout) mapped[0], (CustomFontText) mapped[4], (CustomFontText) mapped[5]);
        // All bits are set until invalidateAll, at the end of construction, narrows the mask to
        // the full-rebind bit.
        this.dirtyFlags = -1L;
        // The tags carried the markers mapBindings used to find each view, and they are cleared
        // once every view has been found.
        this.iconView.setTag(null);
        this.containerLayout.setTag(null);
        this.eventNameText = (CustomFontText) mapped[1];
        this.eventNameText.setTag(null);
        this.marketNameText = (CustomFontText) mapped[2];
        this.marketNameText.setTag(null);
        this.statusIconImage = (ImageView) mapped[6];
        this.statusIconImage.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(rootView);
        this.rowClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each recognised variable id routes to its typed setter and returns true; any other id
        // returns false so the caller knows the variable was not applied, and a value of the wrong
        // type throws ClassCastException from the cast.
        if (151 == variableId) {
            setRow((MultipleCouponOddChangeEventRow) variable);
            return true;
        }
        if (177 == variableId) {
            setPosition((Integer) variable);
            return true;
        }
        if (43 == variableId) {
            setClickHandler((app.ui.listeners.RowClickListener) variable);
            return true;
        }
        return false;
    }

    /**
     * Stored in the inherited viewModel field; its dirty bit alone triggers no view update, since
     * the handler is read only when a click arrives.
     */
    public void setClickHandler(app.ui.listeners.RowClickListener handler) {
        this.viewModel = handler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(MultipleCouponOddChangeEventRow row) {
        this.row = row;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        // The position is read only at click time, and bit 2 is never checked in executeBindings.
        this.selectedIndex = position;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mask;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter called during this pass sets
            // fresh bits for the next pass instead of being lost.
            mask = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MultipleCouponOddChangeEventRow row = this.row;
        // Mask 9 combines the row bit and the full-rebind bit, so a new row or a full invalidate
        // both refresh the views; after setPosition alone the mask is 2, and 2 & 9 is 0, which
        // leaves the views untouched.
        long rowMask = mask & 9L;
        String eventName = null;
        int iconResource = 0;
        SpannableString marketName;
        String previousOdd;
        String currentOdd;
        int statusIcon;
        int visibility;
        if (rowMask != 0L) {
            boolean previousOddVisibility;
            int previousOddImageSource;
            // A null row clears every text, uses image resource 0 for both icons and hides the
            // previous-odd icon and text.
            if (row != null) {
                previousOddVisibility = row.getPreviousOddVisibility();
                eventName = row.getEventName();
                previousOddImageSource = row.getPreviousOddImageSource();
                marketName = row.getMarketName();
                previousOdd = row.getPreviousOdd();
                currentOdd = row.getOdd();
                statusIcon = row.getStatusIcon();
            } else {
                eventName = null;
                marketName = null;
                previousOdd = null;
                currentOdd = null;
                statusIcon = 0;
                previousOddVisibility = false;
                previousOddImageSource = 0;
            }
            if (rowMask != 0L) {
                mask |= previousOddVisibility ? 32L : 16L;
            }
            // True shows the previous-odd icon and text; false uses GONE so they take up no space.
            visibility = previousOddVisibility ? View.VISIBLE : View.GONE;
            iconResource = previousOddImageSource;
        } else {
            marketName = null;
            previousOdd = null;
            currentOdd = null;
            visibility = 0;
            statusIcon = 0;
        }
        if ((mask & 9L) != 0L) {
            ViewBindings.bindImageResource(this.iconView, iconResource);
            this.iconView.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.eventNameText, eventName);
            TextViewBindingAdapter.setText(this.marketNameText, marketName);
            ViewBindings.bindImageResource(this.statusIconImage, statusIcon);
            TextViewBindingAdapter.setText(this.titleText, currentOdd);
            TextViewBindingAdapter.setText(this.valueText, previousOdd);
            this.valueText.setVisibility(visibility);
        }
        // Bit 8 is set only by invalidateAll, so the listener is attached once per full rebind
        // rather than on every row change.
        if ((mask & 8L) != 0L) {
            this.containerLayout.setOnClickListener(this.rowClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit; 8 & 9 is non-zero, so the next
            // pass rebinds every row view as well as the listener.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the row object never trigger a
        // rebind on their own.
        return false;
    }

    @Override
    public final void onIndexClicked(int clickedIndex, View view) {
        // Reads the latest row, position and handler at click time; with no handler set, the click
        // is ignored.
        MultipleCouponOddChangeEventRow row = this.row;
        Integer value = this.selectedIndex;
        app.ui.listeners.RowClickListener cb = this.viewModel;
        if (cb != null) {
            cb.onRowClick(view, row, value);
        }
    }
}
