/*
 * Fills a scoreboard row from an observable CustomScoreboardViewItem: team names, overall scores,
 * a status line, an abbreviation, and up to five set scores per side, each with its own bold flag
 * and colour. setItem registers the item as observable field 0 and sets bit 0x1; later property
 * changes arrive through onFieldChange and onFieldChangeItem, which map each property id to one
 * bit of mDirtyFlags. executeBindings takes and clears those bits under the lock, reads only the
 * item properties whose bits are set, then writes only the views those properties feed. Bit 0x800
 * is the full-invalidate bit and sits in every mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;

import com.milavo.android.models.observables.CustomScoreboardViewItem;
import com.milavo.android.ui.views.CustomFontText;

/**
 * Extends ScoreboardItemBinding3, which holds the item field and the top and bottom containers
 * used here.
 */
public class ScoreboardItemBinding4 extends ScoreboardItemBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; mapBindings finds all 23 slots through their binding tags.
        sViewsWithIds = null;
    }

    // dirty flag
    public long mDirtyFlags = -1;
    @NonNull
    public final CustomFontText currentScoreText;
    @NonNull
    public final CustomFontText homeSet1Text;
    @NonNull
    public final CustomFontText homeSet2Text;
    @NonNull
    public final CustomFontText homeSet3Text;
    @NonNull
    public final CustomFontText homeSet4Text;
    @NonNull
    public final CustomFontText homeSet5Text;
    @NonNull
    public final CustomFontText homeScoreText;
    @NonNull
    public final CustomFontText awayTeamText;
    @NonNull
    public final CustomFontText awaySet1Text;
    @NonNull
    public final CustomFontText awaySet2Text;
    @NonNull
    public final CustomFontText awaySet3Text;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final CustomFontText awaySet4Text;
    @NonNull
    public final CustomFontText awaySet5Text;
    @NonNull
    public final CustomFontText awayScoreText;
    @NonNull
    public final CustomFontText homeTeamText;
    @NonNull
    public final CustomFontText scoreStatusText;
    @NonNull
    public final CustomFontText awayTeamLabel;
    @NonNull
    public final CustomFontText homeSetsLayoutText;
    @NonNull
    public final CustomFontText homeSetsLabelText;
    @NonNull
    public final CustomFontText homeTeamLabel;

    public ScoreboardItemBinding4(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public ScoreboardItemBinding4(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // A local field count of 1 reserves the one observable slot the item uses. Slots 0 and 6
        // become the inherited top and bottom containers.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[6]
        );
        this.topContainer.setTag(null);
        this.currentScoreText = (com.milavo.android.ui.views.CustomFontText) bindings[1];
        // Each setTag(null) clears the binding marker once its view has been captured; the same
        // pattern follows for every view below.
        this.currentScoreText.setTag(null);
        this.homeSet1Text = (com.milavo.android.ui.views.CustomFontText) bindings[10];
        this.homeSet1Text.setTag(null);
        this.homeSet2Text = (com.milavo.android.ui.views.CustomFontText) bindings[11];
        this.homeSet2Text.setTag(null);
        this.homeSet3Text = (com.milavo.android.ui.views.CustomFontText) bindings[12];
        this.homeSet3Text.setTag(null);
        this.homeSet4Text = (com.milavo.android.ui.views.CustomFontText) bindings[13];
        this.homeSet4Text.setTag(null);
        this.homeSet5Text = (com.milavo.android.ui.views.CustomFontText) bindings[14];
        this.homeSet5Text.setTag(null);
        this.homeScoreText = (com.milavo.android.ui.views.CustomFontText) bindings[15];
        this.homeScoreText.setTag(null);
        this.awayTeamText = (com.milavo.android.ui.views.CustomFontText) bindings[16];
        this.awayTeamText.setTag(null);
        this.awaySet1Text = (com.milavo.android.ui.views.CustomFontText) bindings[17];
        this.awaySet1Text.setTag(null);
        this.awaySet2Text = (com.milavo.android.ui.views.CustomFontText) bindings[18];
        this.awaySet2Text.setTag(null);
        this.awaySet3Text = (com.milavo.android.ui.views.CustomFontText) bindings[19];
        this.awaySet3Text.setTag(null);
        this.scoreLayout = (android.widget.LinearLayout) bindings[2];
        this.scoreLayout.setTag(null);
        this.awaySet4Text = (com.milavo.android.ui.views.CustomFontText) bindings[20];
        this.awaySet4Text.setTag(null);
        this.awaySet5Text = (com.milavo.android.ui.views.CustomFontText) bindings[21];
        this.awaySet5Text.setTag(null);
        this.awayScoreText = (com.milavo.android.ui.views.CustomFontText) bindings[22];
        this.awayScoreText.setTag(null);
        this.homeTeamText = (com.milavo.android.ui.views.CustomFontText) bindings[3];
        this.homeTeamText.setTag(null);
        this.scoreStatusText = (com.milavo.android.ui.views.CustomFontText) bindings[4];
        this.scoreStatusText.setTag(null);
        this.awayTeamLabel = (com.milavo.android.ui.views.CustomFontText) bindings[5];
        this.awayTeamLabel.setTag(null);
        this.homeSetsLayoutText = (com.milavo.android.ui.views.CustomFontText) bindings[7];
        this.homeSetsLayoutText.setTag(null);
        this.homeSetsLabelText = (com.milavo.android.ui.views.CustomFontText) bindings[8];
        this.homeSetsLabelText.setTag(null);
        this.homeTeamLabel = (com.milavo.android.ui.views.CustomFontText) bindings[9];
        this.homeTeamLabel.setTag(null);
        this.bottomContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 sits above the eleven bits set by setItem and onFieldChangeItem (0x1 to
            // 0x400). Because every mask in executeBindings includes it, this forces every
            // property to be read and every view to be written.
            mDirtyFlags = 0x800L;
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
        boolean variableSet = true;
        if (264 == variableId) {
            // Accepts only id 264. Any other id returns false, and a value of another type under
            // that id throws ClassCastException.
            setItem((com.milavo.android.models.observables.CustomScoreboardViewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.milavo.android.models.observables.CustomScoreboardViewItem item) {
        // Moves the observer from the old item to the new one, so only the current item's changes
        // reach onFieldChange; null just removes the registration.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is in every mask, so replacing the item refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners observing this binding itself that its id-264 variable changed.
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only registration, made in setItem; any other local id is
            // declined.
            case 0: {
                return onFieldChangeItem((com.milavo.android.models.observables.CustomScoreboardViewItem) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onFieldChangeItem(com.milavo.android.models.observables.CustomScoreboardViewItem item, int fieldId) {
        // Field id 0 sets the same bit as a new item, so it redraws every view. Each other known
        // id sets the one bit its group of views depends on. An unknown id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 1) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 57) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 113) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 193) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 21) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 204) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 111) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Example: property id 110 sets 0x100. In executeBindings only the mask 0x901 contains
        // that bit, so only getHomeScore is read and only homeScoreText is written.
        if (fieldId == 110) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 19) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 18) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a change that arrives while views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so the whole pass works on a single item reference.
        com.milavo.android.models.observables.CustomScoreboardViewItem item = this.item;
        // Each value starts as null, 0 or false, which is what its view receives when the item is
        // null.
        java.lang.String itemAwayScore = null;
        int itemCurrentScoreVisibility = 0;
        java.lang.String itemScore = null;
        java.lang.String itemHomeScore = null;
        java.lang.String itemAwayTeam = null;
        java.lang.String itemHomeTeam = null;
        java.lang.String itemAbbr = null;
        int itemSetsVisibility = 0;
        java.lang.String homeSet1String = null;
        java.lang.String homeSet2String = null;
        java.lang.String homeSet3String = null;
        java.lang.String homeSet4String = null;
        java.lang.String homeSet5String = null;
        java.lang.String awaySet1String = null;
        java.lang.String awaySet2String = null;
        java.lang.String awaySet3String = null;
        java.lang.String awaySet4String = null;
        java.lang.String awaySet5String = null;
        int set4Visibility = 0;
        int set5Visibility = 0;
        boolean itemBSetScoreHomeBoolean0 = false;
        boolean itemBSetScoreHomeBoolean1 = false;
        boolean itemBSetScoreHomeBoolean2 = false;
        boolean itemBSetScoreHomeBoolean3 = false;
        boolean itemBSetScoreHomeBoolean4 = false;
        boolean itemBSetScoreAwayBoolean0 = false;
        boolean itemBSetScoreAwayBoolean1 = false;
        boolean itemBSetScoreAwayBoolean2 = false;
        boolean itemBSetScoreAwayBoolean3 = false;
        boolean itemBSetScoreAwayBoolean4 = false;
        int itemSetScoreColors0 = 0;
        int itemSetScoreColors1 = 0;
        int itemSetScoreColors2 = 0;
        int itemSetScoreColors3 = 0;
        int itemSetScoreColors4 = 0;

        // 0xfff covers all twelve bits; if none is set, nothing is read here.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Mask 0x811 is the item bit 0x1, the full bit 0x800 and 0x10, which property id 193
            // sets.
            if ((dirtyFlags & 0x811L) != 0 && item != null) {
                // read item.score
                itemScore = item.getScore();
            }
            // Home set texts, and the set 4 and 5 visibilities, depend on bits 0x1, 0x800 and
            // 0x80, which property id 111 sets.
            long homeSetDirtyFlags = dirtyFlags & 0x881L;
            if (homeSetDirtyFlags != 0) {
                java.lang.Integer[] itemHomeSetScore = null;
                if (item != null) {
                    // read item.homeSetScore
                    itemHomeSetScore = item.getHomeSetScore();
                }
                java.lang.Integer homeSet1 = null;
                java.lang.Integer homeSet2 = null;
                java.lang.Integer homeSet3 = null;
                java.lang.Integer homeSet4 = null;
                java.lang.Integer homeSet5 = null;
                if (itemHomeSetScore != null) {
                    // getFromArray returns null for an index past the end of the array, so a short
                    // array leaves the later sets null. For example, [25, 23, 15] gives sets 1 to
                    // 3 and null for sets 4 and 5.
                    homeSet4 = getFromArray(itemHomeSetScore, 3);
                    homeSet1 = getFromArray(itemHomeSetScore, 0);
                    homeSet5 = getFromArray(itemHomeSetScore, 4);
                    homeSet2 = getFromArray(itemHomeSetScore, 1);
                    homeSet3 = getFromArray(itemHomeSetScore, 2);
                }
                // In the three-set example, sets 4 and 5 are null, so both visibilities below
                // become GONE.
                boolean hasHomeSet4 = homeSet4 != null;
                boolean hasHomeSet5 = homeSet5 != null;
                // these flags are recorded but not read again
                if (homeSetDirtyFlags != 0) {
                    dirtyFlags |= hasHomeSet4 ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x881L) != 0) {
                    dirtyFlags |= hasHomeSet5 ? 0x2000L : 0x1000L;
                }
                // safeUnbox turns null into 0, so a missing set still gets the text "0". Only sets
                // 4 and 5 are hidden by visibility.
                homeSet4String = String.valueOf(safeUnbox(homeSet4));
                set4Visibility = hasHomeSet4 ? View.VISIBLE : View.GONE;
                homeSet1String = String.valueOf(safeUnbox(homeSet1));
                set5Visibility = hasHomeSet5 ? View.VISIBLE : View.GONE;
                homeSet5String = String.valueOf(safeUnbox(homeSet5));
                homeSet2String = String.valueOf(safeUnbox(homeSet2));
                homeSet3String = String.valueOf(safeUnbox(homeSet3));
            }
            // Mask 0x901 adds bit 0x100, which property id 110 sets.
            if ((dirtyFlags & 0x901L) != 0 && item != null) {
                // read item.homeScore
                itemHomeScore = item.getHomeScore();
            }
            // Mask 0x821 adds bit 0x20, which property id 21 sets.
            if ((dirtyFlags & 0x821L) != 0 && item != null) {
                // read item.awayTeam
                itemAwayTeam = item.getAwayTeam();
            }
            // Bold flags and colours have no property bit of their own. They refresh only on a new
            // item, a field-0 change or a full invalidation. Indices are zero-based, so set 1 uses
            // index 0; home and away of the same set share one colour but take separate bold
            // flags.
            if ((dirtyFlags & 0x801L) != 0 && item != null) {
                itemBSetScoreHomeBoolean4 = item.isSetScoreTextBold(true, 4);
                itemBSetScoreAwayBoolean3 = item.isSetScoreTextBold(false, 3);
                itemBSetScoreAwayBoolean2 = item.isSetScoreTextBold(false, 2);
                itemSetScoreColors4 = item.getSetScoreColor(4);
                itemBSetScoreAwayBoolean1 = item.isSetScoreTextBold(false, 1);
                itemSetScoreColors3 = item.getSetScoreColor(3);
                itemBSetScoreHomeBoolean1 = item.isSetScoreTextBold(true, 1);
                itemSetScoreColors2 = item.getSetScoreColor(2);
                itemBSetScoreAwayBoolean0 = item.isSetScoreTextBold(false, 0);
                itemBSetScoreHomeBoolean0 = item.isSetScoreTextBold(true, 0);
                itemBSetScoreAwayBoolean4 = item.isSetScoreTextBold(false, 4);
                itemSetScoreColors1 = item.getSetScoreColor(1);
                itemBSetScoreHomeBoolean3 = item.isSetScoreTextBold(true, 3);
                itemBSetScoreHomeBoolean2 = item.isSetScoreTextBold(true, 2);
                itemSetScoreColors0 = item.getSetScoreColor(0);
            }
            // Mask 0x841 adds bit 0x40, which property id 204 sets.
            if ((dirtyFlags & 0x841L) != 0 && item != null) {
                // read item.setsVisibility
                itemSetsVisibility = item.getSetsVisibility();
            }
            // Mask 0x809 adds bit 0x8, which property id 113 sets.
            if ((dirtyFlags & 0x809L) != 0 && item != null) {
                // read item.homeTeam
                itemHomeTeam = item.getHomeTeam();
            }
            // Mask 0x803 adds bit 0x2, which property id 1 sets.
            if ((dirtyFlags & 0x803L) != 0 && item != null) {
                // read item.abbr
                itemAbbr = item.getAbbr();
            }
            // Away set texts use bit 0x200, which property id 19 sets. Their visibility is not
            // computed here and follows the home array below.
            if ((dirtyFlags & 0xa01L) != 0) {
                java.lang.Integer[] itemAwaySet = null;
                if (item != null) {
                    // read item.awaySetScore
                    itemAwaySet = item.getAwaySetScore();
                }
                java.lang.Integer awaySet1 = null;
                java.lang.Integer awaySet2 = null;
                java.lang.Integer awaySet3 = null;
                java.lang.Integer awaySet4 = null;
                java.lang.Integer awaySet5 = null;
                if (itemAwaySet != null) {
                    awaySet3 = getFromArray(itemAwaySet, 2);
                    awaySet2 = getFromArray(itemAwaySet, 1);
                    awaySet5 = getFromArray(itemAwaySet, 4);
                    awaySet1 = getFromArray(itemAwaySet, 0);
                    awaySet4 = getFromArray(itemAwaySet, 3);
                }
                awaySet3String = String.valueOf(safeUnbox(awaySet3));
                awaySet2String = String.valueOf(safeUnbox(awaySet2));
                awaySet5String = String.valueOf(safeUnbox(awaySet5));
                awaySet1String = String.valueOf(safeUnbox(awaySet1));
                awaySet4String = String.valueOf(safeUnbox(awaySet4));
            }
            // Mask 0xc01 adds bit 0x400, which property id 18 sets.
            if ((dirtyFlags & 0xc01L) != 0 && item != null) {
                // read item.awayScore
                itemAwayScore = item.getAwayScore();
            }
            // Mask 0x805 adds bit 0x4, which property id 57 sets.
            if ((dirtyFlags & 0x805L) != 0 && item != null) {
                // read item.currentScoreVisibility
                itemCurrentScoreVisibility = item.getCurrentScoreVisibility();
            }
        }
        // Each write uses the same mask as its read, so a view only receives a value read in this
        // pass.
        if ((dirtyFlags & 0x803L) != 0) {
            TextViewBindingAdapter.setText(this.currentScoreText, itemAbbr);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // One visibility value drives both the text and scoreLayout.
            this.currentScoreText.setVisibility(itemCurrentScoreVisibility);
            this.scoreLayout.setVisibility(itemCurrentScoreVisibility);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // Home set N takes bold flag (true, N-1) and colour N-1; the away sets below use
            // (false, N-1) with the same colours.
            ViewBindings.bindTypeface(this.homeSet1Text, itemBSetScoreHomeBoolean0);
            ViewBindings.bindTextColorResource(this.homeSet1Text, itemSetScoreColors0);
            ViewBindings.bindTypeface(this.homeSet2Text, itemBSetScoreHomeBoolean1);
            ViewBindings.bindTextColorResource(this.homeSet2Text, itemSetScoreColors1);
            ViewBindings.bindTypeface(this.homeSet3Text, itemBSetScoreHomeBoolean2);
            ViewBindings.bindTextColorResource(this.homeSet3Text, itemSetScoreColors2);
            ViewBindings.bindTypeface(this.homeSet4Text, itemBSetScoreHomeBoolean3);
            ViewBindings.bindTextColorResource(this.homeSet4Text, itemSetScoreColors3);
            ViewBindings.bindTypeface(this.homeSet5Text, itemBSetScoreHomeBoolean4);
            ViewBindings.bindTextColorResource(this.homeSet5Text, itemSetScoreColors4);
            ViewBindings.bindTypeface(this.awaySet1Text, itemBSetScoreAwayBoolean0);
            ViewBindings.bindTextColorResource(this.awaySet1Text, itemSetScoreColors0);
            ViewBindings.bindTypeface(this.awaySet2Text, itemBSetScoreAwayBoolean1);
            ViewBindings.bindTextColorResource(this.awaySet2Text, itemSetScoreColors1);
            ViewBindings.bindTypeface(this.awaySet3Text, itemBSetScoreAwayBoolean2);
            ViewBindings.bindTextColorResource(this.awaySet3Text, itemSetScoreColors2);
            ViewBindings.bindTypeface(this.awaySet4Text, itemBSetScoreAwayBoolean3);
            ViewBindings.bindTextColorResource(this.awaySet4Text, itemSetScoreColors3);
            ViewBindings.bindTypeface(this.awaySet5Text, itemBSetScoreAwayBoolean4);
            ViewBindings.bindTextColorResource(this.awaySet5Text, itemSetScoreColors4);
        }
        // Away sets 4 and 5 take the visibility derived from the home array. For example, a home
        // array of [25, 23, 15, 25] shows set 4 on both sides and hides set 5 on both.
        // homeSetsLayoutText follows set 4 and homeSetsLabelText follows set 5.
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.homeSet1Text, homeSet1String);
            TextViewBindingAdapter.setText(this.homeSet2Text, homeSet2String);
            TextViewBindingAdapter.setText(this.homeSet3Text, homeSet3String);
            TextViewBindingAdapter.setText(this.homeSet4Text, homeSet4String);
            this.homeSet4Text.setVisibility(set4Visibility);
            TextViewBindingAdapter.setText(this.homeSet5Text, homeSet5String);
            this.homeSet5Text.setVisibility(set5Visibility);
            this.awaySet4Text.setVisibility(set4Visibility);
            this.awaySet5Text.setVisibility(set5Visibility);
            this.homeSetsLayoutText.setVisibility(set4Visibility);
            this.homeSetsLabelText.setVisibility(set5Visibility);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.homeScoreText, itemHomeScore);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.awayTeamText, itemAwayTeam);
            // The away team name goes to both the text and the label.
            TextViewBindingAdapter.setText(this.awayTeamLabel, itemAwayTeam);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.awaySet1Text, awaySet1String);
            TextViewBindingAdapter.setText(this.awaySet2Text, awaySet2String);
            TextViewBindingAdapter.setText(this.awaySet3Text, awaySet3String);
            TextViewBindingAdapter.setText(this.awaySet4Text, awaySet4String);
            TextViewBindingAdapter.setText(this.awaySet5Text, awaySet5String);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.awayScoreText, itemAwayScore);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.homeTeamText, itemHomeTeam);
            // The home team name goes to both the text and the label.
            TextViewBindingAdapter.setText(this.homeTeamLabel, itemHomeTeam);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.scoreStatusText, itemScore);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            // The inherited bottom container shows or hides according to the item's sets
            // visibility value.
            this.bottomContainer.setVisibility(itemSetsVisibility);
        }
    }
}
