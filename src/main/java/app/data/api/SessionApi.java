package app.data.api;

import java.util.HashMap;
import com.milavo.domain.model.contract.ContractModel;
import kotlinx.coroutines.flow.Flow;
import com.milavo.domain.util.Resource;
import kotlin.coroutines.Continuation;

/**
 * updateSession takes the contract parameters; the other calls take only their continuation.
 */
public interface SessionApi {
    Object clearSession(Continuation<? super Flow<Resource<ContractModel>>> continuation);

    Object fetchSession(Continuation<? super Flow<Resource<ContractModel>>> continuation);

    Object updateSession(HashMap<String, Object> params, Continuation<? super Object> continuation);
}
