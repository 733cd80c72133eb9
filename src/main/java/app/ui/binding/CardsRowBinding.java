/*
 * Abstract data-binding holder for a ticket layout made of six cards: four are nested bindings and
 * two are plain MaterialCardView instances. The constructor hands the root view and observed-field
 * count to ViewDataBinding, then keeps each card reference in a final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ixnozo.rendatec.RendaTecTicketViewModel;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the six card views of the ticket layout. The RendaTecTicketViewModel serves as the
 * listener and stays null until set.
 */
public abstract class CardsRowBinding extends ViewDataBinding {
    @NonNull
    public final SelectableCardBinding firstCard;

    @NonNull
    public final CardRecyclerBinding2 fourthCard;

    @NonNull
    public final MaterialCardView fifthCard;

    @NonNull
    public final MaterialCardTextsBinding thirdCard;

    @NonNull
    public final MaterialCardView sixthCard;

    @NonNull
    public final MatchInfoBinding secondCard;

    public RendaTecTicketViewModel mListener;

    /**
     * Cards arrive in first-to-sixth order, not in field declaration order. fifthCard and
     * sixthCard share a type, so swapping those two arguments would still compile and bind the
     * wrong views.
     */
    public CardsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SelectableCardBinding firstCard, MatchInfoBinding secondCard, MaterialCardTextsBinding thirdCard, CardRecyclerBinding2 fourthCard,
        MaterialCardView fifthCard, MaterialCardView sixthCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
    }
}
