/*
 * Holds the view references for a card grid layout: four nested bindings for the header, body,
 * footer and side sections, plus two card views. All of them are fixed at construction, and the
 * first three constructor arguments go straight to ViewDataBinding. The dataModel field is left
 * unset here and stays mutable, unlike the view references.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.keno.ui2.KenoViewModel;

public abstract class CardGridBinding2 extends ViewDataBinding {
    public final SelectableCardBinding headerBinding;
    public final MatchInfoBinding bodyBinding;
    public final MaterialCardTextsBinding footerBinding;
    public final CardRecyclerBinding2 sideBinding;
    public KenoViewModel dataModel;
    public final MaterialCardView primaryCard;
    public final MaterialCardView secondaryCard;

    public CardGridBinding2(Object bindingComponent, View view, int localFieldCount, SelectableCardBinding selectableCardBinding, MatchInfoBinding matchInfoBinding, MaterialCardTextsBinding materialCardTextsBinding, CardRecyclerBinding2 cardRecyclerBinding, MaterialCardView primaryCard, MaterialCardView secondaryCard) {
        super(bindingComponent, view, localFieldCount);
        this.headerBinding = selectableCardBinding;
        this.bodyBinding = matchInfoBinding;
        this.footerBinding = materialCardTextsBinding;
        this.sideBinding = cardRecyclerBinding;
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
    }
}
