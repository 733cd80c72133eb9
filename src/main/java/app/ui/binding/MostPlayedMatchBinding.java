/*
 * Wraps one inflated most_played_match row and resolves its children once, so an adapter can fill
 * the rank, name, day, pick, odd cell, lock mark, play count, minimum combination and sport icon
 * without repeated lookups. inflate creates the view from ResourceIdsPrimary.mostPlayedMatch and
 * may add it to the parent. It then passes the view to the private constructor, which binds each
 * field to an id from ResourceIds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

/**
 * View binding of one row of the most played screen (most_played_match): its rank, the event's
 * name and start (or score), the pick, its odd cell with the change arrow and the suspended mark,
 * the play count, the minimum combination and the sport's icon.
 */
public final class MostPlayedMatchBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView awayScoreText;
    public final TextView awayTimeText;
    public final TextView dayTv;
    public final TextView firstText;
    public final LinearLayout homeContainer;
    public final TextView homeScoreText;
    public final ImageView ivOddChange;
    public final View lyLocked;
    public final LinearLayout lyPlayCount;
    public final TextView homeTimeText;
    public final TextView mbsTv;
    public final ImageView ivSportType;

    private MostPlayedMatchBinding(LinearLayout root) {
        this.root = root;
        // Each field is bound by id rather than by name. awayScoreText holds matchRank,
        // awayTimeText holds matchName, firstText holds matchPick, homeContainer holds matchOdd,
        // homeScoreText holds matchOddText and homeTimeText holds matchPlayCountText.
        awayScoreText = root.findViewById(ResourceIds.matchRank);
        awayTimeText = root.findViewById(ResourceIds.matchName);
        dayTv = root.findViewById(ResourceIds.matchDay);
        firstText = root.findViewById(ResourceIds.matchPick);
        homeContainer = root.findViewById(ResourceIds.matchOdd);
        homeScoreText = root.findViewById(ResourceIds.matchOddText);
        ivOddChange = root.findViewById(ResourceIds.matchOddChange);
        lyLocked = root.findViewById(ResourceIds.matchLocked);
        lyPlayCount = root.findViewById(ResourceIds.matchPlayCount);
        homeTimeText = root.findViewById(ResourceIds.matchPlayCountText);
        mbsTv = root.findViewById(ResourceIds.matchMbs);
        ivSportType = root.findViewById(ResourceIds.matchSportIcon);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MostPlayedMatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(ResourceIdsPrimary.mostPlayedMatch, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The layout's root must be a LinearLayout, or inflate throws ClassCastException here.
        return new MostPlayedMatchBinding((LinearLayout) view);
    }
}
