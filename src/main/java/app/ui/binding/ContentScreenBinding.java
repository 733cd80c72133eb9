/*
 * Gives typed access to a screen layout whose root is a ConstraintLayout. inflate creates the
 * layout from the contentScreen resource and hands the new view to bind, which looks up
 * thirty-nine required child views by resource id and stores them, together with the root, in
 * final fields. Lookups happen one at a time in declaration order, and the first one that finds
 * nothing abandons the rest and throws with that view's resource name. bind creates or changes no
 * view; the binding only holds references, and getRoot returns the root for callers to attach or
 * show.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.TaxInformationView;
import com.google.android.material.card.MaterialCardView;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import eightbitlab.com.blurview.BlurView;

/**
 * inflate and bind construct an instance only after every lookup has succeeded, so fields set
 * through them are never null; the public constructor performs no checks of its own.
 */
public final class ContentScreenBinding implements ViewBinding {

    /**
     * Always the view passed to bind, cast to ConstraintLayout; every other field was found under
     * it.
     */
    public final ConstraintLayout rootLayout;

    public final BlurView blurView;

    /**
     * The three buttons share one custom type and are told apart only by their resource ids.
     */
    public final MisliButton firstButton;

    public final MisliButton secondButton;

    public final MisliButton thirdButton;

    public final LinearLayout headerLayout;

    public final AppCompatImageView logoImage;

    /**
     * The seven icons from leftIcon to flagIcon are all ImageView, so only their ids keep them
     * apart.
     */
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final ImageView shareIcon;

    public final ImageView closeIcon;

    public final ImageView infoIcon;

    public final ImageView backIcon;

    public final ImageView flagIcon;

    public final CircularImageView avatarImage;

    public final LinearLayout detailsLayout;

    public final LinearLayout statsLayout;

    public final LinearLayout summaryLayout;

    /**
     * One of two RelativeLayout children, with subLayout; the other containers are LinearLayout.
     */
    public final RelativeLayout bannerLayout;

    public final LinearLayout footerLayout;

    public final LinearLayout tabLayout;

    public final RelativeLayout subLayout;

    public final LinearLayout bottomLayout;

    /**
     * Two cards of the same type, each found separately by its own id.
     */
    public final MaterialCardView topCard;

    public final MaterialCardView bottomCard;

    public final RecyclerView itemList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView dateText;

    public final TextView amountText;

    public final TextView oddsText;

    public final TextView stakeText;

    public final TextView resultText;

    public final TextView scoreText;

    public final TextView rankText;

    public final TextView pointsText;

    public final TextView statusText;

    /**
     * Declared as plain View, so any widget type with the divider id is accepted without a cast.
     */
    public final View dividerView;

    /**
     * A custom view type; like every other child, it must be present under the root or bind fails.
     */
    public final TaxInformationView taxInfoView;

    /**
     * Stores each argument unchanged in the field of the same name. The argument order must match
     * the order used in bind's return statement, since several neighbouring parameters share a
     * type and a swap would compile without error.
     */
    public ContentScreenBinding(
            ConstraintLayout rootLayout,
            BlurView blurView,
            MisliButton firstButton,
            MisliButton secondButton,
            MisliButton thirdButton,
            LinearLayout headerLayout,
            AppCompatImageView logoImage,
            ImageView leftIcon,
            ImageView rightIcon,
            ImageView shareIcon,
            ImageView closeIcon,
            ImageView infoIcon,
            ImageView backIcon,
            ImageView flagIcon,
            CircularImageView avatarImage,
            LinearLayout detailsLayout,
            LinearLayout statsLayout,
            LinearLayout summaryLayout,
            RelativeLayout bannerLayout,
            LinearLayout footerLayout,
            LinearLayout tabLayout,
            RelativeLayout subLayout,
            LinearLayout bottomLayout,
            MaterialCardView topCard,
            MaterialCardView bottomCard,
            RecyclerView itemList,
            TextView titleText,
            TextView subtitleText,
            TextView priceText,
            TextView dateText,
            TextView amountText,
            TextView oddsText,
            TextView stakeText,
            TextView resultText,
            TextView scoreText,
            TextView rankText,
            TextView pointsText,
            TextView statusText,
            View dividerView,
            TaxInformationView taxInfoView) {
        this.rootLayout = rootLayout;
        this.blurView = blurView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.infoIcon = infoIcon;
        this.backIcon = backIcon;
        this.flagIcon = flagIcon;
        this.avatarImage = avatarImage;
        this.detailsLayout = detailsLayout;
        this.statsLayout = statsLayout;
        this.summaryLayout = summaryLayout;
        this.bannerLayout = bannerLayout;
        this.footerLayout = footerLayout;
        this.tabLayout = tabLayout;
        this.subLayout = subLayout;
        this.bottomLayout = bottomLayout;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.oddsText = oddsText;
        this.stakeText = stakeText;
        this.resultText = resultText;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.pointsText = pointsText;
        this.statusText = statusText;
        this.dividerView = dividerView;
        this.taxInfoView = taxInfoView;
    }

