/*
 * Runs a live chat screen with two tabs, a chat list and an events list, driven by
 * LiveChatViewModel. onCreate binds the views, wires the listeners and subscribes to the view
 * model's LiveData streams. From then on the observers render the tab state, the chat messages,
 * the popular event card and the alert popups, and map send and report errors by message resource
 * id. A message sent while logged out is held in pendingSendAfterLogin and sentMessage while login
 * opens, and onResume sends it once the session is logged in. Both fields are kept in the
 * saved-instance Bundle so they survive recreation.
 */
package com.milavo.android.ui.scenes.livechat

import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.milavo.android.R
import com.milavo.android.models.Event
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.SceneActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.views.bottomsheets.livechat.LiveChatBottomSheetDialogFragment
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.remote.model.livechat.LiveChatAdapterUiModel
import com.milavo.presentation.remote.model.livechat.LiveChatAlertTab
import com.milavo.presentation.remote.model.livechat.LiveChatMainUiModel
import com.milavo.presentation.remote.model.livechat.LiveChatTab
import com.milavo.presentation.util.UiState
import app.ui.binding.LiveMatchDetailBinding
import callbacks.DialogCallback
import app.extensions.onSuccess
import app.push.SessionManager
import app.livechat.LiveChatViewModel

/**
 * Live chat screen activity.
 *
 * Responsibilities:
 * - Initialize UI bindings and observers for ViewModel state.
 * - Route user actions (tab selection, send message, report flow) to ViewModel.
 * - Render chat/event tab state and popular match section.
 */
class LiveChatActivity : SceneActivity() {

    /**
     * Created lazily on first use, then reused by every show() call from the error handlers and
     * from showPopularEvent.
     */
    val bottomSheet: LiveChatBottomSheetDialogFragment by lazy { LiveChatBottomSheetDialogFragment() }

    /**
     * Set only when a send is tried while logged out. onResume consumes it, either sending
     * sentMessage or dropping it, and it is saved in onSaveInstanceState so the login round trip
     * survives recreation.
     */
    private var pendingSendAfterLogin = false
    /**
     * Last text passed to sendComment. It is kept after a logged-in send and is cleared only when
     * onResume drops a pending send.
     */
    private var sentMessage: String? = null

    override val layoutId: Int
        get() = R.layout.activity_live_chat
    override fun getViewModelClass(): Class<LiveChatViewModel> = LiveChatViewModel::class.java

    /**
     * The cast holds because getViewModelClass returns LiveChatViewModel.
     */
    private inline val vm get() = viewModel as LiveChatViewModel

