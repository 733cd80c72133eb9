/*
 * Binds a LiveScoreSummaryListRow to a live-score summary row with two icons, home and away names,
 * left and right scores and a minute text. setRow() registers the row as observable field 0 and
 * marks bit 0 dirty. onFieldChange() marks the same bit when the row reports field id 0, and
 * invalidateAll() sets bit 1. executeBindings() takes and clears the flags under the lock, reads
 * the row once and writes every view when either bit was set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.LiveScoreSummaryListRow;

public class LiveScoreSummaryItemBinding extends LiveScoreRowBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table, so every view in the bindings array is located by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final ImageView awayIcon;
    public final CustomFontText awayText;
    public final CustomFontText homeText;
    public final CustomFontText leftScoreText;
    public final CustomFontText rightScoreText;
    public final LinearLayout rootLayout;

    public LiveScoreSummaryItemBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LiveScoreSummaryItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed row. bindings[3] and [4] become the
        // superclass's iconImage and textView, whose tags are cleared below with the rest.
        super(dataBindingComponent, root, 1, (ImageView) bindings[3], (CustomFontText) bindings[4]);
        iconImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        leftScoreText = (CustomFontText) bindings[1];
        leftScoreText.setTag(null);
        homeText = (CustomFontText) bindings[2];
        homeText.setTag(null);
        awayIcon = (ImageView) bindings[5];
        awayIcon.setTag(null);
        awayText = (CustomFontText) bindings[6];
        awayText.setTag(null);
        rightScoreText = (CustomFontText) bindings[7];
        rightScoreText.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) forces a full rebind. executeBindings() masks with 3, so it is handled like a row
            // change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the row registered in setRow(), is watched; other slots report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onRowFieldChange((LiveScoreSummaryListRow) object, fieldId);
    }

    public final boolean onRowFieldChange(LiveScoreSummaryListRow row, int fieldId) {
        // Field id 0 marks the whole row dirty; a change to any other field id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 151 is the only variable id this layout accepts; any other id returns false, so callers
        // can tell it was not bound.
        if (151 == variableId) {
            setRow((LiveScoreSummaryListRow) variable);
            return true;
        }
        return false;
    }

    public void setRow(LiveScoreSummaryListRow row) {
        // Ties slot 0 to the new row so its later changes reach onFieldChange(); a null row leaves
        // nothing observed.
        updateRegistration(0, row);
        this.mSummary = row;
        // The bit is set under the same lock executeBindings() uses. A row set while executeBindings() runs therefore survives
        // for the next pass.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null row leaves every text null and the line count 0. Both icons are then computed
        // from safeUnbox(null).
        LiveScoreSummaryListRow row = mSummary;
        int homeIconValue = 0;
        String leftScore = null;
        String awayText_ = null;
        String rightScore = null;
        String homeText_ = null;
        int awayIconValue = 0;
        String textViewValue = null;
        int linesCount = 0;
        // dirty bit 0 tracks the row, bit 1 a full rebind
        long flagsAnd = flags & 3L;
        if (flagsAnd != 0L) {
            Integer homeIcon = null;
            Integer awayIcon = null;
            if (row != null) {
                homeIcon = row.getHomeIcon();
                awayIcon = row.getAwayIcon();
                int lines = row.getLines();
                String minute = row.getMinute();
                leftScore = row.getLeftScore();
                awayText_ = row.getAwayText();
                rightScore = row.getRightScore();
                homeText_ = row.getHomeText();
                linesCount = lines;
                textViewValue = minute;
            }
            // safeUnbox returns 0 for a null Integer, so a row without an icon, or no row at all,
            // passes resource 0 to bindImageResource.
            homeIconValue = safeUnbox(homeIcon);
            awayIconValue = safeUnbox(awayIcon);
        }
        if (flagsAnd != 0L) {
            app.binding.ViewBindings.bindImageResource(iconImage, homeIconValue);
            TextViewBindingAdapter.setText(leftScoreText, leftScore);
            // Home and away names share the row's line count, which is 0 when no row is set.
            homeText.setLines(linesCount);
            TextViewBindingAdapter.setText(homeText, homeText_);
            // awayIcon here is the ImageView field; the Integer of that name was scoped to the
            // block above.
            app.binding.ViewBindings.bindImageResource(awayIcon, awayIconValue);
            awayText.setLines(linesCount);
            TextViewBindingAdapter.setText(awayText, awayText_);
            TextViewBindingAdapter.setText(rightScoreText, rightScore);
            // The row's minute text goes into the superclass's textView.
            TextViewBindingAdapter.setText(textView, textViewValue);
        }
    }
}
