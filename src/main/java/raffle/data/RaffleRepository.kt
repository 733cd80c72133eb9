/*
 * Raffle operations whose results are left untyped, so each caller casts the result to the payload
 * it expects.
 */
package raffle.data

import com.milavo.android.network.base.BasePaginationRequest
import com.milavo.android.network.requests.RafflePurchaseRequest
import com.milavo.domain.util.Resource

/**
 * Raffle draws, tickets, purchases and winners (implemented by RaffleRepositoryImpl).
 */
interface RaffleRepository {
	suspend fun purchase(request: RafflePurchaseRequest): Resource<Any?>

	suspend fun getRaffle(id: Int): Resource<Any?>

	suspend fun getPage(request: BasePaginationRequest): Resource<Any?>

	suspend fun getFilteredRaffles(filter: HashMap<String, Any>): Resource<Any?>

	suspend fun getWinners(filter: HashMap<String, Any?>): Resource<Any?>

	/**
	 * RaffleTicketViewModel casts this result to a Flow of Resource<RaffleTicketResponse> and
	 * collects it.
	 */
	suspend fun getRaffleResponse(id: Int): Any?
}
