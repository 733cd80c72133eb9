/*
 * Shows banner images in a RecyclerView and handles each click in two steps: it always logs an
 * analytics event, then calls the callback with link, provider and game id when the banner has
 * both a provider and a game id. Items live in a mutable list. appendItems grows it with a ranged
 * insert notification, and replaceItems swaps the whole list and refreshes everything. The
 * callback does nothing until setClickCallback replaces it.
 */
package app.home.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.loadImage
import app.ui.binding.CardViewBinding
import com.milavo.android.models.Banner
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.ScreenTracker

class BannerAdapter : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    /**
     * Public and mutable, so changing it directly skips the notifications that appendItems and
     * replaceItems send.
     */
    var items = ArrayList<Banner>()
    private var clickCallback : (String, String, String) -> Unit = { _1, _2, _3 -> }


    fun appendItems(moreItems: List<Banner>) {
        val startPosition = items.size
        items.addAll(moreItems)
        // The range starts at the old size: with 3 items and 2 appended, positions 3 and 4 are
        // reported as inserted.
        notifyItemRangeInserted(startPosition, moreItems.size)
    }

    fun replaceItems(newItems: List<Banner>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    inner class BannerViewHolder(val binding: CardViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Banner) = with(binding) {
            iconImage.loadImage(data.bannerUrl)

            contentCard.setOnClickListener {
                // indexNo is the raw 0-based position here, unlike the 1-based index the other
                // banner adapters in this package send.
                AnalyticsTracker.trackDetailedEvent(
                    ScreenTracker.ScreenName.HOME_PAGE.screenName,
                     "DiscoveryClick",
                     data.title.orEmpty(),
                    indexNo = this@BannerViewHolder.bindingAdapterPosition
                )
                // A null link is sent as an empty string, but a missing provider or game id drops
                // the callback entirely.
                data.eInstantBanner?.provider?.let { provider ->
                    data.eInstantBanner?.gameId?.let { gameId ->
                        clickCallback(
                            data.link.orEmpty(),
                            provider,
                            gameId
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = CardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    fun setClickCallback(listener : (String, String, String) -> Unit ){
        this.clickCallback = listener
    }


}
