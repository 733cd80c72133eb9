package app.network.callbacks;

import com.google.gson.JsonObject;
import com.milavo.android.network.base.BaseResponse;
import com.milavo.domain.model.ServiceErrorModel;

/**
 * Result of an ApiClient call before parsing: the body and its envelope, or the service error.
 */
public interface RawResponseCallback {

    void onSuccess(JsonObject response, BaseResponse baseResponse);

    void onFailure(ServiceErrorModel errorModel);
}
