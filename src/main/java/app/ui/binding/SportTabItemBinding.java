/*
 * Inflates one sport_tab_item card and keeps the card, its content row, icon and title, so a tab
 * can be filled without lookups. inflate creates the view and may attach it. It then finds the
 * three children under the card and passes all four views to the private constructor, and getRoot
 * returns the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

/**
 * View binding of one sport tab of the most played screen (sport_tab_item): the card, its content
 * row, the sport's icon and its name.
 */
public final class SportTabItemBinding implements ViewBinding {
    public final CardView card;
    public final LinearLayout container;
    public final ImageView ivSportIcon;
    public final TextView titleText;

    private SportTabItemBinding(CardView card, LinearLayout container, ImageView ivSportIcon, TextView titleText) {
        this.card = card;
        this.container = container;
        this.ivSportIcon = ivSportIcon;
        this.titleText = titleText;
    }

    @Override
    public CardView getRoot() {
        return card;
    }

    public static SportTabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsPrimary.sportTabItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a CardView or this cast throws. A child id that is not found
        // leaves that field null.
        CardView card = (CardView) root;
        return new SportTabItemBinding(card, card.findViewById(ResourceIds.sportTabContainer),
                card.findViewById(ResourceIds.sportTabIcon), card.findViewById(ResourceIds.sportTabTitle));
    }
}
