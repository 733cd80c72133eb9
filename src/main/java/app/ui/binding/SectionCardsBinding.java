/*
 * Groups four nested bindings and two material cards under one parent binding, with a slot for a
 * view model. The constructor passes the root and the field count to ViewDataBinding and stores
 * each reference as given. Its parameter order differs from the field order, so callers must pass
 * the sections in the order one, three, two, four, followed by the two cards.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.zenmerex.Mega536ViewModel;

public abstract class SectionCardsBinding extends ViewDataBinding {
        // views
    public final MaterialCardView cardOne;
    public final MaterialCardView cardTwo;
    public final CardRecyclerBinding2 sectionFour;
    public final SelectableCardBinding sectionOne;
    public final MatchInfoBinding sectionThree;
    public final MaterialCardTextsBinding sectionTwo;
    // variables
    public Mega536ViewModel viewModel;

    public SectionCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SelectableCardBinding sectionOne
        , MatchInfoBinding sectionThree
        , MaterialCardTextsBinding sectionTwo
        , CardRecyclerBinding2 sectionFour
        , MaterialCardView cardOne
        , MaterialCardView cardTwo
        ) {
        // The local field count comes from the subclass, which decides how many observables it
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionOne = sectionOne;
        this.sectionThree = sectionThree;
        this.sectionTwo = sectionTwo;
        this.sectionFour = sectionFour;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
    }

}
