/*
 * Data binding for a popular-event card that observes one MainBettingViewModel and pushes three of
 * its values into views: the event visibility onto iconImage, the market visibility onto
 * leftOutcome and the outcome row onto outcomeView. setItem and the observed-field callback set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock and updates only the views whose masks match. invalidateAll sets bit 16, which every mask
 * contains, so the first pass after construction refreshes all three views.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;


import app.home.lists.MainBettingViewModel;
import app.home.lists.PopularEventOutcomeRow;
import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.PopularEventOutcomeView;
import com.google.android.material.card.MaterialCardView;

public class PopularEventBinding2 extends PopularEventBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final MaterialCardView rootCard;
    public long mDirtyFlags;

    // view ids mapped to their slots in the bindings array
    static {
        // Slots 0 to 3 are not in this map. mapBindings fills them from the views' binding tags,
        // and the constructor then clears those tags with setTag(null).
        SparseIntArray viewsWithIds = (sViewsWithIds = new SparseIntArray());
        viewsWithIds.put(ResourceIds.popularEventContentLayout, 4);
        viewsWithIds.put(ResourceIds.popularEventCircularImage, 5);
        viewsWithIds.put(ResourceIds.popularEventFirstText, 6);
        viewsWithIds.put(ResourceIds.popularEventSecondText, 7);
        viewsWithIds.put(ResourceIds.popularEventFirstRow, 8);
        viewsWithIds.put(ResourceIds.popularEventThirdText, 9);
        viewsWithIds.put(ResourceIds.popularEventSecondRow, 10);
        viewsWithIds.put(ResourceIds.popularEventFourthText, 11);
        viewsWithIds.put(ResourceIds.popularEventFifthText, 12);
        viewsWithIds.put(ResourceIds.popularEventSixthText, 13);
        viewsWithIds.put(ResourceIds.popularEventCard, 14);
    }

    public PopularEventBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public PopularEventBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves observed slot 0 for the item. Slot 14 holds the card found
        // by popularEventCard, which is distinct from the root card in slot 0.
        super(bindingComponent, root, 1, (MaterialCardView) bindings[14], (ConstraintLayout) bindings[4],
                (CircularImageView) bindings[5], (LinearLayout) bindings[1], (LinearLayout) bindings[8],
                (LinearLayout) bindings[10], (ImageView) bindings[3], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[12], (PopularEventOutcomeView) bindings[2]);
        // invalidateAll() below replaces this -1 with 16.
        this.mDirtyFlags = -1L;
        this.leftOutcome.setTag(null);
        this.iconImage.setTag(null);
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.outcomeView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other local field id is ignored.
        if (localFieldId != 0) return false;
        else return this.onOutcomeChanged((MainBettingViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable. A value of another type throws ClassCastException at the cast.
        if (267 != variableId) return false;
        else {
            this.setItem((MainBettingViewModel) variable);
            return true;
        }
    }

    @Override
    public void setItem(MainBettingViewModel item) {
        // Registration comes first, so listening moves from the old item to the new one before the
        // field changes. A null item simply drops the old listener.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Announces the change under the same id that setVariable accepts; requestRebind then
        // schedules executeBindings.
        this.notifyPropertyChanged(267);
        super.requestRebind();
    }

    /**
     * Each watched property sets its own bit, so executeBindings() refreshes only the view that depends on it. A
     * whole-object change (0) sets bit 1, which every mask includes. Unlisted properties return
     * false.
     */
    public final boolean onOutcomeChanged(MainBettingViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 139) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 175) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 75) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MainBettingViewModel item = this.item;
        // With a null item, these defaults reach the views: 0 is View.VISIBLE, and a null outcome
        // row is passed to outcomeView.
        int marketVisibility = 0;
        int eventVisibility = 0;
        PopularEventOutcomeRow outcomeRow = null;
        // Each mask pairs a view's own bit with the shared bits 1 and 16: 25 = 1|8|16 for event
        // visibility, 19 = 1|2|16 for market visibility and 21 = 1|4|16 for the outcome row. 31
        // covers them all.
        if ((31L & dirtyFlags) != 0L) {
            if ((25L & dirtyFlags) != 0L && item != null) {
                eventVisibility = item.getEventVisibility();
            }

            if ((19L & dirtyFlags) != 0L && item != null) {
                marketVisibility = item.getMarketVisibility();
            }

            if ((21L & dirtyFlags) != 0L && item != null) {
                outcomeRow = item.getOutcomeRow();
            }
        }

        // Example: a change with field id 139 sets bit 2. 2 & 19 is nonzero while 2 & 25 and 2 &
        // 21 are zero, so only leftOutcome is updated.
        if ((19L & dirtyFlags) != 0L) {
            this.leftOutcome.setVisibility(marketVisibility);
        }

        if ((25L & dirtyFlags) != 0L) {
            this.iconImage.setVisibility(eventVisibility);
        }

        if ((21L & dirtyFlags) != 0L) {
            this.outcomeView.setOutcomeRowUiModel(outcomeRow);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }
}
