/*
 * Sends HTTP requests through an ApiClient and turns each JSON reply into a model of the requested
 * class for an ApiCallback. Every public request method hands ApiClient a RawResponseCallback from
 * getHttpResponseListener, so all requests share one path. A missing base response, or success set
 * to false, becomes a failure; otherwise Gson parses either the "data" object or the whole body.
 * Replies meant for EventListResponse are parsed on a separate thread by readEvents and delivered
 * on the current activity's UI thread.
 */
package com.milavo.android.network.base;

import app.network.callbacks.ApiCallback;
import app.network.callbacks.RawResponseCallback;

import app.network.api.ApiClient;

import android.util.Log;

import com.milavo.android.MyApplication;
import com.milavo.android.network.responses.EventListResponse;
import com.milavo.android.network.responses.IMGStreamUrlResponse;
import com.milavo.android.network.responses.SimpleResponse;
import com.google.gson.Gson;
import com.milavo.domain.model.ServiceErrorModel;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BaseApi {
    private final ApiClient networkManager;

    public BaseApi(ApiClient networkManager) {
        this.networkManager = networkManager;
    }

    public <M> void get(Class<M> modelClass,
                        String url,
                        HashMap<String, Object> queryParams,
                        HashMap<String, String> headers,
                        ApiCallback callback) {

        networkManager.getWithParams(url, queryParams,
                getHttpResponseListener(modelClass, callback), headers);
    }

    public <M> void post(Class<M> modelClass,
                         String url,
                         ApiCallback callback,
                         Map<String, Object> params) {
        networkManager.deleteWithQuery(url, getHttpResponseListener(modelClass, callback), params);
    }

    public <M> void post(Class<M> modelClass,
                         String url,
                         String jsonBody,
                         ApiCallback callback,
                         Map<String, Object> queryParams, Map<String, String> headers) {
        networkManager.postJsonWithQuery(url, jsonBody, getHttpResponseListener(modelClass, callback), queryParams,headers);
    }

    public <M> void put(Class<M> modelClass, String url,
                        HashMap<String, String> headers,
                        String jsonBody,
                        ApiCallback callback) {
        networkManager.putJson(url, headers, jsonBody, getHttpResponseListener(modelClass, callback));
    }

    public <M> void put(Class<M> modelClass, String url,
                        HashMap<String, String> headers,
                        Map<String, Object> params,
                        ApiCallback callback) {
        networkManager.putWithQuery(url, headers, params, getHttpResponseListener(modelClass, callback));
    }

    public <M> void put(Class<M> modelClass, String url,
                        HashMap<String, String> headers,
                        Map<String, Object> queryParams,
                        String jsonBody,
                        ApiCallback callback) {
        networkManager.putJsonWithQuery(url, headers, queryParams, jsonBody, getHttpResponseListener(modelClass, callback));
    }

    public <M> void delete(Class<M> modelClass,
                           String url,
                           HashMap<String, String> headers,
                           String jsonBody,
                           ApiCallback callback) {
        networkManager.postJson(url, headers, jsonBody, getHttpResponseListener(modelClass, callback));
    }

    public <M> void deleteWithQuery(Class<M> modelClass,
                                    String url,
                                    HashMap<String, String> headers,
                                    Map<String, Object> params,
                                    ApiCallback callback) {
        networkManager.postForm(url, headers, params, getHttpResponseListener(modelClass, callback));
    }

    /**
     * Multipart request: body fields, headers, one MultipartBody.Part and a userIdPart body go to
     * postMultipart.
     */
    public <M> void post(Class<M> modelClass, String url, ApiCallback callback, Map<String, Object> body,
                         Map<String, String> headers, MultipartBody.Part part, RequestBody userIdPart) {
        networkManager.postMultipart(url, getHttpResponseListener(modelClass, callback), body,
                headers, part, userIdPart);
    }

    /**
     * Same as the previous overload plus an uploadId part, sent through postMultipartWithUploadId.
     */
    public <M> void post(Class<M> modelClass, String url, ApiCallback callback, Map<String, Object> body,
                         Map<String, String> headers, MultipartBody.Part part, RequestBody userIdPart, RequestBody uploadId) {
        networkManager.postMultipartWithUploadId(url, getHttpResponseListener(modelClass, callback), body,
                headers, part, userIdPart, uploadId);
    }

    /**
     * Adapts ApiClient's raw callback to the typed ApiCallback. modelClass decides both how the
     * body is unwrapped and which type Gson creates.
     */
    private <M> RawResponseCallback getHttpResponseListener(Class<M> modelClass,
                                                            ApiCallback apiResponseListener) {
        return new RawResponseCallback() {
            @Override
            public void onFailure(ServiceErrorModel errorModel) {
                apiResponseListener.onFailure(errorModel);
            }

            @Override
            public void onSuccess(JsonObject response, BaseResponse baseResponse) {

                // With a null callback the reply is only logged under TAG and then dropped.
                if (apiResponseListener != null) {
                    try {
                        Gson gson = new Gson();

                        // The checks run in order. A null base response fails first. success fails
                        // only when it is exactly false, so a null or true flag goes on to
                        // parsing.
                        if (baseResponse == null) {
                            apiResponseListener.onFailure(getUnKnownError());
                        } else if (baseResponse.success != null && !baseResponse.success) {
                            // Only the first listed server error is passed on.
                            apiResponseListener.onFailure(baseResponse.errors.get(0));
                        } else {

                            // Without a "data" element only SimpleResponse and IMGStreamUrlResponse
                            // are parsed from the whole body; other types receive null
                            JsonObject response2 = null;

                            if (response.get("data") != null &&!(response.get("data") instanceof JsonNull)){
                                response2 = response;
                            }else {
                                if (modelClass == SimpleResponse.class || modelClass == IMGStreamUrlResponse.class){
                                    response2 = response;
                                }
                            }


                            // Trace: for {"data":{...}} the data object is parsed, or handed to
                            // readEvents for EventListResponse. For {"data":[...]} the data is not
                            // an object, so response2 is still the whole body and that is parsed
                            // into modelClass.
                            if (response2 != null) {
                                if (response.get("data") instanceof JsonObject){
                                    response2 = (JsonObject) response.get("data");
                                    if (modelClass == EventListResponse.class){
                                        readEvents(response2, apiResponseListener);
                                        // Returning skips the generic parse below, leaving
                                        // readEvents as the only source of the callback.
                                        return;
                                    }
                                }
                            }

                            M apiResponse = gson.fromJson(response2,
                                    modelClass);

                            apiResponseListener.onSuccess(apiResponse);
                        }

                    } catch (Exception e) {
                        // Any exception in this block lands here, including one thrown by the
                        // callback's own onSuccess. In that case the callback then also receives
                        // onFailure.
                        e.printStackTrace();
                        Log.wtf("SavedCoupon", "baseApiEx " + e.toString());
                        apiResponseListener.onFailure(getUnKnownError());
                    }
                } else {
                    Log.w(TAG, "ApiResponseListener is null. Couldn't notify interactor");
                }
            }
        };
    }

    /**
     * Public, so callers can parse an event list directly. Both the result and the failure are
     * handed to the callback through runOnUiThread of MyApplication's current activity.
     */
    public void readEvents(JsonObject response2, ApiCallback apiCallback) {
        // Event lists are parsed off the main thread; the result is delivered on the UI thread
        new Thread(() -> {
            try {
                Gson gson = new Gson();
                EventListResponse data = gson.fromJson(response2, EventListResponse.class);
                MyApplication.Companion.getCurrentActivity().runOnUiThread(() -> apiCallback.onSuccess(data));
            } catch (Exception exception) {
                MyApplication.Companion.getCurrentActivity().runOnUiThread(() -> {
                    ServiceErrorModel errorModel = getUnKnownError();
                    apiCallback.onFailure(errorModel);
                });
            }
        }).start();
    }

    /**
     * Creates a new error on each call, with code "-1", a fixed message and its other three fields
     * null. It is used for every failure that comes neither from ApiClient's onFailure nor from
     * the server's error list.
     */
    private ServiceErrorModel getUnKnownError() {
        return new ServiceErrorModel("Gözlənilməz məlumat növü.",
                "-1", null, null, null);
    }

    /**
     * Log tag for the null-callback warning.
     */
    private static final String TAG = BaseApi.class.getSimpleName();
}
