/*
 * View-binding holder for a match info layout with a LinearLayout root. It has no inflate method;
 * callers inflate the layout themselves and pass the root to bind(), which finds eight required
 * child views by ID, in order, and either builds the holder or throws NullPointerException naming
 * the first ID not found. getRoot() returns the root given to bind().
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.ResourceIds;

import com.google.android.material.card.MaterialCardView;

public final class MatchInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView homeNameText;
    public final AppCompatTextView awayNameText;
    public final TextView dateText;
    public final MaterialCardView cardView;
    public final AppCompatImageView homeIcon;
    public final AppCompatImageView awayIcon;
    public final LinearLayout detailsLayout;
    public final TextView statusText;

    public MatchInfoBinding(
            LinearLayout rootView
            , AppCompatTextView homeNameText
            , AppCompatTextView awayNameText
            , TextView dateText
            , MaterialCardView cardView
            , AppCompatImageView homeIcon
            , AppCompatImageView awayIcon
            , LinearLayout detailsLayout
            , TextView statusText
    ) {
        this.rootView = rootView;
        this.homeNameText = homeNameText;
        this.awayNameText = awayNameText;
        this.dateText = dateText;
        this.cardView = cardView;
        this.homeIcon = homeIcon;
        this.awayIcon = awayIcon;
        this.detailsLayout = detailsLayout;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup assigns id first and then checks the result, so a break out of the labeled block
     * leaves id set to the missing view's ID. If matchHomeNameText is found but matchAwayNameText
     * is not, the search stops at the second step and the message names matchAwayNameText.
     */
    public static MatchInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.matchHomeNameText;
            AppCompatTextView homeNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (homeNameText == null) {
                break missingId;
            }

            id = ResourceIds.matchAwayNameText;
            AppCompatTextView awayNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (awayNameText == null) {
                break missingId;
            }

            id = ResourceIds.matchDateText;
            // dateText and statusText are cast to plain TextView, so any TextView subclass with
            // those IDs is accepted, while the two name texts must be AppCompatTextView or the
            // cast throws.
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ResourceIds.matchCard;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ResourceIds.matchHomeIcon;
            AppCompatImageView homeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) {
                break missingId;
            }

            id = ResourceIds.matchAwayIcon;
            AppCompatImageView awayIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (awayIcon == null) {
                break missingId;
            }

            id = ResourceIds.matchDetailsLayout;
            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = ResourceIds.matchStatusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the bound view has
            // another type, even when all eight children were found.
            return new MatchInfoBinding(
                    (LinearLayout) rootView
                    , homeNameText
                    , awayNameText
                    , dateText
                    , cardView
                    , homeIcon
                    , awayIcon
                    , detailsLayout
                    , statusText
            );
        }
        // getResourceName resolves the numeric id to its resource name for the message, and throws
        // Resources.NotFoundException itself if the id is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
