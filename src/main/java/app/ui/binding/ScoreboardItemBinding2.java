/*
 * Binds a ScoreboardViewItem, and the CustomScoreboardViewItem it exposes, to the visibility of
 * the scoreboard container, the logo, two web views and the custom scoreboard view. setItem
 * registers the item in local slot 0, and executeBindings registers its custom item in slot 1.
 * Change callbacks from either slot set bits in mDirtyFlags. executeBindings snapshots and clears
 * those bits, then recomputes and writes each value only when its mask overlaps the snapshot.
 * invalidateAll sets bit 64, which every mask contains, forcing a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;

import com.milavo.android.models.ScoreboardViewItem;
import com.milavo.android.models.observables.CustomScoreboardViewItem;
import com.milavo.android.ui.views.CustomScoreboardView;
import com.milavo.android.ui.views.UnScrollableWebView;

public class ScoreboardItemBinding2 extends ScoreboardItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    // Bit flags of the bound values that changed since the last executeBindings()
    public long mDirtyFlags;

    @NonNull
    public final LinearLayout rootView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the separator is mapped by ID; the other slots the constructor reads are not listed
        // in this table.
        sparseIntArray.put(app.resources3.IdResources.separator, 6);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item and slot 1 its custom scoreboard item; any other slot reports no
        // change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeCustomItem((CustomScoreboardViewItem) object, fieldId);
        }
        return onChangeItem((ScoreboardViewItem) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this variable ID is accepted, and setItem notifies with the same ID.
        if (195 != variableId) {
            return false;
        }
        setItem((ScoreboardViewItem) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable ScoreboardViewItem scoreboardViewItem) {
        // Registration comes before storing the field, so slot 0 moves from the old item to the
        // new one and callbacks from a replaced item stop reaching this binding.
        updateRegistration(0, scoreboardViewItem);
        this.mItem = scoreboardViewItem;
        synchronized (this) {
            // Bit 1 lies in every mask, so a new item refreshes all views.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    /**
     * Item field IDs map to bits: 0 to 1, 60 to 2, 49 to 4, 81 to 8, 173 to 16 and 59 to 32. Other
     * IDs return false and cause no rebind.
     */
    public final boolean onChangeItem(ScoreboardViewItem scoreboardViewItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 49) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == 81) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 173) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        if (fieldId == 60) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        if (fieldId != 59) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * A change reported as field 0 marks bit 2, the same bit as item field 60, so both re-bind the
     * custom scoreboard and refresh its slot 1 registration.
     */
    public final boolean onChangeCustomItem(CustomScoreboardViewItem customScoreboardViewItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        int detailVisibilityField;
        int webViewVisibilityField;
        int contentVisibilityField;
        int placeholderVisibilityField;
        int customScoreboardVisibilityField = 0;
        long dirtyFlags;
        CustomScoreboardViewItem customScoreboardViewItem;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ScoreboardViewItem item = this.mItem;
        // 127 is bits 1 through 64; with none set, nothing is written.
        if ((127 & dirtyFlags) != 0) {
            // 73 is bits 1, 8 and 64. Example: item field 81 sets bit 8, giving a snapshot of 8.
            // 73 & 8 is nonzero, so both web views are re-set, while 69 & 8 and 81 & 8 are zero,
            // so the container and logo keep their visibility.
            if ((73 & dirtyFlags) != 0) {
                boolean extensionVisible = item != null ? item.isExtensionVisible() : false;
                if ((73 & dirtyFlags) != 0) {
                    dirtyFlags |= extensionVisible ? 1280L : 640L;
                }
                // The two web views are shown alternately: an extension-visible item hides the
                // first and shows the detail one, and a null item counts as not extension-visible.
                webViewVisibilityField = extensionVisible ? View.GONE : View.VISIBLE;
                detailVisibilityField = extensionVisible ? View.VISIBLE : View.GONE;
            } else {
                webViewVisibilityField = 0;
                detailVisibilityField = 0;
            }
            // 69 is bits 1, 4 and 64; 81 is bits 1, 16 and 64. With a null item, 0 (View.VISIBLE)
            // is computed here and written below whenever the mask matches.
            contentVisibilityField = ((69 & dirtyFlags) != 0 && item != null) ? item.getContentVisibility() : 0;
            placeholderVisibilityField = ((81 & dirtyFlags) != 0 && item != null) ? item.getPlaceholderVisibility() : 0;
            // 97 is bits 1, 32 and 64.
            if ((97 & dirtyFlags) != 0 && item != null) {
                customScoreboardVisibilityField = item.getCustomScoreBoardVisibility();
            }
            // 67 is bits 1, 2 and 64. The custom item is re-read and re-registered in slot 1 only
            // then, so a replaced custom item gets its own observer.
            if ((67 & dirtyFlags) != 0) {
                customScoreboardViewItem = item != null ? item.getCustomScoreboardViewItem() : null;
                updateRegistration(1, customScoreboardViewItem);
            } else {
                customScoreboardViewItem = null;
            }
        } else {
            contentVisibilityField = 0;
            placeholderVisibilityField = 0;
            webViewVisibilityField = 0;
            detailVisibilityField = 0;
            customScoreboardVisibilityField = 0;
            customScoreboardViewItem = null;
        }
        // Each write below uses the same mask its value was computed under, so the zero defaults
        // are never applied when their bits are clear.
        if ((69 & dirtyFlags) != 0) {
            this.scoreboardContainer.setVisibility(contentVisibilityField);
        }
        if ((81 & dirtyFlags) != 0) {
            this.scoreboardLogo.setVisibility(placeholderVisibilityField);
        }
        if ((73 & dirtyFlags) != 0) {
            this.scoreboardWebView.setVisibility(webViewVisibilityField);
            this.scoreboardDetailWebView.setVisibility(detailVisibilityField);
        }
        if ((dirtyFlags & 67) != 0) {
            // Receives null when the item or its custom item is null.
            ViewBindings.bindCustomScoreboard(this.scoreboardView, customScoreboardViewItem);
        }
        if ((97 & dirtyFlags) != 0) {
            this.scoreboardView.setVisibility(customScoreboardVisibilityField);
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
            // 64 is the bit no change callback sets, and it lies in every mask.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    public ScoreboardItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 observable slots are used. The bindings indices match the mapped views, with separator
        // at 6.
        super(bindingComponent, view, 2, (ImageView) bindings[6], (FrameLayout) bindings[1], (ImageView) bindings[4], (UnScrollableWebView) bindings[2], (UnScrollableWebView) bindings[3], (CustomScoreboardView) bindings[5]);
        // invalidateAll below replaces this -1 with 64 before the first rebind.
        this.mDirtyFlags = -1L;
        this.scoreboardContainer.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootView = linearLayout;
        linearLayout.setTag(null);
        this.scoreboardLogo.setTag(null);
        this.scoreboardWebView.setTag(null);
        this.scoreboardDetailWebView.setTag(null);
        this.scoreboardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = null;
    }

    public ScoreboardItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots, indices 0 through 6, the highest being the separator.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
}
