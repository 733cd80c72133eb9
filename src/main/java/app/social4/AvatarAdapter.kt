/*
 * Shows a list of avatar images in cards and lets the user pick one. The picked card is outlined
 * in the selected color and every other card in the unselected color. The chosen index lives in
 * selectedPosition: each holder reads it when binding, and its click handler updates it before
 * handing the avatar to the listener set through setAvatarClickListener. The handler then asks the
 * adapter to redraw the old row and the new row.
 */
package app.social4

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.milavo.android.network.responses.SocialAvatarResponse
import app.ui.binding.CardLinearBinding
import app.extensions.loadImage
import app.extensions.orDefault

class AvatarAdapter : RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder>() {
    /**
     * -1 means nothing is selected yet. Replacing avatars leaves this index as it is, so the same
     * position stays outlined in the new list.
     */
    private var selectedPosition = -1
    private var avatarClickListener: (SocialAvatarResponse) -> Unit = ::ignoreAvatarClick
    var avatars: List<SocialAvatarResponse> = emptyList()
        set(list) {
            field = list
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = avatars.size.orDefault()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val binding = CardLinearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvatarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val avatar = avatars[position]
        val ctx = holder.itemView.context
        holder.bind(avatar, position, ctx)
    }

    fun setAvatarClickListener(listener: (SocialAvatarResponse) -> Unit) {
        this.avatarClickListener = listener
    }

    inner class AvatarViewHolder(val binding: CardLinearBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: SocialAvatarResponse, position: Int, context: Context) {
            binding.iconView.loadImage(item.path.orEmpty())
            binding.cardView.strokeColor = ContextCompat.getColor(
                context,
                if(selectedPosition == position) R.color.avatar_selected else R.color.avatar_unselected
            )
            // Example: with row 2 selected, tapping row 5 reports avatar 5 to the listener, then
            // redraws row 2 in the unselected color and row 5 in the selected color. Tapping row 5
            // again returns early, so the listener is not called.
            binding.cardView.setOnClickListener {
                if(selectedPosition == position) return@setOnClickListener
                val diff = selectedPosition
                selectedPosition = position
                avatarClickListener.invoke(item)
                if(diff != -1){
                    notifyItemChanged(diff)
                }
                notifyItemChanged(selectedPosition)
            }
        }
    }

    private fun ignoreAvatarClick(avatar: SocialAvatarResponse) = Unit
}
