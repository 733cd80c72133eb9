/*
 * Keeps one event id and only turns it into an event URL through VelderioUrls when getUrl is
 * called.
 */
package com.milavo.android.network.requests;

import app.network.urls.VelderioUrls;

public class SingleEventRequest extends ApiParameter {
  private final int eventId;

  public SingleEventRequest(int eventId) {
    this.eventId = eventId;
  }

  public String getUrl() {
    return new VelderioUrls().singleEventUrl(eventId);
  }

}
