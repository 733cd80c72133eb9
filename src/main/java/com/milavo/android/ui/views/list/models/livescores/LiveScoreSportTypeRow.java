/*
 * Looks up a sport's ConfigSport once, at construction, in the sports map of VeldeRioManager's
 * configuration. Its icon path and sport name are exposed for the live_item_bookmakers_list_row
 * layout.
 */
package com.milavo.android.ui.views.list.models.livescores;

import app.list.ListItem;

import com.milavo.android.models.ConfigSport;
import com.milavo.android.utils.manager.VeldeRioManager;

import app.resources3.ResourceIdsPrimary;

public class LiveScoreSportTypeRow implements ListItem {

    private final ConfigSport configSport;
    String sportType;

    public LiveScoreSportTypeRow (String sportType) {
        this.sportType = sportType;
        this.configSport = VeldeRioManager.getInstance().getConfig().sports.get(sportType);
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.live_item_bookmakers_list_row;
    }

    public String getIconSource() {
        // Gives null, not an empty string, when the sport key had no entry in the map.
        return this.configSport != null ? this.configSport.preUnSelectedPath : null;
    }

    public String getTitle() {
        return this.configSport.sportName;
    }
}
