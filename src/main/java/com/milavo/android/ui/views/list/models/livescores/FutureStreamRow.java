/*
 * Backs one upcoming-stream row in a data-bound list. It wraps a LiveStream and a notified flag,
 * and its getters turn the stream's start time, team names, league and sport type into display
 * strings. Extending BaseObservable lets setNotifiedEnabled push a change to the bound view
 * without rebuilding the row. The sport icon path comes from the sports map of the configuration
 * held by VeldeRioManager.
 */
package com.milavo.android.ui.views.list.models.livescores;

import androidx.databinding.BaseObservable;
import app.list.ListItem;
import app.util.DateUtils;

import com.milavo.android.models.ConfigSport;
import com.milavo.android.models.LiveStream;
import com.milavo.android.utils.manager.VeldeRioManager;

import java.util.Date;

import app.resources3.ResourceIdsPrimary;

public class FutureStreamRow extends BaseObservable implements ListItem {

    private final LiveStream stream;
    /**
     * Not final, unlike stream, so the notified state can change after construction; bound views
     * read it through getNotified.
     */
    private boolean isNotified;


    public FutureStreamRow (LiveStream stream, boolean isNotified) {
        this.stream = stream;
        this.isNotified = isNotified;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.live_score_future_stream_row;
    }

    public String getEventDate() {
        return DateUtils.formatWithTomorrowLabel(new Date(stream.startDate), "dd.MM.yyyy EEEE");
    }

    public String getEventName() {
        if (stream != null) {
            return stream.homeTeamName + " - " + stream.awayTeamName;
        }

        return "";
    }

    public String getEventTime() {
        return DateUtils.formatDate(new Date(stream.startDate), "HH:mm");
    }

    public String getLeagueName() {
        if (stream != null) {
            return stream.leagueName;
        }

        return "";
    }

    public boolean getNotified() {
        return isNotified;
    }

    public String getSportTypeIcon() {

        // The configuration is only read once the manager reports it loaded; until then, as with a
        // missing sports map or an unknown sport type, the icon path is empty.
        if (!VeldeRioManager.getInstance().isConfigLoaded()) {
            return "";
        }

        ConfigSport configSport = null;

        if (VeldeRioManager.getInstance().getConfig().sports != null) {
            configSport = VeldeRioManager.getInstance().getConfig().sports.get(stream.sportType);
        }

        if (configSport == null) {
            return "";
        }
        return configSport.preUnSelectedPath;
    }

    public LiveStream getStream() {
        return stream;
    }

    public void setNotifiedEnabled(boolean isNotified) {
        this.isNotified = isNotified;
        // binding id of the "notified" property
        notifyPropertyChanged(164);
    }
}
