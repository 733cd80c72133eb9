/*
 * Shows section banner images and handles each tap in two steps. It logs an analytics event with
 * the banner title and a 1-based position. Then it hands any non-empty banner link to the
 * AvatarPickerView given to the adapter. The view holder is a nested class, not an inner one, so
 * the adapter passes that object into each holder it creates.
 */
package app.home.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.events.credentials.AvatarPickerView
import app.extensions.loadImage
import app.ui.binding.CardImageBinding
import com.milavo.android.models.Banner
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.ScreenTracker

class SectionBannerAdapter(private val dynamicLinksManager: AvatarPickerView) :
    RecyclerView.Adapter<SectionBannerAdapter.SectionBannerViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must refresh it.
     */
    var list: List<Banner> = emptyList()

    class SectionBannerViewHolder(val binding: CardImageBinding, val dynamicLinksManager: AvatarPickerView) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Banner) = with(binding) {
            image.loadImage(item.bannerUrl)

            root.setOnClickListener {

                AnalyticsTracker.trackDetailedEvent(
                    ScreenTracker.ScreenName.HOME_PAGE.screenName,
                    "SectionBannerClick",
                    eventLabel = item.title.orEmpty(),
                    indexNo = bindingAdapterPosition.plus(1)
                )

                // Null and empty links are both skipped, so setAvatarName never gets an empty
                // string from here.
                if (item.link.isNullOrEmpty().not()) {
                    dynamicLinksManager.setAvatarName(item.link.orEmpty())
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionBannerViewHolder {
        val binding = CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionBannerViewHolder(binding, dynamicLinksManager)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: SectionBannerViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }
}
