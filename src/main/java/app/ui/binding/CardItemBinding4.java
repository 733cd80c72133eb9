/*
 * Holds direct references to the views of one card layout: a LinearLayout root, two plain views, a
 * MaterialCardView and a TextView. inflate() builds the view tree and hands it to bind(), which
 * looks up each child by id and either returns a filled instance or throws, so the four child
 * fields of any instance that bind() returns are non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so an instance always refers to the same
 * views.
 */
public final class CardItemBinding4 implements ViewBinding {
    public final MaterialCardView card;
    public final View firstView;
    public final View secondView;
    public final LinearLayout root;
    public final TextView title;

    /**
     * Stores the views as given, with no checks; bind() is the path that makes sure each child
     * exists first.
     */
    public CardItemBinding4(LinearLayout linearLayout, View firstView, View secondView, MaterialCardView materialCardView, TextView textView) {
        this.root = linearLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.card = materialCardView;
        this.title = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static CardItemBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflated without attaching, so bind() receives the layout root rather than the parent.
        // When attachToRoot is true it is added by hand, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(ResourceIdsPrimary.card_item, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CardItemBinding4 bind(View view) {
        // id is updated before each lookup, so the exception below names the first missing id.
        // Lookups run in the order first, second, card, title.
        int id = ResourceIds.card_first_view;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = ResourceIds.card_second_view;
            View findChildViewById2 = ViewBindings.findChildViewById(view, id);
            if (findChildViewById2 != null) {
                id = ResourceIds.card_view;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                if (materialCardView != null) {
                    id = ResourceIds.card_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The cast requires the view passed to bind() to be the LinearLayout root;
                        // any other view type throws ClassCastException here.
                        return new CardItemBinding4((LinearLayout) view, findChildViewById, findChildViewById2, materialCardView, textView);
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the id held at that point
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
