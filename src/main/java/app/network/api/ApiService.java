/*
 * Declares the Retrofit endpoints that ApiClient wraps, each returning a raw ResponseBody call so
 * ApiClient's callback can parse the JSON itself. Every method takes its target through @Url, so
 * one interface serves any path. Maps supplied at call time become headers via @HeaderMap or query
 * parameters via @QueryMap, alongside any fixed Content-Type header declared here.
 */
package app.network.api;

import java.util.Map;

import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

@Singleton
public interface ApiService {
    @PUT
    @Headers({"Content-Type: application/json"})
    retrofit2.Call<ResponseBody> putJson(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body);

    /**
     * Body, query map and header map are independent: Retrofit puts the query map in the URL and
     * the header map on the request.
     */
    @POST
    @Headers({"Content-Type: application/json"})
    retrofit2.Call<ResponseBody> postJson(
            @Url String url,
            @Body RequestBody body,
            @QueryMap Map<String, Object> queryParams,
            @HeaderMap Map<String, String> headers);

    /**
     * Multipart form: the prepared file part is sent as-is, while fileBody and uploadId take the
     * part names file and uploadId from their annotations.
     */
    @POST
    @Multipart
    retrofit2.Call<ResponseBody> postMultipartWithUploadId(
            @Url String url,
            @QueryMap Map<String, Object> params,
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part file,
            @Part("file") RequestBody fileBody,
            @Part("uploadId") RequestBody uploadId);

    /**
     * Declares a form-encoded Content-Type but takes no body; params travel in the query string.
     */
    @POST
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    retrofit2.Call<ResponseBody> postForm(
            @Url String url,
            @QueryMap Map<String, Object> params);

    @POST
    @Multipart
    retrofit2.Call<ResponseBody> postMultipart(
            @Url String url,
            @QueryMap Map<String, Object> params,
            @HeaderMap Map<String, String> headers,
            @Part MultipartBody.Part file,
            @Part("file") RequestBody fileBody);

    /**
     * hasBody = true is what lets Retrofit accept a body on DELETE, which deleteWithBody needs.
     * This variant passes only headers and query parameters.
     */
    @HTTP(method = "DELETE", hasBody = true)
    retrofit2.Call<ResponseBody> deleteWithQuery(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, Object> params);

    @HTTP(method = "DELETE", hasBody = true)
    retrofit2.Call<ResponseBody> deleteWithBody(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body);

    @PUT
    @Headers({"Content-Type: application/json"})
    retrofit2.Call<ResponseBody> putJsonWithQuery(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, Object> queryParams,
            @Body RequestBody body);

    @PUT
    @Headers({"Content-Type: application/json"})
    retrofit2.Call<ResponseBody> putWithQuery(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, Object> queryParams);

    /**
     * GET with a fixed JSON Content-Type header and no query map, so parameters must already be in
     * url, as ApiClient.getWithParams arranges.
     */
    @GET
    @Headers({"Content-Type: application/json"})
    retrofit2.Call<ResponseBody> getWithHeaders(
            @Url String url,
            @HeaderMap Map<String, String> headers);
}
