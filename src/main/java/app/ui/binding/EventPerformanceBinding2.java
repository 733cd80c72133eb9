/*
 * Binds an EventPerformanceItem to ten text views. setItem registers the item as observed local
 * field 0, stores it and sets bit 0x1. A whole-object change on that item, field id 0, also sets
 * 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the flags, and whenever 0x1 or
 * 0x2 is set it reads all ten strings from the item and writes them. There are no per-field bits,
 * so any matching change rewrites every text.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.models.observables.EventPerformanceItem;
import com.milavo.android.ui.views.CustomFontText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EventPerformanceBinding2 extends EventPerformanceBinding {
    //region Attributes
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With no id table, no slot is assigned by view id. The constructor reads eleven slots: the
     * root in 0 and the ten texts in 1 to 10.
     */
    public static final SparseIntArray viewsWithIds = null;

    public final LinearLayout container;

    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports work before invalidateAll
     * narrows it.
     */
    public long mDirtyFlags = -1L;
    //endregion

    //region Constructors
    public EventPerformanceBinding2(DataBindingComponent bindingComponent, View view) {
        // Eleven slots, matching indexes 0 to 10 used by the next constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, includes, viewsWithIds));
    }
    public EventPerformanceBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts are positional against the superclass constructor. For example, bindings[8] becomes
        // titleText and bindings[1] becomes totalText.
        super(bindingComponent, view, 1, (CustomFontText) bindings[8], (CustomFontText) bindings[6], (CustomFontText) bindings[10], (CustomFontText) bindings[7], (CustomFontText) bindings[9], (CustomFontText) bindings[2], (CustomFontText) bindings[5], (CustomFontText) bindings[4], (CustomFontText) bindings[1], (CustomFontText) bindings[3]);
        // Tags are cleared on every bound view before setRootTag stores this binding on the root.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.oddsText.setTag(null);
        this.dateText.setTag(null);
        this.resultText.setTag(null);
        this.scoreText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        this.countText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    //endregion

    //region Implements
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2. The 0x3 mask in executeBindings() includes it, so the first pass writes all ten
            // texts.
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // Variable id 171 is the only one accepted. A value that is not an
            // EventPerformanceItem fails the cast.
            case 171: {
                setItem((EventPerformanceItem) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the item passed to updateRegistration in setItem().
                return onItemChanged((EventPerformanceItem) object, fieldId);
        }
        return false;
    }
    //endregion

    //region Methods
    @Override
    public void executeBindings() {
        // Flags are swapped out under the lock. A change that arrives while executeBindings() runs sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventPerformanceItem item = this.item;
        String itemAwayShots = null;
        String itemHomeShots = null;
        String itemHomePossessions = null;
        String itemAwayCorner = null;
        String itemAwayRedCard = null;
        String itemHomeYellowCard = null;
        String itemHomeRedCard = null;
        String itemAwayYellowCard = null;
        String itemHomeCorner = null;
        String itemAwayPossessions = null;

        // With a null item, every local stays null and all ten texts are cleared. For example, the
        // first pass after construction has only 0x2 set and no item yet, so each view receives
        // null.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemAwayShots = item.getAwayShots();
            itemHomeShots = item.getHomeShots();
            itemHomePossessions = item.getHomePossessions();
            itemAwayRedCard = item.getAwayRedCard();
            itemHomeYellowCard = item.getHomeYellowCard();
            itemHomeRedCard = item.getHomeRedCard();
            itemAwayYellowCard = item.getAwayYellowCard();
            itemHomeCorner = item.getHomeCorner();
            itemAwayPossessions = item.getAwayPossessions();
            itemAwayCorner = item.getAwayCorner();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The five away values go to the first five views and the five home values to the last
            // five, matching the positional casts in the constructor.
            TextViewBindingAdapter.setText(this.titleText, itemAwayCorner);
            TextViewBindingAdapter.setText(this.subtitleText, itemAwayPossessions);
            TextViewBindingAdapter.setText(this.oddsText, itemAwayRedCard);
            TextViewBindingAdapter.setText(this.dateText, itemAwayShots);
            TextViewBindingAdapter.setText(this.resultText, itemAwayYellowCard);
            TextViewBindingAdapter.setText(this.scoreText, itemHomeCorner);
            TextViewBindingAdapter.setText(this.statusText, itemHomePossessions);
            TextViewBindingAdapter.setText(this.priceText, itemHomeRedCard);
            TextViewBindingAdapter.setText(this.totalText, itemHomeShots);
            TextViewBindingAdapter.setText(this.countText, itemHomeYellowCard);
        }
    }
    //endregion

    //region Listeners
    public final boolean onItemChanged(EventPerformanceItem modelItem, int fieldId) {
        // Only field id 0, a change to the whole item, marks the binding dirty. Any other field id
        // returns false and leaves the flags as they were.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    //endregion

    //region Getters & Setters
    @Override
    public void setItem(EventPerformanceItem Item) {
        // updateRegistration(0, …) runs before item is replaced. Bit 0x1 is set before notifyPropertyChanged and
        // requestRebind(), so the next pass sees the new item.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the id that setVariable routes to setItem, so both ways of setting the item notify
        // alike.
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    //endregion
}
