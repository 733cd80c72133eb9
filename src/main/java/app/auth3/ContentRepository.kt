/*
 * Turns content-service requests into flows of domain models behind the CouponApi interface. Each
 * override builds a request lambda, passes it to safeApiCall from BaseRepository, and wraps the
 * flow it gets back in one of the nested Flow classes. When a caller collects that wrapper, the
 * wrapper collects the source through a nested collector that converts each Resource value and
 * emits it downstream, one value at a time. The repository holds no state besides the injected
 * service, so the methods may be called in any order and each returned flow stands on its own.
 */
package app.auth3

import app.data.api.CouponApi
import app.mapper2.toBannerModel
import app.mapper2.toContentFaqModel
import app.mapper2.toMostPlayedModel
import app.mapper2.toPopupCombinedModel
import app.mapper2.toPopupDetailModel
import app.mapper2.toPromocodeModel
import app.remote.content.ContentService
import app.util2.AppHelper
import com.milavo.data.remote.base.BaseRepository
import com.milavo.data.remote.model.content.BannerResponse
import com.milavo.data.remote.model.content.ContentFaqResponse
import com.milavo.data.remote.model.content.MostPlayedResponse
import com.milavo.data.remote.model.content.PopupCombinedResponse
import com.milavo.data.remote.model.content.PopupDetailResponse
import com.milavo.data.remote.model.content.PromocodeResponse
import com.milavo.domain.model.base.BaseModel
import com.milavo.domain.model.content.BannerModel
import com.milavo.domain.model.content.ContentFaqModel
import com.milavo.domain.model.content.MostPlayedModel
import com.milavo.domain.model.content.PopupCombinedModel
import com.milavo.domain.model.content.PopupDetailModel
import com.milavo.domain.model.content.PromocodeModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import javax.inject.Inject

/**
 * Each public method wraps one ContentService call in safeApiCall and hands the resulting flow to a
 * wrapper below that maps the response resource to its domain model.
 */
