/*
 * The constructor keeps the five mapped views in fields declared here rather than in the
 * superclass, then starts with a full rebind. setRow, or setVariable with id 151, stores the row
 * in the inherited mResult and marks a row change. Each executeBindings() pass takes and clears
 * the flags under the lock. On either bit it copies the event number, event name, score and result
 * into their text views.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.SPResultsListRow;

/**
 * Binds an SPResultsListRow to four text views inside a container. Nothing is observed, so updates
 * come only through setRow or invalidateAll().
 */
public class SpResultsListRowBinding extends SPResultsRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout container;
    public final CustomFontText eventNoView;
    public final CustomFontText eventNameView;
    public final CustomFontText scoreView;
    public final CustomFontText resultView;

    // 0x1: row changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public SpResultsListRowBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, with no includes or id table: the container goes in slot 0 and the four
        // texts in slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SpResultsListRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Neither views nor observed fields are handed to the superclass; every view field is
        // declared in this class.
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.eventNoView = (CustomFontText) bindings[1];
        this.eventNoView.setTag(null);
        this.eventNameView = (CustomFontText) bindings[2];
        this.eventNameView.setTag(null);
        this.scoreView = (CustomFontText) bindings[3];
        this.scoreView.setTag(null);
        this.resultView = (CustomFontText) bindings[4];
        this.resultView.setTag(null);
        setRootTag(root);
        // Called only after every field is assigned, because the pass it requests reads them.
        invalidateAll();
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
        // Any other id returns false and leaves the row unchanged.
        if (151 == variableId) {
            setRow((SPResultsListRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRow(SPResultsListRow Row) {
        this.mResult = Row;
        // The bit is set under the lock so a concurrent executeBindings() either sees it or leaves it for the
        // next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SPResultsListRow elementRow = mResult;
        String result = null;
        String score = null;
        String eventName = null;
        String eventNo = null;
        // A full rebind with no row set still runs and passes null to each text view.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null row all four strings stay null, so a pass after setRow(null) passes null
            // to every text view.
            if (elementRow != null) {
                result = elementRow.getResult();
                score = elementRow.getScore();
                eventName = elementRow.getEventName();
                eventNo = elementRow.getEventNo();
            }

            TextViewBindingAdapter.setText(this.eventNoView, eventNo);
            TextViewBindingAdapter.setText(this.eventNameView, eventName);
            TextViewBindingAdapter.setText(this.scoreView, score);
            TextViewBindingAdapter.setText(this.resultView, result);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit. The 0x3 mask in executeBindings() treats it the same
            // as a row change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can schedule a rebind.
        return false;
    }

}
