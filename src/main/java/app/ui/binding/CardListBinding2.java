package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.resources3.ResourceIds;

/**
 * Binding for a card whose root is itself a MaterialCardView, with a second card used as the
 * header inside it.
 */
public final class CardListBinding2 implements z2.a_2 {

    public final MaterialCardView rootCard;

    public final MaterialCardView headerCard;

    public final ImageView iconImage;

    public final LinearLayout contentLayout;

    public final RecyclerView itemList;

    public final TextView titleText;

    public CardListBinding2(
            MaterialCardView rootCard,
            MaterialCardView headerCard,
            ImageView iconImage,
            LinearLayout contentLayout,
            RecyclerView itemList,
            TextView titleText) {
        this.rootCard = rootCard;
        this.headerCard = headerCard;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootCard;
    }

    /**
     * Fails on the first missing child, in the order below. The root is cast to MaterialCardView
     * only after all children are found, so a root of another type fails with a
     * ClassCastException.
     */
    public static CardListBinding2 bind(View view) {
        // Always holds the id of the last lookup, which after a break is the view that was
        // missing.
        int id;

        // Any missing child view leaves this block and ends in the exception below.
        missingId: {
            id = ResourceIds.cardHeader;

            final MaterialCardView headerCard = (MaterialCardView) z2.b_2.a(view, id);

            if (headerCard == null) break missingId;

            id = ResourceIds.cardIcon;

            final ImageView iconImage = (ImageView) z2.b_2.a(view, id);

            if (iconImage == null) break missingId;

            id = ResourceIds.cardContentLayout;

            final LinearLayout contentLayout = (LinearLayout) z2.b_2.a(view, id);

            if (contentLayout == null) break missingId;

            id = ResourceIds.cardItemList;

            final RecyclerView itemList = (RecyclerView) z2.b_2.a(view, id);

            if (itemList == null) break missingId;

            id = ResourceIds.cardTitleText;

            final TextView titleText = (TextView) z2.b_2.a(view, id);

            if (titleText == null) break missingId;

            return new CardListBinding2(
                    (MaterialCardView) view,
                    headerCard,
                    iconImage,
                    contentLayout,
                    itemList,
                    titleText);
        }
        // getResourceName throws Resources.NotFoundException for an id with no name, and that
        // exception would replace the message below.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
