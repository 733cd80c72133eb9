/*
 * View binding for a match-detail row whose root is a RelativeLayout with thirteen required
 * children. bind looks up each child by id below the given view, in a fixed order. Only if every
 * child is found does it build the binding, with the root cast to RelativeLayout. The first
 * missing child stops the search and ends in a NullPointerException naming that id. inflate
 * creates the layout unattached, optionally adds it to the parent, then runs the same bind, and
 * getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class MatchDetailBinding2 implements ViewBinding {
    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final AppCompatTextView amount;

    @NonNull
    public final TextView badge;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final LinearLayout rowA;

    @NonNull
    public final LinearLayout rowB;

    @NonNull
    public final LinearLayout rowC;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatTextView value;

    /**
     * Parameters arrive in the order bind finds the views, not in field order; imageView becomes
     * logo and relativeLayout becomes root.
     */
    public MatchDetailBinding2(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight, @NonNull ImageView imageView, @NonNull AppCompatImageView arrow, @NonNull LinearLayout rowA, @NonNull LinearLayout rowB, @NonNull LinearLayout rowC, @NonNull AppCompatTextView label, @NonNull TextView subtitle, @NonNull AppCompatTextView value, @NonNull AppCompatTextView amount, @NonNull AppCompatTextView caption, @NonNull TextView badge) {
        this.root = relativeLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.logo = imageView;
        this.arrow = arrow;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rowC = rowC;
        this.label = label;
        this.subtitle = subtitle;
        this.value = value;
        this.amount = amount;
        this.caption = caption;
        this.badge = badge;
    }

    @NonNull
    public static MatchDetailBinding2 bind(@NonNull View view) {
        // viewId is reassigned before each lookup, so after a failed lookup it still holds the id
        // that was not found, which the exception message then names. The image lookups fill
        // fields in this order: vc iconLeft, Fc iconRight, Ic logo, ed arrow, then ae, le and ue
        // fill rowA, rowB and rowC.
        int viewId = ResourceIds.vc;
        // findChildViewById searches the descendants of view and yields null when no view has the
        // id; a view of another type would instead throw ClassCastException at the cast.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
        if (appCompatImageView != null) {
            viewId = ResourceIds.Fc;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
            if (appCompatImageView2 != null) {
                viewId = ResourceIds.Ic;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (imageView != null) {
                    viewId = ResourceIds.ed;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                    if (appCompatImageView3 != null) {
                        viewId = ResourceIds.ae;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                        if (linearLayout != null) {
                            viewId = ResourceIds.le;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                            if (linearLayout2 != null) {
                                viewId = ResourceIds.ue;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                if (linearLayout3 != null) {
                                    // The text lookups follow: Ot fills label, Yt subtitle, ku
                                    // value, wu amount, yu caption and cv badge.
                                    viewId = ResourceIds.Ot;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                                    if (appCompatTextView != null) {
                                        viewId = ResourceIds.Yt;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (textView != null) {
                                            viewId = ResourceIds.ku;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                                            if (appCompatTextView2 != null) {
                                                viewId = ResourceIds.wu;
                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                                                if (appCompatTextView3 != null) {
                                                    viewId = ResourceIds.yu;
                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                                                    if (appCompatTextView4 != null) {
                                                        viewId = ResourceIds.cv;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                        if (textView2 != null) {
                                                            // Reaching this line means all thirteen lookups
                                                            // succeeded; casting view to RelativeLayout throws
                                                            // ClassCastException if the root is some other type.
                                                            return new MatchDetailBinding2((RelativeLayout) view, appCompatImageView, appCompatImageView2, imageView, appCompatImageView3, linearLayout, linearLayout2, linearLayout3, appCompatTextView, textView, appCompatTextView2, appCompatTextView3, appCompatTextView4, textView2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if vc and Fc are found but Ic is not, the nested checks fall through to here
        // with viewId equal to Ic, and getResourceName turns it into the resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static MatchDetailBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The view is inflated unattached so bind sees the RelativeLayout root, not the parent.
        // When attachToRoot is true, viewGroup must be non-null.
        View view = layoutInflater.inflate(ResourceIdsPrimary.m6, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        // bind runs after the optional addView, so a missing child throws even though the view may
        // already have been added to viewGroup.
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to the constructor, which is the same view bind
        // received.
        return this.root;
    }
}
