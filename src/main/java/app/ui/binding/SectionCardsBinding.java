package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import app.zenmerex.Mega536ViewModel;

/**
 * Abstract binding with four section views and two cards, backed by a Mega536ViewModel variable.
 */
public abstract class SectionCardsBinding extends C1.p_2 {
        // views
    public final MaterialCardView cardOne;
    public final MaterialCardView cardTwo;
    public final BodyView sectionFour;
    public final TitleView sectionOne;
    public final SubtitleView sectionThree;
    public final FirstCardView sectionTwo;
    // variables
    public Mega536ViewModel viewModel;

    /**
     * Parameter order differs from field order. Callers pass sectionOne, sectionThree, sectionTwo,
     * sectionFour, then the two cards.
     */
    public SectionCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleView sectionOne
        , SubtitleView sectionThree
        , FirstCardView sectionTwo
        , BodyView sectionFour
        , MaterialCardView cardOne
        , MaterialCardView cardTwo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionOne = sectionOne;
        this.sectionThree = sectionThree;
        this.sectionTwo = sectionTwo;
        this.sectionFour = sectionFour;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
    }

}
