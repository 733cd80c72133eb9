/*
 * Backs a live chat screen for one event. It holds the header state (selected tab, user count,
 * open-button visibility), the chat history, the latest live message and the results of send and
 * report requests, all as LiveData. loadEvent is the entry point: it looks the event up in
 * VeldeRioManager, updates the header, then starts the one-shot loads and the two long-running
 * socket collections. Those collections live in chatSocketJob and userCountJob, so a restart
 * cancels the old one, and cancelJobs clears the config cache and stops both. currentEvent is read
 * here but assigned from outside.
 */
package app.livechat

import app.ui.listeners.RowClickListener
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon3.CouponService
import app.data.api.ConfigApi
import app.data.api.LiveChatApi
import app.extensions.orDefault
import app.list.ListItem
import app.list.MRecycleAdapter
import app.resources3.ResourceIds
import app.util.PhoneDateHelper
import chat.mapping.toChatModel
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.android.ui.views.MarketRowViewModel
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.domain.model.livechat.ChatReportRequestModel
import com.milavo.domain.model.livechat.ChatRequestModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.getLiveChatMainUiModel
import com.milavo.presentation.remote.mapper.toUIModel
import com.milavo.presentation.remote.model.livechat.LiveChatAdapterUiModel
import com.milavo.presentation.remote.model.livechat.LiveChatMainUiModel
import com.milavo.presentation.remote.model.livechat.LiveChatTab
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Hilt builds this class. chatRepository serves send, report and history. chatSocketRepository
 * serves the two live collections and cache clearing. veldeRioRemoteDataSource fills two LiveData
 * objects that are handed to it.
 */
