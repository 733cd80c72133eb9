/*
 * Binds a RelativeLayout row that holds a checkbox, a MisliButton, a text view and an image view,
 * all found through mapBindings. setDetails stores the dialog object in mItem but sets no flag and
 * requests no rebind. executeBindings() reads and clears the flags without touching any view, so
 * the views show only what the layout itself or other code gives them.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.R;
import app.dialog.CancelWarningDialog;

import com.milavo.android.ui.views.MisliButton;

/**
 * This class establishes bindings between view elements and data model
 */
public class CouponSelectionBinding extends AbstractCheckBoxRowBinding {
    /**
     * The layout includes no other binding layouts.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Maps the four child views to slots 1 to 4. Slot 0 is the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageText, 1);
        sViewsWithIds.put(R.id.checkBox, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.iconImage, 4);
    }

    public final RelativeLayout mRootLayout;

    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CouponSelectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }


    public CouponSelectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 0, so nothing is observed and onFieldChange() has no cases to handle.
        super(bindingComponent, view, 0,
                (AppCompatCheckBox) bindings[2], (MisliButton) bindings[3],
                (AppCompatTextView) bindings[1], (ImageView) bindings[4]
                );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 263 is accepted. Other ids return false.
        if (263 == variableId) {
            setDetails((CancelWarningDialog) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns mItem without setting a dirty bit or requesting a rebind.
     */
    public void setDetails(CancelWarningDialog Details) {

        this.mItem = Details;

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
    }

}
