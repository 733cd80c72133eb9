/*
 * Displays a chat message list with a text input and a send button, keeps the list scrolled
 * sensibly as messages arrive, and shows a footer row as a jump-to-bottom indicator. Callers feed
 * messages through setItems, which replaces the adapter list, notes whether the user was at the
 * bottom beforehand, and posts applyScrollState to choose between jumping, smooth-scrolling,
 * following or showing the footer. A scroll listener records whether the user is dragging and
 * hides the footer once the bottom is reached. Sending raises shouldScrollToBottom, which the next
 * list update consumes. Input is held to 150 characters and 4 lines by both a filter and a text
 * watcher.
 */
package com.milavo.android.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.LiveChatAdapter
import app.extensions.slideInShow
import app.extensions.slideOutHide
import app.push.SessionManager
import app.ui.binding.RecyclerScreenBinding
import com.milavo.presentation.remote.model.livechat.LiveChatAdapterUiModel

class ChatView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private lateinit var binding: RecyclerScreenBinding
    private val adapter: LiveChatAdapter
    var userMessage: String = ""
    private var isUserScrolling = false
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var shouldScrollToBottom = false
var onClickLongListener: (String) -> Unit = { }
var onClickSendMessage: (String) -> Unit = { }
/**
 * The adapter must exist before initViews, because setupRecyclerView attaches it to the recycler
 * and registers its long-click listener.
 */