@HiltViewModel
class LiveChatViewModel @Inject constructor(
    private val veldeRioRemoteDataSource: CouponService,
    private val chatRepository: LiveChatApi,
    private val chatSocketRepository: ConfigApi,
) : BaseViewModel() {

    /**
     * Read by reportChat, sendMessage and setupAdapter but never assigned in this class. When it
     * is null, setupAdapter returns early and sendMessage builds its request with a null event id.
     */
    var currentEvent: Event? = null
    /**
     * Handle of the live message collection. collectChatMessages cancels it before replacing it,
     * so at most one such collection runs from here.
     */
    private var chatSocketJob: Job? = null
    /**
     * Same pattern as chatSocketJob, for the user count collection.
     */
    private var userCountJob: Job? = null
    val veldeRioManager: VeldeRioManager = VeldeRioManager.getInstance()
    /**
     * Each read goes back to the singleton rather than to the veldeRioManager field.
     */
    val sportBookUpdates: LiveData<*>
        get() = VeldeRioManager.getInstance().sportBookUpdatesLiveData

    /**
     * Seeded in init, so the copy-based updates in selectTab and loadEvent start from a non-null
     * value.
     */
    private val _chatMainState = MutableLiveData<LiveChatMainUiModel>()
    val chatMainState: LiveData<LiveChatMainUiModel> = _chatMainState

    private val _eventLiveData = MutableLiveData<Resource<Event>>()
    val eventLiveData: LiveData<Resource<Event>> get() = _eventLiveData
    private val _sportBookLiveData = MutableLiveData<Resource<Event>>()
    val sportBookLiveData: LiveData<Resource<Event>> get() = _sportBookLiveData

    private val _eventChatLiveData = MutableLiveData<UiState<List<LiveChatAdapterUiModel>>>()
    val eventChatState: LiveData<UiState<List<LiveChatAdapterUiModel>>> = _eventChatLiveData

    private val _sendMessageLiveData = MutableLiveData<UiState<Unit>>()
    val sendMessageState: LiveData<UiState<Unit>> = _sendMessageLiveData

    private val _reportLiveData = MutableLiveData<UiState<Unit>>()
    val reportState: LiveData<UiState<Unit>> = _reportLiveData

    /**
     * Holds only the newest live message, not a list. It is null when the received item or its
     * mapping is null.
     */
    private val _chatListLiveData = MutableLiveData<LiveChatAdapterUiModel?>()
    val chatListState: LiveData<LiveChatAdapterUiModel?> = _chatListLiveData

    /**
     * Tab index handed to PhoneDateHelper. setupAdapter overwrites it before every load.
     */
    private var currentPosition: Int = 1
    var tabs: List<LiveChatAdapterUiModel> = emptyList()

    /**
     * Given to the adapter below, so every row click reaches onItemClick with the clicked view,
     * model and item type.
     */
    private val itemClickListener = RowClickListener { view, model, itemType -> onItemClick(view, model, itemType) }
    val adapter = MRecycleAdapter(itemClickListener)

    private var tabItems = ArrayList<ListItem>()
    private var chatItems = ArrayList<ListItem>()

    /**
     * Starts with an empty list mapped to the main model and the LIVE_CHAT tab selected.
     */
    init {
        _chatMainState.value = getLiveChatMainUiModel(emptyList()).copy(
            selectedTab = LiveChatTab.LIVE_CHAT,
        )
    }

    // Shows the market info popup when the info button of a market row is clicked.
    private fun onItemClick(view: View, model: ListItem, itemType: Int) {
        // Exceptions from the click handling or the popup are logged here instead of reaching the
        // adapter.
        try {
            if (view.id == ResourceIds.infoButton && model is MarketRowViewModel) {
                val marketInfo = model.marketInfo
                // A market row with empty info text shows no popup.
                if (marketInfo.isNotEmpty()) {
                    PopupDisplay.showSimplePopup(
                        MyApplication.getContext(),
                        model.marketName,
                        marketInfo
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("EventPreMarketContentViewModel", "Error in item click listener", e)
        }
    }

    fun selectTab(tab: LiveChatTab) {
        val current = _chatMainState.value
        // Re-selecting the same tab posts nothing, so observers do not fire again.
        if (current?.selectedTab == tab) return
        _chatMainState.value = current?.copy(selectedTab = tab)
    }

    fun reportChat(chatId: String) {
        // A null event id becomes a string here.
        val eventId = currentEvent?.id.toString()
        val reportRequestModel = ChatReportRequestModel(chatId, eventId)

        // Each state the mapped flow emits is posted to reportState through collectWithIndicator.
        launch {
            // Each Resource maps to a UiState of the same kind. Success carries no data.
            chatRepository.reportChat(reportRequestModel).map { resource ->
                when (resource) {
                    is Resource.Success -> UiState.Success(Unit)
                    is Resource.Error -> UiState.Error(resource.uiError)
                    is Resource.Loading -> UiState.Loading(resource.progress)
                }
            }.collectWithIndicator { uiState ->
                _reportLiveData.value = uiState
            }
        }
    }

    fun sendMessage(message: String) {
        val requestModel = ChatRequestModel(
            currentEvent?.id,
            message,
        )

        launch {
            // Same mapping as reportChat, posted to sendMessageState.
            chatRepository.sendChatMessage(requestModel).map { resource ->
                when (resource) {
                    is Resource.Success -> UiState.Success(Unit)
                    is Resource.Error -> UiState.Error(resource.uiError)
                    is Resource.Loading -> UiState.Loading(resource.progress)
                }
            }.collectWithIndicator { uiState ->
                _sendMessageLiveData.value = uiState
            }
        }
    }


    fun setupAdapter(position: Int) {
        // Stored before the event check, so the position changes even when nothing loads.
        currentPosition = position
        try {
            PhoneDateHelper()
                .withAdapter(adapter)
                .withEvent(currentEvent ?: return)
                .withSelected(currentPosition)
                .load(null, this, null)
        } catch (e: Exception) {
            Log.e("LiveChatViewModel", "Error setting adapter", e)
        }
    }

    // Updates the header state and, when the event is found, loads its data and starts the chat sockets.
    fun loadEvent(eventId: Int, sportType: String, userCount: Int?) {
        // The header is updated even when the event is not found, so popularEvenOpenButtonVisible turns false and the
        // count still shows.
        var event: Event? = veldeRioManager.getEvent(eventId, sportType)
        // Runs whether or not the event exists. For example, a missing event sets
        // popularEvenOpenButtonVisible to false and still shows the given count, with a null count
        // going through orDefault.
        _chatMainState.value = _chatMainState.value?.copy(
            liveChatUserCount = userCount.orDefault().toString(),
            popularEvenOpenButtonVisible = event != null
        )

        // History, chats and sockets start only for an event that was found.
        if (event != null) {
            val id = event.id
            loadChats(id)
            loadEventChat(id)
            startChatSockets(id)
        }
    }

    /**
     * Clears the config cache first, then cancels both collections.
     */
    fun cancelJobs() {
        disconnectSocket()
        chatSocketJob?.cancel()
        userCountJob?.cancel()
    }

    fun disconnectSocket() {
        chatSocketRepository.clearConfigCache()
    }

    fun collectChatMessages(eventId: Int) {
        // Stops any earlier collection so two flows never write to chatListState at once.
        chatSocketJob?.cancel()
        Log.d("LiveChatViewModel", "🔄 ChatSocket flow collection başlatılıyor...")

        chatSocketJob = viewModelScope.launch {
            try {
                // collect suspends until the flow ends or the job is cancelled. Each item is
                // mapped and replaces the previous message.
                chatSocketRepository.fetchConfig(eventId.toString()).collect { dto ->
                    _chatListLiveData.value = dto?.toChatModel()?.toUIModel()
                }
            } catch (e: CancellationException) {
                Log.d("LiveChatViewModel", "🛑 ChatSocket flow collection iptal edildi")
            } catch (e: Exception) {
                Log.e("LiveChatViewModel", "❌ ChatSocket flow collection hatası", e)
            }
        }
    }

    fun collectUserCount(eventId: Int) {
        userCountJob?.cancel()
        userCountJob = viewModelScope.launch {
            try {
                // Each emitted value replaces liveChatUserCount directly in the header state.
                chatSocketRepository.getMarketConfig(eventId.toString()).collect { dto ->
                    _chatMainState.value = _chatMainState.value?.copy(liveChatUserCount = dto)
                }
            } catch (e: CancellationException) {
                Log.d("LiveChatViewModel", "🛑 ChatSocket userCount flow collection iptal edildi")
            } catch (e: Exception) {
                Log.e("LiveChatViewModel", "❌ ChatSocket userCount flow collection hatası", e)
            }
        }
    }

    /**
     * Both calls cancel their previous job first, so calling this again for another event switches
     * both streams.
     */
    fun startChatSockets(eventId: Int) {
        collectChatMessages(eventId)
        collectUserCount(eventId)
    }

    fun loadChats(eventId: Int) {
        // The cast lets the service write into the typed LiveData. Results arrive in eventLiveData
        // rather than as a return value.
        veldeRioRemoteDataSource.getOddsById(eventId, _eventLiveData as MutableLiveData<Resource<out Any>>)
    }

    fun refresh() {
        // Same pattern as loadChats, with results arriving in sportBookLiveData.
        veldeRioRemoteDataSource.getBalance(_sportBookLiveData as MutableLiveData<Resource<out Any>>)
    }

    fun loadEventChat(eventId: Int) {
        launch {
            chatRepository.fetchChatHistory(eventId).map { resource ->
                when (resource) {
                    is Resource.Success -> UiState.Success(resource.data.map { it.toUIModel() })
                    is Resource.Error -> UiState.Error(resource.uiError)
                    is Resource.Loading -> UiState.Loading(resource.progress)
                }
            }.collectWithIndicator { chat ->
                _eventChatLiveData.value = chat
            }
        }
    }
}
