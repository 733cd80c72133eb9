/*
 * Connects a layout with two selectable rows, followers and success rate, to an ItemPresenter and
 * the StatsSelection it returns. When the presenter or one of the observed selection fields
 * changes, a dirty bit is set and a rebind is requested. executeBindings then reads the selection
 * and, for each row, shows or hides its icon and sets the text colour and button tint to the
 * active or inactive colour. Clicking a row goes through an IndexedClickListener back to
 * onIndexClicked, which tells the presenter which stat was picked. mDirtyFlags is the shared
 * state, read and written under a lock on this in every method.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

import app.ui.listeners.IndexedClickListener;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import stats.ItemPresenter;
import stats.StatsSelection;

public class FollowerStatsBinding extends LinearCardItemBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views that carry ids to their slots in the objects array: divider 9, frame
     * 10, title 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.statsDivider, 9);
        sViewsWithIds.put(ResourceIds.statsFrame, 10);
        sViewsWithIds.put(ResourceIds.statsTitle, 11);
    }

    /**
     * Bit use: 0x1 is a stats change reported with fieldId 0, 0x2 a new presenter, 0x4 the
     * followers selection, 0x8 the success selection, and 0x10 a full invalidate. Starts with
     * every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public final RelativeLayout followersLayout;
    public final CustomFontText followersText;
    public final CustomIconButton followersIcon;
    public final CustomIconButton followersButton;
    public final RelativeLayout successLayout;
    public final CustomFontText successText;
    public final CustomIconButton successIcon;
    public final CustomIconButton successButton;
    public final View.OnClickListener successClickListener;
    public final View.OnClickListener followersClickListener;

    public FollowerStatsBinding(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings collects the layout's twelve views into objects, indexed 0 to 11, using
        // sViewsWithIds for slots 9 to 11.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 12, sIncludes, sViewsWithIds));
    }

    public FollowerStatsBinding(DataBindingComponent bindingComponent, View v, Object[] objects) {
        // The 1 is the count of observed local fields; only slot 0, the stats object, is used.
        super(bindingComponent, v, 1
                , (LinearLayout) objects[0]
                , (FrameLayout) objects[10]
                , (CustomFontText) objects[11]
                , (View) objects[9]
        );
        this.container.setTag(null);
        this.followersLayout = (RelativeLayout) objects[1];
        this.followersLayout.setTag(null);
        this.followersText = (CustomFontText) objects[2];
        this.followersText.setTag(null);
        this.followersIcon = (CustomIconButton) objects[3];
        this.followersIcon.setTag(null);
        this.followersButton = (CustomIconButton) objects[4];
        this.followersButton.setTag(null);
        this.successLayout = (RelativeLayout) objects[5];
        this.successLayout.setTag(null);
        this.successText = (CustomFontText) objects[6];
        this.successText.setTag(null);
        this.successIcon = (CustomIconButton) objects[7];
        this.successIcon.setTag(null);
        this.successButton = (CustomIconButton) objects[8];
        this.successButton.setTag(null);
        setRootTag(v);
        // Index 2 routes success-row clicks and index 1 routes follower-row clicks to
        // onIndexClicked; these numbers must match its switch cases.
        this.successClickListener = new IndexedClickListener(this, 2);
        this.followersClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stats_success = false;
        int stats_success_shopFilterText = 0;
        int stats_success_shopFilterCircleTextColor = 0;
        int stats_success_shopFilterCircleVisibility = 0;
        boolean stats_followers = false;
        StatsSelection stats = null;
        int stats_followers_shopFilterCircleTextColor = 0;
        int stats_followers_shopFilterCircleVisibility = 0;
        int stats_followers_shopFilterText = 0;
        ItemPresenter presenter = this.presenter;

        // Mask 0x1f covers every input bit. Example: setViewModel alone leaves 0x2, which passes
        // this test and both row masks below but not the 0x10 listener test, so the listeners are
        // not set again.
        if ((dirtyFlags & 0x1fL) != 0) {



                // With a null presenter, stats stays null and both selections read as false, so
                // both rows get their inactive look.
                if (presenter != null) {
                    // read presenter.stats
                    stats = presenter.getStats();
                }
            // Registers stats as observed local field 0, replacing any earlier object there, so
            // its later changes arrive through onFieldChange with index 0.
            updateRegistration(0, stats);


            // 0x1b is 0x10, 0x8, 0x2 and 0x1: a full invalidate, a success change, a new presenter
            // or a whole-object change. A followers-only change (0x4) skips this section.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (stats != null) {
                        // read presenter.stats.success
                        stats_success = stats.isSuccessRateSelected();
                    }
                if((dirtyFlags & 0x1bL) != 0) {
                    if(stats_success) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    stats_success_shopFilterText = stats_success ? getColorFromResource(successText, StringResources.activeColor) : getColorFromResource(successText, StringResources.inactiveColor);
                    stats_success_shopFilterCircleTextColor = stats_success ? getColorFromResource(successButton, StringResources.activeColor) : getColorFromResource(successButton, StringResources.inactiveColor);
                    // read presenter.stats.success ? View.VISIBLE : View.GONE
                    stats_success_shopFilterCircleVisibility = stats_success ? View.VISIBLE : View.GONE;
            }
            // 0x17 is 0x10, 0x4, 0x2 and 0x1. For example, a change reported with fieldId 92 sets
            // only 0x4, so this section runs while the success section is skipped.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (stats != null) {
                        // read presenter.stats.followers
                        stats_followers = stats.isFollowerCountSelected();
                    }
                if((dirtyFlags & 0x17L) != 0) {
                    if(stats_followers) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    stats_followers_shopFilterCircleTextColor = stats_followers ? getColorFromResource(followersButton, StringResources.activeColor) : getColorFromResource(followersButton, StringResources.inactiveColor);
                    // read presenter.stats.followers ? View.VISIBLE : View.GONE
                    stats_followers_shopFilterCircleVisibility = stats_followers ? View.VISIBLE : View.GONE;
                    stats_followers_shopFilterText = stats_followers ? getColorFromResource(followersText, StringResources.activeColor) : getColorFromResource(followersText, StringResources.inactiveColor);
            }
        }
        // Listeners are set only on a full invalidate (0x10), since they are final and never
        // change after construction.
        if ((dirtyFlags & 0x10L) != 0) {

                this.followersLayout.setOnClickListener(this.followersClickListener);
                this.successLayout.setOnClickListener(this.successClickListener);
        }
        // Uses the same 0x17 mask as the computing section, so these views are written only in
        // passes where their values were computed.
        if ((dirtyFlags & 0x17L) != 0) {

                this.followersIcon.setVisibility(stats_followers_shopFilterCircleVisibility);
                this.followersText.setTextColor(stats_followers_shopFilterText);
            // setImageTintList exists only from API level 21, so on older devices the button keeps
            // its existing tint.
            if (getBuildSdkInt() >= 21) {

                this.followersButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(stats_followers_shopFilterCircleTextColor));
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                this.successIcon.setVisibility(stats_success_shopFilterCircleVisibility);
                this.successText.setTextColor(stats_success_shopFilterText);
            if (getBuildSdkInt() >= 21) {

                this.successButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(stats_success_shopFilterCircleTextColor));
            }
        }
    }


    /**
     * Does a request for rebinding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of 0x1f, 0x17 and 0x1b, so this forces every section of executeBindings() to run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object target, int fieldId) {
        // Only local field 0, the stats object, is observed; any other index reports no change.
        switch (index) {
            case  0 :
                return onChangeStats((StatsSelection) target, fieldId);
        }
        return false;
    }

    /**
     * Marks a dirty bit and returns true only for fieldIds 0, 92 and 235; any other field change
     * on the selection returns false, so it causes no rebind.
     */
    public final boolean onChangeStats(StatsSelection target, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }       else if (fieldId == 92) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 265 is the only one accepted; any other id returns false and leaves the
        // binding unchanged.
        if (265 == variableId) {
            this.setViewModel((ItemPresenter) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces the presenter, marks 0x2 and notifies observers of 265 before asking for a rebind.
     * The next pass reads the new presenter's stats and registers them in slot 0.
     */
    public void setViewModel(ItemPresenter ViewModel) {
        this.presenter = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    /**
     * Returns whether any bindings are still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void onIndexClicked(int index, View view) {
        // The indices match those given to the two listeners in the constructor; a click while no
        // presenter is set does nothing.
        switch(index) {

            case 1: {
                ItemPresenter viewModel = this.presenter;
                if (viewModel != null) {
                    viewModel.onStatSelected("FOLLOWER_COUNT");
                }
                break;
            }

            case 2: {
                ItemPresenter viewModel = this.presenter;
                if (viewModel != null) {
                    viewModel.onStatSelected("SUCCESS_RATE");
                }
                break;
            }

        }
    }
}
