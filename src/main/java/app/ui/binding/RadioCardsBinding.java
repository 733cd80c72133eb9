package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import app.databinding.ViewDataBinding;
import app.keno.inject.KenoTicketViewModel;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract holder for three selectable cards with title, subtitle, body, icon and a radio button.
 */
public abstract  class RadioCardsBinding extends ViewDataBinding {

  /**
   * Not set by the constructor. It stays null until assigned from outside.
   */
  public KenoTicketViewModel selection;
  public final  BodyView bodyView;
  public final  IconView iconView;
  public final  SubtitleView subtitleView;
  public final  TitleView titleView;
  public final  MaterialCardView firstCard;
  public final  MaterialCardView secondCard;
  public final  MaterialCardView thirdCard;
  public final  RadioButton radioButton;

  /**
   * The parameter order differs from the field order: titleView comes first and thirdCard last.
   */
  public RadioCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TitleView titleView
      , SubtitleView subtitleView
      , MaterialCardView firstCard
      , BodyView bodyView
      , IconView iconView
      , MaterialCardView secondCard
      , RadioButton radioButton
      , MaterialCardView thirdCard
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.firstCard = firstCard;
    this.bodyView = bodyView;
    this.iconView = iconView;
    this.secondCard = secondCard;
    this.radioButton = radioButton;
    this.thirdCard = thirdCard;
  }

}
