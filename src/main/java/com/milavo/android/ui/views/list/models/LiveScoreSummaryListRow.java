/*
 * Turns one match commentary entry into a summary row split into home and away columns. The
 * entry's side (1 home, 2 away) decides which column gets the icon, text and score, and the other
 * column gets 0 or an empty string. The text getters share getSummaryText and the score getters
 * share getScore, while the minute and line count come straight from the entry.
 */
package com.milavo.android.ui.views.list.models;

import androidx.databinding.BaseObservable;

import app.list.ListItem;
import app.resources3.ResourceIdsPrimary;
import util.CommentaryIcons;

import com.milavo.android.models.MatchCommentary;
import com.milavo.android.models.MatchCommentaryType;

public class LiveScoreSummaryListRow extends BaseObservable implements ListItem {

    private final MatchCommentary summary;

    public LiveScoreSummaryListRow(MatchCommentary summary) {
        this.summary = summary;
    }

    public Integer getAwayIcon() {
        // Returns 0 rather than an icon when the entry belongs to the other side, so the away
        // column stays blank for home entries; getHomeIcon mirrors this for side 1.
        return summary.getSide() == 2 ? CommentaryIcons.sideIcon(summary.getType().getId(), 2) : 0;
    }

    public String getAwayText() {
        return summary.getSide() == 2 ? getSummaryText(summary.getType()) : "";
    }

    public Integer getHomeIcon() {
        return summary.getSide() == 1 ? CommentaryIcons.sideIcon(summary.getType().getId(), 1) : 0;
    }

    public String getHomeText() {
        return summary.getSide() == 1 ? getSummaryText(summary.getType()) : "";
    }

    public String getLeftScore() {
        return getScore(1);
    }

    /**
     * Line count used by the layout; falls back to 1 when there is no text list, even though the
     * text itself is then empty.
     */
    public int getLines() {
        return summary.getText() != null ? summary.getText().size() : 1;
    }

    public String getMinute() {
        return summary.getMinute() + "\u2019";
    }

    public String getRightScore() {
        return getScore(2);
    }

    public String getScore(int side) {
        String scoreStr = "";

        // A score only appears in the entry's own column and only for type ids 6, 7 and 8; it
        // always reads home then away, e.g. home 2 and away 1 give "(2-1)" in whichever column
        // holds the entry.
        if (summary.getType() != null && summary.getSide() == side) {
            if (summary.getType().getId() == 6 || summary.getType().getId() == 8  || summary.getType().getId() == 7)
                scoreStr = "(" + summary.getHomeTeamScore() + "-" + summary.getAwayTeamScore() + ")";
        }

        return scoreStr;
    }

    /**
     * For type ids 4 and 5, the first two entries are written in swapped order instead of the full
     * list. Missing entries become empty strings.
     */
    public String getSummaryText(MatchCommentaryType type) {
        StringBuilder tmp = new StringBuilder();

        if (summary.getText() != null) {
            // Example: text ["A", "B"] gives "B", a newline, then "A"; with only ["A"] the missing
            // second entry is empty but the newline is still written, so the result starts with a
            // newline.
            if (type != null && (type.getId() == 5 || type.getId() == 4)) {
                String scorer1 = summary.getText().size() > 1 ? summary.getText().get(1) : "";
                String scorer2 = summary.getText().size() > 0 ? summary.getText().get(0) : "";

                tmp.append(scorer1);
                tmp.append("\n");
                tmp.append(scorer2);
            } else {
                // Every other type, and a null type, joins all entries with newlines between them.
                for (int i = 0; i < summary.getText().size(); i++) {
                    if (i != 0)
                        tmp.append("\n");

                    tmp.append(summary.getText().get(i));
                }
            }
        }

        return tmp.toString();
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.liveScoreSummaryRow;
    }

}
