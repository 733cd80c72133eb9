/*
 * Wraps a Retrofit ApiService so callers pass a URL, maps and a raw JSON string, and get results
 * through a RawResponseCallback. Every request method builds a call on the shared service and
 * enqueues it with the Callback made by toCallback. That callback reads the body, maps it to a
 * BaseResponse and sorts the outcome into success, failure or a dialog-driven retry. Two
 * error-code families are intercepted before the caller hears anything: contact codes show a
 * contract dialog, and the unauthorized code shows an OTP dialog and then the session-expired
 * popup. That popup switches the global PopupDisplay flags off and routes both of its buttons to
 * MainActivity.
 */
package app.network.api;

import callbacks.DialogCallback;

import app.network.callbacks.RawResponseCallback;

import app.dialog.ContractDialog;
import app.dialog.OtpDialog;
import app.dialog.SmsOtpDialog;
import app.resources3.DrawableResources;
import app.resources3.LayoutIds;

import com.milavo.android.MyApplication;
import com.milavo.android.network.base.BaseResponse;
import com.milavo.domain.model.ServiceErrorModel;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.helpers.RegisterScreenFlags;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one service and one Gson and keeps no per-request state; each Callback it builds closes
 * over the RawResponseCallback it was given.
 */
public class ApiClient {

    /**
     * Media type put on every body made by createJsonBody, so JSON sent through the body-carrying
     * methods goes out as UTF-8 application/json.
     */
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    public final ApiService service;
    /**
     * Within this class it is read only through getGson, for error bodies; successful bodies are
     * mapped with a fresh default Gson, so adapters registered on this instance do not apply to
     * them.
     */
    public final Gson gson;

    public ApiClient(ApiService service, Gson gson) {
        this.service = service;
        this.gson = gson;
    }

    /**
     * Static accessors that let the anonymous Callback in toCallback reach the outer instance's
     * Gson by passing ApiClient.this explicitly.
     */
    public static Gson getGson(ApiClient apiClient) {
        return apiClient.gson;
    }

    /**
     * Used by the unauthorized-code dialogs in toCallback to show the session-expired popup from
     * inside the anonymous Callback.
     */
    public static void forceLogout(ApiClient apiClient) {
        apiClient.showSessionExpiredDialog();
    }

    /**
     * Appends a query string to url: the first entry gets a ? prefix and later ones get &, with
     * keys and values written through their string form and no URL encoding. Order follows HashMap
     * iteration, so it is not fixed. Example: /events with {ids=5} gives /events?ids=5. A null map
     * returns url unchanged, and an empty map does too, because no separator is written.
     */
    public static String appendQueryParams(String url, HashMap queryParams) {
        String ryUrl = url;
        if (queryParams != null) {
            StringBuilder sb = new StringBuilder(url);
            // Entries are iterated and removed from this copy, so the caller's map is left intact.
            Map<String, Object> queryMap = new HashMap<>(queryParams);
            // Counts entries from 1 only to decide whether the ? separator is still due.
            int index = 1;

            for (Iterator<Map.Entry<String, Object>> it = queryMap.entrySet().iterator(); it.hasNext(); ++index) {
                Map.Entry<String, Object> pair = it.next();
                if (index == 1) {
                    sb.append("?");
                    sb.append(pair.getKey());
                    sb.append("=");
                    sb.append(pair.getValue());
                } else {
                    sb.append("&");
                    sb.append(pair.getKey());
                    sb.append("=");
                    sb.append(pair.getValue());
                }
                // Removing each written entry empties the local copy only; it does not change the
                // output string.
                it.remove();
            }

            ryUrl = sb.toString();
        }
        return ryUrl;
    }

    /**
     * The string is sent as-is; nothing here checks that it parses as JSON.
     */
    public static RequestBody createJsonBody(String json) {
        return RequestBody.create(json, jsonMediaType);
    }

    /**
     * Issues the service's DELETE-with-body call. The JSON string becomes the body, and the map
     * passed as queryParams fills that service method's header map, so its entries travel as
     * request headers.
     */
    public void postJson(String url, Map queryParams, String body, RawResponseCallback callback) {
        service.deleteWithBody(url, queryParams, createJsonBody(body)).enqueue(toCallback(callback));
    }

    /**
     * Issues the service's DELETE call with headers from headers and a query string from
     * queryParams; no body is attached.
     */
    public void postForm(String url, Map headers, Map queryParams, RawResponseCallback callback) {
        service.deleteWithQuery(url, headers, queryParams).enqueue(toCallback(callback));
    }

