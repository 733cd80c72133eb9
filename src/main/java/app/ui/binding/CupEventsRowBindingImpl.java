/*
 * Data binding for one cup-events row. Each setter stores its value, sets its dirty bit and asks
 * for a rebind. A click on the root layout goes through an IndexedClickListener to onIndexClicked,
 * which reads the stored row, position and listener at that moment and forwards the click. The
 * constructor takes the two mapped views, the root layout and the image, and schedules the first
 * full rebind, the only one that attaches the click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources3.IdResources;
import app.ui.callbacks.RowCallback;
import app.ui.listeners.IndexedClickListener;

import com.milavo.android.ui.views.list.models.CupEventsRow;

/**
 * Dirty bits: 1 row, 2 position, 4 listener, 8 full rebind from invalidateAll(). executeBindings()
 * acts only on bit 8.
 */
public class CupEventsRowBindingImpl extends CupEventsRowBinding
        implements IndexedClickListener.ClickCallback {
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickListener;
    public long mDirtyFlags = -1L;

    public CupEventsRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of views to map: the root goes to slot 0 and the image listed in
        // sViewsWithIds to slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observable fields, so changes inside the row never start a
        // rebind on their own.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object v) {
        // The ids come from BR; an unknown id returns false, which tells the caller the variable
        // is not part of this layout.
        if (151 == variableId) {
            setRow((CupEventsRow) v);
            return true;
        }
        if (177 == variableId) {
            setPosition((Integer) v);
            return true;
        }
        if (43 == variableId) {
            setListener((RowCallback) v);
            return true;
        }
        return false;
    }

    public void setListener(RowCallback rowCallback) {
        // Stored in viewModel, the field that onIndexClicked reads.
        this.viewModel = rowCallback;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(43);
        // Views are not redrawn from the new value; it takes effect at the next click.
        super.requestRebind();
    }

    public void setRow(CupEventsRow cupEventsRow) {
        this.cupEventsRow = cupEventsRow;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int sourceId, View view) {
        // Values are read at click time, so the latest set ones are used; with no listener the
        // click is dropped, and row or position may still be null.
        CupEventsRow cupEventsRow = this.cupEventsRow;
        Integer position = this.mPosition;
        RowCallback viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRowClicked(view, cupEventsRow, position);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the same lock the setters use, so a bit set during
            // binding waits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 8L) != 0L) {
            this.mRootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so pending bits 1 to 4 are cleared.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    public CupEventsRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1]);
        // Clears the tag mapBindings used to find the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll() below, so the bit-8 rebind it schedules finds a
        // listener to attach.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // The image's view id maps to slot 1, which the constructor casts to ImageView.
        sparseIntArray.put(IdResources.timeBackImage, 1);
        sViewsWithIds = sparseIntArray;
    }
}
