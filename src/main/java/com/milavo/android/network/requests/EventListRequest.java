package com.milavo.android.network.requests;

import app.network.urls.VelderioUrls;

import com.milavo.android.models.EventListVersion;
import com.milavo.android.utils.helpers.AppConfigHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventListRequest extends ApiParameter {
  @SerializedName("sportType")
  @Expose
  private final String sportType;
  @SerializedName("bettingPhase")
  @Expose
  private final int bettingPhase;
  @SerializedName("version")
  @Expose
  private Long version;

  /**
   * The version starts as the cached list's version. It falls back to 0 when that cache is too
   * old.
   */
  public EventListRequest(String sportType, int bettingPhase, EventListVersion listVersion) {
    this.sportType = sportType;
    this.bettingPhase = bettingPhase;
    this.version = listVersion.version;

    // if cached list is older than the configured max cache time (in minutes), then clear and request fresh data
    long currentTime = System.currentTimeMillis();
    // Cutoff in epoch millis. With a max cache time of 5 minutes, 5 * 60000 = 300000 ms is
    // subtracted from now.
    long maxCacheTime = currentTime - (AppConfigHelper.Companion.getCommon().getEventListMaxCacheTime() * 60000);
    // it means cached list data is old
    if (version < maxCacheTime) {
      // A version of 0 makes the server treat this as a request with no cache and send the full
      // list.
      version = 0L;
    }
  }

  public String getUrl() {
    return new VelderioUrls().eventsUrl(sportType, bettingPhase, version);
  }

}
