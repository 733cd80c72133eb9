package com.milavo.android.network.requests;

import com.google.gson.Gson;

/**
 * Base for request objects, so each can be turned into a JSON body with toJson.
 */
abstract public class ApiParameter {
  public String toJson() {
    return new Gson().toJson(this, getClass());
  }
}
