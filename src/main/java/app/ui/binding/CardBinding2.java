/*
 * Binds a card layout whose root is a MaterialCardView to typed references for its two icons,
 * title, container and status text. inflate builds the view tree and hands the root to bind, which
 * looks up each child by id and fails on the first one not found. The resulting object only holds
 * the views.
 */
package app.ui.binding;

import app.resources3.LayoutIds;
import app.resources3.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding2 implements ViewBinding {

    public final MaterialCardView root;

    public final ImageView endIcon;

    public final LinearLayout container;

    public final TextView titleText;

    public final ImageView startIcon;

    public final AppCompatTextView statusText;

    public CardBinding2(MaterialCardView rootView, ImageView startIcon,
            ImageView endIcon, TextView titleText,
            LinearLayout container, AppCompatTextView statusText) {
        this.root = rootView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleText = titleText;
        this.container = container;
        this.statusText = statusText;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static CardBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the card root, not the parent, is returned, while the
        // parent still supplies layout params. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(LayoutIds.card_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardBinding2 bind(View rootView) {
        int id;
        // Lookups run in order, and the first missing view records its id and breaks out. A layout
        // lacking both start_icon and card_title reports only start_icon. Reaching the return
        // means all five views were found.
        missingId: {
            ImageView startIcon = (ImageView) ViewBindings.findChildViewById(rootView, IdResources.start_icon);
            if (startIcon == null) {
                id = IdResources.start_icon;
                break missingId;
            }

            ImageView endIcon = (ImageView) ViewBindings.findChildViewById(rootView, IdResources.end_icon);
            if (endIcon == null) {
                id = IdResources.end_icon;
                break missingId;
            }

            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, IdResources.card_title);
            if (titleText == null) {
                id = IdResources.card_title;
                break missingId;
            }

            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, IdResources.card_container);
            if (container == null) {
                id = IdResources.card_container;
                break missingId;
            }

            AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, IdResources.status_text);
            if (statusText == null) {
                id = IdResources.status_text;
                break missingId;
            }

            // The root itself must be a MaterialCardView, or this cast throws ClassCastException
            // even when every child was found.
            return new CardBinding2((MaterialCardView) rootView, startIcon, endIcon, titleText,
                    container, statusText);
        }
        // Reached only after a break; it turns the numeric id into its resource name so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
