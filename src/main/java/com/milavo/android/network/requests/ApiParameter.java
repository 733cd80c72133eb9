package com.milavo.android.network.requests;

import com.google.gson.Gson;

/**
 * Base for request objects, so each can be turned into a JSON body with toJson2.
 */
abstract public class ApiParameter {
  public String toJson2() {
    return new Gson().toJson(this, getClass());
  }
}
