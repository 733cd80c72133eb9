/*
 * Binds the card view layout with plain view binding: inflate creates the view tree and bind
 * resolves its one required child by id, throwing if that child is absent. The root card is
 * exposed both as rootView and as contentCard, so both fields point to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

public final class CardViewBinding implements ViewBinding {
    @NonNull
    public final androidx.cardview.widget.CardView rootView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.cardview.widget.CardView contentCard;
    public CardViewBinding(@NonNull androidx.cardview.widget.CardView rootView,
                            @NonNull androidx.appcompat.widget.AppCompatImageView iconImage,
                            @NonNull androidx.cardview.widget.CardView contentCard) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentCard = contentCard;
    }

    @Override
    @NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout parameters; attaching
        // happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardViewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block jumps to the throw, with id still holding the id that was
        // looked up.
        missingId: {
            id = IdResources.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // This is the root itself, cast again, so rootView must be a CardView.
            androidx.cardview.widget.CardView contentCard = (androidx.cardview.widget.CardView) rootView;

            return new CardViewBinding((androidx.cardview.widget.CardView) rootView, iconImage,
                    contentCard);
        }
        // The message names the missing view by its resource name rather than by a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
