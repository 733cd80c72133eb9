/*
 * Binds a coupon item built from cards and a radio option, where four mapped views are included
 * layouts wrapped in their own bindings. The constructor maps ten slots, binds each include
 * present in the tree and passes everything to RadioCardsBinding. A KenoTicketViewModel can be set
 * as the selection variable, but executeBindings only clears the dirty flag, so no view is updated
 * from it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.keno.inject.KenoTicketViewModel;
import app.resources3.IdResources;

import com.google.android.material.card.MaterialCardView;

public class CouponItemBinding2 extends RadioCardsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slots 0 and 1, the root ConstraintLayout and a
     * LinearLayout, have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdResources.matchInfo, 2);
        sViewsWithIds.put(IdResources.cardTexts, 3);
        sViewsWithIds.put(IdResources.cardDetails, 4);
        sViewsWithIds.put(IdResources.selectableCard, 5);
        sViewsWithIds.put(IdResources.firstCard, 6);
        sViewsWithIds.put(IdResources.mainCard, 7);
        sViewsWithIds.put(IdResources.radioOption, 8);
        sViewsWithIds.put(IdResources.secondCard, 9);
    }

    public final ConstraintLayout mboundView0;
    public final LinearLayout mboundView1;

    /**
     * -1 sets every bit, so a pending binding is reported until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public CouponItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public CouponItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (bindings[5] != null ? SelectableCardBinding.bind((View) bindings[5]) : null)
                , (bindings[2] != null ? MatchInfoBinding.bind((View) bindings[2]) : null)
                , (MaterialCardView) bindings[7]
                , (bindings[3] != null ? MaterialCardTextsBinding.bind((View) bindings[3]) : null)
                , (bindings[4] != null ? CardRecyclerBinding2.bind((View) bindings[4]) : null)
                , (MaterialCardView) bindings[6]
                , (RadioButton) bindings[8]
                , (MaterialCardView) bindings[9]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags of the two unnamed mapped views; setRootTag then records this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // 265 is the only id accepted here. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (265 == variableId) {
            setSelection((KenoTicketViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSelection(KenoTicketViewModel Selection) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.selection = Selection;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
