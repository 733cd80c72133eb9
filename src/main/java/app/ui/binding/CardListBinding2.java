/*
 * Binds a card layout to typed fields. bind looks up five required child views by resource id
 * under a given view, casts each to its widget type and keeps them with the root card in final
 * fields. The first child that cannot be found stops the lookups and raises an exception naming
 * its id. getRoot returns the view that was passed to bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.resources3.ResourceIds;

public final class CardListBinding2 implements ViewBinding {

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
     * The lookups run in a fixed order, and id always holds the id of the lookup just tried, so
     * the error names the first missing child. For example, if the header is found but the icon is
     * not, id is cardIcon when the block is left.
     */
    public static CardListBinding2 bind(View view) {
        int id;

        // Any missing child view leaves this block and ends in the exception below.
        missingId: {
            id = ResourceIds.cardHeader;

            final MaterialCardView headerCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);

            if (headerCard == null) break missingId;

            id = ResourceIds.cardIcon;

            final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);

            if (iconImage == null) break missingId;

            id = ResourceIds.cardContentLayout;

            final LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

            if (contentLayout == null) break missingId;

            id = ResourceIds.cardItemList;

            final RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);

            if (itemList == null) break missingId;

            id = ResourceIds.cardTitleText;

            final TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);

            if (titleText == null) break missingId;

            // The root itself must be a MaterialCardView, or this cast throws ClassCastException.
            return new CardListBinding2(
                    (MaterialCardView) view,
                    headerCard,
                    iconImage,
                    contentLayout,
                    itemList,
                    titleText);
        }
        // Only reached through a break, so id is the failed lookup's id, and it is turned into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