    /**
     * Returns the same ConstraintLayout stored at construction, which is the view inflate created
     * or the one given to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Returns a binding whose root is a freshly inflated copy of the contentScreen layout. When
     * attachToParent is true, the root is also added as the last child of parent, so parent must
     * then be non-null.
     */
    public static ContentScreenBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // parent's type without attaching the view. Attaching is done separately below, so the
        // returned root is always the inflated view, not parent.
        View root = inflater.inflate(
                ResourceIdsPrimary.contentScreen,
                parent,
                false);

        // With attachToParent false, parent may be null, and the root is returned unattached.
        if (attachToParent) {
            parent.addView(root);
        }

        // Any missing child in the inflated layout makes bind throw here, after the root may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Looks up each required child under view in a fixed order and builds the binding only if all
     * thirty-nine are found. The id variable is updated before every lookup, so when a check fails
     * it still names the view that was not found. A view found under an id but of the wrong widget
     * type is not caught by the null checks; its cast throws ClassCastException instead.
     */
    public static ContentScreenBinding bind(View view) {
        int id;

        // Any missing child view leaves this block and ends in the exception below.
        missingId: {
            // The blur view comes first, so a layout without it fails before any other lookup is
            // tried.
            id = ResourceIds.blurView;

            final BlurView blurView = (BlurView) ViewBindings.findChildViewById(view, id);

            if (blurView == null) break missingId;

            id = ResourceIds.firstButton;

            final MisliButton firstButton = (MisliButton) ViewBindings.findChildViewById(view, id);

            if (firstButton == null) break missingId;

            id = ResourceIds.secondButton;

            final MisliButton secondButton = (MisliButton) ViewBindings.findChildViewById(view, id);

            if (secondButton == null) break missingId;

            id = ResourceIds.thirdButton;

            final MisliButton thirdButton = (MisliButton) ViewBindings.findChildViewById(view, id);

            if (thirdButton == null) break missingId;

            id = ResourceIds.headerLayout;

            final LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

            if (headerLayout == null) break missingId;

            id = ResourceIds.logoImage;

            final AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);

            if (logoImage == null) break missingId;

            id = ResourceIds.leftIcon;

            final ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, id);

            if (leftIcon == null) break missingId;

            id = ResourceIds.rightIcon;

