/*
 * Binds a standings-table title row to an observable StandingTableTitleRow. The title text goes to
 * titleText, and the divider shows only for the first title. setRow registers the row as observed
 * field 0 and requests a rebind, and property changes reach onChangeRow through onFieldChange.
 * executeBindings() reads isFirstTitle() and getTitle() and applies both results in the same step.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.StandingTableTitleRow;

public class StandingTableTitleRowBinding extends StandingTableTitleBinding {

    /**
     * Bit 1 marks a new or changed row and bit 2 marks the full pass requested by invalidateAll(). The
     * constructor calls invalidateAll(), which overwrites this starting -1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rowContainer;
    public final View divider;
    public final CustomFontText titleText;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the constructor reads all three slots (root, divider and title) by index.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public StandingTableTitleRowBinding(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 3, sIncludes, sViewsWithIds));
    }

    public StandingTableTitleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, the row registered at index 0 in setRow.
        super(bindingComponent, root, 1);
        this.rowContainer = (LinearLayout) bindings[0];
        this.rowContainer.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.titleText = (CustomFontText) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRow((StandingTableTitleRow) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 151 is the row variable id. Other ids return false.
        if (151 == variableId) {
            setRow((StandingTableTitleRow) variable);
            return true;
        }
        return false;
    }

    public final boolean onChangeRow(StandingTableTitleRow standingTableTitleRow, int fieldId) {
        // Only fieldId 0 marks the row dirty. Any other id returns false and leaves the flags as
        // they are, so that change alone refreshes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public void setRow(StandingTableTitleRow titleRow) {
        // Replacing the registration drops any listener on a previous row.
        updateRegistration(0, titleRow);
        this.mTitleRow = titleRow;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean firstTitle;
        int dividerVisibility;
        String title = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StandingTableTitleRow titleRow = this.mTitleRow;
        // Mask 3 covers bit 1 (row) and bit 2 (full pass). With neither set, the pass touches no
        // views.
        if ((dirtyFlags & 3) != 0) {
            if (titleRow != null) {
                firstTitle = titleRow.isFirstTitle();
                title = titleRow.getTitle();
            } else {
                // A null row counts as not first. For example, a row whose isFirstTitle() is true
                // yields VISIBLE and its title, while a null row yields GONE and a null title.
                firstTitle = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (firstTitle) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (firstTitle) {
                dividerVisibility = View.VISIBLE;
            } else {
                dividerVisibility = View.GONE;
            }
        } else {
            // Only satisfies definite assignment. This value never reaches the divider because the
            // same mask check guards the view updates.
            dividerVisibility = 0;
        }
        if ((3 & dirtyFlags) != 0) {
            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits, and bit 2 alone passes the mask-3 checks in
            // executeBindings().
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
