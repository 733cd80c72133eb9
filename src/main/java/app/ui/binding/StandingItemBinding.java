/*
 * Binds one row of a standings table from a StandingRow and its list position. The row's values
 * fill nine stat columns, a position label, a colour swatch and a per-column typeface, while the
 * position alone chooses an even or odd background colour. Every view carries a binding tag, so
 * mapBindings fills all 12 slots from tags and no id map is needed. The dirty bits are 0x1 for the
 * row, 0x2 for the position and 0x4 for the initial pass. executeBindings() uses the mask 0x5 for
 * the row-driven views and 0x6 for the background, so a position change recolours the row without
 * touching its text.
 */
package app.ui.binding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.ViewBindings;
import app.resources3.ColorResources;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.StandingRow;

public class StandingItemBinding extends StandingRowBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        // Null because no view is looked up by id; every slot comes from a binding tag.
        sViewsWithIds = null;
    }

    public final CustomFontText averageText;
    public final CustomFontText pointsText;
    public final CustomFontText teamNameText;
    public final CustomFontText totalText;
    public final CustomFontText winText;
    public final CustomFontText drawText;
    public final CustomFontText lostText;
    public final CustomFontText goalScoredText;
    public final CustomFontText goalAgainstText;
    public long mDirtyFlags = -1L;

    public StandingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public StandingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, slot 1 the logo and slot 2 the base class's teamNameText. Slots
        // 3 to 11 are this class's own text fields.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (CustomFontText) bindings[2]
        );
        this.logoImage.setTag(null);
        this.container.setTag(null);
        this.averageText = (CustomFontText) bindings[10];
        this.averageText.setTag(null);
        this.pointsText = (CustomFontText) bindings[11];
        this.pointsText.setTag(null);
        // This teamNameText hides the inherited field of the same name. This one (slot 3) shows
        // the team name, while super.teamNameText (slot 2) shows the row's position value.
        this.teamNameText = (CustomFontText) bindings[3];
        this.teamNameText.setTag(null);
        this.totalText = (CustomFontText) bindings[4];
        this.totalText.setTag(null);
        this.winText = (CustomFontText) bindings[5];
        this.winText.setTag(null);
        this.drawText = (CustomFontText) bindings[6];
        this.drawText.setTag(null);
        this.lostText = (CustomFontText) bindings[7];
        this.lostText.setTag(null);
        this.goalScoredText = (CustomFontText) bindings[8];
        this.goalScoredText.setTag(null);
        this.goalAgainstText = (CustomFontText) bindings[9];
        this.goalAgainstText.setTag(null);
        super.teamNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the row and position ids are accepted. The listener id that the other row bindings
        // take returns false here, because this layout has no click handling.
        if (151 == variableId) {
            setRow((StandingRow) variable);
        } else if (177 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRow(StandingRow row) {
        this.mRow = row;
        synchronized (this) {
            // Marks the row-driven views dirty. The background is not recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(java.lang.Integer position) {
        this.mPosition = position;
        synchronized (this) {
            // Marks only the background dirty, because the position affects nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits together under the lock means that a setter call made
        // during the pass is not lost; it sets a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // row
        StandingRow row = this.mRow;
        // row.getWin()
        String rowGetWin = null;
        // ((position) % (2)) == (0)
        boolean positionInt2Int0 = false;
        // (position) % (2)
        int positionInt2 = 0;
        // row.getTeamName()
        String rowGetTeamName = null;
        // backgroundColor
        int backgroundColor = 0;
        // row.getLegendColor()
        String rowGetLegendColor = null;
        // row.getDraw()
        String rowGetDraw = null;
        // position
        java.lang.Integer position = this.mPosition;
        // row.getGoalScored()
        String rowGetGoalScored = null;
        // row.isSelected()
        boolean rowIsSelected = false;
        // row.getTotal()
        String rowGetTotal = null;
        // row.getLost()
        String rowGetLost = null;
        // row.getPosition()
        String rowGetPosition = null;
        // row.getGoalAgainst()
        String rowGetGoalAgainst = null;
        // row.getAverage()
        String rowGetAverage = null;
        // row.getPoints()
        String rowGetPoints = null;
        // row.getDrawVisibility()
        int rowGetDrawVisibility = 0;

        // Runs for a row change or the initial pass, and only when the row is non-null. A null row
        // keeps every value null, false or 0, so the texts are cleared, the typefaces get false,
        // and drawText gets visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0 && row != null) {


            // row.getWin()
            rowGetWin = row.getWin();
            // row.getTeamName()
            rowGetTeamName = row.getTeamName();
            // row.getLegendColor()
            rowGetLegendColor = row.getLegendColor();
            // row.getDraw()
            rowGetDraw = row.getDraw();
            // row.getGoalScored()
            rowGetGoalScored = row.getGoalScored();
            // row.getDrawVisibility()
            rowGetDrawVisibility = row.getDrawVisibility();


            // row.getTotal()
            rowGetTotal = row.getTotal();
            // row.getLost()
            rowGetLost = row.getLost();
            // row.getPosition()
            rowGetPosition = row.getPosition();
            // row.getGoalAgainst()
            rowGetGoalAgainst = row.getGoalAgainst();
            // row.getAverage()
            rowGetAverage = row.getAverage();
            // row.getPoints()
            rowGetPoints = row.getPoints();
            // row.isSelected()
            rowIsSelected = row.isSelected();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // (position) % (2)
            positionInt2 = ViewDataBinding.safeUnbox(position) % 2;

            // ((position) % (2)) == (0)
            positionInt2Int0 = (positionInt2) == (0);
            // The 0x8 and 0x10 bits land only in the local copy and are not read afterwards.
            if ((dirtyFlags & 0x6L) != 0) {
                if (positionInt2Int0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // backgroundColor
            backgroundColor = ViewDataBinding.getColorFromResource(this.container, positionInt2Int0 ? ColorResources.evenRowColor : ColorResources.oddRowColor);
        }

        // The selected flag goes to every stat column along with its text, so selecting a row
        // changes the typeface across the whole line.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.bindGradientColor(this.logoImage, rowGetLegendColor);
            ViewBindings.bindTypeface(this.averageText, rowIsSelected);
            TextViewBindingAdapter.setText(this.averageText, rowGetAverage);
            TextViewBindingAdapter.setText(this.pointsText, rowGetPoints);
            ViewBindings.bindTypeface(this.teamNameText, rowIsSelected);
            TextViewBindingAdapter.setText(this.teamNameText, rowGetTeamName);
            ViewBindings.bindTypeface(this.totalText, rowIsSelected);
            TextViewBindingAdapter.setText(this.totalText, rowGetTotal);
            ViewBindings.bindTypeface(this.winText, rowIsSelected);
            TextViewBindingAdapter.setText(this.winText, rowGetWin);
            ViewBindings.bindTypeface(this.drawText, rowIsSelected);
            TextViewBindingAdapter.setText(this.drawText, rowGetDraw);
            // The visibility integer from the row is applied unchanged, so the row has to supply a
            // View visibility constant.
            this.drawText.setVisibility(rowGetDrawVisibility);
            ViewBindings.bindTypeface(this.lostText, rowIsSelected);
            TextViewBindingAdapter.setText(this.lostText, rowGetLost);
            ViewBindings.bindTypeface(this.goalScoredText, rowIsSelected);
            TextViewBindingAdapter.setText(this.goalScoredText, rowGetGoalScored);
            ViewBindings.bindTypeface(this.goalAgainstText, rowIsSelected);
            TextViewBindingAdapter.setText(this.goalAgainstText, rowGetGoalAgainst);
            // The position string goes to the inherited teamNameText in slot 2, not to the
            // team-name column.
            TextViewBindingAdapter.setText(super.teamNameText, rowGetPosition);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The colour int is turned into a ColorDrawable before it is set as the container
            // background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks the initial pass, so the first executeBindings() fills both the row-driven views and the
            // background.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
}
