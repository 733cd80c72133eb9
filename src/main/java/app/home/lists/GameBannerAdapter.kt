/*
 * Renders game banner cards whose size depends on the largeLayout flag given at construction, and
 * shows an online-player count above a threshold. Clicks go to a five-argument listener: link,
 * provider, game id, title and a 1-based position. Which fields must be present depends on whether
 * the banner names an instant-game provider. Callers assign the list directly, and the listener
 * does nothing until setClickListener is called.
 */
package app.home.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.loadImage
import app.extensions.orDefault
import app.ui.binding.BlurCardBinding
import com.milavo.android.models.Banner

class GameBannerAdapter(private val largeLayout: Boolean) : RecyclerView.Adapter<GameBannerAdapter.GameBannerViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller has to trigger the refresh.
     */
    var list : List<Banner> = java.util.ArrayList()
    private var clickListener: (String, String, String, String, Int) -> Unit = { link, provider, gameId , title, bannerPosition -> }


    inner class GameBannerViewHolder(val binding: BlurCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Banner) {
            binding.iconImage.loadImage(item.bannerUrl)

                // The online-player count appears only above 10 players and is cleared
                // otherwise. cardView is the root card itself, so it is never hidden.
                if (item.onlinePlayer!=null && item.onlinePlayer!!.orDefault() > 10){
                    binding.cardView.visibility = View.VISIBLE
                    binding.titleText.text = item.onlinePlayer.toString()
                } else {
                    // Clearing the text is needed because a holder is rebound with new data;
                    // otherwise it would keep an earlier count.
                    binding.titleText.text = ""
                }

            // The position is sent 1-based, so bindingAdapterPosition 0 goes out as 1.
            binding.root.setOnClickListener {

                // With a provider present, link, provider, game id and title must all be non-null
                // or the tap does nothing; for example, a banner with a provider but no title
                // sends no callback.
                if (item.eInstantBanner?.provider.isNullOrEmpty().not()) {

                    item.link?.let { link ->
                        item.eInstantBanner?.provider?.let { provider ->
                            item.eInstantBanner?.gameId?.let { gameId ->
                                item.title?.let { title ->
                                    clickListener(
                                       link,
                                        provider, gameId, title ,bindingAdapterPosition.plus(1)
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Without a provider only the link is required: provider and game id go out as
                    // empty strings, and a null title as an empty string.
                    item.link?.let {
                        clickListener(
                            it,
                            "", "",item.title.orEmpty(), bindingAdapterPosition.plus(1)
                        )
                    }
                }

            }
            with(binding) {
                val cardView = binding.cardRoot
                val layoutParams = cardView.layoutParams
                // Sizes are given in dp, multiplied by density and truncated; at density 2.75 the
                // large card is 97 × 2.75 = 266.75, so 266 px wide.
                val scale = cardView.context.resources.displayMetrics.density
                if (largeLayout) {
                    layoutParams.width = (97 * scale).toInt()
                    layoutParams.height = (115 * scale).toInt()
                } else {
                    layoutParams.width = (96 * scale).toInt()
                    layoutParams.height = (86 * scale).toInt()
                }
                // Assigning layoutParams back makes the view request a new layout with the changed
                // size.
                cardView.layoutParams = layoutParams
           }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameBannerViewHolder {
        val binding = BlurCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return GameBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameBannerViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every position reports its own view type, so RecyclerView reuses a holder only for the
     * position it was created for.
     */
    override fun getItemViewType(position: Int): Int = position

    fun setClickListener(listener: (String, String, String, String, Int) -> Unit) {
        this.clickListener = listener
    }
}
