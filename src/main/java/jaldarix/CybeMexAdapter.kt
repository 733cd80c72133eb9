/*
 * Shows game cards in a RecyclerView, binding each HeaderCybeMex to a card with an image, a name
 * and a click action. setItems replaces the whole backing list and rebinds every row. setListener
 * sets the one callback every card calls with the item's link, game id, provider and game type.
 */
package jaldarix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.models.HeaderCybeMex
import app.ui.binding.CardLayoutBinding
import app.extensions.clearImage
import app.extensions.loadImage
import app.coupon.period.GameType
import app.resources3.DrawableResources

class CybeMexAdapter : RecyclerView.Adapter<CybeMexAdapter.GameViewHolder>() {

    /**
     * Only setItems fills this list, copying elements in, so later changes to the caller's list do
     * not show until setItems runs again.
     */
    private val items: ArrayList<HeaderCybeMex> = arrayListOf()
    /**
     * Starts as a no-op, so a click before setListener does nothing. The holder reads this field
     * at click time, so a new listener also applies to rows already bound.
     */
    private var listener: (String, String?, String?, GameType?) -> Unit = { _, _, _, _ -> }

    override fun getItemCount(): Int = items.size
    inner class GameViewHolder(val binding: CardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: HeaderCybeMex) {
            // Without an image URL, the card artwork is picked by game type.
            if (data.imageUrl.isNullOrEmpty()) {
                // When the image URL is empty, an earlier item's pending load is cancelled, and a
                // null game type or any unlisted type leaves the icon blank.
                binding.icon.clearImage()
                binding.icon.setImageDrawable(null)
                data.getGameType()?.let { gameType ->
                    when (gameType) {
                        GameType.DIGITAL_PLINKO_GAME -> binding.icon.setImageResource(DrawableResources.digital_plinko_card)
                        GameType.DIGITAL_QIZIL_TARLA_GAME -> binding.icon.setImageResource(DrawableResources.digital_qizil_tarla_card)
                        GameType.DIGITAL_ZEPPELIN_GAME -> binding.icon.setImageResource(DrawableResources.digital_zeppelin_card)
                        else -> {}
                    }
                }
            } else {
                binding.icon.loadImage(data.imageUrl)
            }

            // Set on every bind, so both URL images and resource artwork are clipped to the view's
            // outline.
            binding.icon.clipToOutline = true
            // A null name becomes an empty label, so a reused row never keeps the previous item's
            // text.
            binding.text.text = data.gameName.orEmpty()
            binding.root.setOnClickListener {
                // A null link is sent as an empty string, while the other three values may still
                // be null.
                listener(
                    data.link.orEmpty(),
                    data.gameId,
                    data.provider,
                    data.getGameType()
                )
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        return GameViewHolder(
            CardLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(bannerList: ArrayList<HeaderCybeMex>) {
        items.clear()
        items.addAll(bannerList)
        notifyDataSetChanged()
    }

    fun setListener(listener: (String, String?, String?, GameType?) -> Unit) {
        this.listener = listener
    }

}