init {
        adapter = LiveChatAdapter()

        initViews(context)
    }
    private fun initViews(context: Context) {
        binding = RecyclerScreenBinding.inflate(LayoutInflater.from(context), this, true)

        bindTextInput()
        setupRecyclerView();
    }

    /**
     * Reads the field directly, so blank or whitespace-only input does nothing; clearing the field
     * afterwards re-runs afterTextChanged, which hides the send button again.
     */
    private fun onSendClick(v: View?) {
        userMessage = binding.searchInput.text.toString()
        if (userMessage.isNotBlank()) {
            shouldScrollToBottom = true
            onClickSendMessage.invoke(userMessage)
            binding.searchInput.text?.clear()
            // This scrolls to the current last item; the sent message itself is scrolled to later,
            // when it arrives through setItems and shouldScrollToBottom is still set.
            scrollToBottomIfNeeded()
        }
    }

    private fun setupRecyclerView() {
        // The filter stops typed or pasted text beyond 150 characters; afterTextChanged repeats
        // the check for text set by other paths.
        binding.searchInput.filters = arrayOf(InputFilter.LengthFilter(150))

        binding.recycler.apply {
            adapter = this@ChatView.adapter
            layoutManager = LinearLayoutManager(binding.recycler.context)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only an active finger drag counts as user scrolling; settling after a fling
                    // does not.
                    isUserScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
                    this@ChatView.scrollState = newState

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // canScrollVertically(1) is false when the list cannot move further down,
                        // meaning the last item is fully in view, so the footer has nothing left
                        // to point to.
                        val canScrollVertically = recyclerView.canScrollVertically(1)
                        if (!canScrollVertically) {
                            binding.footerRow.slideOutHide()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val canScrollVertically = recyclerView.canScrollVertically(1)
                    // dy > 0 means the list moved down in this step, so the footer hides as soon
                    // as a downward scroll reaches the end.
                    if (!canScrollVertically && dy > 0) {
                        binding.footerRow.slideOutHide()
                    }
                }
            })
        }

        adapter.setOnItemLongClickListener { chatId, userId ->
            onUserClick(chatId, userId)
        }

        binding.clearButton.setOnClickListener {
            onSendClick(it)
        }
    }

    private fun onUserClick(chatId: String, userId: String) {
        val memberNo = SessionManager.getMember()?.externalMemberNo
        // The long press is forwarded only when chat is enabled, a member with a non-empty
        // externalMemberNo is signed in, and the pressed message's userId is not that member's
        // own.
        if (SessionManager.isChatEnabled() && !memberNo.isNullOrEmpty() && memberNo != userId) {
            onClickLongListener.invoke(chatId)
        }
    }

    private fun onScrollIndicatorClick(v: View) {
        val itemList = adapter.list
        if (itemList != null) {
            // Jumps without animation to the last item and then hides the indicator.
            binding.recycler.scrollToPosition(itemList.size - 1)
            binding.footerRow.slideOutHide()
        }
    }

    private fun bindTextInput() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            // Snapshot taken before each edit so afterTextChanged can restore it if the edit
            // breaks the line limit.
            private var previousText = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s?.toString() ?: ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not used
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                // Splitting on newlines counts lines, e.g. "a\nb\nc\nd\ne" gives 5 and is
                // rejected, while empty text counts as 1.
                val lineCount = text.split("\n").size

                if (lineCount > 4) {
                    // setText re-enters this watcher; the restored text passes both checks, so
                    // that second pass updates the button and userMessage. The cursor move is
                    // posted so it runs after setText completes.
                    binding.searchInput.setText(previousText)
                    binding.searchInput.post { binding.searchInput.setSelection(binding.searchInput.text?.length ?: 0) }
                    return
                }

                if (text.length > 150) {
                    // For example, 160 characters are cut to the first 150.
                    val limited = text.take(150)
                    binding.searchInput.setText(limited)
                    binding.searchInput.post { binding.searchInput.setSelection(limited.length) }
                    return
                }

                binding.clearButton.visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
                userMessage = text
            }
        })

        binding.footerRow.setOnClickListener {
           onScrollIndicatorClick(it)
        }
    }

    /**
     * Branches are tried in order and only the first match runs. An initial load jumps to the end;
     * a pending send smooth-scrolls and clears the flag; a list that was at the bottom follows new
     * content unless the user is dragging; new items arriving while scrolled up reveal the footer;
     * anything else leaves the position alone.
     */
    private fun applyScrollState(isInitial: Boolean, itemList: List<LiveChatAdapterUiModel?>, wasAtBottom: Boolean, isNewItemAdded: Boolean) {
        when {
            isInitial -> {
                binding.recycler.scrollToPosition(itemList.size - 1)
                binding.footerRow.visibility = View.GONE
            }

            shouldScrollToBottom -> {
                binding.recycler.smoothScrollToPosition(itemList.size - 1)
                shouldScrollToBottom = false
                binding.footerRow.visibility = View.GONE
            }

            wasAtBottom && !isUserScrolling -> {
                binding.recycler.scrollToPosition(itemList.size - 1)
                binding.footerRow.visibility = View.GONE
            }

            isNewItemAdded && !wasAtBottom -> {
                binding.footerRow.visibility = View.VISIBLE
                binding.footerRow.slideInShow()
            }
        }
    }

    fun setUserCountVisible(visible: Boolean){
        binding.topRow.visibility = if (visible) VISIBLE else GONE
    }
    fun scrollToBottomIfNeeded() {
        val itemList = adapter.list
        if (itemList.isNotEmpty()) {
            binding.footerRow.visibility = GONE
            // Scrolling waits for the next pre-draw so the recycler has laid out its items; the
            // target index uses the list as it was when this was called.
            binding.recycler.doOnPreDraw { binding.recycler.scrollToPosition(itemList.size - 1) }
        }
    }

    fun setOnlinePlayerCount(onlinePlayerCount: String) {
        // toInt throws on non-numeric input. Below 10, the count view is hidden.
        if (onlinePlayerCount.toInt() >= 10){
            binding.bottomRow.visibility = VISIBLE
            binding.titleView.text = onlinePlayerCount
        } else {
            binding.bottomRow.visibility = GONE
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(itemList: List<LiveChatAdapterUiModel?>?) {
        // A null or empty list shows the empty layout and hides the footer instead of clearing the
        // adapter.
        if (!itemList.isNullOrEmpty()){
            binding.emptyLayout.visibility = GONE
            binding.recycler.visibility = VISIBLE
            val oldSize = adapter.list.size
            val wasEmpty = oldSize == 0
            val newSize = itemList.size
            val isNewItemAdded = newSize > oldSize

            val layoutManager = binding.recycler.layoutManager as LinearLayoutManager
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // Measured against the old list before it is replaced: with 20 old items and position
            // 19 visible the user was at the bottom, and an empty old list always counts as at the
            // bottom.
            val wasAtBottom = lastVisible == oldSize - 1 || oldSize == 0


            // Null entries are dropped for the adapter, while applyScrollState receives the
            // unfiltered list and takes its last index from that size.
            adapter.list = itemList.filterNotNull()
            adapter.notifyDataSetChanged()
            // Posting defers the scroll decision until after the full rebind has been laid out.
            binding.recycler.post { applyScrollState(wasEmpty, itemList, wasAtBottom, isNewItemAdded) }
        }else{
            binding.emptyLayout.visibility = VISIBLE
            binding.recycler.visibility = GONE
            binding.footerRow.slideOutHide()
        }
    }
}
