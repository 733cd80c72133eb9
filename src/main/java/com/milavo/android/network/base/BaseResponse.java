/*
 * Gson model for the envelope of a server reply: a message, a nullable success flag and the errors
 * read from the JSON key "error".
 */
package com.milavo.android.network.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.milavo.domain.model.ServiceErrorModel;

import java.util.ArrayList;

public class BaseResponse {
    public static final int $stable = 8;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Boxed, so an absent flag stays null; BaseApi treats only an explicit false as failure.
     */
    @Expose
    @SerializedName("success")
    public Boolean success;

    @Expose
    @SerializedName("error")
    public ArrayList<ServiceErrorModel> errors;

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
