/*
 * Retrofit interface for the contract endpoints: two GET calls fetch the user or the personal
 * contract, and a PUT updates a contract. Each method is the Java form of a Kotlin suspend
 * function, so it takes a Continuation and completes with a Retrofit Response wrapping the body.
 */
package app.contract;

import kotlin.coroutines.Continuation;

import com.milavo.data.remote.BaseResponseModel;
import com.milavo.data.remote.model.contract.ContractResponse;
import com.milavo.domain.model.base.BaseModel;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

public interface ContractApi {
    @GET("/api/mobile/v1/user/contract")
    public Object getUserContract(Continuation<? super Response<BaseResponseModel<ContractResponse>>> $completion);

    @GET("/api/mobile/v1/personal/contract")
    public Object getPersonalContract(Continuation<? super Response<BaseResponseModel<ContractResponse>>> $completion);

    /**
     * The map entries go out as URL query parameters, not as a request body.
     */
    @PUT("/api/mobile/v1/contract")
    public Object updateContract(@QueryMap HashMap<String, Object> requestModel, Continuation<? super Response<BaseResponseModel<BaseModel>>> $completion);
}
