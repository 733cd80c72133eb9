/*
 * Turns each PaymentRepository call into one PaymentService request and wraps the reply in a
 * Resource. Each method gets headers from MyApplication, either the default set or a set built
 * from a caller's token. It awaits the suspend service call, then returns success with the
 * response data, or an error model with the first reported error. The only state is the injected
 * service, so the methods can be called in any order.
 */
package app.finance

import app.coupon.period.ApprovalWaitState
import app.extensions.valueOrDefault
import app.network.urls.ApiConfig
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.DepositBirBankRequest
import com.milavo.android.network.requests.DepositCardRequest
import com.milavo.android.network.requests.WithDrawSavedCardRequest
import com.milavo.android.network.requests.WithDrawUnsavedCardRequest

/**
 * Each override is a single pass-through to financeService, so any retry, paging or caching has to
 * come from the service or the caller.
 */
class FinanceRepositoryImpl(private val financeService: PaymentService) : PaymentRepository {

    /**
     * A result counts as success only when the flag, after valueOrDefault, is true and data is
     * non-null. A true flag with null data still goes to errorModel. A null or empty errors list
     * passes null to errorModel.
     */
    override suspend fun getBalance(): Resource<Any?> {
        val response = financeService.getNoCommissionBalance(MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault() && response.data != null){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

    /**
     * This call uses headers built from the caller's token instead of the default headers.
     * withdrawUnsavedCard and depositCard do the same.
     */
    override suspend fun withdrawSavedCard(
        request: WithDrawSavedCardRequest,
        token: String
    ): Resource<Any?> {
        val response = financeService.withdrawSavedCard(request, MyApplication.buildHeaders(token))
        return if (response.success.valueOrDefault() && response.data != null){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

    override suspend fun getCardList(): Resource<Any?> {

        val response = financeService.getBankCard(MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault() && response.data != null){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }

    }

    /**
     * The params map goes to getAccountHistory unchanged, so the caller picks the keys and values.
     */
    override suspend fun getTransactions(params: HashMap<String, Any>): Resource<Any?> {
        val response = financeService.getAccountHistory(params , MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault() && response.data != null){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

    override suspend fun withdrawUnsavedCard(
        request: WithDrawUnsavedCardRequest,
        token: String
    ): Resource<Any?> {
        val response = financeService.withdrawUnsavedCard(request, MyApplication.buildHeaders(token))
        return if (response.success.valueOrDefault() && response.data != null){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

    override suspend fun getWithdrawOptions(): Resource<Any?> {
        // Only the default headers are sent here, with no request body or parameters.
        val response = financeService.registerBankCard(MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault() && response.data != null){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

    override suspend fun depositBirBank(request: DepositBirBankRequest): Resource<Any?> {
        // Here the headers come before the request body, while the other service calls take
        // headers as their last argument.
        val response = financeService.depositBirPay(MyApplication.getDefaultHeaders() , request)
        return if (response.success.valueOrDefault() && response.data != null){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

    override suspend fun getPaymentStatus(paymentId: String): Resource<Any?> {
        val response = financeService.deleteBankCard(paymentId, MyApplication.getDefaultHeaders())
        // Unlike the other methods, this one checks only the flag, so a successful response with
        // null data returns success(null).
        return if (response.success.valueOrDefault()){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

    override suspend fun getStatements(params: HashMap<String, Any>): Resource<Any?> {

        val response = financeService.getWithdrawInformation(params, MyApplication.getDefaultHeaders())

        return if (response.success.valueOrDefault() && response.data != null){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }

    }

    override suspend fun getAccountInfo(): Resource<Any?> {
        // The status is the service's default, WAITING_FOR_APPROVAL
        val response = financeService.getWithdrawList(ApprovalWaitState.WAITING_FOR_APPROVAL.value, MyApplication.getDefaultHeaders())

        return if (response.success.valueOrDefault() && response.data != null){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }

    }

    override suspend fun getOperations(params: HashMap<String, Any>): Resource<Any?> {
        // The params map goes to getUnsavedCardResult unchanged, together with the default
        // headers.
        val response = financeService.getUnsavedCardResult(params, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault() && response.data != null){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

    override suspend fun depositCard(request: DepositCardRequest, token: String): Resource<Any?> {
        // The base URL from ApiConfig is passed as the first argument, together with the request
        // and the token-built headers.
        val response = financeService.postDepositCard(ApiConfig.getBaseUrl(), request, MyApplication.buildHeaders(token))
        return if (response.success.valueOrDefault() && response.data != null){
            Resource.success(response.data)
        }else{
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

}
