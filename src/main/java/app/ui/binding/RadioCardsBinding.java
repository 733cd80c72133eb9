/*
 * Abstract data binding base for a layout of selectable cards and a radio button. It holds four
 * nested bindings for included layouts, three card views and the radio button. It also carries a
 * mutable selection field for a ticket view model, which starts as null and is not assigned in
 * this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import app.keno.inject.KenoTicketViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract  class RadioCardsBinding extends ViewDataBinding {

  public KenoTicketViewModel selection;
  public final  MaterialCardTextsBinding multiplierLayout;
  public final  CardRecyclerBinding2 variantsLayout;
  public final  MatchInfoBinding header;
  public final  SelectableCardBinding kenoNewTicket;
  public final  MaterialCardView firstCard;
  public final  MaterialCardView myTemplateButton;
  public final  MaterialCardView thirdCard;
  public final  RadioButton bonusMultiplierCheckBox;

  /**
   * The parameter order differs from the field order: kenoNewTicket comes first and thirdCard last.
   */
  public RadioCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , SelectableCardBinding kenoNewTicket
      , MatchInfoBinding header
      , MaterialCardView firstCard
      , MaterialCardTextsBinding multiplierLayout
      , CardRecyclerBinding2 variantsLayout
      , MaterialCardView myTemplateButton
      , RadioButton bonusMultiplierCheckBox
      , MaterialCardView thirdCard
  ) {
    // _localFieldCount tells ViewDataBinding how many observables the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.kenoNewTicket = kenoNewTicket;
    this.header = header;
    this.firstCard = firstCard;
    this.multiplierLayout = multiplierLayout;
    this.variantsLayout = variantsLayout;
    this.myTemplateButton = myTemplateButton;
    this.bonusMultiplierCheckBox = bonusMultiplierCheckBox;
    this.thirdCard = thirdCard;
  }

}
