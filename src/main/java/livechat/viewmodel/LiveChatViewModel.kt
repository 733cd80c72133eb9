/*
 * Backs a live chat screen for one event at a time. Selecting an event loads its chat history
 * through LiveChatApi and starts three coroutine collectors on ConfigApi streams, which post their
 * values to LiveData. The response stream feeds chatState, getMarketConfig strings feed
 * socketMessage, and observeConfig strings are appended to a growing log exposed as messages. Each
 * collector's Job is kept in a field, so a new selection cancels the old collector before starting
 * another, and cancelAll stops all three.
 */
package livechat.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.api.ConfigApi
import app.data.api.LiveChatApi
import chat.mapping.toChatModel
import com.milavo.domain.model.ChatsResponse
import com.milavo.domain.model.livechat.ChatReportRequestModel
import com.milavo.domain.model.livechat.ChatRequestModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.getLiveChatMainUiModel
import com.milavo.presentation.remote.mapper.toUIModel
import com.milavo.presentation.remote.model.livechat.LiveChatAdapterUiModel
import com.milavo.presentation.remote.model.livechat.LiveChatMainUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.util2.SingleLiveEvent

@HiltViewModel
class LiveChatViewModel @Inject constructor(
    private val chatRepository: LiveChatApi,
    private val chatSocketRepository: ConfigApi

) : BaseViewModel() {

    // Job referansları
    private var chatSocketJob: Job? = null
    /**
     * Each holds the collector currently running for its stream, or null before the first start.
     */
    private var userCountJob: Job? = null
    private var socketLogJob: Job? = null


    private val _mainUi = MutableLiveData<LiveChatMainUiModel>()
    val mainUi: LiveData<LiveChatMainUiModel> = _mainUi

    /**
     * SingleLiveEvent has no type argument here, so the typed view is an unchecked cast. Only
     * Strings or null may be posted to it.
     */
    private val _socketMessage = SingleLiveEvent()
    @Suppress("UNCHECKED_CAST")
    val socketMessage: LiveData<String> = _socketMessage as LiveData<String>

    private val _listState = SingleLiveEvent()
    @Suppress("UNCHECKED_CAST")
    val listState: LiveData<UiState<List<LiveChatAdapterUiModel>>> = _listState as LiveData<UiState<List<LiveChatAdapterUiModel>>>

    private val _sendState = MutableLiveData<UiState<Unit>>()
    val sendState: LiveData<UiState<Unit>> = _sendState

    private val _reportState = MutableLiveData<UiState<Unit>>()
    val reportState: LiveData<UiState<Unit>> = _reportState

    /**
     * Null means cleared. resetAndObserve posts null on each selection, and the chat collector
     * then posts each converted message.
     */
    private val _chatState = MutableLiveData<LiveChatAdapterUiModel?>()
    val chatState: LiveData<LiveChatAdapterUiModel?> = _chatState

    private val _messages = MutableLiveData<List<String>>(emptyList())
    /**
     * Backing list for messages, guarded by its own monitor in appendMessage. Nothing here clears
     * it, so entries from earlier events remain.
     */
    private val messageLog = mutableListOf<String>()
    val messages: LiveData<List<String>> = _messages

    init {
        _mainUi.postValue(getLiveChatMainUiModel(emptyList()))
    }

    internal fun onChatSelected(eventId: Int?) {
        // A null id does nothing: no history load, no reset and no collectors.
        if (eventId == null) return

        // The history load runs first, then the state reset with the two event-specific
        // collectors, then the log collector, which takes no event id but is restarted on every
        // selection.
        fetchChatList(eventId)

        resetAndObserve(eventId)

        observeSocketLog()
    }


    private fun resetAndObserve(eventId: Int) {

        // Clearing before the new collectors start keeps the previous event's last values off the
        // new event. Because these are postValue calls, a value posted before the main thread
        // dispatches replaces the null.
        _chatState.postValue(null)

        _socketMessage.postValue(null)

        observeChatSocket(eventId)

        observeUserCount(eventId)
    }


    private fun disconnectSocket() {

        // This only clears the ConfigApi cache and cancels no job; cancelAll cancels the jobs
        // after calling it.
        chatSocketRepository.clearConfigCache()

    }

    private fun observeChatSocket(eventId: Int) {

        // Cancelling first leaves one collector per stream, so switching from event 5 to event 7
        // stops event 5's messages from being posted.
        chatSocketJob?.cancel()

        Log.d("LiveChatViewModel", "🔄 ChatSocket flow collection başlatılıyor...")

        chatSocketJob = viewModelScope.launch {
            try {
                Log.d("ChatEvent", "socket chat message eventId = $eventId")

                // The socket's flow starts with no message (null) and is cleared to null on an event
                // switch: only messages go on.
                chatSocketRepository.fetchConfig(eventId.toString()).collect { data: ChatsResponse? ->
                    data ?: return@collect
                    _chatState.postValue(
                        data.toChatModel().toUIModel()
                    )
                }
            } catch (e: Exception) {

                // On the JVM, coroutine cancellation is this exception type. A job cancelled by a
                // restart or by cancelAll therefore lands here and is logged at debug level, while
                // any other failure ends the collector with an error log.
                if (e is CancellationException) {
                    Log.d("LiveChatViewModel", "🛑 ChatSocket flow collection iptal edildi")
                } else {
                    Log.e("LiveChatViewModel", "❌ ChatSocket flow collection hatası", e)
                }
            }
        }
    }

    private fun observeUserCount(eventId: Int) {

        userCountJob?.cancel()

        userCountJob = viewModelScope.launch {
            try {
                chatSocketRepository.getMarketConfig(eventId.toString()).collect { data: String ->
                    _socketMessage.postValue(data)
                }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    Log.d("LiveChatViewModel", "🛑 ChatSocket userCount flow collection iptal edildi")
                } else {
                    Log.e("LiveChatViewModel", "❌ ChatSocket userCount flow collection hatası", e)
                }
            }
        }
    }



    private fun fetchChatList(eventId: Int) {
        // This unqualified launch is not stored in a field, so neither cancelAll nor a new
        // selection cancels it.
        launch {

            // Resource -> UiState dönüşümü
            chatRepository.fetchChatHistory(eventId).map { resource ->
                when (resource) {
                    is Resource.Success -> UiState.Success(resource.data.map { it.toUIModel() })

                    is Resource.Error -> UiState.Error(resource.uiError)

                    is Resource.Loading -> UiState.Loading(resource.progress)
                }
            }.collectWithIndicator { state: UiState<List<LiveChatAdapterUiModel>> ->
                _listState.postValue(state)
            }
        }
    }

    fun observeSocketLog() {
        // Önceki job'u iptal et
        socketLogJob?.cancel()

        socketLogJob = viewModelScope.launch {
            try {
                // Any exception, cancellation included, ends this collector and is logged at error
                // level.
                chatSocketRepository.observeConfig().collect { data: String ->
                    appendMessage(data)
                }
            } catch (e: Exception) {
                Log.e("LiveChatViewModel", "❌ SocketLog flow collection hatası", e)
            }
        }
    }

    fun appendMessage(message: String) {

        // The lock keeps concurrent appends from interleaving. toList posts a snapshot, so
        // observers never hold the list being changed.
        synchronized(messageLog) {
            messageLog.add(message)
            _messages.postValue(messageLog.toList())
        }

    }

    /**
     * Tüm socket bağlantılarını ve job'ları iptal et
     */
    fun cancelAll() {
        // history loads and send or report requests are not stopped here.
        disconnectSocket()
        chatSocketJob?.cancel()
        userCountJob?.cancel()
        socketLogJob?.cancel()
    }

    internal fun sendReport(
        chatId: String,
        spam: Int
    ) {

        // The spam argument goes in the eventId field as its decimal text, so spam 2 sends eventId
        // "2".
        val body = ChatReportRequestModel(
            chatId = chatId,
            eventId = spam.toString()
        )

        launch {

            chatRepository.reportChat(body).map { resource ->
                when (resource) {
                    is Resource.Success -> UiState.Success(Unit)

                    is Resource.Error -> UiState.Error(resource.uiError)

                    is Resource.Loading -> UiState.Loading(resource.progress)
                }
            }.collectWithIndicator { state: UiState<Unit> ->
                _reportState.postValue(state)
            }
        }
    }

    internal fun sendChat(message: String, eventId: Int) {

        val body = ChatRequestModel(
            eventId = eventId,
            chat = message
        )

        launch {

            // Unlike the history and report flows, this one uses plain collect, so every state,
            // including Loading, goes straight to sendState.
            chatRepository.sendChatMessage(body).map { resource ->
                when (resource) {
                    is Resource.Success -> UiState.Success(Unit)

                    is Resource.Error -> UiState.Error(resource.uiError)

                    is Resource.Loading -> UiState.Loading(resource.progress)
                }
            }.collect { state: UiState<Unit> ->
                _sendState.postValue(state)
            }
        }
    }
}
