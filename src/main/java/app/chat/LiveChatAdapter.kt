/*
 * Shows live chat entries in a RecyclerView, one row per item with user name, message, an optional
 * relative-time subtitle and an optional user-information block. The caller assigns `list` and may
 * set a long-click callback. onBindViewHolder hands each item to ChatViewHolder.bind, which fills
 * the HeaderRowBinding views and routes long clicks to the adapter's current listener.
 */
package app.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderRowBinding
import com.milavo.presentation.remote.model.livechat.LiveChatAdapterUiModel
import java.util.concurrent.TimeUnit

internal class LiveChatAdapter : RecyclerView.Adapter<LiveChatAdapter.ChatViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter by itself, so the caller has to request a
     * refresh after replacing it.
     */
    var list: List<LiveChatAdapterUiModel> = emptyList()
    /**
     * Starts as a no-op, so long clicks before setOnItemLongClickListener is called do nothing.
     */
    private var clickListener : (id: String, uid: String) -> Unit =  { _, _ ->  }

    inner class ChatViewHolder(private val itemBinding: HeaderRowBinding) : RecyclerView.ViewHolder(itemBinding.clBase) {

        fun bind(item: LiveChatAdapterUiModel) {
            itemBinding.headerTitle.text = item.chatUser

            // A null time both hides the subtitle and clears its text, so a recycled row never
            // shows an older item's time.
            itemBinding.headerSubTitle.visibility = if (item.time != null) View.VISIBLE else View.GONE
            itemBinding.headerSubTitle.text = if (item.time != null) formatTimeAgo(item.time!!.toLong()) else null

            itemBinding.headerFooterText.text = item.chatUserMessage

            itemBinding.llBase.visibility =
                if (item.isUserInformationVisibility) View.VISIBLE
                else View.GONE

            // The listener only fires when both id and uid are present; the long click is always consumed
            itemBinding.clBase.setOnLongClickListener {
                clickListener.invoke(item.id ?: return@setOnLongClickListener true, item.uid ?: return@setOnLongClickListener true)
                true
            }
        }
    }

    // Timestamps below 10^12 are taken as seconds, larger ones as milliseconds
    fun formatTimeAgo(timestamp: Long): String {
        val current = System.currentTimeMillis()
        val timestampMillis = if (timestamp < 1000000000000L) timestamp * 1000 else timestamp
        // A timestamp in the future would give a negative difference, so it is clamped to zero and
        // shows as the smallest seconds value.
        val diff = maxOf(0L, current - timestampMillis)

        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val days = TimeUnit.MILLISECONDS.toDays(diff)

        // Example: a difference of 90,000 ms is 90 seconds and 1 minute, so the second branch
        // gives "1 dəq.". A difference of 0 seconds still shows as 1 because of maxOf.
        return when {
            seconds < 60 -> "${maxOf(1L, seconds)} san."
            minutes < 60 -> "$minutes dəq."
            hours < 24 -> "$hours saat"
            else -> "$days gün"
        }
    }

    /**
     * Rows read clickListener when they are clicked rather than when they are bound, so rows bound
     * earlier also use the new listener.
     */
    fun setOnItemLongClickListener(listener: (id: String, uid: String) -> Unit) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return ChatViewHolder(
            HeaderRowBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount() = list.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = position
}
