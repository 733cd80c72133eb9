package app.shared.core.data.remote.keno

import com.milavo.android.network.requests.SuperKenoCancelRequest
import com.milavo.android.network.responses.KenoEkspresUserTicketResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.domain.util.Resource

/**
 * The member's draw-game tickets (all games, a page at a time) and the Super Keno cancel.
 */
interface KenoRemoteDataSource {
    suspend fun getKenoTickets(query: HashMap<String, Any?>): Resource<KenoEkspresUserTicketResponse?>

    suspend fun cancelSuperKeno(request: SuperKenoCancelRequest): Resource<SimpleResponse?>
}
