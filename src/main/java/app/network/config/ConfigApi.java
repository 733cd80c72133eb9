/*
 * Retrofit interface for two GET calls returning WrapResponse bodies: the Android config and the
 * list of common configs. Each method takes a Kotlin Continuation, the form a suspend function has
 * when seen from Java, and both send a JSON Content-Type header.
 */
package app.network.config;

import kotlin.coroutines.Continuation;

import com.milavo.android.network.responses.CommonConfigResponse;
import com.milavo.android.network.responses.ConfigResponse;
import com.milavo.android.network.responses.WrapResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ConfigApi {

    @Headers("Content-Type: application/json")
    @GET("/api/mobile/v1/config/ANDROID")
    Object fetchConfig(Continuation<? super WrapResponse<ConfigResponse>> continuation);

    @Headers("Content-Type: application/json")
    @GET("/api/mobile/v1/common-config/list")
    Object fetchCommonConfigs(Continuation<? super WrapResponse<List<CommonConfigResponse>>> continuation);
}
