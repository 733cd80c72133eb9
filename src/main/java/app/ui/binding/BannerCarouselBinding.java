/*
 * Binds a banner card layout with plain view binding. bind looks up six required child views by id
 * and wraps them, along with the root cast to MaterialCardView, in an immutable holder whose
 * getRoot returns that root. There are no dirty flags or observed fields, so callers read the
 * public fields directly. A missing child aborts binding with an exception, so a holder exists
 * only when every view was found.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


import app.resources3.ResourceIds;

import com.google.android.material.card.MaterialCardView;

public final class BannerCarouselBinding implements ViewBinding {
    public final MaterialCardView root;

    /**
     * This is a separate card found by id under the root, not the root itself, because
     * findChildViewById skips the view it is called on.
     */
    public final MaterialCardView cardView;

    public final ImageView imageView;

    public final LinearLayout linearLayout;

    public final RecyclerView recyclerView;

    public final TextView textView;

    public final ViewPager2 pager;

    public BannerCarouselBinding(MaterialCardView root,
                                 MaterialCardView cardView,
                                 ImageView imageView,
                                 LinearLayout linearLayout,
                                 RecyclerView recyclerView,
                                 TextView textView,
                                 ViewPager2 pager) {
        this.root = root;
        this.cardView = cardView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.pager = pager;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * rootView must be the inflated layout root. The lookups run in a fixed order, and the first
     * missing id stops the method.
     */
    public static BannerCarouselBinding bind(View rootView) {
        int id;
        // id is reused for each lookup, so the failure message names exactly the id that was not
        // found.
        id = ResourceIds.bannerCard;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            // getResourceName turns the id into its resource entry name, so the message does not
            // show a raw integer.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.bannerImage;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.bannerLinearLayout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.bannerRecycler;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.bannerText;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = ResourceIds.bannerPager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The root cast is checked only here. A root that is not a MaterialCardView throws
        // ClassCastException after all six lookups have passed.
        return new BannerCarouselBinding((MaterialCardView) rootView, cardView, imageView,
                linearLayout, recyclerView, textView, pager);
    }
}
