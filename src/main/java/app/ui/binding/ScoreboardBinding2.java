/*
 * View-binding holder for a scoreboard layout with a LinearLayout root. inflate() inflates
 * ResourceIdsPrimary.scoreboard detached, optionally adds it to the parent, and passes it to
 * bind(); bind() looks up fourteen required child views by ID in a fixed order and returns a
 * holder whose final fields keep them, or throws NullPointerException naming the first ID it could
 * not find. The constructor does no checking and only stores the views, so only holders built
 * through bind() are sure to hold no nulls.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomFontText;

public final class ScoreboardBinding2 implements ViewBinding {
    public final LinearLayout rootView;
    public final CustomFontText titleText;
    public final AppCompatImageView homeIcon;
    public final AppCompatImageView awayIcon;
    public final LinearLayout homeLayout;
    public final LinearLayout awayLayout;
    public final RelativeLayout homeContainer;
    public final RelativeLayout awayContainer;
    public final LinearLayout statsLayout;
    public final CustomFontText firstText;
    public final CustomFontText secondText;
    public final AppCompatTextView homeScoreText;
    public final AppCompatTextView awayScoreText;
    public final AppCompatTextView homeTimeText;
    public final AppCompatTextView awayTimeText;

    /**
     * Public, so a caller may build a holder directly; no argument is checked, and paired home and
     * away views of the same type can be swapped without a compile error.
     */
    public ScoreboardBinding2(
            LinearLayout rootView
            , CustomFontText titleText
            , AppCompatImageView homeIcon
            , AppCompatImageView awayIcon
            , LinearLayout homeLayout
            , LinearLayout awayLayout
            , RelativeLayout homeContainer
            , RelativeLayout awayContainer
            , LinearLayout statsLayout
            , CustomFontText firstText
            , CustomFontText secondText
            , AppCompatTextView homeScoreText
            , AppCompatTextView awayScoreText
            , AppCompatTextView homeTimeText
            , AppCompatTextView awayTimeText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.homeIcon = homeIcon;
        this.awayIcon = awayIcon;
        this.homeLayout = homeLayout;
        this.awayLayout = awayLayout;
        this.homeContainer = homeContainer;
        this.awayContainer = awayContainer;
        this.statsLayout = statsLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.homeScoreText = homeScoreText;
        this.awayScoreText = awayScoreText;
        this.homeTimeText = homeTimeText;
        this.awayTimeText = awayTimeText;
    }

    /**
     * Narrows getRoot() to LinearLayout so callers get the concrete root type without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScoreboardBinding2 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the scoreboard's own root; with true it would
        // return the parent, and bind() would then search the wrong tree and cast the parent to
        // LinearLayout. A null parent with attachToParent true makes parent.addView throw
        // NullPointerException.
        View root = inflater.inflate(ResourceIdsPrimary.scoreboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block lets fourteen null checks share one throw: each check breaks to the single
     * exit, and id, assigned just before each lookup, tells that exit which view was missing. For
     * example, if every view through scoreboardStatsLayout is present but scoreboardFirstText is
     * not, nine lookups run and the message names scoreboardFirstText.
     */
    public static ScoreboardBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.scoreboardTitleText;
            // Each cast fails with ClassCastException if a view with the right ID has an
            // incompatible type, a different failure from the missing-ID exception below.
            CustomFontText titleText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.scoreboardHomeIcon;
            AppCompatImageView homeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) {
                break missingId;
            }

            id = ResourceIds.scoreboardAwayIcon;
            AppCompatImageView awayIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (awayIcon == null) {
                break missingId;
            }

            id = ResourceIds.scoreboardHomeLayout;
            LinearLayout homeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeLayout == null) {
                break missingId;
            }

            id = ResourceIds.scoreboardAwayLayout;
            LinearLayout awayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (awayLayout == null) {
                break missingId;
            }

            id = ResourceIds.scoreboardHomeContainer;
            RelativeLayout homeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeContainer == null) {
                break missingId;
            }

            id = ResourceIds.scoreboardAwayContainer;
            RelativeLayout awayContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (awayContainer == null) {
                break missingId;
            }

            id = ResourceIds.scoreboardStatsLayout;
            LinearLayout statsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statsLayout == null) {
                break missingId;
            }

            id = ResourceIds.scoreboardFirstText;
            CustomFontText firstText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ResourceIds.scoreboardSecondText;
            CustomFontText secondText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ResourceIds.scoreboardHomeScoreText;
            AppCompatTextView homeScoreText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (homeScoreText == null) {
                break missingId;
            }

            id = ResourceIds.scoreboardAwayScoreText;
            AppCompatTextView awayScoreText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (awayScoreText == null) {
                break missingId;
            }

            id = ResourceIds.scoreboardHomeTimeText;
            AppCompatTextView homeTimeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (homeTimeText == null) {
                break missingId;
            }

            id = ResourceIds.scoreboardAwayTimeText;
            AppCompatTextView awayTimeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (awayTimeText == null) {
                break missingId;
            }

            // The root cast to LinearLayout comes after all lookups, so a wrongly typed root with
            // every child present still fails here with ClassCastException.
            return new ScoreboardBinding2(
                    (LinearLayout) rootView
                    , titleText
                    , homeIcon
                    , awayIcon
                    , homeLayout
                    , awayLayout
                    , homeContainer
                    , awayContainer
                    , statsLayout
                    , firstText
                    , secondText
                    , homeScoreText
                    , awayScoreText
                    , homeTimeText
                    , awayTimeText
            );
        }
        // getResourceName gives the full resource name of the missing id for the message, and
        // throws Resources.NotFoundException itself if the id is not known to the root's
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
