/*
 * Holds typed references to the twenty-two child views of one inflated screen layout plus its
 * root, so callers reach each view through a field instead of repeated id lookups. inflate creates
 * the layout, optionally attaches it, then hands the root to bind. bind finds every required child
 * by resource id, one after another, and builds the binding only when all of them exist. If any
 * lookup returns null, bind stops at that view and throws with the resource name of the id that
 * failed, so the first missing view in lookup order is the one reported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

/**
 * Every field is public and final, so a binding is fixed once built; bind is the only path shown
 * that checks the views for null before they reach the constructor.
 */
public final class ContentLayoutBinding3 implements ViewBinding {
    /**
     * The layout's top view, the same object bind receives as rootView and getRoot returns; bind
     * casts it to ConstraintLayout, so a root of another type throws ClassCastException.
     */
    public final ConstraintLayout rootLayout;

    /**
     * The two buttons are the first lookups in bind, so if both are absent the reported id is the
     * left button's.
     */
    public final CustomFontButton leftButton;

    public final CustomFontButton rightButton;

    public final ImageView logoImage;

    public final ImageView iconImage;

    /**
     * Declared as a plain TextView, and bind casts to exactly that type, unlike the CustomFontText
     * fields further down.
     */
    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final AppCompatTextView badgeText;

    /**
     * The three progress bars are looked up consecutively in bind, first, second, then third.
     */
    public final ProgressBar progressFirst;

    public final ProgressBar progressSecond;

    public final ProgressBar progressThird;

    /**
     * Nine CustomFontText fields follow; bind fetches them in declaration order, from labelFirst
     * to totalText.
     */
    public final CustomFontText labelFirst;

    public final CustomFontText amountText;

    public final CustomFontText oddsText;

    public final CustomFontText dateText;

    public final CustomFontText timeText;

    public final CustomFontText nameText;

    public final CustomFontText scoreText;

    public final CustomFontText statusText;

    public final CustomFontText totalText;

    /**
     * summaryLayout and listContainer are the last two lookups in bind, so they are reached only
     * when all earlier views exist.
     */
    public final ConstraintLayout summaryLayout;

    public final LinearLayout listContainer;

    /**
     * Stores the given views without any null check; nothing here rejects a null view, so callers
     * that skip bind must supply every view themselves.
     */
    public ContentLayoutBinding3(
            final ConstraintLayout rootLayout,
            final CustomFontButton leftButton,
            final CustomFontButton rightButton,
            final ImageView logoImage,
            final ImageView iconImage,
            final TextView titleText,
            final ConstraintLayout contentLayout,
            final ConstraintLayout footerLayout,
            final AppCompatTextView badgeText,
            final ProgressBar progressFirst,
            final ProgressBar progressSecond,
            final ProgressBar progressThird,
            final CustomFontText labelFirst,
            final CustomFontText amountText,
            final CustomFontText oddsText,
            final CustomFontText dateText,
            final CustomFontText timeText,
            final CustomFontText nameText,
            final CustomFontText scoreText,
            final CustomFontText statusText,
            final CustomFontText totalText,
            final ConstraintLayout summaryLayout,
            final LinearLayout listContainer
    ) {
        // Plain assignments; their order has no effect because no field is read during
        // construction.
        this.rootLayout = rootLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.badgeText = badgeText;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.progressThird = progressThird;
        this.labelFirst = labelFirst;
        this.amountText = amountText;
        this.oddsText = oddsText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.statusText = statusText;
        this.totalText = totalText;
        this.summaryLayout = summaryLayout;
        this.listContainer = listContainer;
    }

