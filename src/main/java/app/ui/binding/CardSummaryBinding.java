/*
 * Binds a card-summary row layout assembled from included layouts. The constructor resolves seven
 * view slots through mapBindings, wraps slots 2 to 5 in their own child bindings, and passes those
 * bindings plus two card views to the base class. executeBindings writes nothing to any view. The
 * dirty flag only records that a binding pass is pending, and setData just stores the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.ixnozo.rendatec.RendaTecTicketViewModel;
import app.resources3.IdResources;

public class CardSummaryBinding extends CardsRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdResources.cardsMatchInfo, 2);
        sViewsWithIds.put(IdResources.cardsCardTexts, 3);
        sViewsWithIds.put(IdResources.cardsRecycler, 4);
        sViewsWithIds.put(IdResources.cardsSelectableCard, 5);
        sViewsWithIds.put(IdResources.cardsSixthCard, 6);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CardSummaryBinding(final DataBindingComponent bindingComponent, final android.view.View root) {
        // Seven slots, indices 0 to 6: slot 0 is the root layout, slots 1 and 6 are card views,
        // and slots 2 to 5 are the included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 265 is accepted. A value that is not a RendaTecTicketViewModel fails
        // the cast with ClassCastException, and any other id returns false to report it unhandled.
        if (265 == variableId) {
            setData((RendaTecTicketViewModel) variable);
            return true;
        }
        return false;
    }

    public void setData(final RendaTecTicketViewModel data) {
        // Stored without setting a dirty bit. executeBindings writes no views, so nothing has to be rebound.
        this.mListener = data;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it; 0x2 is the only bit ever set here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public CardSummaryBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false. An included view that is absent gives a null child binding rather
        // than an exception.
        super(bindingComponent, root, 0
                , bindings[5] != null ? SelectableCardBinding.bind((View) bindings[5]) : null
                , bindings[2] != null ? MatchInfoBinding.bind((View) bindings[2]) : null
                , bindings[3] != null ? MaterialCardTextsBinding.bind((View) bindings[3]) : null
                , bindings[4] != null ? CardRecyclerBinding2.bind((View) bindings[4]) : null
                , (MaterialCardView) bindings[1]
                , (MaterialCardView) bindings[6]
        );
        fifthCard.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
