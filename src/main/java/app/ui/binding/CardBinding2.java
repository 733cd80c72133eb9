package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding2 implements z2.a_2 {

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
        // Inflates without attaching so the view can be added by hand. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(resources.LayoutIds.card_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardBinding2 bind(View rootView) {
        int id;
        // Each lookup breaks out of this block at the first missing view. Only that id is
        // reported, and views after it are not looked up.
        missingId: {
            ImageView startIcon = (ImageView) z2.b_2.a(rootView, resources.IdResources.start_icon);
            if (startIcon == null) {
                id = resources.IdResources.start_icon;
                break missingId;
            }

            ImageView endIcon = (ImageView) z2.b_2.a(rootView, resources.IdResources.end_icon);
            if (endIcon == null) {
                id = resources.IdResources.end_icon;
                break missingId;
            }

            TextView titleText = (TextView) z2.b_2.a(rootView, resources.IdResources.card_title);
            if (titleText == null) {
                id = resources.IdResources.card_title;
                break missingId;
            }

            LinearLayout container = (LinearLayout) z2.b_2.a(rootView, resources.IdResources.card_container);
            if (container == null) {
                id = resources.IdResources.card_container;
                break missingId;
            }

            AppCompatTextView statusText = (AppCompatTextView) z2.b_2.a(rootView, resources.IdResources.status_text);
            if (statusText == null) {
                id = resources.IdResources.status_text;
                break missingId;
            }

            // Success returns from inside the block, so the code after it runs only when a view is
            // missing. A root that is not a MaterialCardView throws ClassCastException here.
            return new CardBinding2((MaterialCardView) rootView, startIcon, endIcon, titleText,
                    container, statusText);
        }
        // Turns the id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
