/*
 * Binds one row of a list of valuable odds. A ValuableOddRow supplies texts, an image URL,
 * visibilities, a margin and a selected state, and clicks on the two containers go to a
 * RowClickListener together with the row and its position. Setters and change callbacks only OR
 * bits into mDirtyFlags under a lock and request a rebind; executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Bit 1 means the whole row changed, 8
 * means its field 202 changed and 16 means a full refresh. Bits 2 and 4 (position and listener)
 * change no views, because clicks read those values when they happen.
 */
package app.ui.binding;

import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.ViewBindings;
import com.milavo.android.R;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.ValuableOddRow;

public class ValuableOddRowBinding extends ValuableOddBinding implements IndexedClickListener.ClickCallback {
    /**
     * Null because this layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings fills the slots only from views tagged for binding.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final CustomFontText matchDateText;
    public final CustomFontText valueDateText;
    public final CustomFontText globalOddText;
    public final CustomFontText oldEuropeOddText;
    public final View separatorView;
    public final CustomFontText eventNameText;
    public final CustomFontText leagueNameText;
    public final CustomFontText mbcText;
    public final CustomFontText marketNameText;
    public final CustomFontText oddText;
    public final CustomFontText oldOddText;
    /**
     * Reports source id 1 and is installed on secondContainer.
     */
    public final View.OnClickListener mCallback9;
    /**
     * Reports source id 2 and is installed on firstContainer.
     */
    public final View.OnClickListener mCallback8;
    /**
     * Pending updates: 1 row, 2 position, 4 click handler, 8 row field 202, 16 full refresh; every
     * access is under synchronized(this).
     */
    public long mDirtyFlags;

