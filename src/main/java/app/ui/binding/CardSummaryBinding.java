package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.ixnozo.rendatec.RendaTecTicketViewModel;

/**
 * Binding for the card summary. It binds views and included layouts but pushes no values into
 * them.
 */
public class CardSummaryBinding extends CardsRowBinding {

    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.IdResources.cardsMatchInfo, 2);
        sViewsWithIds.put(ResourceIds.IdResources.cardsCardTexts, 3);
        sViewsWithIds.put(ResourceIds.IdResources.cardsRecycler, 4);
        sViewsWithIds.put(ResourceIds.IdResources.cardsSelectableCard, 5);
        sViewsWithIds.put(ResourceIds.IdResources.cardsSixthCard, 6);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CardSummaryBinding(final C1.f_2 bindingComponent, final android.view.View root) {
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean C(int index, Object o, int rowFieldId) {
        return false;
    }

    @Override
    public boolean N(final int var, final Object value) {
        // Variable 265 takes the view model. Any other id returns false.
        if (265 == var) {
            setData((RendaTecTicketViewModel) value);
            return true;
        }
        return false;
    }

    public void setData(final RendaTecTicketViewModel data) {
        // Stored without setting a dirty bit. j() writes no views, so nothing has to be rebound.
        this.mListener = data;
    }

    @Override
    public void j() {
        // Only clears pending bits; there is no value to push to views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        G();
    }

    public CardSummaryBinding(C1.f_2 bindingComponent, android.view.View root, Object[] bindings) {
        // Included layouts in slots 2 to 5 are bound only when present; a missing one is passed as
        // null.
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
        M(root);
        y();
    }

}
