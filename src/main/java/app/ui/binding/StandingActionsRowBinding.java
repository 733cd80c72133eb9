/*
 * Binds a row of standing actions: three labels that toggle an all, home or away standing, and a
 * button for a standing table, all driven by an observable row model. The row is registered in
 * observer slot 0, and onRowChanged turns its field changes into dirty bits. executeBindings reads
 * those bits to set a selected background on each label and the button's text and visibility.
 * Position and presenter are stored only for clicks: each of the four views gets an
 * IndexedClickListener whose source id leads to onIndexClicked, which passes the view, row and
 * position to the presenter.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.StandingActionsRow;

import app.resources3.DrawableResources;
import app.ui.listeners.IndexedClickListener;

public class StandingActionsRowBinding extends StandingActionsBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;

    /**
     * Each listener carries a fixed source id (home 3, away 4, table 1, all 2) and is attached in
     * the full-rebind branch of executeBindings.
     */
    public final View.OnClickListener homeClickListener;

    public final View.OnClickListener awayClickListener;

    public final View.OnClickListener standingTableClickListener;

    public final View.OnClickListener allClickListener;

    // 0x1 row, 0x2 position, 0x4 presenter, 0x8/0x10/0x20 all/home/away standing, 0x40 full rebind
    public long dirtyFlags = -1;

    public StandingActionsRowBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 is the root layout, 1 the action button and 2 to 4 the three labels.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Maps observed field ids of the row to dirty bits: 0 (the whole row) to bit 1, 10 to the all
     * bit 8, 112 to the home bit 16 and 20 to the away bit 32. Any other id is not handled.
     */
    public final boolean onRowChanged(StandingActionsRow standingActionsRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 112) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 20) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    public void setPresenter(RowClickListener rowClickListener) {
        // The presenter is not observed, and bit 4 triggers no view update; it is read only when a
        // click arrives.
        this.presenter = rowClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRowModel(StandingActionsRow standingActionsRow) {
        // Moves the slot-0 observer to the new row before storing it, so only the new row's
        // changes are reported.
        updateRegistration(0, standingActionsRow);
        this.rowModel = standingActionsRow;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        // Like the presenter, the position affects clicks only; bit 2 is in none of the masks that
        // executeBindings tests.
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override // app.ui.listeners.IndexedClickListener.ClickCallback
    public final void onIndexClicked(int sourceId, View view) {
        // All four source ids take the same action, and the view argument tells the presenter
        // which control was clicked. Any other id, or a missing presenter, does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        return;
                    }
                    // The row and position are read at click time, so the values passed on are the
                    // latest ones set, not those from the last binding pass.
                    StandingActionsRow row = this.rowModel;
                    Integer rowPosition = this.position;
                    RowClickListener listener = this.presenter;
                    if (listener != null) {
                        listener.onRowClick(view, row, rowPosition);
                        return;
                    }
                    return;
                }
                StandingActionsRow row = this.rowModel;
                Integer rowPosition = this.position;
                RowClickListener listener = this.presenter;
                if (listener != null) {
                    listener.onRowClick(view, row, rowPosition);
                    return;
                }
                return;
            }
            StandingActionsRow row = this.rowModel;
            Integer rowPosition = this.position;
            RowClickListener listener = this.presenter;
            if (listener != null) {
                listener.onRowClick(view, row, rowPosition);
                return;
            }
            return;
        }
        StandingActionsRow row = this.rowModel;
        Integer rowPosition = this.position;
        RowClickListener listener = this.presenter;
        if (listener != null) {
            listener.onRowClick(view, row, rowPosition);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StandingActionsRow standingActionsRow = this.rowModel;
        // holds the "all standing" state first, then the standing table visibility
        int flagOrVisibility = 0;
        Drawable allDrawable = null;
        Drawable homeDrawable;
        Drawable awayDrawable;
        String standingTableTitle;
        // 0x79 covers the row bit, the three standing bits and the full-rebind bit. Presenter or
        // position changes alone skip all of this, leave every drawable null, and no view is
        // touched below.
        if ((0x79L & flags) != 0L) {
            int standingTableVisibility;
            // Title and visibility change only with the row itself or on a full rebind. A null row
            // gives visibility 0, which is View.VISIBLE, and a null title.
            if ((flags & 0x41L) != 0L && standingActionsRow != null) {
                standingTableVisibility = standingActionsRow.getStandingTableVisibility();
                standingTableTitle = standingActionsRow.getStandingTableTitle();
            } else {
                standingTableVisibility = 0;
                standingTableTitle = null;
            }
            // Each label has its own mask made of the row bit, the full-rebind bit and that
            // label's standing bit, so a change of the home flag alone (bit 0x10) recomputes only
            // the home background.
            long homeMask = flags & 0x51L;
            if (homeMask != 0L) {
                boolean homeStanding;
                if (standingActionsRow != null) {
                    homeStanding = standingActionsRow.getHomeStanding();
                } else {
                    homeStanding = false;
                }
                if (homeMask != 0L) {
                    flags |= homeStanding ? 1024L : 512L;
                }
                if (homeStanding) {
                    // The selected background is loaded with the label's own context. An
                    // unselected label gets null, which removes its background when it is set
                    // below.
                    homeDrawable = AppCompatResources.getDrawable(this.subtitleText.getContext(), DrawableResources.standingSelectedBackground);
                } else {
                    homeDrawable = null;
                }
            } else {
                homeDrawable = null;
            }
            long awayMask = flags & 0x61L;
            if (awayMask != 0L) {
                boolean awayStanding;
                if (standingActionsRow != null) {
                    awayStanding = standingActionsRow.getAwayStanding();
                } else {
                    awayStanding = false;
                }
                if (awayMask != 0L) {
                    flags |= awayStanding ? 4096L : 2048L;
                }
                if (awayStanding) {
                    awayDrawable = AppCompatResources.getDrawable(this.valueText.getContext(), DrawableResources.standingSelectedBackground);
                } else {
                    awayDrawable = null;
                }
            } else {
                awayDrawable = null;
            }
            // Example: the row reports field 10, so flags is 0x8. allMask is then 0x8 and
            // getAllStanding decides the drawable, while homeMask and awayMask are 0 and those
            // labels keep their backgrounds.
            long allMask = flags & 0x49L;
            if (allMask != 0L) {
                if (standingActionsRow != null) {
                    flagOrVisibility = standingActionsRow.getAllStanding() ? 1 : 0;
                }
                if (allMask != 0L) {
                    flags |= flagOrVisibility != 0 ? 256L : 128L;
                }
                if (flagOrVisibility != 0) {
                    allDrawable = AppCompatResources.getDrawable(this.titleText.getContext(), DrawableResources.standingSelectedBackground);
                }
            }
            // From here on the variable holds the table visibility, which is used only under mask
            // 0x41 below.
            flagOrVisibility = standingTableVisibility;
        } else {
            allDrawable = null;
            homeDrawable = null;
            awayDrawable = null;
            standingTableTitle = null;
        }
        // Writes mirror the masks used above, so a view is touched only when its value was
        // recomputed.
        if ((flags & 0x49L) != 0L) {
            ViewBindingAdapter.setBackground(this.titleText, allDrawable);
        }
        // The listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((0x40L & flags) != 0L) {
            this.titleText.setOnClickListener(this.allClickListener);
            this.valueText.setOnClickListener(this.awayClickListener);
            this.subtitleText.setOnClickListener(this.homeClickListener);
            this.actionButton.setOnClickListener(this.standingTableClickListener);
        }
        if ((flags & 0x61L) != 0L) {
            ViewBindingAdapter.setBackground(this.valueText, awayDrawable);
        }
        if ((flags & 0x51L) != 0L) {
            ViewBindingAdapter.setBackground(this.subtitleText, homeDrawable);
        }
        if ((flags & 0x41L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, standingTableTitle);
            // The visibility value comes straight from the row model and is passed to
            // setVisibility unchanged.
            this.actionButton.setVisibility(flagOrVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which every mask in executeBindings includes, so all
            // views are refreshed and the listeners attached.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the row is observed; nothing is registered in any other slot.
        if (localFieldId != 0) {
            return false;
        }
        return onRowChanged((StandingActionsRow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 151, 177 and 43 match those that each setter passes to notifyPropertyChanged.
        if (151 == variableId) {
            setRowModel((StandingActionsRow) variable);
            return true;
        } else if (177 == variableId) {
            setPosition((Integer) variable);
            return true;
        } else if (43 != variableId) {
            return false;
        } else {
            setPresenter((RowClickListener) variable);
            return true;
        }
    }

    public StandingActionsRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field for the row model. The labels come from slots 2, 4 and 3 and the button
        // from slot 1, in the order the superclass takes them.
        super(bindingComponent, view, 1, (CustomFontText) bindings[2], (CustomFontText) bindings[4], (CustomFontText) bindings[3], (CustomFontButton) bindings[1]);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // These ids must stay in step with the branches in onIndexClicked.
        this.homeClickListener = new app.ui.listeners.IndexedClickListener(this, 3);
        this.awayClickListener = new app.ui.listeners.IndexedClickListener(this, 4);
        this.standingTableClickListener = new app.ui.listeners.IndexedClickListener(this, 1);
        this.allClickListener = new app.ui.listeners.IndexedClickListener(this, 2);
        // The listeners are assigned before this call, so the full-rebind pass it requests has
        // them to attach.
        invalidateAll();
    }
}
