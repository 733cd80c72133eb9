/*
 * Declares the views of a popular event card and the MainBettingViewModel item it shows, and
 * leaves setItem to a subclass. The constructor hands the component, root and local field count to
 * ViewDataBinding and stores the fourteen views in final fields. item is a plain public field that
 * this class never reads or notifies about.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;


import app.home.lists.MainBettingViewModel;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.PopularEventOutcomeView;
import com.google.android.material.card.MaterialCardView;

public abstract class PopularEventBinding extends ViewDataBinding {
    
    public MainBettingViewModel item;

    /**
     * The final fields are declared below the constructor, which Java allows. Each is assigned
     * exactly once here, as the compiler requires for final fields.
     */
    public PopularEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card
        , ConstraintLayout rootLayout
        , CircularImageView logoImage
        , LinearLayout leftOutcome
        , LinearLayout rightOutcome
        , LinearLayout centerOutcome
        , ImageView iconImage
        , AppCompatTextView titleText
        , AppCompatTextView oddText
        , AppCompatTextView subtitleText
        , AppCompatTextView valueText
        , AppCompatTextView labelText
        , AppCompatTextView statusText
        , PopularEventOutcomeView outcomeView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.card = card;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.leftOutcome = leftOutcome;
        this.rightOutcome = rightOutcome;
        this.centerOutcome = centerOutcome;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.oddText = oddText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.outcomeView = outcomeView;
    }

	/**
	 * Abstract, so the subclass decides whether setting the item stores it, marks the binding
	 * dirty or requests a rebind.
	 */
	public abstract void setItem(MainBettingViewModel item);

	/**
	 * The view fields follow the constructor's parameter order, from the card and root layout down
	 * to the outcome view.
	 */
	public final MaterialCardView card;

	public final ConstraintLayout rootLayout;

	public final CircularImageView logoImage;

	public final LinearLayout leftOutcome;

	public final LinearLayout rightOutcome;

	public final LinearLayout centerOutcome;

	public final ImageView iconImage;

	public final AppCompatTextView titleText;

	public final AppCompatTextView oddText;

	public final AppCompatTextView subtitleText;

	public final AppCompatTextView valueText;

	public final AppCompatTextView labelText;

	public final AppCompatTextView statusText;

	public final PopularEventOutcomeView outcomeView;

}
