/*
 * Shows one QuickChangeEventRow: event name, date, time, minute and score texts, plus the
 * visibility of two containers and of the minute and score views. setRow() registers the row in
 * local slot 0, so its property changes come back through onFieldChange() to onChangeRow(), which
 * turns each known field id into one dirty bit. executeBindings() takes the flags, then reads each
 * row value and writes it to its view only when that view's mask matches. Each mask is built from
 * 512, 1 and the view's own bit, so a single property change reads and writes only the views that
 * depend on it.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.QuickChangeEventRow;

/**
 * Binds one QuickChangeEventRow to its views. Dirty bits: 1 is the whole row, 2 to 256 are single
 * row properties, and 512 is the full bind requested by invalidateAll().
 */
public class QuickChangeEventRowBinding extends QuickChangeRowBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces this value with 512.
     */
    public long dirtyFlags = -1L;
    public final CustomFontText eventDateText;
    public final CustomFontText eventTimeText;
    public final CustomFontText minuteText;
    public final CustomFontText scoreText;

    public QuickChangeEventRowBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots, 0 to 7, all taken by the constructor; viewsWithIds is null, so no view is
        // looked up through an id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made by setRow(); changes from any other slot are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        // Field ids and dirty bits: 178→2, 74→4, 77→8, 128→16, 148→32, 194→64, 193→128 and 76→256.
        return this.onChangeRow((QuickChangeEventRow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (151 == variableId) {
            this.setRow((QuickChangeEventRow) variable);
            return true;
        }

        return false;
    }

    // Each changed row property marks its own dirty bit; bit 0 stands for the whole row.
    public final boolean onChangeRow(QuickChangeEventRow row, int fieldId) {
        // Field id 0 means the whole row changed; bit 1 is in every mask, so every row-driven view
        // refreshes.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        } else if (fieldId == 178) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        } else if (fieldId == 74) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        } else if (fieldId == 77) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        } else if (fieldId == 128) {
            synchronized (this) {
                this.dirtyFlags |= 16;
                return true;
            }
        } else if (fieldId == 148) {
            synchronized (this) {
                this.dirtyFlags |= 32;
                return true;
            }
        } else if (fieldId == 194) {
            synchronized (this) {
                this.dirtyFlags |= 64;
                return true;
            }
        } else if (fieldId == 193) {
            synchronized (this) {
                this.dirtyFlags |= 128;
                return true;
            }
        } else if (fieldId == 76) {
            synchronized (this) {
                this.dirtyFlags |= 256;
                return true;
            }
        } else {
            // Unknown ids return false, so no bit is set and no rebind follows.
            return false;
        }
    }

    public void setRow(QuickChangeEventRow row) {
        // Registering in slot 0 moves observation from the previous row to this one, so later
        // notifications come only from the current row.
        this.updateRegistration(0, row);
        this.mQuickChangeRow = row;

        // Every mask in executeBindings() includes bit 1, so a new row refreshes all views. The bit is set
        // before requestRebind() so that the next executeBindings() sees it.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        // Id 151 is the same id that setVariable() routes to this setter.
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reading and zeroing in one locked step keeps a bit set by a concurrent notification for
        // the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once so every view in this pass uses the same row, even if setRow() runs meanwhile.
        QuickChangeEventRow row = this.mQuickChangeRow;
        String eventTime = null;
        String score = null;
        String minute = null;

        int liveVisibility;
        int preVisibility;
        // Visibilities default to 0, which is View.VISIBLE, so with a null row the views stay
        // shown while their texts are set to null.
        int scoreVisibility = 0;
        String label = null;
        String eventDate = null;

        // Mask 529 is 512+16+1: full bind, field 128 or whole row; every mask below has the same
        // form, such as 515 for field 178 and 769 for field 76.
        liveVisibility = (flags & 529L) != 0L && row != null ? row.getLiveVisibility() : 0;
        preVisibility = (flags & 515L) != 0L && row != null ? row.getPreVisibility() : 0;

        if ((flags & 769L) != 0L && row != null) {
            label = row.getEventName();
        }

        if ((flags & 517L) != 0L && row != null) {
            eventDate = row.getEventDate();
        }

        if ((flags & 521L) != 0L && row != null) {
            eventTime = row.getEventTime();
        }

        if ((flags & 545L) != 0L && row != null) {
            minute = row.getMinute();
        }

        if ((flags & 577L) != 0L && row != null) {
            scoreVisibility = row.getScoreVisibility();
        }

        if ((flags & 641L) != 0L && row != null) {
            score = row.getScore();
        }


        // The writes mirror the reads mask for mask, so a view is touched only when its value was
        // read in this pass.
        if ((flags & 529L) != 0L) {
            this.leftContainer.setVisibility(liveVisibility);
        }

        if ((flags & 515L) != 0L) {
            this.rightContainer.setVisibility(preVisibility);
        }

        if ((flags & 769L) != 0L) {
            TextViewBindingAdapter.setText(this.label, label);
        }

        if ((flags & 517L) != 0L) {
            TextViewBindingAdapter.setText(this.eventDateText, eventDate);
        }

        if ((flags & 521L) != 0L) {
            TextViewBindingAdapter.setText(this.eventTimeText, eventTime);
        }

        if ((flags & 545L) != 0L) {
            TextViewBindingAdapter.setText(this.minuteText, minute);
        }

        // One value, behind field 194's bit 64, sets the visibility of both minuteText and
        // scoreText; their texts follow bits 32 and 128.
        if ((flags & 577L) != 0L) {
            this.minuteText.setVisibility(scoreVisibility);
            this.scoreText.setVisibility(scoreVisibility);
        }

        if ((flags & 641L) != 0L) {
            TextViewBindingAdapter.setText(this.scoreText, score);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 512 is set, and every mask in executeBindings() includes it, so the first pass binds all
            // views.
            this.dirtyFlags = 512L;
        }

        // Any bits set earlier are overwritten by 512, and nothing is lost because that pass
        // rebinds every view.
        this.requestRebind();
    }

    public QuickChangeEventRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the row; slots 0, 4, 1 and 7 go to the base
        // class, whose fields get their tags cleared next.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (CustomFontText) bindings[7]);
        this.layoutRoot.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.label.setTag(null);
        // The remaining four text views come from slots 2, 3, 5 and 6.
        this.eventDateText = (CustomFontText) bindings[2];
        this.eventDateText.setTag(null);
        this.eventTimeText = (CustomFontText) bindings[3];
        this.eventTimeText.setTag(null);
        this.minuteText = (CustomFontText) bindings[5];
        this.minuteText.setTag(null);
        this.scoreText = (CustomFontText) bindings[6];
        this.scoreText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
