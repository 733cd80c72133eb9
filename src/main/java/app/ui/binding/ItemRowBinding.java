/*
 * Gives typed access to the views of the item_row layout: a RelativeLayout root, two image views
 * and three text views. inflate builds the view tree, optionally adds it to the parent, then hands
 * it to bind. bind looks up each child by id in a fixed order and builds the holder. If any child
 * is missing, bind throws an error that names the id of the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

public final class ItemRowBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;

    public ItemRowBinding(@NonNull RelativeLayout rootView,
                          @NonNull AppCompatImageView firstImage,
                          @NonNull AppCompatImageView secondImage, @NonNull AppCompatTextView firstText,
                          @NonNull AppCompatTextView secondText,
                          @NonNull AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is always inflated without attaching, so bind receives the layout's own root
        // rather than the parent; when attachToRoot is true, the view is added by addView
        // afterwards.
        View view = inflater.inflate(LayoutIds.item_row, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return ItemRowBinding.bind(view);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View view) {
        // id always holds the id of the most recent lookup. When a lookup fails, the throw below
        // names that view: if second_image is absent, id still holds second_image when control
        // reaches the throw.
        int id;
        id = IdResources.first_image;
        AppCompatImageView firstImage = ViewBindings.findChildViewById(view, id);
        if (firstImage != null) {
            id = IdResources.second_image;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(view, id);
            if (secondImage != null) {
                id = IdResources.first_text;
                AppCompatTextView firstText = ViewBindings.findChildViewById(view, id);
                if (firstText != null) {
                    id = IdResources.second_text;
                    AppCompatTextView secondText = ViewBindings.findChildViewById(view, id);
                    if (secondText != null) {
                        id = IdResources.third_text;
                        AppCompatTextView thirdText = ViewBindings.findChildViewById(view, id);
                        if (thirdText != null) {
                            // The cast requires the layout root to be a RelativeLayout; any other
                            // root type fails here with a ClassCastException.
                            return new ItemRowBinding((RelativeLayout) view, firstImage, secondImage, firstText, secondText, thirdText
                            );
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; getResourceName turns the saved
        // id into a readable name for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


}
