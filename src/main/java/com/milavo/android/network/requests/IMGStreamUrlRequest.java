/*
 * Copies the token, timestamp and operator id out of a stream auth response and turns them into a
 * query map, while the stream id is kept aside in a public field for the caller.
 */
package com.milavo.android.network.requests;

import com.milavo.android.network.responses.IMGStreamAuthResponse;

import java.util.HashMap;

public class IMGStreamUrlRequest extends ApiParameter {
  private final String token;
  private final long timestamp;
  private final int operatorId;

  public int imgId;

  public IMGStreamUrlRequest(IMGStreamAuthResponse response, int imgStreamId) {
    this.token = response.getToken();
    this.timestamp = response.getTimestamp();
    this.operatorId = response.getOperatorId();

    this.imgId = imgStreamId;

  }

  /**
   * The token goes out under the key "auth", and imgId is not part of the map.
   */
  public HashMap<String, Object> getParameter() {
    HashMap<String, Object> parameters = new HashMap<>();
    parameters.put("operatorId", operatorId);
    parameters.put("auth", token);
    parameters.put("timestamp", timestamp);

    return parameters;
  }

}
