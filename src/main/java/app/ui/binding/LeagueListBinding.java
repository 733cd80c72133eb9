/*
 * Holds typed references to the views of the leagueList layout through androidx ViewBinding, with
 * no data binding and no dirty state. inflate() builds the view tree and hands it to bind().
 * bind() looks up each required child id in a fixed order and fails on the first one missing. The
 * root itself becomes mRoot and is what getRoot() returns. Through bind(), a binding is made only
 * after all fourteen lookups succeed.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

public final class LeagueListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final ConstraintLayout mContentLayout;
    @NonNull
    public final CircularImageView mAvatar;
    @NonNull
    public final RelativeLayout mHeaderLayout;
    @NonNull
    public final ConstraintLayout mInfoLayout;
    @NonNull
    public final RelativeLayout mFooterLayout;
    @NonNull
    public final RelativeLayout mTrailLayout;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final AppCompatTextView mTitleText;
    @NonNull
    public final AppCompatTextView mSubtitleText;
    @NonNull
    public final CustomFontText mScoreText;
    @NonNull
    public final CustomFontText mTimeText;
    @NonNull
    public final CustomFontText mStatusText;
    @NonNull
    public final AppCompatTextView mCountText;
    @NonNull
    public final AppCompatTextView mBadgeText;

    /**
     * Does no checks of its own; bind() is the path that proves every view exists.
     */
    public LeagueListBinding(@NonNull final ConstraintLayout root, @NonNull final ConstraintLayout contentLayout, @NonNull final CircularImageView avatar, @NonNull final RelativeLayout headerLayout, @NonNull final ConstraintLayout infoLayout, @NonNull final RelativeLayout footerLayout, @NonNull final RelativeLayout trailLayout, @NonNull final RecyclerView recyclerView, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText, @NonNull final CustomFontText scoreText, @NonNull final CustomFontText timeText, @NonNull final CustomFontText statusText, @NonNull final AppCompatTextView countText, @NonNull final AppCompatTextView badgeText) {
        this.mRoot = root;
        this.mContentLayout = contentLayout;
        this.mAvatar = avatar;
        this.mHeaderLayout = headerLayout;
        this.mInfoLayout = infoLayout;
        this.mFooterLayout = footerLayout;
        this.mTrailLayout = trailLayout;
        this.mRecyclerView = recyclerView;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
        this.mScoreText = scoreText;
        this.mTimeText = timeText;
        this.mStatusText = statusText;
        this.mCountText = countText;
        this.mBadgeText = badgeText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.mRoot;
    }

    @NonNull
    public static LeagueListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating against the parent with attachToRoot false lets the parent supply layout
        // params without adding the view; the view is added below only when asked.
        final View root = inflater.inflate(LayoutIds.leagueList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after attaching, so a missing view throws when the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static LeagueListBinding bind(@NonNull final View rootView) {
        // id always holds the id being looked up, so after any failed check it names the missing
        // view for the exception below.
        int id = IdResources.contentLayout;
        // Each lookup searches under rootView and yields null when no view has the id. A view with
        // the id but another class throws ClassCastException here instead.
        final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = IdResources.avatar;
            final CircularImageView avatar = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = IdResources.headerLayout;
                final RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (headerLayout != null) {
                    id = IdResources.infoLayout;
                    final ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (infoLayout != null) {
                        id = IdResources.footerLayout;
                        final RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (footerLayout != null) {
                            id = IdResources.trailLayout;
                            final RelativeLayout trailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (trailLayout != null) {
                                id = IdResources.recyclerView;
                                final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = IdResources.titleText;
                                    final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = IdResources.subtitleText;
                                        final AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = IdResources.scoreText;
                                            final CustomFontText scoreText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                                            if (scoreText != null) {
                                                id = IdResources.timeText;
                                                final CustomFontText timeText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                                                if (timeText != null) {
                                                    id = IdResources.statusText;
                                                    final CustomFontText statusText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                                                    if (statusText != null) {
                                                        id = IdResources.countText;
                                                        final AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (countText != null) {
                                                            id = IdResources.badgeText;
                                                            final AppCompatTextView badgeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (badgeText != null) {
                                                                // Throws ClassCastException if the layout's root is
                                                                // not a ConstraintLayout.
                                                                return new LeagueListBinding((ConstraintLayout) rootView, contentLayout, avatar, headerLayout, infoLayout, footerLayout, trailLayout, recyclerView, titleText, subtitleText, scoreText, timeText, statusText, countText, badgeText);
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
        // Reached only when some lookup returned null. Example: if avatar is absent, id still
        // holds IdResources.avatar, and the message is this prefix followed by that id's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
