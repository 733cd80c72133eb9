/*
 * Looks up the five required child views of an action card (two buttons, an icon, a title and a
 * subtitle) and wraps them, with the card root, in a holder of final fields. bind() checks each id
 * in turn and throws a NullPointerException naming the first id that has no view. Only when all
 * five are found does it cast the root to MaterialCardView and build the binding. getRoot()
 * returns that card to whoever inflates or attaches it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;

public final class CardActionBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final MisliButton primaryButton;

    @NonNull
    public final MisliButton secondaryButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public CardActionBinding(@NonNull MaterialCardView root,
            @NonNull MisliButton primaryButton,
            @NonNull MisliButton secondaryButton,
            @NonNull ImageView icon,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static CardActionBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // The labeled block lets every failed lookup jump to the one shared error path below.
        missingId: {
            id = ResourceIds.cardActionPrimaryButton;
            MisliButton primaryButton = (MisliButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.cardActionSecondaryButton;
            MisliButton secondaryButton = (MisliButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.cardActionIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.cardActionTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.cardActionSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast requires the root itself to be a MaterialCardView. Any other root type
            // throws ClassCastException here, after all children were found.
            return new CardActionBinding((MaterialCardView) rootView, primaryButton, secondaryButton,
                    icon, titleText, subtitleText);
        }
        // For example, if the icon lookup fails, id is still cardActionIcon, and the message ends
        // with that resource's full name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
