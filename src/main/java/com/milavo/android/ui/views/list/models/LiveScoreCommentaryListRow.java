/*
 * Wraps one match commentary entry as a list row, exposing icon, minute and text getters that a
 * row layout reads, plus the fixed commentary row layout id.
 */
package com.milavo.android.ui.views.list.models;

import androidx.databinding.BaseObservable;

import app.list.ListItem;
import app.resources3.ResourceIdsPrimary;
import util.CommentaryIcons;

import com.milavo.android.models.MatchCommentary;

public class LiveScoreCommentaryListRow extends BaseObservable implements ListItem {

    private final MatchCommentary matchCommentary;

    public LiveScoreCommentaryListRow(MatchCommentary matchCommentary) {
        this.matchCommentary = matchCommentary;
    }

    public Integer getIcon() {
        // Requires a non-null commentary type, since the icon is looked up by that type's id.
        return CommentaryIcons.iconFor(matchCommentary.getType().getId());
    }

    public String getMinute() {
        // Appends a right single quotation mark after the minute, e.g. 67 becomes 67’.
        return matchCommentary.getMinute() + "\u2019";
    }

    public String getText() {
        StringBuilder tmp = new StringBuilder();

        // Joins the text lines with a newline between entries and none at the end, e.g. ["Goal",
        // "Header"] gives "Goal", a newline, then "Header"; a null list yields an empty string.
        if (matchCommentary.getText() != null) {
            for (int i = 0; i < matchCommentary.getText().size(); i++) {
                if (i != 0)
                    tmp.append("\n");

                tmp.append(matchCommentary.getText().get(i));
            }
        }

        return  tmp.toString();
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.liveScoreCommentaryRow;
    }
}