    public ValuableOddRowBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns 14 slots, one per bound view, which the next constructor reads as
        // indices 0 to 13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    public ValuableOddRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, which setRow uses for the row.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[0]);
        // invalidateAll at the end of the constructor immediately replaces this with 16.
        this.mDirtyFlags = -1;
        // Tags are cleared once mapBindings has used them to locate the views.
        this.iconImage.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.matchDateText = (CustomFontText) bindings[1];
        this.matchDateText.setTag(null);
        this.valueDateText = (CustomFontText) bindings[10];
        this.valueDateText.setTag(null);
        this.globalOddText = (CustomFontText) bindings[11];
        this.globalOddText.setTag(null);
        this.oldEuropeOddText = (CustomFontText) bindings[12];
        this.oldEuropeOddText.setTag(null);
        this.separatorView = (View) bindings[13];
        this.separatorView.setTag(null);
        this.eventNameText = (CustomFontText) bindings[3];
        this.eventNameText.setTag(null);
        this.leagueNameText = (CustomFontText) bindings[4];
        this.leagueNameText.setTag(null);
        this.mbcText = (CustomFontText) bindings[5];
        this.mbcText.setTag(null);
        this.marketNameText = (CustomFontText) bindings[6];
        this.marketNameText.setTag(null);
        this.oddText = (CustomFontText) bindings[8];
        this.oddText.setTag(null);
        this.oldOddText = (CustomFontText) bindings[9];
        this.oldOddText.setTag(null);
        // Links the root view to this binding so DataBindingUtil can retrieve the binding from the
        // view.
        this.setRootTag(root);
        // Both listeners are created once and reused; executeBindings installs them on a full
        // refresh.
        this.mCallback9 = new IndexedClickListener(this, 1);
        this.mCallback8 = new IndexedClickListener(this, 2);
        // Sets bit 16 and schedules the first pass, which fills every view and installs the click
        // listeners.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the row registered in setRow, is observed; changes from any other slot are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return this.onRowChanged((ValuableOddRow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match the ones that setRow, setPosition and setClickHandler pass to
        // notifyPropertyChanged; an unknown id returns false to show nothing was set.
        if (151 == variableId) {
            this.setRow((ValuableOddRow) variable);
        } else if (177 == variableId) {
            this.setPosition((Integer) variable);
        } else if (43 == variableId) {
            this.setClickHandler((RowClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onRowChanged(ValuableOddRow object, int fieldId) {
        // fieldId 0 is data binding's signal that the whole object changed, so every row-derived
        // view is refreshed through bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        // A change to field 202 sets only bit 8, which makes executeBindings refresh the selection
        // background and odd text colour without rereading the texts.
        if (fieldId == 202) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        // false tells the framework that changes to other fields need no rebind.
        return false;
    }

    public void setClickHandler(RowClickListener clickHandler) {
        // Kept in a base-class field and read when a container is clicked; its dirty bit drives no
        // view update.
        this.listener = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(ValuableOddRow row) {
        // Moves the observation in slot 0 from the previous row to this one, so only the current
        // row's property changes reach onFieldChange.
        this.updateRegistration(0, row);
        this.oddRow = row;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        // Read at click time; no view shows the position.
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means changes made during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Every local starts at a default, so a null row yields null texts and image URL, hidden
        // old-odd views, zero margin and the unselected look.
        ValuableOddRow row = this.oddRow;
        boolean selectedOdd = false;
        Drawable oddBackground = null;
        int oddTextColor = 0;
        String sportIcon = null;
        String matchDate = null;
        String valueDate = null;
        String globalOdd = null;
        String oldEuropeOdd = null;
        int oldEuropeOddVisibility = 0;
        int separatorMargin = 0;
        String eventName = null;
        String leagueName = null;
        int mbcBgDrawable = 0;
        String mbc = null;
        SpannableString marketName = null;
        String odd = null;
        String oldOdd = null;
        int oldOddVisibility = 0;
        // 25 is bits 16, 8 and 1: a full refresh, a row change and a field 202 change each require
        // the selection look to be recomputed.
        if ((dirtyFlags & 25) != 0) {
            // 17 is bits 16 and 1; a field 202 change alone (flags 8) skips this block, so the
            // texts are not reread.
            if ((dirtyFlags & 17) != 0) {
                boolean notValuableOddBecauseOfBet = false;
                boolean notValuableOddBecauseOfGlobalOdd = false;
                if (row != null) {
                    notValuableOddBecauseOfBet = row.isNotValuableOddBecauseOfBet();
                    notValuableOddBecauseOfGlobalOdd = row.isNotValuableOddBecauseOfGlobalOdd();
                    leagueName = row.getLeagueName();
                    eventName = row.getEventName();
                    marketName = row.getMarketName();
                    valueDate = row.getValueDate();
                    sportIcon = row.getSportIcon();
                    mbc = row.getMbc();
                    oldEuropeOdd = row.getOldEuropeOdd();
                    globalOdd = row.getGlobalOdd();
                    mbcBgDrawable = row.getMbcBgDrawable();
                    matchDate = row.getMatchDate();
                    oldOdd = row.getOldOdd();
                    odd = row.getOdd();
                    separatorMargin = row.getSeparatorMargin();
                }
                if ((dirtyFlags & 17) != 0) {
                    dirtyFlags |= notValuableOddBecauseOfBet ? 4096 : 2048;
                }
                if ((dirtyFlags & 17) != 0) {
                    dirtyFlags |= notValuableOddBecauseOfGlobalOdd ? 1024 : 512;
                }

                // 0 = visible, 8 = gone
                oldOddVisibility = notValuableOddBecauseOfBet ? View.VISIBLE : View.GONE;
                // The old European odd shows only when the row is not valuable because of the
                // global odd, just as the old odd depends on the bet flag.
                oldEuropeOddVisibility = notValuableOddBecauseOfGlobalOdd ? View.VISIBLE : View.GONE;
            }
            // Read even when bit 1 is clear, because a field 202 change on its own must still
            // refresh the selection look.
            if (row != null) {
                selectedOdd = row.getSelectedOdd();
            }

            if ((dirtyFlags & 25) != 0) {
                dirtyFlags |= selectedOdd ? 320 : 160;
            }
            // Example: flags 8 with selectedOdd true gives drawable V0 and colour u0; with false
            // it gives U0 and colour V.
            oddBackground = AppCompatResources.getDrawable(this.firstContainer.getContext(), selectedOdd ? R.drawable.V0 : R.drawable.U0);
            if (selectedOdd) {
                oddTextColor = ViewDataBinding.getColorFromResource(this.oddText, R.color.u0);
            } else {
                oddTextColor = ViewDataBinding.getColorFromResource(this.oddText, R.color.V);
            }
        }
        // Applies the row-derived values computed above; with a null row these calls clear the
        // texts and hide both old-odd views.
        if ((dirtyFlags & 17) != 0) {
            ViewBindings.bindImageUrl(this.iconImage, sportIcon);
            TextViewBindingAdapter.setText(this.matchDateText, matchDate);
            TextViewBindingAdapter.setText(this.valueDateText, valueDate);
            TextViewBindingAdapter.setText(this.globalOddText, globalOdd);
            ViewBindings.bindStrikeFlagText(this.oldEuropeOddText, oldEuropeOdd);
            this.oldEuropeOddText.setVisibility(oldEuropeOddVisibility);
            ViewBindings.bindTopMargin(this.separatorView, separatorMargin);
            TextViewBindingAdapter.setText(this.eventNameText, eventName);
            TextViewBindingAdapter.setText(this.leagueNameText, leagueName);
            ViewBindings.bindBackgroundResource(this.mbcText, mbcBgDrawable);
            TextViewBindingAdapter.setText(this.mbcText, mbc);
            TextViewBindingAdapter.setText(this.marketNameText, marketName);
            TextViewBindingAdapter.setText(this.oddText, odd);
            ViewBindings.bindStrikeFlagText(this.oldOddText, oldOdd);
            this.oldOddText.setVisibility(oldOddVisibility);
        }
        // Applies the selection look computed in the first block, under the same mask of 25.
        if ((dirtyFlags & 25) != 0) {
            ViewBindingAdapter.setBackground(this.firstContainer, oddBackground);
            this.oddText.setTextColor(oddTextColor);
        }
        // Listeners are installed only on a full refresh (bit 16), which invalidateAll sets during
        // construction.
        if ((dirtyFlags & 16) != 0) {
            this.firstContainer.setOnClickListener(this.mCallback8);
            this.secondContainer.setOnClickListener(this.mCallback9);
        }
    }

    @Override
    public final void onIndexClicked(int sourceId, View callbackArg_0) {
        // Both source ids end in the same onRowClick call with the clicked view, so the listener
        // tells the containers apart by that view. With no listener set, case 1 falls through to
        // case 2, which also finds it null and does nothing.
        switch (sourceId) {
            case 1:
                // Row, position and listener are read when the click happens, so the latest setter
                // values apply even before a rebind has run.
                ValuableOddRow row = this.oddRow;
                Integer position = this.position;
                RowClickListener listener = this.listener;
                if (listener != null) {
                    listener.onRowClick(callbackArg_0, row, position);
                    return;
                }
            case 2:
                ValuableOddRow row2 = this.oddRow;
                Integer position2 = this.position;
                RowClickListener listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onRowClick(callbackArg_0, row2, position2);
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, until executeBindings clears them.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 16 alone; bit 16 falls in both masks 25 and 17, so
            // the next pass refreshes every view and reinstalls the click listeners.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

}