    /**
     * Returns the ConstraintLayout passed as the first constructor argument; the covariant return
     * type narrows ViewBinding's View so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Builds a binding from a fresh copy of the content_screen layout. When attachToParent is
     * true, parent must be non-null because addView is called on it.
     */
    public static ContentLayoutBinding3 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false even when attaching, so LayoutInflater returns the
        // layout's own root rather than the parent; a non-null parent still supplies layout
        // parameters to that root.
        View root = inflater.inflate(ResourceIdsPrimary.content_screen, parent, false);
        if (attachToParent) {
            // Attaching happens before bind; the lookups search only inside root, so attaching
            // does not change which views are found.
            parent.addView(root);
        }
        // Delegates all lookups to bind, so inflate and bind report a missing view the same way.
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere; rootView must be a ConstraintLayout that contains a view
     * for every id looked up below.
     */
    public static ContentLayoutBinding3 bind(View rootView) {
        // Holds the id of the lookup in progress; after a failed lookup it still names that view,
        // which the error message after the block uses.
        int id;
        // Labelled block: success returns from deep inside it and every failure falls to the break
        // at its end, so the code after the block runs only when some view is missing.
        missingId: {
            // Each step sets id before searching, so id always matches the latest lookup.
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and yields null when no descendant has the id.
            id = ResourceIds.content_left_button;
            // The cast is not checked against the layout, so a view of another class under this id
            // throws ClassCastException instead of reaching the missing-id path.
            final CustomFontButton leftButton = (CustomFontButton) ViewBindings.findChildViewById(rootView, id);
            // Each non-null check nests the next lookup, so a null anywhere skips every later
            // lookup. Example: if iconImage is absent, the chain stops at the fourth lookup with
            // id equal to content_icon_image.
            if (leftButton != null) {
                id = ResourceIds.content_right_button;
                final CustomFontButton rightButton = (CustomFontButton) ViewBindings.findChildViewById(rootView, id);
                if (rightButton != null) {
                    id = ResourceIds.content_logo_image;
                    final ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (logoImage != null) {
                        id = ResourceIds.content_icon_image;
                        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = ResourceIds.content_title_text;
                            final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                // Found as a child of rootView, so contentLayout and footerLayout
                                // are always views other than rootLayout itself.
                                id = ResourceIds.content_layout;
                                final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    id = ResourceIds.content_footer_layout;
                                    final ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (footerLayout != null) {
                                        id = ResourceIds.content_badge_text;
                                        final AppCompatTextView badgeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (badgeText != null) {
                                            // The progress bars are fetched next; none is
                                            // optional, so a layout variant lacking any of them
                                            // makes bind throw.
                                            id = ResourceIds.content_progress_first;
                                            final ProgressBar progressFirst = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                            if (progressFirst != null) {
                                                id = ResourceIds.content_progress_second;
                                                final ProgressBar progressSecond = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                if (progressSecond != null) {
                                                    id = ResourceIds.content_progress_third;
                                                    final ProgressBar progressThird = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                    if (progressThird != null) {
                                                        // From here the nine text fields are fetched in the
                                                        // same order as the constructor parameters.
                                                        id = ResourceIds.content_label_first;
                                                        final CustomFontText labelFirst = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                                                        if (labelFirst != null) {
                                                            id = ResourceIds.content_amount_text;
                                                            final CustomFontText amountText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                                                            if (amountText != null) {
                                                                id = ResourceIds.content_odds_text;
                                                                final CustomFontText oddsText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                                                                if (oddsText != null) {
                                                                    id = ResourceIds.content_date_text;
                                                                    final CustomFontText dateText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                                                                    if (dateText != null) {
                                                                        id = ResourceIds.content_time_text;
                                                                        final CustomFontText timeText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                                                                        if (timeText != null) {
                                                                            id = ResourceIds.content_name_text;
                                                                            final CustomFontText nameText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                                                                            if (nameText != null) {
                                                                                id = ResourceIds.content_score_text;
                                                                                final CustomFontText scoreText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                                                                                if (scoreText != null) {
                                                                                    id = ResourceIds.content_status_text;
                                                                                    final CustomFontText statusText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (statusText != null) {
                                                                                        id = ResourceIds.content_total_text;
                                                                                        final CustomFontText totalText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (totalText != null) {
                                                                                            // Reaching this lookup means all twenty earlier
                                                                                            // views were found.
                                                                                            id = ResourceIds.content_summary_layout;
                                                                                            final ConstraintLayout summaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (summaryLayout != null) {
                                                                                                id = ResourceIds.content_list_container;
                                                                                                final LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (listContainer != null) {
                                                                                                    // Reached only when all twenty-two lookups
                                                                                                    // succeeded; rootView is cast here, so a root of
                                                                                                    // another type fails only after every child was
                                                                                                    // found.
                                                                                                    return new ContentLayoutBinding3(
                                                                                                            (ConstraintLayout) rootView,
                                                                                                            leftButton,
                                                                                                            rightButton,
                                                                                                            logoImage,
                                                                                                            iconImage,
                                                                                                            titleText,
                                                                                                            contentLayout,
                                                                                                            footerLayout,
                                                                                                            badgeText,
                                                                                                            progressFirst,
                                                                                                            progressSecond,
                                                                                                            progressThird,
                                                                                                            labelFirst,
                                                                                                            amountText,
                                                                                                            oddsText,
                                                                                                            dateText,
                                                                                                            timeText,
                                                                                                            nameText,
                                                                                                            scoreText,
                                                                                                            statusText,
                                                                                                            totalText,
                                                                                                            summaryLayout,
                                                                                                            listContainer
                                                                                                    );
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Taken whenever a check above was false; it leaves the labelled block so the error
            // path below runs with id still holding the failed lookup.
            break missingId;
        }

        // Converts the numeric id back into its resource name, of the form package:id/entry, so
        // the message names the view rather than a raw integer.
        final String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly filled binding; the
        // message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