            final ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, id);

            if (rightIcon == null) break missingId;

            id = ResourceIds.shareIcon;

            final ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(view, id);

            if (shareIcon == null) break missingId;

            id = ResourceIds.closeIcon;

            final ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, id);

            if (closeIcon == null) break missingId;

            id = ResourceIds.infoIcon;

            final ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(view, id);

            if (infoIcon == null) break missingId;

            id = ResourceIds.backIcon;

            final ImageView backIcon = (ImageView) ViewBindings.findChildViewById(view, id);

            if (backIcon == null) break missingId;

            id = ResourceIds.flagIcon;

            final ImageView flagIcon = (ImageView) ViewBindings.findChildViewById(view, id);

            if (flagIcon == null) break missingId;

            // A custom circular image type; the cast fails if the layout places a plain ImageView
            // under this id.
            id = ResourceIds.avatarImage;

            final CircularImageView avatarImage = (CircularImageView) ViewBindings.findChildViewById(view, id);

            if (avatarImage == null) break missingId;

            id = ResourceIds.detailsLayout;

            final LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

            if (detailsLayout == null) break missingId;

            id = ResourceIds.statsLayout;

            final LinearLayout statsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

            if (statsLayout == null) break missingId;

            id = ResourceIds.summaryLayout;

            final LinearLayout summaryLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

            if (summaryLayout == null) break missingId;

            id = ResourceIds.bannerLayout;

            final RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);

            if (bannerLayout == null) break missingId;

            id = ResourceIds.footerLayout;

            final LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

            if (footerLayout == null) break missingId;

            id = ResourceIds.tabLayout;

            final LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

            if (tabLayout == null) break missingId;

            id = ResourceIds.subLayout;

            final RelativeLayout subLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);

            if (subLayout == null) break missingId;

            id = ResourceIds.bottomLayout;

            final LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);

            if (bottomLayout == null) break missingId;

            // Each card is matched by id alone, so the type check cannot tell the two cards apart.
            id = ResourceIds.topCard;

            final MaterialCardView topCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);

            if (topCard == null) break missingId;

            id = ResourceIds.bottomCard;

            final MaterialCardView bottomCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);

            if (bottomCard == null) break missingId;

            // Only the RecyclerView reference is kept; no adapter or layout manager is set here.
            id = ResourceIds.itemList;

            final RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);

            if (itemList == null) break missingId;

            // The thirteen TextView lookups from here to statusText share one type, so the cast
            // cannot catch a view placed under the wrong id; only the id decides which field it
            // fills.
            id = ResourceIds.titleText;

            final TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);

            if (titleText == null) break missingId;

            id = ResourceIds.subtitleText;

            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);

            if (subtitleText == null) break missingId;

            id = ResourceIds.priceText;

            final TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);

            if (priceText == null) break missingId;

            id = ResourceIds.dateText;

            final TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);

            if (dateText == null) break missingId;

            id = ResourceIds.amountText;

            final TextView amountText = (TextView) ViewBindings.findChildViewById(view, id);

            if (amountText == null) break missingId;

            id = ResourceIds.oddsText;

            final TextView oddsText = (TextView) ViewBindings.findChildViewById(view, id);

            if (oddsText == null) break missingId;

            id = ResourceIds.stakeText;

            final TextView stakeText = (TextView) ViewBindings.findChildViewById(view, id);

            if (stakeText == null) break missingId;

            id = ResourceIds.resultText;

            final TextView resultText = (TextView) ViewBindings.findChildViewById(view, id);

            if (resultText == null) break missingId;

            id = ResourceIds.scoreText;

            final TextView scoreText = (TextView) ViewBindings.findChildViewById(view, id);

            if (scoreText == null) break missingId;

            id = ResourceIds.rankText;

            final TextView rankText = (TextView) ViewBindings.findChildViewById(view, id);

            if (rankText == null) break missingId;

            id = ResourceIds.pointsText;

            final TextView pointsText = (TextView) ViewBindings.findChildViewById(view, id);

            if (pointsText == null) break missingId;

            id = ResourceIds.statusText;

            final TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);

            if (statusText == null) break missingId;

            // No cast is applied, so this check fails only when nothing with this id exists.
            id = ResourceIds.dividerView;

            final View dividerView = ViewBindings.findChildViewById(view, id);

            if (dividerView == null) break missingId;

            // Last lookup; reaching the return below means every earlier check passed.
            id = ResourceIds.taxInfoView;

            final TaxInformationView taxInfoView = (TaxInformationView) ViewBindings.findChildViewById(view, id);

            if (taxInfoView == null) break missingId;

            // The root is cast last, after every child was found, so a missing child is reported
            // before a wrong root type would be.
            return new ContentScreenBinding(
                    (ConstraintLayout) view,
                    blurView,
                    firstButton,
                    secondButton,
                    thirdButton,
                    headerLayout,
                    logoImage,
                    leftIcon,
                    rightIcon,
                    shareIcon,
                    closeIcon,
                    infoIcon,
                    backIcon,
                    flagIcon,
                    avatarImage,
                    detailsLayout,
                    statsLayout,
                    summaryLayout,
                    bannerLayout,
                    footerLayout,
                    tabLayout,
                    subLayout,
                    bottomLayout,
                    topCard,
                    bottomCard,
                    itemList,
                    titleText,
                    subtitleText,
                    priceText,
                    dateText,
                    amountText,
                    oddsText,
                    stakeText,
                    resultText,
                    scoreText,
                    rankText,
                    pointsText,
                    statusText,
                    dividerView,
                    taxInfoView);
        }
        // Reached only after a break. For example, if everything up to flagIcon was found but
        // avatarImage was not, id equals ResourceIds.avatarImage, and its full resource name goes
        // into the message.
        String resourceName = view.getResources().getResourceName(id);
        // The exception type is NullPointerException even though no null was dereferenced; callers
        // that catch by type must catch this one.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
