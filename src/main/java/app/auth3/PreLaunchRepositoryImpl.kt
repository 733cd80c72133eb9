package app.auth3

import app.mapper2.EInstantMapper
import app.mapper2.EPozMapper
import app.remote.api.GamesApi
import com.milavo.data.remote.model.einstant.EInstantGameLaunchResponse
import com.milavo.data.remote.model.einstant.PrepareWebViewResponse
import com.milavo.data.remote.model.einstant.QuadSevenGameLaunchResponse
import com.milavo.data.remote.model.einstant.SolriDexBrasaTraResponse
import com.milavo.data.remote.model.epoz.EPozFilterCategoryResponse
import com.milavo.domain.model.SocketTopWinner
import com.milavo.domain.model.einstant.BingoGameLaunchModel
import com.milavo.domain.model.epoz.PreLaunchResult
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import retrofit2.Response

internal class PreLaunchRepositoryImpl(
    private val service: GamesApi
) {

    /**
     * The result is typed Response<*> because each endpoint returns a different body type.
     */
    private suspend fun launchRequest(
        provider: String,
        ticket: String
    ): Response<*> = when {
        // Only the exact strings "NSOFT" and "GROOVE" get their own endpoints; any other provider,
        // including an empty one, goes to the e-instant endpoint as its gameId.
        provider == "NSOFT" -> service.getNsoftSharedTicket(ticket=ticket)
        provider == "GROOVE" -> service.getGrooveSharedTicket(ticket=ticket)
        else -> service.getEInstantSharedTicket(ticket=ticket, gameId=provider)
    }
}

/**
 * Each collect starts a fresh upstream collection and emits exactly one mapped item per upstream
 * item, in the same order.
 */
private class PrepareWebViewFlow(
    private val upstream: Flow<Resource<PrepareWebViewResponse>>
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(PrepareWebViewCollector(collector))
    }
}

private class PrepareWebViewCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<PrepareWebViewResponse>> {
    override suspend fun emit(value: Resource<PrepareWebViewResponse>) {
        // Error keeps its uiError, and Loading is rebuilt as a new Resource.Loading() so the
        // downstream payload type can differ from the upstream one.
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(EInstantMapper.toPrepareWebViewModel(value.data))
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        )
    }
}

/**
 * Same one-to-one mapping as PrepareWebViewFlow, using the shared coupon mapper.
 */
private class SolriDexBrasaTraFlow(
    private val upstream: Flow<Resource<SolriDexBrasaTraResponse>>
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(SolriDexBrasaTraCollector(collector))
    }
}

private class SolriDexBrasaTraCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<SolriDexBrasaTraResponse>> {
    override suspend fun emit(value: Resource<SolriDexBrasaTraResponse>) {
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(EInstantMapper.toSolriDexBrasaTraModel(value.data))
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        )
    }
}

/**
 * Same one-to-one mapping; each category in a Success list is mapped separately, so an empty list
 * stays empty.
 */
private class EPozFilterCategoryFlow(
    private val upstream: Flow<Resource<List<EPozFilterCategoryResponse>>>
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(EPozFilterCategoryCollector(collector))
    }
}

private class EPozFilterCategoryCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<List<EPozFilterCategoryResponse>>> {
    override suspend fun emit(value: Resource<List<EPozFilterCategoryResponse>>) {
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(value.data.map { EPozMapper.toEPozFilterCategory(it) })
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        )
    }
}

private class SocketTopWinnerFlow(
    private val upstream: Flow<Resource<List<SocketTopWinner>>>
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(SocketTopWinnerCollector(collector))
    }
}

private class SocketTopWinnerCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<List<SocketTopWinner>>> {
    override suspend fun emit(value: Resource<List<SocketTopWinner>>) {
        // map { it } gives downstream a new list holding the same SocketTopWinner objects rather
        // than the upstream list itself.
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(value.data.map { it })
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        )
    }
}

// Stores the launch outcome in result; loading states leave it unchanged.
private class BingoLaunchCollector(
    private val result: Ref.ObjectRef<PreLaunchResult?>
) : FlowCollector<Resource<BingoGameLaunchModel>> {
    override suspend fun emit(value: Resource<BingoGameLaunchModel>) {
        // Every Success or Error overwrites result, so after collection it holds the last
        // non-loading outcome; it stays null if upstream sent only Loading or nothing.
        when (value) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                val url = value.data.url
                // A null or empty url counts as a failure, so a Hit always carries a non-empty
                // url.
                result.element = if (!url.isNullOrEmpty()) {
                    // Unlike LaunchUrlCollector, this Hit also carries the whole launch model.
                    PreLaunchResult.Hit(url, value.data)
                } else {
                    PreLaunchResult.Failed(IllegalStateException("Bingo/Betsolution launch url is null/empty"))
                }
            }
            is Resource.Error -> {
                // A null error message falls back to "Launch API error".
                result.element = PreLaunchResult.Failed(RuntimeException(value.uiError.message ?: "Launch API error"))
            }
        }
    }
}

private class QuadSevenGameLaunchCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<QuadSevenGameLaunchResponse>> {
    override suspend fun emit(value: Resource<QuadSevenGameLaunchResponse>) {
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(EInstantMapper.toQuadSevenGameLaunchModel(value.data))
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        )
    }
}

/**
 * Same one-to-one mapping as PrepareWebViewFlow, using the QuadSeven launch mapper.
 */
private class QuadSevenGameLaunchFlow(
    private val upstream: Flow<Resource<QuadSevenGameLaunchResponse>>
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(QuadSevenGameLaunchCollector(collector))
    }
}

// Stores the launch outcome in result, taking the url from the response via transform.
private class LaunchUrlCollector<T>(
    private val transform: (T) -> String?,
    private val result: Ref.ObjectRef<PreLaunchResult?>
) : FlowCollector<Resource<T>> {
    /**
     * Same overwrite rule as BingoLaunchCollector: the last Success or Error wins and Loading
     * never touches result.
     */
    override suspend fun emit(value: Resource<T>) {
        when (value) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                // A transform that returns null marks the launch as failed instead of throwing.
                val url = transform(value.data)
                result.element = if (!url.isNullOrEmpty()) {
                    PreLaunchResult.Hit(url)
                } else {
                    PreLaunchResult.Failed(IllegalStateException("Launch response url is null/empty"))
                }
            }
            is Resource.Error -> {
                result.element = PreLaunchResult.Failed(RuntimeException(value.uiError.message ?: "Launch API error"))
            }
        }
    }
}

private class EInstantGameLaunchCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<EInstantGameLaunchResponse>> {
    override suspend fun emit(value: Resource<EInstantGameLaunchResponse>) {
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(EInstantMapper.toEInstantGameLaunchModel(value.data))
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        )
    }
}

/**
 * Same one-to-one mapping as PrepareWebViewFlow, using the e-instant launch mapper.
 */
private class EInstantGameLaunchFlow(
    private val upstream: Flow<Resource<EInstantGameLaunchResponse>>
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(EInstantGameLaunchCollector(collector))
    }
}
