/*
 * Shows the live chat for one event and relays user actions on it to the view model. Observers on
 * the view model's LiveData keep a local copy of the chat list, refresh the chat view and online
 * count, and turn send and report outcomes into typed popups. A message typed while logged out is
 * held in two fields and a flag, which survive in the saved state; LoginActivity is opened, and
 * onResume sends the message once a session exists. Each pause and destroy calls cancelAll, and
 * each resume calls onChatSelected for the event, so the chat is reselected every time the
 * fragment returns to the foreground.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.livechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.ui.binding.ChatFragmentBinding
import com.milavo.android.R
import com.milavo.android.models.Event
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.presentation.remote.model.livechat.LiveChatAdapterUiModel
import com.milavo.presentation.remote.model.livechat.LiveChatAlertTab
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import callbacks.DialogCallback
import app.extensions.hideKeyboard
import app.push.SessionManager
import livechat.viewmodel.LiveChatViewModel

@AndroidEntryPoint
class LiveChatFragment :
    Hilt_LiveChatFragment<ChatFragmentBinding, LiveChatViewModel>(
        LiveChatViewModel::class.java
    ) {

    companion object {
        /**
         * Saved-state keys that let a pending send outlive recreation of the fragment while
         * LoginActivity is in front.
         */
        private const val PENDING_SEND_KEY = "pendingSendAfterLogin"
        private const val SENT_MESSAGE_KEY = "sentMessage"

        /**
         * The event is set as a plain property, not put in the arguments bundle, and
         * onSaveInstanceState does not store it; every action needing its id is skipped while it
         * is null.
         */
        fun create(event: Event?): Fragment = LiveChatFragment().apply {
            this.event = event
        }
    }

    var event: Event? = null

    /**
     * Set when a send needs a login first; onResume reads and clears it.
     */
    private var pendingSendAfterLogin = false
    private var sentMessage: String? = null
    /**
     * Local copy of the rows: listState replaces it and chatState appends to it, and the whole
     * list is handed to the chat view each time.
     */
    private var chatList: List<LiveChatAdapterUiModel> = emptyList()
    private var allSocketLogs: List<String> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restored before any listener or observer is attached, so the later onResume sees the
        // flag and the message.
        savedInstanceState?.let {
            pendingSendAfterLogin = it.getBoolean(PENDING_SEND_KEY, false)
            sentMessage = it.getString(SENT_MESSAGE_KEY)
        }

        initSocketLogUi()
        initObserve()
        initListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(PENDING_SEND_KEY, pendingSendAfterLogin)
        outState.putString(SENT_MESSAGE_KEY, sentMessage)
    }

    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): ChatFragmentBinding =
        ChatFragmentBinding.inflate(layoutInflater, container, false)

    private fun initListener() = binding.chatView.run {

        // A long press asks for confirmation and then reports the item by its id with the event
        // id; nothing appears until mainUi holds a value.
        onClickLongListener = { id ->
            val state = viewModel.mainUi.value
            state?.let {
                PopupDisplay.showFlaggedDialog(
                    requireActivity(),
                    getString(it.dialogRejectMessage),
                    buttonText = getString(it.lblYes),
                    dismissText = getString(it.lblNo),
                    cancelIconVisible = false,
                    listener = object : DialogCallback {
                        override fun onConfirm() {
                            event?.let { e ->
                                viewModel.sendReport(id, e.id)
                            }
                        }

                        override fun onCancel() {}
                    }
                )
            }
        }

        onClickSendMessage = { message ->
            sentMessage = message
            activity?.hideKeyboard()
            sendAnalytic(
                "Send",
                "LiveChatComments"
            )
            if (!SessionManager.isLoggedIn()) {
                // The message is sent in onResume once the user has logged in
                pendingSendAfterLogin = true
                // Opening LoginActivity pauses this fragment, so the send happens in onResume
                // after the user comes back.
                Utils.startActivity(LoginActivity::class.java, null)
            } else {
                event?.let { viewModel.sendChat(message, it.id) }
            }
        }
    }

    private fun applyLogFilter() {}

    private fun initObserve() {
        viewModel.listState.observe(viewLifecycleOwner) { state ->
            if (state is UiState.Success) chatList = state.data
            // An error with code "-2" empties the list; any other error keeps the previous rows,
            // which are still re-set on the view.
            if (state is UiState.Error && state.uiError.errorCode == "-2") chatList = emptyList()
            binding.chatView.setItems(chatList)
        }

        viewModel.chatState.observe(viewLifecycleOwner) { news ->
            news ?: return@observe
            // Appends one item, for example three rows plus news gives four, and re-sets the whole
            // list.
            chatList += news
            binding.chatView.setItems(chatList)
        }

        viewModel.sendState.observe(viewLifecycleOwner) { state ->
            if (state !is UiState.Error || state.uiError.errorCode == "-2") return@observe
            // The resource id is compared as text. The second and third branches show a local
            // string as the title and the server message as the subtitle, and the third also logs
            // an analytics event. The fourth branch does the same as the else branch.
            when (state.uiError.messageResId.toString()) {
                "141034" ->
                    onAlertDialog(LiveChatAlertTab.WARNING, state.uiError.message)

                "141037" -> {
                    onAlertDialog(
                        LiveChatAlertTab.ERROR,
                        getString(R.string.livechat_messaege_reproach),
                        state.uiError.message
                    )
                }

                "141039" -> {
                    AnalyticsTracker.trackLabeledEvent(
                        "LiveChat",
                        "LiveChatComments",
                        "FailedToWriteAComment"
                    )
                    onAlertDialog(
                        LiveChatAlertTab.ERROR,
                        getString(R.string.livechat_messaege_you_are_banned),
                        state.uiError.message
                    )
                }

                "141044" ->
                    onAlertDialog(LiveChatAlertTab.ERROR, state.uiError.message)

                else -> onAlertDialog(LiveChatAlertTab.ERROR, state.uiError.message)
            }
        }

        viewModel.socketMessage.observe(viewLifecycleOwner) { msg ->
            msg ?: return@observe
            binding.chatView.setOnlinePlayerCount(msg)
        }

        viewModel.messages
            .observe(viewLifecycleOwner) { logs ->
                allSocketLogs = logs.orEmpty()
                applyLogFilter()
            }

        viewModel.reportState.observe(viewLifecycleOwner) { state ->
            when {
                // Both a success and an error with code "-2" show the success popup; one matching
                // resource id gives a warning, and every other error gives an error popup.
                state is UiState.Success -> onAlertDialog(LiveChatAlertTab.SUCCESS)
                state is UiState.Error -> {
                    if (state.uiError.errorCode == "-2") {
                        onAlertDialog(LiveChatAlertTab.SUCCESS)
                        return@observe
                    }
                    if (state.uiError.messageResId.toString() == "141042") {
                        onAlertDialog(LiveChatAlertTab.WARNING, state.uiError.message)
                        return@observe
                    }
                    onAlertDialog(LiveChatAlertTab.ERROR, state.uiError.message)
                }

                else -> {}
            }
        }
    }

    private fun initSocketLogUi() = binding.inputBar.run {
        // The input bar is always hidden when the view is set up.
        visibility = View.GONE
    }

    private fun onAlertDialog(
        type: LiveChatAlertTab?,
        content: String? = null,
        serverMessage: String? = null
    ) {
        // No popup is shown until mainUi has a value, and a null type returns without one.
        val state = viewModel.mainUi.value ?: return
        // SUCCESS takes its title from resources and ignores content, ERROR puts serverMessage in
        // the subtitle, and WARNING shows content with no subtitle.
        val (message, sub, icon) = when (type) {
            LiveChatAlertTab.SUCCESS -> Triple(
                getString(state.dialogRejectSuccessMessage),
                null,
                state.dialogRejectSuccessIcon
            )

            LiveChatAlertTab.ERROR -> Triple(
                content,
                serverMessage,
                state.dialogRejectErrorIcon
            )

            LiveChatAlertTab.WARNING -> Triple(
                content,
                null,
                state.dialogRejectInfoIcon
            )

            else -> return
        }

        PopupDisplay.showTypedPopup(
            requireActivity(),
            title = message,
            subtitle = sub,
            iconSrc = icon
        )
    }

    /**
     * The parameters are swapped on the way out: sendAnalytic("Send", "LiveChatComments") tracks
     * action "LiveChatComments" with label "Send".
     */
    private fun sendAnalytic(category: String, action: String) {
        AnalyticsTracker.trackLabeledEvent(
            eventName = "LiveChat",
            eventAction = action,
            eventLabel = category
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.cancelAll()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelAll()
        // The window pans while the fragment is paused and resizes for the keyboard while it is
        // resumed.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Logged in: the stored message is sent, or an empty string if it was lost, and the flag
        // is cleared while the text is kept. Still logged out: both are discarded, so the message
        // is not retried.
        if (pendingSendAfterLogin && SessionManager.isLoggedIn()) {
            event?.let { viewModel.sendChat(sentMessage ?: "", it.id) }
            pendingSendAfterLogin = false
        } else if (pendingSendAfterLogin && !SessionManager.isLoggedIn()) {
            pendingSendAfterLogin = false
            sentMessage = null
        }
        // Called on every resume, which starts the chat again after cancelAll in onPause.
        event?.let { viewModel.onChatSelected(it.id) }
        binding.chatView.isEnabled = true
        binding.chatView.scrollToBottomIfNeeded()
    }
}
