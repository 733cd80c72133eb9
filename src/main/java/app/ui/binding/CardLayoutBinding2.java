/*
 * View-binding holder for the card layout: inflate() inflates ResourceIdsPrimary.card_layout and
 * hands the result to bind(), which looks up ten required child views by ID and builds the holder,
 * or throws when any is absent. The constructor only stores the views, and getRoot() returns the
 * ConstraintLayout root. Calling bind() directly also works on a view inflated elsewhere, as long
 * as it is a ConstraintLayout holding all ten IDs.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardLayoutBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout headerLayout;
    public final AppCompatImageView logoIcon;
    public final AppCompatImageView badgeIcon;
    public final ShapeableImageView avatarImage;
    public final AppCompatImageView arrowIcon;
    public final LinearLayout bodyLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView footerText;

    public CardLayoutBinding2(
            ConstraintLayout rootView
            , LinearLayout headerLayout
            , AppCompatImageView logoIcon
            , AppCompatImageView badgeIcon
            , ShapeableImageView avatarImage
            , AppCompatImageView arrowIcon
            , LinearLayout bodyLayout
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , AppCompatTextView valueText
            , AppCompatTextView footerText
    ) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.logoIcon = logoIcon;
        this.badgeIcon = badgeIcon;
        this.avatarImage = avatarImage;
        this.arrowIcon = arrowIcon;
        this.bodyLayout = bodyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    /**
     * Returns the same ConstraintLayout passed to the constructor, narrowing the ViewBinding
     * return type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CardLayoutBinding2 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the card's own root rather than
        // the parent, which is what bind() needs; attaching is then done by hand. With
        // attachToParent true and a null parent, parent.addView throws NullPointerException.
        View root = inflater.inflate(ResourceIdsPrimary.card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up IDs in a fixed order inside the labeled block; id is assigned before each lookup,
     * so a break leaves it holding the first ID not found. For example, if cardLogoIcon is absent
     * the search stops there, cardBadgeIcon and the later IDs are never checked, and the exception
     * names cardLogoIcon.
     */
    public static CardLayoutBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.cardHeaderLayout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.cardLogoIcon;
            AppCompatImageView logoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoIcon == null) {
                break missingId;
            }

            id = ResourceIds.cardBadgeIcon;
            AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = ResourceIds.cardAvatarImage;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ResourceIds.cardArrowIcon;
            AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = ResourceIds.cardBodyLayout;
            LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ResourceIds.cardTitleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.cardSubtitleText;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.cardValueText;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.cardFooterText;
            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a ConstraintLayout; each
            // child cast above likewise fails if a view with the right ID has another type.
            return new CardLayoutBinding2(
                    (ConstraintLayout) rootView
                    , headerLayout
                    , logoIcon
                    , badgeIcon
                    , avatarImage
                    , arrowIcon
                    , bodyLayout
                    , titleText
                    , subtitleText
                    , valueText
                    , footerText
            );
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message, and itself throws Resources.NotFoundException if the id
        // is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
