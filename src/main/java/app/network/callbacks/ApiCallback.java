package app.network.callbacks;

import com.milavo.domain.model.ServiceErrorModel;

/**
 * Result of a BaseApi call: the parsed model, or the service error.
 */
public interface ApiCallback<T> {

    void onSuccess(T data);

    void onFailure(ServiceErrorModel error);
}