    /**
     * Every view access in this class goes through this cast of the base binding.
     */
    private inline val screen get() = binding as LiveMatchDetailBinding
    override val defaultStatusBarColor: Int
        get() = R.color.live_chat_status_bar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupListeners()
        observeViewModel()
        // Restored after the observers are set up. The keys must match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            pendingSendAfterLogin = savedInstanceState.getBoolean("pendingSendAfterLogin", false)
            sentMessage = savedInstanceState.getString("sentMessage")
        }
    }

    /**
     * Binds the view model and initializes the coupon button.
     */
    private fun setupViews() {
        screen.setViewModel(vm)
        screen.couponButton.resetItem()
    }

    /**
     * Wires screen listeners (navigation, tabs, chat actions).
     */
    private fun setupListeners() {
        with(screen) {
            logoView.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            timeText.setOnClickListener { onLiveChatTabClick() }
            subtitleText.setOnClickListener { onEventsTabClick() }
            // A long press on a chat item passes that item's chat id into the report confirmation
            // dialog.
            chatView.onClickLongListener = {
                showLoginRequiredDialog(it)
            }
            chatView.onClickSendMessage = {
                sendComment(it)
            }
        }
    }

    /**
     * Nothing is shown while chatMainState has no value, because the dialog's strings are resource
     * ids read from that ui model. Confirming reports chatID, and cancelling does nothing.
     */
    private fun showLoginRequiredDialog(chatID: String) {
        vm.chatMainState.value?.let {
            PopupDisplay.showFlaggedDialog(
                context = this,
                title = getString(it.dialogRejectMessage),
                buttonText = getString(it.lblYes),
                dismissText = getString(it.lblNo),
                cancelIconVisible = false,
                listener = object : DialogCallback {
                    override fun onConfirm() {
                        vm?.reportChat(chatID)
                    }

                    override fun onCancel() {
                    }
                }
            )
        }
    }

    private fun onLiveChatTabClick() {
        // The chat tab resizes the window for the soft keyboard, while the events tab below leaves
        // the layout unchanged when it opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        vm.selectTab(LiveChatTab.LIVE_CHAT)
        trackEvent("Chat", "ButtonClick")
    }

    private fun onEventsTabClick() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        vm.selectTab(LiveChatTab.EVENTS)
        trackEvent("Odds", "ButtonClick")
    }

    private fun sendComment(message: String) {
        // Stored before the login check so onResume can still send it after a login round trip.
        sentMessage = message
        hideSoftKeyboard()
        if (SessionManager.isLoggedIn()) {
            vm.sendMessage(message)
        } else {
            pendingSendAfterLogin = true
            Utils.startActivity(LoginActivity::class.java, null)
        }
        // Tracked on every send attempt, whether or not the user is logged in.
        trackEvent("Send", "LiveChatComments")
    }

    /**
     * Observes all ViewModel streams and keeps UI in sync.
     */
    private fun observeViewModel() {
        vm.apply {
            // Only success results update the card; loading and error states of this stream are
            // ignored here.
            sportBookLiveData.observe(this@LiveChatActivity) { resource: Resource<Event> ->
                resource.onSuccess { showPopularEvent(it) }
            }
            eventChatState.observe(this@LiveChatActivity) { handleChatList(it) }
            chatListState.observe(this@LiveChatActivity) { appendChatMessage(it) }
            sendMessageState.observe(this@LiveChatActivity) { handleCommentError(it) }
            reportState.observe(this@LiveChatActivity) { handleSendResult(it) }
            chatMainState.observe(this@LiveChatActivity) { onMainModelChanged(it) }
            eventLiveData.observe(this@LiveChatActivity) { handleEventResource(it) }
            CouponManager.getInstance().couponChangedLiveData.observe(this@LiveChatActivity) {
                onChatUpdated(it as Boolean)
            }
            // Clearing this owner's observers first keeps sportBookUpdates from holding two
            // observers for this activity if registration runs again.
            sportBookUpdates.removeObservers(this@LiveChatActivity)
            sportBookUpdates.observe(this@LiveChatActivity) { onEventUpdated(it as Resource<*>) }
        }
    }

    /**
     * Renders chat/event sections according to selected tab and user count visibility rules.
     */
    fun onMainModelChanged(model: LiveChatMainUiModel) {
        with(screen) {
            when (model.selectedTab) {
                LiveChatTab.LIVE_CHAT -> selectTab(timeText, subtitleText)
                LiveChatTab.EVENTS -> selectTab(subtitleText, timeText)
            }
            chatView.isVisible = model.selectedTab == LiveChatTab.LIVE_CHAT
            recyclerView.isVisible = model.selectedTab == LiveChatTab.EVENTS
            couponButton.isVisible = model.selectedTab == LiveChatTab.EVENTS
            // The header shows only when the count parses to 10 or more. For example, "12" shows
            // it, while "7", null or a non-numeric text becomes 0 or 7 and hides it. The raw text
            // is still written to scoreText below.
            rightSection.isVisible = (model.liveChatUserCount?.toIntOrNull() ?: 0) >= 10
            scoreText.text = model.liveChatUserCount
            matchInfoView.isVisible = model.popularEvenOpenButtonVisible
        }
    }

    /**
     * Switches active tab state and updates tab-specific views.
     */
    fun selectTab(
        actionButton: AppCompatTextView,
        deactiveButton: AppCompatTextView
    ) {
        actionButton.isSelected = true
        deactiveButton.isSelected = false
        // Chat visibility is derived from which button is active: only timeText, the chat tab,
        // shows chatView.
        screen.chatView.isVisible = actionButton.id == R.id.timeText
    }

    /**
     * Sends analytics event for live chat user actions.
     */
    fun trackEvent(label: String, action: String) {
        // The argument order differs: the category is fixed to "LiveChat", the action goes second
        // and the label third.
        AnalyticsTracker.trackLabeledEvent("LiveChat", action, label)
    }

    /**
     * Refreshes popular event card from latest event data and re-syncs adapter.
     */
    fun loadCurrentEvent() {
        // This does nothing when no current event is set. Otherwise the event is re-read from
        // VeldeRioManager by id and sport type before rebinding.
        vm.currentEvent?.let { popularEvent ->
            vm.currentEvent =
                VeldeRioManager.getInstance().getEvent(popularEvent.id, popularEvent.sportType)
            // The card is rebound with the freshly read event, even if the lookup returned a
            // different instance.
            screen.matchInfoView.setPopularEvent(vm.currentEvent, this@LiveChatActivity, false)
            vm.setupAdapter(-1)
        }
    }

    /**
     * Every touch on the screen hides the soft keyboard before normal dispatch continues.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        hideSoftKeyboard()
        return super.dispatchTouchEvent(ev)
    }

    private fun onEventUpdated(data: Resource<*>) {
        // Reacts only to successful updates that carry data; other states leave the card and
        // adapter as they are.
        if (data.status == Resource.Status.SUCCESS && data.data != null) {
            loadCurrentEvent()
            vm.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Stores the refreshed event and re-syncs the adapter.
     */
    private fun handleEventResource(resource: Resource<Event>) {
        // Stores the event returned by updateEvent, not the raw one, so currentEvent matches the
        // manager's copy.
        resource.onSuccess { event ->
            vm.currentEvent = vm.veldeRioManager.updateEvent(event)
            vm.setupAdapter(-1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // View model jobs are cancelled when the activity is destroyed.
        vm.cancelJobs()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, before any pending send is handled.
        vm.refresh()
        // Check if user is logged in, if yes and we were waiting for send message, send it
        if (pendingSendAfterLogin && SessionManager.isLoggedIn()) {
            vm.sendMessage(sentMessage ?: "")
            // Cleared after sending so that a later resume does not send the same message again.
            pendingSendAfterLogin = false
        } else if (pendingSendAfterLogin && !SessionManager.isLoggedIn()) {
            // Not logged in, clear the waiting state
            pendingSendAfterLogin = false
            // If login was left without signing in, the held message is discarded rather than kept
            // for a later resume.
            sentMessage = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save pending send state
        outState.putBoolean("pendingSendAfterLogin", pendingSendAfterLogin)
        outState.putString("sentMessage", sentMessage)
    }

    /**
     * Shows alert popup for success/error/warning states using current ui model assets.
     */
    fun showChatAlert(
        tab: LiveChatAlertTab?,
        errorTitle: String? = null,
        errorMessage: String? = null,
    ) {
        // The whole method does nothing while chatMainState has no value. For example, SUCCESS
        // uses the ui model's title and icon with no message, ERROR uses both given texts, WARNING
        // uses only the title, and a null tab returns without a popup.
        vm.chatMainState.value?.let {
            var message: String? = null
            var title: String? = null
            // Assigned in every branch; the else branch returns, so image is always set before the
            // popup.
            val image: Int
            when (tab) {
                LiveChatAlertTab.SUCCESS -> {
                    title = getString(it.dialogRejectSuccessMessage)
                    image = it.dialogRejectSuccessIcon
                }
                LiveChatAlertTab.ERROR -> {
                    title = errorTitle
                    message = errorMessage
                    image = it.dialogRejectErrorIcon
                }
                LiveChatAlertTab.WARNING -> {
                    title = errorTitle
                    image = it.dialogRejectInfoIcon
                }
                else -> return
            }
            PopupDisplay.showTypedPopup(
                this,
                title,
                message,
                iconSrc = image
            )
        }
    }

    /**
     * Handles warning/error states for send-message flow.
     */
    private fun handleCommentError(state: UiState<Unit>) {
        // Only Error states are handled, and an error code of "-2" shows nothing at all.
        if (state is UiState.Error) {
            val uiError = state.uiError
            if (uiError.errorCode != "-2") {
                // The message resource id is compared as a string. For example, "141039" also logs
                // an analytics event and pairs a fixed title with the server message, "141046"
                // opens the bottom sheet, and any unmatched id becomes an error alert titled with
                // the message.
                when (uiError.messageResId.toString()) {
                    "141039" -> {
                        AnalyticsTracker.trackLabeledEvent(
                            "LiveChat", "LiveChatComments",
                            "FailedToWriteAComment"
                        )
                        showChatAlert(
                            LiveChatAlertTab.ERROR,
                            errorTitle = getString(R.string.live_chat_comment_error_title),
                            errorMessage = uiError.message
                        )
                    }

                    "141044" -> showChatAlert(
                        LiveChatAlertTab.ERROR,
                        errorTitle = uiError.message
                    )

                    "141037" -> showChatAlert(
                        LiveChatAlertTab.ERROR,
                        errorTitle = getString(R.string.live_chat_error_title),
                        errorMessage = uiError.message
                    )

                    "141034" -> showChatAlert(
                        LiveChatAlertTab.WARNING,
                        errorTitle = uiError.message
                    )

                    "141046" -> bottomSheet.show()

                    else -> showChatAlert(
                        LiveChatAlertTab.ERROR,
                        errorTitle = uiError.message
                    )
                }
            }
        }
    }

    /**
     * Displays success popup for report action and handles known report errors.
     */
    private fun handleSendResult(state: UiState<Unit>) {
        // A successful report shows the success alert built from the ui model.
        if (state is UiState.Success) {
            showChatAlert(LiveChatAlertTab.SUCCESS)
        }
        if (state is UiState.Error) {
            val uiError = state.uiError
            // An error with code "-2" is also shown with the success alert. Other errors are
            // routed by message resource id.
            if (uiError.errorCode == "-2") {
                showChatAlert(LiveChatAlertTab.SUCCESS)
            } else {
                when (uiError.messageResId.toString()) {
                    "141042" -> showChatAlert(
                        LiveChatAlertTab.WARNING,
                        errorTitle = uiError.message
                    )

                    "141046" -> bottomSheet.show()

                    else -> showChatAlert(
                        LiveChatAlertTab.ERROR,
                        errorTitle = uiError.message
                    )
                }
            }
        }
    }

    /**
     * Updates chat popular-match header card.
     * If no event is available, opens bottom sheet information state and hides the card.
     */
    private fun showPopularEvent(event: Event?) {
        // A null event opens the bottom sheet and hides the match card; a non-null event is loaded
        // and bound to the card.
        if (event == null) {
            bottomSheet.show()
        }
        event?.let {
            vm.loadEvent(it.id, it.sportType, it.onlineChatPlayer)
            screen.matchInfoView.setPopularEvent(it, this@LiveChatActivity, false)
        } ?: run {
            screen.matchInfoView.isVisible = false
        }
    }

    /**
     * Applies chat list updates and notifies the chat view.
     */
    private fun handleChatList(state: UiState<List<LiveChatAdapterUiModel>>) {
        when (state) {
            is UiState.Success -> {
                // vm.tabs holds the chat list that appendChatMessage later extends.
                vm.tabs = state.data
            }

            is UiState.Error -> {
                val uiError = state.uiError
                // Any error empties the list. The bottom sheet opens only when the code is "-2"
                // and the id is "141046" together.
                vm.tabs = emptyList()
                if (uiError.errorCode == "-2"
                    && uiError.messageResId.toString() == "141046"
                ) {
                    bottomSheet.show()
                }
            }

            else -> Unit
        }
        // Runs for every state, including those ignored above, so the view is always redrawn from
        // the current vm.tabs.
        with(screen) {
            chatView.setItems(vm.tabs)
            chatView.scrollToBottomIfNeeded()
        }
    }

    /**
     * Appends incoming chat message to existing list.
     */
    private fun appendChatMessage(chat: LiveChatAdapterUiModel?) {
        if (chat != null) {
            // Builds a new list instead of changing the old one; for example, three items plus
            // chat gives four. The view gets the new list before vm.tabs is replaced.
            val currentList = vm.tabs + chat
            screen.chatView.setItems(currentList)
            vm.tabs = currentList
        }
    }

    /**
     * Refreshes the adapter and the coupon button betting state on global coupon changes.
     */
    private fun onChatUpdated(isUpdated: Boolean) {
        vm.apply {
            adapter.notifyDataSetChanged()
            // A betting phase of 1 sets the coupon button live and any other phase sets it not
            // live. With no event or no phase, it falls back to live.
            eventLiveData.value?.data?.bettingPhase?.let {
                screen.couponButton.setLive(it == 1)
            } ?: run {
                screen.couponButton.setLive(true)
            }
        }
    }

    companion object
}
