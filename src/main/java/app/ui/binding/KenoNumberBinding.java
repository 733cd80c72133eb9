/*
 * Binds one keno number cell, a ConstraintLayout root holding a TextView. setRow, setNumberIndex
 * and setHandler store their values, and only a row change marks bit 0x1. A row change makes
 * executeBindings() set the cell text and a background drawable chosen by the row's cold flag. A
 * click on the root goes through an IndexedClickListener built in the constructor, which calls
 * onIndexClicked. That method reads the current row, index and handler at click time and forwards
 * them to the handler.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import app.ui.listeners.RowClickListener;
import app.ui.listeners.IndexedClickListener;

import com.milavo.android.ui.views.list.models.KenoHomeNumbersRow;

public class KenoNumberBinding extends KenoHomeRowBinding implements IndexedClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table, so mapBindings locates both views from their binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * A single listener instance is created with id 1, which comes back as sourceCallBack in
     * onIndexClicked.
     */
    public final View.OnClickListener mCallback;

    public long mDirtyFlags = -1L;

    public KenoNumberBinding(DataBindingComponent bindingComponent, View view) {
        // The count 2 covers the root layout and the number TextView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public KenoNumberBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.topRow.setTag(null);
        setRootTag(view);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        // Runs after mCallback is assigned, so the first binding pass attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the initial bit. Only this bit attaches the click listener, so the listener
            // is set on the executeBindings() pass after invalidateAll().
            mDirtyFlags = 0x8L;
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
        // Accepts ids 151 for the row, 177 for the index and 43 for the handler. Any other id
        // returns false.
        if (151 == variableId) {
            setRow((KenoHomeNumbersRow) variable);
        } else if (177 == variableId) {
            // A non-Integer value makes this cast throw ClassCastException.
            setNumberIndex((java.lang.Integer) variable);
        } else if (43 == variableId) {
            setHandler((RowClickListener) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(RowClickListener Handler) {

        this.homeState = Handler;
        synchronized(this) {
            // executeBindings() never tests bits 0x4 and 0x2, so a new handler or index redraws nothing. The
            // click callback reads those fields at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setRow(KenoHomeNumbersRow Row) {

        this.numbersRow = Row;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x9 mask in executeBindings(), so a new row rewrites the
            // text and background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    public void setNumberIndex(Integer NumberIndex) {

        this.rowIndex = NumberIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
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
        // A local snapshot keeps a concurrent setRow from mixing two rows within one pass.
        KenoHomeNumbersRow numbersRow = this.numbersRow;
        boolean numbersRowColdNumber = false;
        java.lang.String numbersRowNumberText = null;
        android.graphics.drawable.Drawable headerTextAndroidDrawableDrawableHotColdKenoNumberRoundedCor = null;

        // The mask 0x9 is the row bit 0x1 or the initial bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {


                // With a null row the text stays null and coldNumber stays false, so the
                // rounded_corners drawable is used.
                if (numbersRow != null) {
                    // read numbersRow.coldNumber
                    numbersRowColdNumber = numbersRow.isColdNumber();
                    // read numbersRow.numberText
                    numbersRowNumberText = numbersRow.getNumberText();
                }
            if((dirtyFlags & 0x9L) != 0) {
                // For example, a row with coldNumber true gets hot_cold_keno_number_rounded, and
                // false gets hot_cold_keno_number_rounded_corners.
                if(numbersRowColdNumber) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read numbersRow.coldNumber ? @drawable/hot_cold_keno_number_rounded : @drawable/hot_cold_keno_number_rounded_corners
                headerTextAndroidDrawableDrawableHotColdKenoNumberRoundedCor = androidx.appcompat.content.res.AppCompatResources.getDrawable(topRow.getContext(), ((numbersRowColdNumber) ? (R.drawable.hot_cold_keno_number_rounded) : (R.drawable.hot_cold_keno_number_rounded_corners)));
        }
        // Only the initial bit 0x8 reaches this step, so the listener is set once after
        // invalidateAll(). Later row updates do not set it again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Text and background are written together on every row pass, so a reused cell never
            // keeps the previous row's state.
            TextViewBindingAdapter.setText(this.topRow, numbersRowNumberText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topRow, headerTextAndroidDrawableDrawableHotColdKenoNumberRoundedCor);
        }
    }
    // callback impls
    @Override
    public final void onIndexClicked(int sourceCallBack, android.view.View callbackArg_0) {
        // localize variables for thread safety
        KenoHomeNumbersRow dataData = this.numbersRow;
        // The index and handler are read at click time, which is why their setters need no rebind.
        java.lang.Integer dataRowNumberIndex = this.rowIndex;
        RowClickListener dataHandler = this.homeState;

        // A null handler makes the click do nothing.
        if (dataHandler != null) {



            // Passes the clicked view, the row and the index, and either of the last two may be
            // null.
            dataHandler.onRowClick(callbackArg_0, dataData, dataRowNumberIndex);
        }
    }
}
