/*
 * Turns repository results for one screen into UiState values that the screen observes through
 * LiveData. Each loader launches a coroutine and wraps a repository Flow<Resource<*>> in a small
 * adapter Flow. That adapter's collector maps each Success, Error or Loading resource to the
 * matching UiState and passes it downstream. The states are collected through collectWithIndicator
 * or, for content, a collector that writes the LiveData. Content loading starts in init.
 * checkWagerCode reads the mutable wagerCode field, so callers must set that field first.
 */
package com.milavo.android.ui.scenes.template

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.api.CouponApi
import app.coupon.period.TemplateKind
import app.extensions.valueOrDefault
import com.milavo.domain.model.content.ContentFaqModel
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.model.ixnozo.IxnozoUserTicketPanelModel
import com.milavo.domain.model.ixnozo.UserWagerCodeModel
import com.milavo.domain.model.ixnozo.WagerCodeCountModel
import com.milavo.domain.repository.IxnozoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toContentFaqUiListModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.ixnozo.RendaTecBundleUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoBundleUiModel
import com.milavo.presentation.remote.model.ixnozo.MegaBundleUiModel
import com.milavo.presentation.util.UiState
import com.milavo.presentation.util.toUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@HiltViewModel
class WagerCodeViewModel @Inject constructor(
    private val contentRepository: CouponApi,
    private val ixnozoRepository:IxnozoRepository
) : BaseViewModel() {
    var isTemplateReady = false
    var isPendingSubmit = false
    /**
     * Increased by one on each fetchUserWagerCodes call with a non-null orderId, before that fetch
     * is collected.
     */
    var pageNumber = 0
    /**
     * checkWagerCode reads this field at the moment it is called, so assign it before calling.
     */
    var wagerCode = ""
    /**
     * Each private MutableLiveData is exposed read-only through the getter that follows it, so
     * only this class can post states.
     */
    private val _wagerCodeCheckState = MutableLiveData<UiState<*>>()
    val wagerCodeCheckState: LiveData<UiState<*>> get() = _wagerCodeCheckState
    private val _wagerCodeCountState = MutableLiveData<UiState<*>>()
    val wagerCodeCountState: LiveData<UiState<*>> get() = _wagerCodeCountState
    private val _userWagerCodesState = MutableLiveData<UiState<*>>()
    val userWagerCodesState: LiveData<UiState<*>> get() = _userWagerCodesState
    private val _contentState = MutableLiveData<UiState<*>>()
    val contentState: LiveData<UiState<*>> get() = _contentState
    /**
     * The lambda is empty, so the returned states are not stored in any LiveData; the true
     * argument is passed to collectWithIndicator.
     */
    fun submitWagerCode(id: String, name: String) {
        launch {
            // The repository flow is cast unchecked to Flow<Resource<*>>; ResourceStateFlow maps
            // each resource with toUiState.
            ResourceStateFlow(ixnozoRepository.putWagerCode(id, name) as Flow<Resource<*>>)
                .collectWithIndicator(true) { }
        }
    }

    fun checkWagerCode() {
        launch {
            CheckWagerCodeFlow(ixnozoRepository.checkWagerCode(wagerCode) as Flow<Resource<*>>)
                .collectWithIndicator {
                    _wagerCodeCheckState.value = it
                }
        }
    }
    /**
     * Collects with a plain collector rather than collectWithIndicator, so every mapped state,
     * Loading included, goes straight into contentState.
     */
    fun loadContent(templateId:String){
        launch {
            ContentFlow(contentRepository.cancelCoupon(templateId)).collect(ContentStateCollector())
        }
    }
    fun fetchUserWagerCodes(context: Context, orderId:String?) {
        // A null orderId returns before launching, so no state is emitted and pageNumber stays
        // unchanged.
        if(orderId == null) return
        launch {
            // Increases inside the coroutine, so the count changes only after the launched
            // coroutine starts.
            pageNumber++
            UserWagerCodesFlow(ixnozoRepository.fetchUserWagerCodes(orderId) as Flow<Resource<*>>, context)
                .collectWithIndicator(true){
                    _userWagerCodesState.value = it
                }
        }
    }

    fun fetchWagerCodeCount(context: Context) {
        launch{
            WagerCodeCountFlow(ixnozoRepository.fetchWagerCodeCount() as Flow<Resource<*>>, context)
                .collectWithIndicator{
                    _wagerCodeCountState.value = it
                }
        }

    }

    /**
     * A null owner becomes false; combination, variant numbers and panels are passed through
     * unchanged.
     */
    fun toRendaTecBundle(model: KenoUserTicketModel):RendaTecBundleUiModel{
        return RendaTecBundleUiModel(isOwner = model.owner?: false, combination = model.combination, variantNumberList = model.variantNumberList, panels = model.panels)
    }
    /**
     * Panels are rebuilt one by one as IxnozoUserTicketPanelModel, copying only selections and
     * secondSelections; null panels stay null.
     */
    fun toKenoBundle(userTicket: KenoUserTicketModel):KenoBundleUiModel{
        return KenoBundleUiModel(userTicket.owner.valueOrDefault(), combination = userTicket.combination, variantNumberList = userTicket.variantNumberList,
            panels = userTicket.panels?.map { userTicketPanel -> IxnozoUserTicketPanelModel(userTicketPanel.selections, userTicketPanel.secondSelections) }, multiplier = userTicket.multiplier, bonusMultiplier = userTicket.bonusMultiplier)
    }
    /**
     * ticketDrawSize is the number of ticket draws, or null when ticketDraws is null; for example,
     * three draws give 3.
     */
    fun toMegaBundle(model: KenoUserTicketModel): MegaBundleUiModel {
        return MegaBundleUiModel(ticketDrawSize = model.ticketDraws?.size, isOwner = model.owner?: false, combination = model.combination, panels = model.panels, variantNumberList = model.variantNumberList)
    }

    /**
     * Runs at construction, so contentState starts receiving states before the screen asks for
     * anything.
     */
    init {
        loadContent(TemplateKind.TEMPLATE.value)
    }

    /**
     * Declared inner so emit can write the outer _contentState; each emitted state replaces the
     * previous value.
     */
    inner class ContentStateCollector : FlowCollector<UiState<*>>{
        override suspend fun emit(value: UiState<*>) {
            _contentState.value = value
        }

    }
    // Maps content resources to a FAQ list UI state.
    class ContentFlow(private val flow: Flow<Resource<*>>) : Flow<UiState<*>> {

        /**
         * Each collect call collects the upstream flow again, so two collectors cause two upstream
         * collections.
         */
        override suspend fun collect(collector: FlowCollector<UiState<*>>) {
            flow.collect(ContentResourceCollector(collector))
        }

        class ContentResourceCollector(private val collector: FlowCollector<UiState<*>>) :
            FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                // Success data must be a non-null list of ContentFaqModel; a null value throws
                // from the !! and the exception propagates out of collect.
                val state = when (value) {
                    is Resource.Success -> UiState.Success((value.data!! as List<ContentFaqModel>).toContentFaqUiListModel())
                    is Resource.Error -> UiState.Error(value.uiError)
                    is Resource.Loading -> UiState.Loading(value.progress)

                }
                // Emits exactly one UiState per upstream resource, in the same order.
                collector.emit(state)
            }

        }
    }
    /**
     * Keeps the Context because each WagerCodeCountModel needs it for toUiModel.
     */
    class WagerCodeCountFlow(private val flow: Flow<Resource<*>>,private val context: Context) : Flow<UiState<*>> {

        override suspend fun collect(collector: FlowCollector<UiState<*>>) {
            flow.collect(WagerCodeCountCollector(collector,context))
        }

        class WagerCodeCountCollector(private val collector: FlowCollector<UiState<*>>,private val context: Context) :  FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                val state = when(value){
                    is Resource.Success -> UiState.Success((value.data!! as List<WagerCodeCountModel>).map { it.toUiModel(context) })
                    is Resource.Error -> UiState.Error(value.uiError)
                    is Resource.Loading -> UiState.Loading(value.progress)
                }
                collector.emit(state)
            }

        }
    }
    /**
     * Same shape as WagerCodeCountFlow, but it maps UserWagerCodeModel items; a null Success
     * payload throws at the !!.
     */
    class UserWagerCodesFlow(private val flow: Flow<Resource<*>>,private val context: Context) : Flow<UiState<*>> {

        override suspend fun collect(collector: FlowCollector<UiState<*>>) {
            flow.collect(UserWagerCodesCollector(collector,context))
        }

        class UserWagerCodesCollector(private val collector: FlowCollector<UiState<*>>,private val context: Context) :  FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                val state = when(value){
                    is Resource.Success -> UiState.Success((value.data!! as List<UserWagerCodeModel>).map { it.toUiModel(context) })
                    is Resource.Error -> UiState.Error(value.uiError)
                    is Resource.Loading -> UiState.Loading(value.progress)
                }
                collector.emit(state)
            }

        }
    }
    /**
     * Delegates all mapping to toUiState, so the states it produces depend only on that extension.
     */
    class ResourceStateFlow(private val flow: Flow<Resource<*>>) : Flow<UiState<*>> {

        override suspend fun collect(collector: FlowCollector<UiState<*>>) {
            flow.collect(ResourceStateCollector(collector))
        }

        class ResourceStateCollector(private val collector: FlowCollector<UiState<*>>) : FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                collector.emit(value.toUiState())
            }

        }
    }
    /**
     * Behaves the same as ResourceStateFlow; the states it emits are stored in wagerCodeCheckState
     * by checkWagerCode.
     */
    class CheckWagerCodeFlow(private val flow: Flow<Resource<*>>) : Flow<UiState<*>> {

        override suspend fun collect(collector: FlowCollector<UiState<*>>) {
            flow.collect(CheckWagerCodeCollector(collector))
        }

        class CheckWagerCodeCollector(private val collector: FlowCollector<UiState<*>>) : FlowCollector<Resource<*>> {
            override suspend fun emit(value: Resource<*>) {
                collector.emit(value.toUiState())
            }

        }
    }
}