    /**
     * Here the query string is spliced into the URL by appendQueryParams instead of being handed
     * to Retrofit as a QueryMap, so Retrofit does not encode these values.
     */
    public void getWithParams(String url, HashMap queryParams, RawResponseCallback callback, Map headers) {
        String requestUrl = appendQueryParams(url, queryParams);
        service.getWithHeaders(requestUrl, headers).enqueue(toCallback(callback));
    }

    /**
     * Builds the Retrofit Callback shared by every request method. When a contact or unauthorized
     * error code diverts a response into a dialog, the caller's callback hears nothing about that
     * response. Any retry the dialog starts reports back through this same handler.
     */
    public final Callback toCallback(RawResponseCallback callback) {
        return new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        // string() consumes the body stream, so it is read once here; a null body
                        // throws and lands in the catch, which reports onSuccess with nulls.
                        String responseData = ((ResponseBody) response.body()).string();
                        BaseResponse baseResponse = null;
                        JsonObject fixJsonObject = null;
                        // An empty body skips parsing and reaches onSuccess with both arguments
                        // null. A body that is not a JSON object makes getAsJsonObject throw,
                        // which ends the same way via the catch.
                        if (!responseData.isEmpty()) {
                            Gson customGson = new Gson();
                            fixJsonObject = new JsonParser().parse(responseData).getAsJsonObject();
                            baseResponse = customGson.fromJson(fixJsonObject, BaseResponse.class);
                            // success is a nullable Boolean: only an explicit false triggers
                            // error-code handling, while a missing flag is passed on as a success.
                            if (baseResponse != null && baseResponse.success != null && !baseResponse.success) {
                                // Only the first error's code is examined. A null or empty errors
                                // list, or a null code reaching the equals checks, throws and ends
                                // in onSuccess with nulls.
                                String errorCode = baseResponse.errors.get(0).getCode();
                                if (isContactCode(errorCode)) {
                                    // The request is sent again once the dialog has been handled.
                                    ContractDialog.Companion.showIfNotShowing(() -> {
                                        // Inside the lambda, this is the enclosing anonymous
                                        // Callback, so the retried request runs through this same
                                        // logic and can raise the dialog again. A Retrofit Call
                                        // cannot be enqueued twice, hence the clone.
                                        call.clone().enqueue(this);
                                        return null;
                                    });
                                    return;
                                }
                                if (isUnauthorizedCode(errorCode)) {
                                    // The flag selects the SMS variant of the OTP dialog over the
                                    // plain one; both then retry and force logout in the same
                                    // order.
                                    if (RegisterScreenFlags.Companion.getFlag()) {
                                        SmsOtpDialog.Companion.show(null, () -> {
                                            // The retry is enqueued before the session-expired
                                            // popup is shown, so both are in flight together.
                                            call.clone().enqueue(this);
                                            ApiClient.forceLogout(ApiClient.this);
                                            return null;
                                        });
                                    } else {
                                        OtpDialog.Companion.show(null, () -> {
                                            call.clone().enqueue(this);
                                            ApiClient.forceLogout(ApiClient.this);
                                            return null;
                                        });
                                    }

                                    return;
                                }
                            }
                        }

                        callback.onSuccess(fixJsonObject, baseResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception during parsing or code handling is reported as a success
                        // with null data, never as a failure, so callers must treat a null
                        // JsonObject as an error case.
                        callback.onSuccess((JsonObject) null, (BaseResponse) null);
                    }
                } else {
                    ServiceErrorModel errorModel = null;

                    try {
                        // Error bodies are mapped with the injected Gson. A null or unparsable
                        // errorBody throws here, is caught, and falls through to the default error
                        // model.
                        BaseResponse baseResponse = ApiClient.getGson(ApiClient.this).fromJson(response.errorBody().string(), BaseResponse.class);
                        if (baseResponse != null && baseResponse.errors != null && baseResponse.errors.size() > 0) {
                            errorModel = baseResponse.errors.get(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Fallback when the body yields no error list: a fixed generic message with
                    // the client-side code misli.client.0, so onFailure always receives a non-null
                    // model.
                    if (errorModel == null) {
                        errorModel = new ServiceErrorModel();
                        errorModel.setMessage("Naməlum xəta baş verib.");
                        errorModel.setCode("misli.client.0");
                    }

                    callback.onFailure(errorModel);
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                ServiceErrorModel errorModel = new ServiceErrorModel();
                // IOException covers transport problems such as timeouts or lost connectivity and
                // gets its own message. Other throwables reuse the generic text from the
                // HTTP-error fallback. Unlike that fallback, this model gets no code.
                if (t instanceof IOException) {
                    errorModel.setMessage("İnternet sürəti ilə bağlı çətinlik baş verdi, xahiş edirik sonra yenidən cəhd edəsiniz.");
                } else {
                    errorModel.setMessage("Naməlum xəta baş verib.");
                }

                callback.onFailure(errorModel);
            }
        };
    }

    /**
     * Exact match against a single code; a null code throws NullPointerException.
     */
    public boolean isUnauthorizedCode(String code) {
        return code.equals("misli.102038");
    }

    /**
     * Matches three prefixed contact codes and five bare numeric codes by exact, case-sensitive
     * comparison; a null code throws.
     */
    public boolean isContactCode(String code) {
        return code.equals("misli.contact.001") || code.equals("misli.contact.002") || code.equals("misli.contact.003") || code.equals("1029") || code.equals("1030") || code.equals("1031") || code.equals("1032") || code.equals("1033");
    }

    /**
     * Sends the service's form POST: queryParams become the query string and no body is attached.
     */
    public void deleteWithQuery(String url, RawResponseCallback callback, Map queryParams) {
        service.postForm(url, queryParams).enqueue(toCallback(callback));
    }

    /**
     * Passes the prepared file part unchanged; fileBody goes out as a second part named file.
     */
    public void postMultipart(String url, RawResponseCallback callback, Map queryParams, Map headers, MultipartBody.Part file, RequestBody fileBody) {
        service.postMultipart(url, queryParams, headers, file, fileBody).enqueue(toCallback(callback));
    }

    /**
     * Same multipart request as postMultipart, with an added uploadId part.
     */
    public void postMultipartWithUploadId(String url, RawResponseCallback callback, Map queryParams, Map headers, MultipartBody.Part file, RequestBody fileBody, RequestBody uploadId) {
        service.postMultipartWithUploadId(url, queryParams, headers, file, fileBody, uploadId).enqueue(toCallback(callback));
    }

    /**
     * JSON POST where Retrofit receives the query map and the header map separately.
     */
    public void postJsonWithQuery(String url, String body, RawResponseCallback callback, Map queryParams, Map headers) {
        service.postJson(url, createJsonBody(body), queryParams, headers).enqueue(toCallback(callback));
    }

    /**
     * putJson sends a JSON body with headers, putWithQuery sends only query parameters, and
     * putJsonWithQuery sends both; all three share toCallback.
     */
    public void putJson(String url, HashMap headers, String body, RawResponseCallback callback) {
        service.putJson(url, headers, createJsonBody(body)).enqueue(toCallback(callback));
    }

    public void putWithQuery(String url, HashMap headers, Map queryParams, RawResponseCallback callback) {
        service.putWithQuery(url, headers, queryParams).enqueue(toCallback(callback));
    }

    public void putJsonWithQuery(String url, HashMap headers, Map queryParams, String body, RawResponseCallback callback) {
        service.putJsonWithQuery(url, headers, queryParams, createJsonBody(body)).enqueue(toCallback(callback));
    }

    /**
     * Turns popups off and marks them suppressed globally before showing this one, and nothing in
     * this class turns them back on. Both buttons open MainActivity, so dismissing the popup does
     * not leave the user on the current screen.
     */
    public final void showSessionExpiredDialog() {
        PopupDisplay.Companion popupDisplay = PopupDisplay.Companion;
        popupDisplay.setPopupsEnabled(false);
        popupDisplay.setPopupsSuppressed(true);
        // Title, message and button label are resolved from string resources through the
        // application-wide context rather than an Activity.
        PopupDisplay.showCallbackPopup(MyApplication.Companion.getContext(), MyApplication.Companion.getContext().getString(LayoutIds.popupTitle), MyApplication.Companion.getContext().getString(LayoutIds.popupMessage), MyApplication.Companion.getContext().getString(LayoutIds.popupButton), DrawableResources.popupIcon, new DialogCallback() {
            @Override
            public void onConfirm() {
                Utils.startActivity(MainActivity.class, null);
            }

            @Override
            public void onCancel() {
                Utils.startActivity(MainActivity.class, null);
            }
        });
    }
}
