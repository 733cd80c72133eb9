/*
 * Binds a history row that holds a RelativeLayout root and three CustomFontText views, and passes
 * the content LinearLayout to the parent. setRow marks bit 0x1. executeBindings() reads the date,
 * title, earnings and amount text color from the row, and writes them when the row bit or the
 * initial bit is set. The position is stored in index but never bound.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavo.android.R;
import app.binding.ViewBindings;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.virtual.JalsaNoHistoryRow;

/**
 * This class establishes bindings between view elements and data model
 */
public class VirtualHistoryBinding extends JalsaNoHistoryRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the content layout has an id entry, in slot 4. Slots 1 to 3 are filled from binding
        // tags.
        sViewsWithIds.put(R.id.contentLayout, 4);
    }

    public final RelativeLayout rootLayout;
    public final CustomFontText dateText;
    public final CustomFontText titleText;
    public final CustomFontText earningsText;

    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;

    public VirtualHistoryBinding(DataBindingComponent bindingComponent, View view) {
        // The count 5 covers the root, the three text views and the content layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public VirtualHistoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText = (CustomFontText) bindings[1];
        this.dateText.setTag(null);
        this.titleText = (CustomFontText) bindings[2];
        this.titleText.setTag(null);
        this.earningsText = (CustomFontText) bindings[3];
        this.earningsText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the initial bit. executeBindings() tests 0x5, which is the row bit 0x1 or this bit.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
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
        // Accepts id 151 for the row and 177 for the position. Any other id returns false.
        if (151 == variableId) {
            setRow((JalsaNoHistoryRow) variable);
        } else if (177 == variableId) {
            // A non-Integer value makes this cast throw ClassCastException.
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRow(JalsaNoHistoryRow Row) {

        this.row = Row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding, then schedules the rebind.
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    public void setPosition(Integer Position) {

        // executeBindings() never reads the position, so this setter sets no flag.
        this.index = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local snapshot keeps one pass consistent if setRow runs concurrently.
        JalsaNoHistoryRow row = this.row;
        int rowAmountTextColor = 0;
        java.lang.String dateTextAndroidTextRowDateTime = null;
        java.lang.String titleTextAndroidTextRowTitle = null;
        java.lang.String earningsTextAndroidTextRowEarnings = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null row all three strings stay null and the color stays 0, and those
                // values are still written below.
                if (row != null) {
                    // read row.amountTextColor
                    rowAmountTextColor = row.getAmountTextColor();
                    // read row.title
                    titleTextAndroidTextRowTitle = row.getTitle();
                    // read row.dateTime
                    dateTextAndroidTextRowDateTime = row.getDateTime();
                    // read row.earnings
                    earningsTextAndroidTextRowEarnings = row.getEarnings();
                }
        }
        // For example, after setRow the flags are 0x1, and 0x1 & 0x5 is non-zero, so all four
        // values are written. With flags 0 nothing is written.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, dateTextAndroidTextRowDateTime);
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidTextRowTitle);
            // The color goes through ViewBindings.bindTextColorResource as a resource value before
            // the earnings text is set.
            ViewBindings.bindTextColorResource(this.earningsText, rowAmountTextColor);
            TextViewBindingAdapter.setText(this.earningsText, earningsTextAndroidTextRowEarnings);
        }
    }
}
