/*
 * Binds one head-to-head result row from two variables: a row model and a list position. setRow
 * and setPosition store their value, set their own dirty bit (0x1 and 0x2), announce the change
 * and ask for a rebind. executeBindings then reads the flags once under the lock and refreshes
 * only the views that those bits affect. Row data fills texts, visibilities and bold typefaces,
 * while the position picks the container's background colour. Bit 0x4, set by invalidateAll, is
 * part of both masks, so a full invalidation refreshes everything.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resources3.ColorResources;
import app.resources3.ResourceIds;
import app.binding.ViewBindings;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.HeadToHeadRow;

public class HeadToHeadRowBinding extends HeadToHeadBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Lists only the content container, at slot 9. The constructor still reads slots 0 to 8, and
     * those slots have no entry in this table.
     */
    public static final SparseIntArray SPARSE_INTS = new SparseIntArray();
    
    static {
        SPARSE_INTS.put(ResourceIds.headToHeadContent, 9);
    }
    public final RelativeLayout rootLayout;
    public final CustomFontText titleText;
    public HeadToHeadRowBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, SPARSE_INTS));
    }
    public HeadToHeadRowBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The parent takes the container first and the content layout second, then six texts. Slot
        // 3 stays in this class as titleText.
        super(bindingComponent, root, 0
            , (RelativeLayout) objects[1]
            , (LinearLayout) objects[9]
            , (CustomFontText) objects[8]
            , (CustomFontText) objects[2]
            , (CustomFontText) objects[5]
            , (CustomFontText) objects[6]
            , (CustomFontText) objects[7]
            , (CustomFontText) objects[4]
            );
        // container is a parent field that the super call above has just set, so it can be used
        // here.
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomFontText) objects[3];
        this.titleText.setTag(null);
        this.homeText.setTag(null);
        this.awayText.setTag(null);
        this.scoreText.setTag(null);
        this.dateText.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so a single bit refreshes both the row
                // bindings and the colour binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes the two ids to their setters; any other id returns false so the caller knows the
        // variable was not taken. A value of the wrong type throws ClassCastException, while null
        // passes through.
        switch(variableId) {
        case 151 :
            setRow((HeadToHeadRow) variable);
            return true;
        case 177 :
            setPosition((Integer) variable);
            return true;
            default:
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable is registered.
        return false;
    }


    /**
     * Marks bit 0x1 under the lock, so a concurrent executeBindings either sees the bit or has
     * already copied the flags and will run again after requestRebind.
     */
    public void setRow(HeadToHeadRow row) {
        this.mItem = row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * Like setRow, but marks bit 0x2, which only the background colour depends on.
     */
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // raises a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the flags are copied, so any value stored before the copy
        // is seen here.
        HeadToHeadRow row = this.mItem;
        Integer rowPosition = this.mPosition;
        boolean homeTeamTextBold = false;
        boolean awayTeamTextBold = false;
        int tournamentNameTextVisibility = 0;
        String homeTeamName = null;
        int drawableVisibility = 0;
        String awayTeamName = null;
        String fullScore = null;
        String tournamentName = null;
        String eventDate = null;
        String halfScore = null;
        boolean position = false;
        int rowColor = 0;

        // Mask 0x5 means the row changed (0x1) or everything was invalidated (0x4). With a null
        // row every value keeps its default: null text, visibility 0 (VISIBLE) and a non-bold
        // typeface.
        if ((dirtyFlags & 0x5L) != 0) {
                if (row != null) {
                    homeTeamTextBold = row.isHomeTextBold();
                    awayTeamTextBold = row.isAwayTextBold();
                    tournamentNameTextVisibility = row.getTournamentNameVisibility();
                    homeTeamName = row.getHomeTeamName();
                    drawableVisibility = row.drawableVisibility();
                    awayTeamName = row.getAwayTeamName();
                    eventDate = row.getEventDate();
                    halfScore = row.getHalfScore();
                    tournamentName = row.getTournamentName();
                    fullScore = row.getFullScore();
                }
        }
        // Mask 0x6 means the position changed or everything was invalidated. safeUnbox turns a
        // null position into 0, so an unset position counts as even. Position 3 gives 3 % 2 = 1,
        // so it is odd; -3 gives -1, so it is also odd.
        if ((dirtyFlags & 0x6L) != 0) {
                // even and odd rows get different background colours
                position = (safeUnbox(rowPosition) % 2) == 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(position) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // The colour is resolved from the container's resources, so position 4 gets the even
            // colour and 3 gets the odd one.
            rowColor = getColorFromResource(this.container, position ? ColorResources.rowBackgroundEven : ColorResources.rowBackgroundOdd);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The colour int is wrapped as a drawable, because setBackground takes a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(rowColor));
        }
        // These views are written only under mask 0x5; on a pass caused only by a position change
        // they keep their last text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, tournamentName);
            this.titleText.setVisibility(tournamentNameTextVisibility);
            TextViewBindingAdapter.setText(this.homeText, halfScore);
            TextViewBindingAdapter.setText(this.awayText, eventDate);
            TextViewBindingAdapter.setText(this.scoreText, fullScore);
            TextViewBindingAdapter.setText(this.dateText, fullScore);
            this.dateText.setVisibility(drawableVisibility);
            // bindTypeface receives the away bold flag for leftText and the home bold flag for
            // rightText, matching the team name each view gets.
            ViewBindings.bindTypeface(this.leftText, awayTeamTextBold);
            TextViewBindingAdapter.setText(this.leftText, awayTeamName);
            ViewBindings.bindTypeface(this.rightText, homeTeamTextBold);
            TextViewBindingAdapter.setText(this.rightText, homeTeamName);
        }
    }
    /**
     * Starts with all bits set. The constructor's call to invalidateAll() replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;
}
