/*
 * Lists raffle ticket results and styles each row by its status. onCreateViewHolder records the
 * parent's context. Each bind first restores the badge, text color and background captured from
 * the freshly inflated layout, then applyStatus overrides them for known statuses. The style
 * helpers belong to the adapter and act on its binding field, which bind points at the holder
 * being bound just beforehand, so they must run inside bind after that assignment. Because of the
 * reset, a recycled row does not keep the previous row's status style.
 */
package app.ui.raffle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.binding.ProfileHeaderBinding4
import com.milavo.android.models.RaffleTicketResultInfo
import com.milavo.android.utils.Utils

class RaffleResultAdapter : RecyclerView.Adapter<RaffleResultAdapter.ResultViewHolder>() {

    /**
     * The list is replaced as a whole by setItems, followed by a full refresh.
     */
    val items = ArrayList<RaffleTicketResultInfo>()

    var context: Context? = null
    private var binding: ProfileHeaderBinding4? = null
    var listener: Function1<Int, Unit> = { Unit }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        context = parent.context
        val ginding = ProfileHeaderBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResultViewHolder(ginding)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    fun setItems(items: ArrayList<RaffleTicketResultInfo>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class ResultViewHolder(val binding: ProfileHeaderBinding4) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These are read once, when the holder is constructed and before any status style is
         * applied, so they hold the layout's own defaults that bind restores.
         */
        private val defaultBadge = binding.badgeView.drawable
        private val defaultTextColors = binding.nameText.textColors
        private val defaultBackground = binding.rootContainer.background

        fun bind(data: RaffleTicketResultInfo) {
            this@RaffleResultAdapter.binding = binding

            binding.nameText.text = data.ticketId
            // The avatar is shown only for status 2. Because visibility is set on every bind, a
            // recycled row is updated for each item.
            binding.avatarView.visibility = if (data.status == 2) View.VISIBLE else View.GONE
            binding.badgeView.setImageDrawable(defaultBadge)
            binding.nameText.setTextColor(defaultTextColors)
            binding.rootContainer.background = defaultBackground
            applyStatus(data.status)

            // Every row shows the same fixed info toast, whichever item is clicked.
            binding.infoLayout.setOnClickListener { onInfoClick(it) }
        }

        private fun onInfoClick(view: View) {
            Utils.showToast(Utils.getResourceString(R.string.raffle_result_info))
        }
    }

    private fun applyStatus(status: Int?) {
        // Statuses other than 1, 2, 4 and 5, and null, keep the layout's default badge and colors.
        when (status) {
            1 -> applyStatusStyle(
                R.color.bg_result_status_1,
                R.drawable.ic_status_1,
                R.color.text_status_1
            )

            2 -> applyStatusStyle(
                R.color.bg_result_status_2,
                R.drawable.ic_status_2,
                R.color.text_status_2_5
            )

            4 -> applyStatusStyle(
                R.color.bg_result_status_4,
                R.drawable.ic_status_4,
                R.color.text_status_4
            )

            5 -> applyStatusStyle(
                R.color.bg_result_status_5,
                R.drawable.ic_status_5,
                R.color.text_status_2_5
            )
        }
    }

    private fun applyStatusStyle(
        bg: Int,
        @DrawableRes icon: Int,
        @ColorRes textColor: Int
    ) {
        // If context is still null, only the badge changes. bg is resolved through getDrawable, so
        // the color ids passed by applyStatus become background drawables.
        binding?.let { b ->
            b.badgeView.setImageResource(icon)
            context?.let {
                b.nameText.setTextColor(it.getColor(textColor))
                b.rootContainer.background = getDrawable(it, bg)
            }
        }
    }
}
