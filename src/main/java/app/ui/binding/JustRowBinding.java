/*
 * Binds a clickable row. setRow, setPosition and setClickHandler store the row, its index and a
 * RowClickListener in inherited fields, and each sets its dirty bit and requests a rebind. The
 * root layout gets one IndexedClickListener, built in the constructor with source id 1. It calls
 * back onIndexClicked, which reads the current fields at click time and passes them to the
 * handler. executeBindings() installs the listener only after invalidateAll(), and onFieldChange
 * marks the row dirty when the registered row reports field 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

import com.milavo.android.ui.views.list.models.JustViewRow;

public class JustRowBinding extends JustViewRowBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null, so no view is mapped by id and the bindings array holds only the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Created once per binding with this as its callback and source id 1, so a click reaches
     * onIndexClicked with the values present at that moment.
     */
    public final View.OnClickListener mCallback4;
    /**
     * Bits are 0x1 row, 0x2 position, 0x4 click handler and 0x8 set by invalidateAll(). The -1 is overwritten
     * by invalidateAll() in the constructor.
     */
    public long mDirtyFlags = -1;

    public JustRowBinding(DataBindingComponent pBindingComponent, View pRoot) {
        this(pBindingComponent, pRoot, mapBindings(pBindingComponent, pRoot, 1, sIncludes, sViewsWithIds));
    }

    public JustRowBinding(DataBindingComponent bindingComponent, View root, Object[] pBindings) {
        // Local field count 1. Slot 0 holds the row, matching updateRegistration(0, row) in setRow and case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (RelativeLayout) pBindings[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.mCallback4 = new IndexedClickListener(this, 1);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered. Any other slot returns false, meaning the change was not
        // taken.
        switch (localFieldId) {
            case 0:
                return onChangeRow((JustViewRow) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setRow((JustViewRow) variable);
        }
        else if (177 == variableId) {
            setPosition((Integer) variable);
        }
        else if (43 == variableId) {
            setClickHandler((RowClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeRow(JustViewRow row, int fieldId) {
        // Field id 0 marks the whole row as changed. Other field ids return false and leave the
        // flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setClickHandler(RowClickListener clickHandler) {
        this.selection = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(JustViewRow row) {
        // Registering before storing lets change notifications from the new row reach
        // onFieldChange under slot 0.
        updateRegistration(0, row);
        this.row = row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * row and position may be null and are passed on as they are. With no handler set, the click
     * does nothing.
     */
    @Override
    public final void onIndexClicked(int pSourceId , View view) {

        // inlined local variables
        JustViewRow row = this.row;
        Integer position = this.position;
        RowClickListener clickHandler = this.selection;
        // clickHandler != null
        if (clickHandler != null) {
            clickHandler.onRowClick(view, row, position);
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x8 bit from invalidateAll() attaches the listener. For example, flags of 0x7 after all
        // three setters attach nothing, because the listener reads the fields itself.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback4);
        }
    }
}
