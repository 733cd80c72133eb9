/*
 * Callback interface that receives a NetworkResult together with a ResultCallback.
 */
package app.network;

import app.model.NetworkResult;

public interface ResultListener {

    void onResult(NetworkResult result, ResultCallback callback);


}
