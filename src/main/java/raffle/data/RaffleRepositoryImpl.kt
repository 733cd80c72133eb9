/*
 * Wraps raffle API calls as suspend functions. Five of them pass their argument to the matching
 * RaffleApi call and turn the response's success flag into either Resource.success with its data
 * or Resource.errorModel. getRaffleResponse skips that check and hands the raw response to
 * toResourceFlow.
 */
package raffle.data

import app.extensions.toResourceFlow
import app.extensions.valueOrDefault
import com.milavo.android.MyApplication
import com.milavo.android.network.base.BasePaginationRequest
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.RafflePurchaseRequest

/**
 * Every call sends MyApplication.getDefaultHeaders() and maps the response the same way.
 */
class RaffleRepositoryImpl(
	private val raffleService: RaffleApi
) : RaffleRepository {
	override suspend fun purchase(request: RafflePurchaseRequest): Resource<Any?> {
		val response = raffleService.purchase(MyApplication.getDefaultHeaders(), request)
		// The flag may be absent, so valueOrDefault decides; anything that doesn't come out true
		// falls through to the error branch.
		if (response.success.valueOrDefault()) {
			return Resource.success(response.data)
		}
		// Only the first error is kept; a null or empty errors list gives errorModel(null).
		return Resource.errorModel(response.errors?.firstOrNull())
	}

	override suspend fun getRaffle(id: Int): Resource<Any?> {
		val response = raffleService.getRaffle(MyApplication.getDefaultHeaders(), id)
		if (response.success.valueOrDefault()) {
			return Resource.success(response.data)
		}
		return Resource.errorModel(response.errors?.firstOrNull())
	}

	override suspend fun getPage(request: BasePaginationRequest): Resource<Any?> {
		val response = raffleService.getPage(MyApplication.getDefaultHeaders(), request)
		if (response.success.valueOrDefault()) {
			return Resource.success(response.data)
		}
		return Resource.errorModel(response.errors?.firstOrNull())
	}

	/**
	 * The filter map is passed to the API as given, with no validation here.
	 */
	override suspend fun getFilteredRaffles(filter: HashMap<String, Any>): Resource<Any?> {
		val response = raffleService.getFilteredRaffles(MyApplication.getDefaultHeaders(), filter)
		if (response.success.valueOrDefault()) {
			return Resource.success(response.data)
		}
		return Resource.errorModel(response.errors?.firstOrNull())
	}


	override suspend fun getWinners(filter: HashMap<String, Any?>): Resource<Any?> {
		val response = raffleService.getWinners(MyApplication.getDefaultHeaders(), filter)
		if (response.success.valueOrDefault()) {
			return Resource.success(response.data)
		}
		return Resource.errorModel(response.errors?.firstOrNull())
	}


	/**
	 * Typed Any?, so callers get whatever toResourceFlow builds, not a Resource checked like the
	 * others.
	 */
	override suspend fun getRaffleResponse(id: Int): Any? = raffleService.getRaffleResponse(MyApplication.getDefaultHeaders(), id).toResourceFlow()
}
