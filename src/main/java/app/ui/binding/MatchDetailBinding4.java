/*
 * Wraps the views of the match-detail layout in typed final fields, so callers reach them without
 * lookups of their own. inflate builds the layout, attaches it to a parent if asked, and hands its
 * root to bind. bind looks up every required child by id in a fixed order and builds the object
 * only if all of them are found. The first missing view ends the search with a
 * NullPointerException that names its resource id. The shared id variable is what lets that
 * message name the exact view that failed.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

public final class MatchDetailBinding4 implements ViewBinding {
    /**
     * This is the view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView scoreText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView homeNameText;
    @NonNull
    public final AppCompatTextView awayNameText;

    /**
     * Stores each reference as given, with no lookup or null check of its own, so callers normally
     * go through bind.
     */
    public MatchDetailBinding4(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView logoImage, @NonNull RelativeLayout toolbarLayout, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView scoreText, @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView homeNameText, @NonNull AppCompatTextView awayNameText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.scoreText = scoreText;
        this.statusText = statusText;
        this.homeNameText = homeNameText;
        this.awayNameText = awayNameText;
    }

    @NonNull
    public static MatchDetailBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // rather than the parent, while parent still supplies the layout params. That root is what
        // bind needs.
        View root = inflater.inflate(LayoutIds.matchDetail, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchDetailBinding4 bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails it still holds that view's id. For
        // example, if the logo image is missing, the checks stop with id equal to matchLogoImage.
        int id = IdResources.matchDivider;
        // findChildViewById searches the children of rootView, not rootView itself.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = IdResources.matchContentLayout;
            // A view that has the id but a different class fails here with ClassCastException
            // instead of reaching the null check.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = IdResources.matchLogoImage;
                AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (logoImage != null) {
                    id = IdResources.matchToolbarLayout;
                    RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (toolbarLayout != null) {
                        id = IdResources.matchTitleText;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = IdResources.matchSubtitleText;
                            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = IdResources.matchDateText;
                                AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (dateText != null) {
                                    id = IdResources.matchTimeText;
                                    AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (timeText != null) {
                                        id = IdResources.matchScoreText;
                                        AppCompatTextView scoreText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (scoreText != null) {
                                            id = IdResources.matchStatusText;
                                            AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (statusText != null) {
                                                id = IdResources.matchHomeNameText;
                                                AppCompatTextView homeNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (homeNameText != null) {
                                                    id = IdResources.matchAwayNameText;
                                                    AppCompatTextView awayNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (awayNameText != null) {
                                                        // This is reached only when all twelve lookups have
                                                        // succeeded. rootView is cast to ConstraintLayout,
                                                        // so a root of any other type fails here with
                                                        // ClassCastException.
                                                        return new MatchDetailBinding4((ConstraintLayout) rootView, divider, contentLayout, logoImage, toolbarLayout, titleText, subtitleText, dateText, timeText, scoreText, statusText, homeNameText, awayNameText);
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
        // getResourceName turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction; no lookup is repeated.
        return this.rootLayout;
    }
}
