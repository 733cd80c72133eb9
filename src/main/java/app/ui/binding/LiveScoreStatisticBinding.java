/*
 * Binds a LiveScoreStatisticListRow to a statistic row: the home value, away value and title go
 * into three text views, and the home and away scales stretch two bar views horizontally. setRow
 * registers the row as an observable in local field 0. Row changes then arrive through
 * onFieldChange and onRowChanged, set dirty bit 0x1 and lead to a rebind, while invalidateAll sets
 * bit 0x2. executeBindings copies and clears the flags under the lock, then reads the row and
 * writes the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.LiveScoreStatisticListRow;

public class LiveScoreStatisticBinding extends LiveScoreStatisticRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so mapBindings finds all six views by their binding tags, and the
     * constructor clears each of those tags afterwards.
     */
    public static final SparseIntArray sViewIds = null;
    public final LinearLayout rootLayout;
    public final View homeBar;
    public final View awayBar;
    public long mDirtyFlags = -1;

    public LiveScoreStatisticBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    public LiveScoreStatisticBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setRow uses through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1, (CustomFontText) bindings[1],
                (CustomFontText) bindings[4], (CustomFontText) bindings[2]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        homeBar = (View) bindings[3];
        homeBar.setTag(null);
        awayBar = (View) bindings[5];
        awayBar.setTag(null);
        homeNameText.setTag(null);
        awayNameText.setTag(null);
        scoreText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onRowChanged((LiveScoreStatisticListRow) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onRowChanged(LiveScoreStatisticListRow StatisticRow, int fieldId) {
        // Only field id 0 marks the row dirty. A change reported with any other field id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setRow((LiveScoreStatisticListRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRow(LiveScoreStatisticListRow item) {
        // updateRegistration runs before the field is stored, and it moves the listener off any
        // previous row. As a result, only the current row's changes reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveScoreStatisticListRow listRow = this.item;
        String homeNumber = null;
        // With a null row these defaults stay in place: scales of 0 collapse both bars, and the
        // three texts are set to null.
        float homeScale = 0;
        String title = null;
        String awayNumber = null;
        float awayScale = 0;

        // Mask 0x3 covers the row bit 0x1 and the invalidate bit 0x2, so either a row change or
        // invalidateAll rereads the row. For example, after setRow dirtyFlags is 0x1, and 0x1 &
        // 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (listRow != null) {
                // read row.homeNumber
                homeNumber = listRow.getHomeNumber();
                // read row.homeScale
                homeScale = listRow.getHomeScale();
                // read row.title
                title = listRow.getTitle();
                // read row.awayNumber
                awayNumber = listRow.getAwayNumber();
                // read row.awayScale
                awayScale = listRow.getAwayScale();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setScaleX needs API level 11
            if (getBuildSdkInt() >= 11) {
                this.homeBar.setScaleX(homeScale);
                this.awayBar.setScaleX(awayScale);
            }
            TextViewBindingAdapter.setText(this.homeNameText, homeNumber);
            TextViewBindingAdapter.setText(this.scoreText, title);
            TextViewBindingAdapter.setText(this.awayNameText, awayNumber);
        }
    }
}
