/*
 * Adapts a LiveStream in progress to a list row: home and away scores, a time-and-abbreviation
 * label built by ScoreFormatter from the score and sport type, and a sport icon path from the
 * loaded configuration. Each getter checks its own source. A missing score shows "-" for each team
 * and an empty time label. An unloaded configuration or a sport type absent from the sports map
 * gives an empty icon path.
 */
package com.milavo.android.ui.views.list.models.livescores;

import app.list.ListItem;

import app.util.ScoreFormatter;

import com.milavo.android.models.ConfigSport;
import com.milavo.android.models.LiveStream;
import com.milavo.android.models.Score;
import com.milavo.android.utils.manager.VeldeRioManager;

import app.resources3.ResourceIdsPrimary;

public class LiveStreamRow implements ListItem {

    private final LiveStream stream;

    public LiveStreamRow (LiveStream stream) {
        this.stream = stream;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.live_score_live_stream_row;
    }

    public String getAwayScore() {
        Score score = stream.score;
        if (score == null)
            return "-";

        return score.getAwayScoreStr();
    }

    public String getHomeScore() {

        Score score = stream.score;
        if (score == null)
            return "-";

        return score.getHomeScoreStr();
    }

    public String getSportTypeIcon() {

        if (VeldeRioManager.getInstance().isConfigLoaded()) {
            ConfigSport configSport = VeldeRioManager.getInstance().getConfig().sports.get(stream.sportType);
            if (configSport == null) {
                return "";
            }
            return configSport.preUnSelectedPath;
        }
        return "";
    }

    public LiveStream getStream() {
        return stream;
    }

    public String getTimeAndAbbr() {
        Score score = stream.score;
        if (score != null) {
            return ScoreFormatter.formatTimeAndAbbr(score, stream.sportType);
        }
        return "";
    }
}
