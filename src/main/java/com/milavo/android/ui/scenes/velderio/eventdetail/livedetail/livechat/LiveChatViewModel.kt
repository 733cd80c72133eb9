/*
 * Relays chat socket events into LiveData by acting as both the message listener and the
 * notification listener, and also fetches the chat user and reports messages. The listener
 * callbacks use postValue, so they can be invoked off the main thread. Network calls launch on the
 * app's main dispatcher and assign their Resource directly. Each report result is paired with the
 * reported message id, so the observer knows which message it belongs to.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.livechat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.models.socket.ChatMessage
import com.milavo.android.models.socket.ChatNotification
import com.milavo.android.network.requests.ChatMessageReportRequest
import com.milavo.android.network.responses.ChatUserResponse
import common.app.core.listeners.ChatMessageListener
import common.app.core.listeners.ChatNotificationListener
import common.app.core.data.model.Resource
import common.app.core.data.remote.livechat.LiveChatRemoteDataSource
import common.app.core.utils.async.AppDispatchers
import common.app.core.utils.async.Logger
import kotlinx.coroutines.launch

class LiveChatViewModel(
        private val dataSource: LiveChatRemoteDataSource
) : ViewModel(), ChatMessageListener, ChatNotificationListener {

    /**
     * Each private mutable field backs a public read-only LiveData, so only this class can push
     * values.
     */
    private val _chatMessageLive = MutableLiveData<ChatMessage>()
    val chatMessageLive: LiveData<ChatMessage> get() = _chatMessageLive
    private val _chatNotificationLive = MutableLiveData<ChatNotification>()
    val chatNotificationLive: LiveData<ChatNotification> get() = _chatNotificationLive
    private val _chatUserLive = MutableLiveData<Resource<ChatUserResponse>>()
    val chatUserLive: LiveData<Resource<ChatUserResponse>> get() = _chatUserLive
    private val _reportResultLive = MutableLiveData<Pair<Resource<Boolean>, String?>>()
    val reportResultLive: LiveData<Pair<Resource<Boolean>, String?>> get() = _reportResultLive

    override fun onChatNotification(chatNotification: ChatNotification) {
        // postValue hands the value to the main thread; if several notifications arrive before it
        // runs, observers see only the last one.
        _chatNotificationLive.postValue(chatNotification)
    }

    override fun onChatMessage(chatMessage: ChatMessage) {
        _chatMessageLive.postValue(chatMessage)
    }

    fun fetchChatUser() {
        viewModelScope.launch(AppDispatchers.main()) {
            _chatUserLive.value = dataSource.getChatUser()
        }
    }

    fun postChatReportMessage(messageId: String?) {
        // A null id skips the request and posts nothing.
        messageId?.let {
            val request = ChatMessageReportRequest(messageId)
            viewModelScope.launch(AppDispatchers.main()) {
                // The id travels with the result because several reports can be pending at once.
                _reportResultLive.value = Pair(dataSource.reportMessage(request), messageId)
            }
        }
    }

    /**
     * Only writes to the logger; nothing reaches the UI.
     */
    fun showMessage(message: String) {
        Logger.getInstance().write(message)
    }
}
