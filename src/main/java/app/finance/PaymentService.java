/*
 * Retrofit service for the mobile finance API: bank cards, deposits, withdrawals and their
 * information, balances and account history. Every call sends a JSON Content-Type and takes a
 * header map that the caller builds. Each is a Kotlin suspend call that yields a WrapResponse
 * around a typed payload. Paths are fixed, except that postDepositCard takes its whole URL at call
 * time. DefaultImpls supplies a status when getWithdrawList is called without one.
 */
package app.finance;

import app.coupon.period.ApprovalWaitState;

import kotlin.coroutines.Continuation;

import com.milavo.android.models.MyAccountActivities;
import com.milavo.android.models.WithdrawStatusItem;
import com.milavo.android.network.requests.DepositBirBankRequest;
import com.milavo.android.network.requests.DepositCardRequest;
import com.milavo.android.network.requests.WithDrawSavedCardRequest;
import com.milavo.android.network.requests.WithDrawUnsavedCardRequest;
import com.milavo.android.network.responses.BankCardResponse;
import com.milavo.android.network.responses.DepositBirBankResponse;
import com.milavo.android.network.responses.DepositCardResponse;
import com.milavo.android.network.responses.DepositUnsavedCardResultResponse;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.WithdrawInformationResponse;
import com.milavo.android.network.responses.WithdrawNoCommissionBalanceResponse;
import com.milavo.android.network.responses.WithdrawResponse;
import com.milavo.android.network.responses.WrapResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface PaymentService {
    /**
     * The id argument replaces {id} in the path. Retrofit URL-encodes it, so a value with a slash
     * stays one path segment.
     */
    @DELETE("/api/mobile/v1/user/finance/bank-card/delete/{id}")
    @Headers({"Content-Type: application/json"})
    Object deleteBankCard(@Path("id") String id, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    /**
     * Each entry of the query map becomes one query parameter; getWithdrawInformation and
     * getAccountHistory take the same map shape.
     */
    @GET("/api/mobile/v1/user/finance/deposit/unsaved-card/result")
    @Headers({"Content-Type: application/json"})
    Object getUnsavedCardResult(@QueryMap HashMap<String, Object> query, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<DepositUnsavedCardResultResponse>> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("/api/mobile/v1/user/finance/withdraw/saved-card")
    Object withdrawSavedCard(@Body WithDrawSavedCardRequest withDrawSavedCardRequest, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<WithdrawResponse>> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("/api/mobile/v1/user/finance/withdraw/unsaved-card")
    Object withdrawUnsavedCard(@Body WithDrawUnsavedCardRequest withDrawUnsavedCardRequest, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<WithdrawResponse>> continuation);

    @GET("/api/mobile/v1/user/finance/bank-card/get")
    @Headers({"Content-Type: application/json"})
    Object getBankCard(@HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<BankCardResponse>> continuation);

    @GET("/api/mobile/v1/user/finance/withdraw/information")
    @Headers({"Content-Type: application/json"})
    Object getWithdrawInformation(@QueryMap HashMap<String, Object> query, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<WithdrawInformationResponse>> continuation);

    /**
     * status is sent as the status query parameter; the DefaultImpls helper fills it in when the
     * caller leaves it out.
     */
    @GET("/api/mobile/v1/user/finance/withdraw/list")
    @Headers({"Content-Type: application/json"})
    Object getWithdrawList(@Query("status") String status, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<List<WithdrawStatusItem>>> continuation);

    /**
     * A POST with no body: only the headers are sent, and the reply uses the deposit-card response
     * type.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/mobile/v1/user/finance/bank-card/register")
    Object registerBankCard(@HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<DepositCardResponse>> continuation);

    @GET("/api/mobile/v2/user/finance/account/history")
    @Headers({"Content-Type: application/json"})
    Object getAccountHistory(@QueryMap HashMap<String, Object> query, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<List<MyAccountActivities>>> continuation);

    @Headers({"Content-Type: application/json"})
    @POST
    Object postDepositCard(@Url() String url, @Body DepositCardRequest depositCardRequest, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<DepositCardResponse>> continuation);

    @GET("/api/mobile/v1/user/finance/account/get-with-no-commission")
    @Headers({"Content-Type: application/json"})
    Object getNoCommissionBalance(@HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<WithdrawNoCommissionBalanceResponse>> continuation);

    /**
     * Retrofit ignores parameter order here: the headers come first, and the request object is
     * still sent as the body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/mobile/v1/user/finance/deposit/bir-pay")
    Object depositBirPay(@HeaderMap Map<String, String> headers, @Body DepositBirBankRequest depositBirBankRequest, Continuation<? super WrapResponse<DepositBirBankResponse>> continuation);

    public abstract static class DefaultImpls {
        /**
         * A non-null marker means a super call with defaults and is rejected. Otherwise bit 0 of
         * mask marks status as left out. Example: mask 1 sends
         * ApprovalWaitState.WAITING_FOR_APPROVAL.getValue() as status, while mask 0 sends the
         * given status unchanged.
         */
        public static Object getWithdrawList$default(PaymentService paymentService, String status, Map headers, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWithdrawStatus");
            } else if ((mask & 1) != 0) {
                status = ApprovalWaitState.WAITING_FOR_APPROVAL.getValue();
                return paymentService.getWithdrawList(status, headers, continuation);
            } else {
                return paymentService.getWithdrawList(status, headers, continuation);
            }
        }
    }
}
