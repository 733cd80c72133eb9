/*
 * Retrofit API that fetches a support chat token with a GET request. The Continuation parameter
 * makes it a suspending call that returns the wrapped Response.
 */
package app.support;

import kotlin.coroutines.Continuation;

import com.milavo.data.remote.BaseResponseModel;
import com.milavo.data.remote.model.help.SupportChatTokenResponse;

import retrofit2.Response;
import retrofit2.http.GET;

public interface SupportChatApi {
    @GET("/api/mobile/v1/chat/genesys/get-token")
    Object getChatToken(Continuation<? super Response<BaseResponseModel<SupportChatTokenResponse>>> continuation);
}
