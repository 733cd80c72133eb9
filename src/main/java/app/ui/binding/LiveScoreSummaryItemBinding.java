package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.LiveScoreSummaryListRow;

/**
 * There is no id table, so the constructor relies on all eight slots 0 to 7 being filled. That
 * range matches the array size 8 passed below.
 */
public class LiveScoreSummaryItemBinding extends LiveScoreSummaryItemBindingBase {

    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final ImageView awayIcon;
    public final CustomFontText awayText;
    public final CustomFontText homeText;
    public final CustomFontText leftScoreText;
    public final CustomFontText rightScoreText;
    public final LinearLayout rootLayout;

    public LiveScoreSummaryItemBinding(C1.f_2 dataBindingComponent, View root) {
        this(dataBindingComponent, root, B(dataBindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LiveScoreSummaryItemBinding(C1.f_2 dataBindingComponent, View root, Object[] bindings) {
        // One local field, the row, observed at field 0. Indexes 3 and 4 supply the superclass
        // views iconImage and textView.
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
        M(root);
        y();
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized (this) {
            // Bit 1 (value 2) forces a full rebind. j() masks with 3, so it is handled like a row
            // change.
            mDirtyFlags = 2L;
        }
        G();
    }

    @Override
    public boolean C(int fieldId, Object obj, int index) {
        // Only field 0, the row, is observed. Changes reported for any other field are ignored.
        if (fieldId != 0) {
            return false;
        }
        return onRowFieldChange((LiveScoreSummaryListRow) obj, index);
    }

    public final boolean onRowFieldChange(LiveScoreSummaryListRow row, int fieldId) {
        // Only change id 0 sets bit 0. Any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean N(int variableId, Object variable) {
        // 151 is the only variable id accepted. setRow reports the same id through
        // notifyPropertyChanged.
        if (151 == variableId) {
            setRow((LiveScoreSummaryListRow) variable);
            return true;
        }
        return false;
    }

    public void setRow(LiveScoreSummaryListRow row) {
        Q(0, row);
        this.summary = row;
        // The bit is set under the same lock j() uses. A row set while j() runs therefore survives
        // for the next pass.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(151);
        super.G();
    }

    @Override
    public void j() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared in one synchronized block. Bits set after this point are
            // kept rather than lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null row leaves every text null and the line count 0. Both icons are then computed
        // from I(null).
        LiveScoreSummaryListRow row = summary;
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
            homeIconValue = I(homeIcon);
            awayIconValue = I(awayIcon);
        }
        // This uses the same mask as the block above, so views are written only when their values
        // were just computed.
        if (flagsAnd != 0L) {
            j4.c_2.L(iconImage, homeIconValue);
            D1.d_2.h(leftScoreText, leftScore);
            // The same line count applies to both team texts. A null row gives setLines(0).
            homeText.setLines(linesCount);
            D1.d_2.h(homeText, homeText_);
            j4.c_2.L(awayIcon, awayIconValue);
            awayText.setLines(linesCount);
            D1.d_2.h(awayText, awayText_);
            D1.d_2.h(rightScoreText, rightScore);
            D1.d_2.h(textView, textViewValue);
        }
    }
}
