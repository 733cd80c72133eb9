/*
 * Concrete data binding for a card panel layout whose executeBindings writes nothing to the views.
 * It maps the inflated tree into a 7-slot array and hands four nested bindings and two cards to
 * CardGridBinding2. It also keeps a KenoViewModel slot. Construction clears the view tags, tags
 * the root and calls invalidateAll, so the binding counts as dirty until executeBindings resets
 * the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.keno.ui2.KenoViewModel;
import app.resources3.ResourceIds;

public class CardPanelBinding extends CardGridBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewIds;
    static {
        // Slots 2 to 6 are found by view id. Slots 0 and 1 come from tagged views instead: the
        // root layout and the primary card.
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.card_left_icon, 2);
        sViewIds.put(ResourceIds.card_header, 3);
        sViewIds.put(ResourceIds.card_keno_right_texts, 4);
        sViewIds.put(ResourceIds.card_body, 5);
        sViewIds.put(ResourceIds.card_footer, 6);
    }

    public final ConstraintLayout rootLayout;


    public CardPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }

    public CardPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each nested binding is created only when its view was found, so a missing view passes
        // null to the superclass instead of failing inside bind.
        super(bindingComponent, root, 0, bindings[5] != null ? SelectableCardBinding.bind((View) bindings[5]) : null, bindings[2] != null ? MatchInfoBinding.bind((View) bindings[2]) : null, bindings[3] != null ? MaterialCardTextsBinding.bind((View) bindings[3]) : null, bindings[4] != null ? CardRecyclerBinding2.bind((View) bindings[4]) : null, (MaterialCardView) bindings[1], (MaterialCardView) bindings[6]);

        primaryCard.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 265 is accepted. Any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (265 == variableId) {
            setModel((KenoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(KenoViewModel model) {
        this.dataModel = model;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
