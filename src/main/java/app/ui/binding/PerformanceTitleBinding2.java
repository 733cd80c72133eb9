/*
 * Binds the team name of a PerformanceTitleRow into a text view inside a frame container. setRow
 * stores the row and marks 0x1, and invalidateAll marks 0x2. executeBindings then rewrites the
 * text whenever either bit is set. The row is stored without a field-change registration, so
 * changes made inside the row show up only after setRow or invalidateAll.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.PerformanceTitleRow;

public class PerformanceTitleBinding2 extends PerformanceTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final SparseIntArray sViewIdMap = null;

    public long dirtyFlags = -1L;
    public final FrameLayout container;
    public final CustomFontText teamNameView;

    public PerformanceTitleBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the frame container and 1 the team-name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewIdMap));
    }

    public PerformanceTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields match setRow(), which registers nothing, and onFieldChange(), which
        // always reports false.
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.teamNameView = (CustomFontText) bindings[1];
        this.teamNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the first-pass bit; with setRow's 0x1 it makes up the 0x3 mask in executeBindings(), so the
            // team name binds once even before a row is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 151, the row, is handled; any other id returns false.
        if (151 == variableId) {
            setRow((PerformanceTitleRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRow(PerformanceTitleRow row) {
        this.performanceRow = row;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a setRow() during binding leaves its
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String rowTeamName = null;
        PerformanceTitleRow row = performanceRow;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null row leaves rowTeamName null, and passing that to setText() clears the team
            // name.
            if (row != null) {
                // read row.teamName
                rowTeamName = row.getTeamName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.teamNameView, rowTeamName);
        }
    }
}
