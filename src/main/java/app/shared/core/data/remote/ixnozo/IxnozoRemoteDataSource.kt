/*
 * Cancel calls for the member's four-plus-four and mega-five tickets; each takes a cancel request
 * and returns a Resource of the server's simple reply.
 */
package app.shared.core.data.remote.ixnozo

import com.milavo.android.network.requests.SuperKenoCancelRequest
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.domain.util.Resource

/**
 * Cancels of the member's 4+4 and Mega tickets.
 */
interface IxnozoRemoteDataSource {
    suspend fun cancelRendaTec(request: SuperKenoCancelRequest): Resource<SimpleResponse?>

    suspend fun cancelMegaFive(request: SuperKenoCancelRequest): Resource<SimpleResponse?>
}