class ContentRepository @Inject constructor(
    private val service: ContentService
) : BaseRepository(), CouponApi {

    /**
     * Calls fetchPublicPopupCombined with the fixed platform value "ANDROID", and PopupsFlow maps
     * every list item with toPopupCombinedModel.
     */
    override suspend fun fetchCoupons(): Flow<Resource<List<PopupCombinedModel>>> =
        ContentRepository.PopupsFlow(safeApiCall { service.fetchPublicPopupCombined("ANDROID") })

    /**
     * Uses fetchPopupCombined, also with "ANDROID"; PopupCombinedFlow converts values exactly as
     * PopupsFlow does, so both methods yield the same model type.
     */
    override suspend fun fetchCouponHistory(): Flow<Resource<List<PopupCombinedModel>>> =
        ContentRepository.PopupCombinedFlow(safeApiCall { service.fetchPopupCombined("ANDROID") })

    /**
     * The id goes to fetchPublicAnnouncement unchanged, and the single response is converted with
     * toPopupDetailModel.
     */
    override suspend fun fetchCouponDetail(id: String): Flow<Resource<PopupDetailModel>> =
        ContentRepository.PopupDetailFlow(safeApiCall { service.fetchPublicAnnouncement(id) })

    /**
     * position is forwarded to fetchBanners as given; the returned list is converted item by item
     * with toBannerModel.
     */
    override suspend fun placeCoupon(position: String): Flow<Resource<List<BannerModel>>> =
        ContentRepository.BannerFlow(safeApiCall { service.fetchBanners(position) })

    /**
     * category is passed straight to fetchFaqByCategory; FaqFlow converts each entry with
     * toContentFaqModel.
     */
    override suspend fun cancelCoupon(category: String): Flow<Resource<List<ContentFaqModel>>> =
        ContentRepository.FaqFlow(safeApiCall { service.fetchFaqByCategory(category) })

    /**
     * The service already yields Resource<BaseModel>, so VersionFlow converts no data; the request
     * sends the fixed key "ANDROID_VERSION_UPDATE" together with the caller's version.
     */
    override suspend fun updateCoupon(version: String): Flow<Resource<BaseModel>> =
        ContentRepository.VersionFlow(safeApiCall { service.fetchBannerVersionInfo("ANDROID_VERSION_UPDATE", version) })

    /**
     * The params map is handed to fetchMostPlayed as is; the service answers with an ArrayList,
     * which MostPlayedFlow turns into a List of MostPlayedModel.
     */
    override suspend fun submitCoupon(params: HashMap<String, Any>): Flow<Resource<List<MostPlayedModel>>> =
        ContentRepository.MostPlayedFlow(safeApiCall { service.fetchMostPlayed(params) })

    /**
     * promoCode is sent as its own argument; only captcha goes through AppHelper.captchaParams to
     * build the params map.
     */
    override suspend fun fetchCouponStatus(promoCode: String, captcha: String): Flow<Resource<PromocodeModel>> =
        ContentRepository.PromocodeFlow(safeApiCall {
            // This is computed inside the safeApiCall block, next to the request it feeds, rather
            // than before the flow is created.
            val params = AppHelper.captchaParams(captcha)
            service.depositPromoCode(params, promoCode)
        })

    /**
     * Requests fetchPopupDetail by id; PopupModelFlow converts the result exactly as
     * PopupDetailFlow does, with toPopupDetailModel.
     */
    override suspend fun deleteCoupon(id: String): Flow<Resource<PopupDetailModel>> =
        ContentRepository.PopupModelFlow(safeApiCall { service.fetchPopupDetail(id) })

    // Each flow below maps the emitted response resource to its domain model, passing errors and loading through.
    class PopupsFlow(
        private val source: Flow<Resource<List<PopupCombinedResponse>>>
    ) : Flow<Resource<List<PopupCombinedModel>>> {
        // Building the wrapper starts nothing; work begins only when collect is called, and each
        // further collect call collects source again. The wrapper keeps no state of its own, so
        // one instance can be collected more than once.
        override suspend fun collect(collector: FlowCollector<Resource<List<PopupCombinedModel>>>) {
            // A fresh adapter is created for each collect call, so separate collections never
            // share a collector.
            source.collect(PopupsFlowCollector(collector))
        }

        // Receives response resources from source and forwards the converted ones to the
        // downstream collector it was built with.
        class PopupsFlowCollector(
            private val collector: FlowCollector<Resource<List<PopupCombinedModel>>>
        ) : FlowCollector<Resource<List<PopupCombinedResponse>>> {
            /**
             * Downstream emit is awaited inside this emit, so source cannot deliver its next value
             * until the downstream collector has handled the current one.
             */
            override suspend fun emit(value: Resource<List<PopupCombinedResponse>>) {
                // The when has no else, so the compiler accepts these three branches as covering
                // every Resource case. For example, Success holding two responses becomes Success
                // holding two PopupCombinedModel in the same order, and an empty list stays empty.
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(value.data.map { it.toPopupCombinedModel() })
                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                // If a mapper throws in the Success branch, control never reaches this line; the
                // exception leaves emit and propagates through source.collect to whoever collected
                // the wrapper.
                collector.emit(mapped)
            }
        }
    }

    class PopupCombinedFlow(
        private val source: Flow<Resource<List<PopupCombinedResponse>>>
    ) : Flow<Resource<List<PopupCombinedModel>>> {
        /**
         * Collection is delegated in the same way as in PopupsFlow: one new adapter per collect
         * call.
         */
        override suspend fun collect(collector: FlowCollector<Resource<List<PopupCombinedModel>>>) {
            source.collect(PopupCombinedFlowCollector(collector))
        }

        class PopupCombinedFlowCollector(
            private val collector: FlowCollector<Resource<List<PopupCombinedModel>>>
        ) : FlowCollector<Resource<List<PopupCombinedResponse>>> {
            override suspend fun emit(value: Resource<List<PopupCombinedResponse>>) {
                // Error keeps only uiError, and Loading is rebuilt with no arguments, so nothing
                // that the source Loading value held is forwarded.
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(value.data.map { it.toPopupCombinedModel() })
                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                collector.emit(mapped)
            }
        }
    }

    class PopupDetailFlow(
        private val source: Flow<Resource<PopupDetailResponse>>
    ) : Flow<Resource<PopupDetailModel>> {
        /**
         * The source emits a single response per Resource rather than a list, so the adapter
         * converts one object for each value.
         */
        override suspend fun collect(collector: FlowCollector<Resource<PopupDetailModel>>) {
            source.collect(PopupDetailFlowCollector(collector))
        }

        class PopupDetailFlowCollector(
            private val collector: FlowCollector<Resource<PopupDetailModel>>
        ) : FlowCollector<Resource<PopupDetailResponse>> {
            override suspend fun emit(value: Resource<PopupDetailResponse>) {
                // Success is converted once with toPopupDetailModel; a Success emitted twice by
                // source is converted twice, because nothing is cached.
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(value.data.toPopupDetailModel())
                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                collector.emit(mapped)
            }
        }
    }

    class BannerFlow(
        private val source: Flow<Resource<List<BannerResponse>>>
    ) : Flow<Resource<List<BannerModel>>> {
        /**
         * Nothing is requested from fetchBanners until this collect runs.
         */
        override suspend fun collect(collector: FlowCollector<Resource<List<BannerModel>>>) {
            source.collect(BannerFlowCollector(collector))
        }

        class BannerFlowCollector(
            private val collector: FlowCollector<Resource<List<BannerModel>>>
        ) : FlowCollector<Resource<List<BannerResponse>>> {
            override suspend fun emit(value: Resource<List<BannerResponse>>) {
                // map builds a new list in source order; the response list is only read, not
                // changed.
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(value.data.map { it.toBannerModel() })
                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                collector.emit(mapped)
            }
        }
    }

    class FaqFlow(
        private val source: Flow<Resource<List<ContentFaqResponse>>>
    ) : Flow<Resource<List<ContentFaqModel>>> {
        /**
         * Each collect call wraps the downstream collector in a new FaqFlowCollector.
         */
        override suspend fun collect(collector: FlowCollector<Resource<List<ContentFaqModel>>>) {
            source.collect(FaqFlowCollector(collector))
        }

        class FaqFlowCollector(
            private val collector: FlowCollector<Resource<List<ContentFaqModel>>>
        ) : FlowCollector<Resource<List<ContentFaqResponse>>> {
            override suspend fun emit(value: Resource<List<ContentFaqResponse>>) {
                // A single Success with three FAQ responses becomes one Success with three
                // ContentFaqModel; Error and Loading values carry no list and are forwarded
                // without any mapping call.
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(value.data.map { it.toContentFaqModel() })
                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                collector.emit(mapped)
            }
        }
    }

    class MostPlayedFlow(
        private val source: Flow<Resource<ArrayList<MostPlayedResponse>>>
    ) : Flow<Resource<List<MostPlayedModel>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<MostPlayedModel>>>) {
            // The source element type is ArrayList while the exposed type is List; the adapter
            // bridges the two.
            source.collect(MostPlayedFlowCollector(collector))
        }

        class MostPlayedFlowCollector(
            private val collector: FlowCollector<Resource<List<MostPlayedModel>>>
        ) : FlowCollector<Resource<ArrayList<MostPlayedResponse>>> {
            override suspend fun emit(value: Resource<ArrayList<MostPlayedResponse>>) {
                // map returns a read-only List, which fits the List type promised downstream; the
                // ArrayList from the service is left unchanged.
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(value.data.map { it.toMostPlayedModel() })
                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                collector.emit(mapped)
            }
        }
    }

    class PopupModelFlow(
        private val source: Flow<Resource<PopupDetailResponse>>
    ) : Flow<Resource<PopupDetailModel>> {
        override suspend fun collect(collector: FlowCollector<Resource<PopupDetailModel>>) {
            // Delegates collection exactly as PopupDetailFlow does, with its own adapter type.
            source.collect(PopupModelFlowCollector(collector))
        }

        class PopupModelFlowCollector(
            private val collector: FlowCollector<Resource<PopupDetailModel>>
        ) : FlowCollector<Resource<PopupDetailResponse>> {
            override suspend fun emit(value: Resource<PopupDetailResponse>) {
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(value.data.toPopupDetailModel())
                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                collector.emit(mapped)
            }
        }
    }

    class PromocodeFlow(
        private val source: Flow<Resource<PromocodeResponse>>
    ) : Flow<Resource<PromocodeModel>> {
        override suspend fun collect(collector: FlowCollector<Resource<PromocodeModel>>) {
            // Collecting this wrapper is what triggers the promo-code request inside safeApiCall's
            // flow.
            source.collect(PromocodeFlowCollector(collector))
        }

        class PromocodeFlowCollector(
            private val collector: FlowCollector<Resource<PromocodeModel>>
        ) : FlowCollector<Resource<PromocodeResponse>> {
            override suspend fun emit(value: Resource<PromocodeResponse>) {
                // Success holds one PromocodeResponse, converted with toPromocodeModel; the
                // emitted order of Loading, Success and Error values is kept because each one is
                // forwarded as it arrives.
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(value.data.toPromocodeModel())
                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                collector.emit(mapped)
            }
        }
    }

    class VersionFlow(
        private val source: Flow<Resource<BaseModel>>
    ) : Flow<Resource<BaseModel>> {
        override suspend fun collect(collector: FlowCollector<Resource<BaseModel>>) {
            // Input and output types are both Resource<BaseModel>, yet values still pass through
            // an adapter, so each one is rebuilt before it goes downstream.
            source.collect(VersionFlowCollector(collector))
        }

        class VersionFlowCollector(
            private val collector: FlowCollector<Resource<BaseModel>>
        ) : FlowCollector<Resource<BaseModel>> {
            override suspend fun emit(value: Resource<BaseModel>) {
                // Success wraps the same data object in a new Success with no conversion; Error
                // and Loading are rebuilt as in the other adapters.
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(value.data)
                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                collector.emit(mapped)
            }
        }
    }
}
