/*
 * Gives typed, final access to the views of a progress card layout. inflate builds the layout
 * detached, adds it to the parent on request and passes the root to bind. bind finds each required
 * child by id in a fixed order and builds the object only when all fourteen are found. On the
 * first one missing, it throws a NullPointerException carrying that id's resource name. The id
 * variable, updated before every lookup, is the state that carries the failing id to the message.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressCardBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast from View; getRoot hands it back.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout firstRowLayout;
    @NonNull
    public final LinearLayout secondRowLayout;
    @NonNull
    public final LinearLayout thirdRowLayout;
    /**
     * This class only holds the reference to the progress indicator; it sets no progress value.
     */
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView badgeText;

    /**
     * Assigns the fifteen references in parameter order. Several share a type (six TextViews and
     * four LinearLayouts), so swapping two of them still compiles but wires the wrong view. That
     * is why bind is the usual way in.
     */
    public ProgressCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout headerLayout, @NonNull MaterialCardView cardView, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull LinearLayout firstRowLayout, @NonNull LinearLayout secondRowLayout, @NonNull LinearLayout thirdRowLayout, @NonNull LinearProgressIndicator progressBar, @NonNull TextView titleText, @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView detailText, @NonNull TextView footerText, @NonNull TextView badgeText) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.badgeText = badgeText;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching the view and makes it return the inflated
        // root itself, while parent still supplies the layout params.
        View root = inflater.inflate(LayoutIds.progressCard, parent, false);
        // parent must not be null in this branch, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any required child.
        return bind(root);
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        // Each step writes id before the lookup, so on failure id names the view that was not
        // found. For instance, a missing progress bar leaves id at cardProgressBar.
        int id = IdResources.cardHeaderLayout;
        // A view that has the id but a different class fails at this cast with ClassCastException,
        // not at the null check.
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = IdResources.progressCardView;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = IdResources.cardLeftIcon;
                ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (leftIcon != null) {
                    id = IdResources.cardRightIcon;
                    ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (rightIcon != null) {
                        id = IdResources.cardFirstRowLayout;
                        LinearLayout firstRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (firstRowLayout != null) {
                            id = IdResources.cardSecondRowLayout;
                            LinearLayout secondRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (secondRowLayout != null) {
                                id = IdResources.cardThirdRowLayout;
                                LinearLayout thirdRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (thirdRowLayout != null) {
                                    id = IdResources.cardProgressBar;
                                    LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        id = IdResources.cardTitleText;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = IdResources.cardValueText;
                                            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (valueText != null) {
                                                id = IdResources.cardLabelText;
                                                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelText != null) {
                                                    id = IdResources.cardDetailText;
                                                    TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (detailText != null) {
                                                        id = IdResources.cardFooterText;
                                                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (footerText != null) {
                                                            id = IdResources.cardBadgeText;
                                                            TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (badgeText != null) {
                                                                // This is reached only after all fourteen lookups
                                                                // have returned non-null views.
                                                                return new ProgressCardBinding((ConstraintLayout) rootView, headerLayout, cardView, leftIcon, rightIcon, firstRowLayout, secondRowLayout, thirdRowLayout, progressBar, titleText, valueText, labelText, detailText, footerText, badgeText);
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
        }
        // Any failed check falls through the nested ifs to here, with id holding the last id that
        // was tried.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller sees a NullPointerException for a missing view, and the text after the prefix
        // is the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root; it never searches again.
        return this.rootLayout;
    }
}
