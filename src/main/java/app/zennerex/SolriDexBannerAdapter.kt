/*
 * Pages a list of banner models in a ViewPager, inflating an image-and-counter page for each
 * banner on demand. A click on a page goes through onBannerClick. That method decides whether the
 * banner yields a link or a game id and passes the choice to the callback set by setClickListener.
 * Until a callback is set, the no-op default drops clicks.
 */
package app.zennerex

import androidx.viewpager.widget.PagerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coupon.period.GameProvider
import app.extensions.loadImage
import app.ui.binding.ImageTextItemBinding
import com.milavo.presentation.remote.model.jalsano.ZenneRexGameUiModel

class SolriDexBannerAdapter(
    private val banners: ArrayList<ZenneRexGameUiModel>,
    private val context: Context
) : PagerAdapter() {

    /**
     * Overwritten on every instantiateItem, so it holds only the last page inflated; click
     * handlers use the banner captured per page instead.
     */
    private lateinit var binding: ImageTextItemBinding
    private val itemViews: ArrayList<View> = arrayListOf()


    /**
     * Arguments are (isLink, target, provider): true with a link, false with a game id.
     */
    private var clickListener: (Boolean, String, String) -> Unit =
        { _, _, _ -> }

    init {
        //Create AdapterItems
        for (banner in banners) {
            itemViews.add(View(context))
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity works because instantiateItem returns the page root view itself as the key
        // object.
        return view === `object`
    }

    override fun getCount(): Int {
        return banners.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        itemViews.remove(`object`)
    }

    override fun getItemPosition(`object`: Any): Int {
        // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged drops and re-instantiates
        // every page.
        return -2
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        binding = ImageTextItemBinding.inflate(inflater, container, false)
        val activeBanner = banners[position]
        binding.image.loadImage(activeBanner.imageUrl)
        // The counter is one-based: position 0 of 5 banners shows "1/5".
        binding.title.text = "${position.plus(1)}/${banners.size}"

        val bannerView = binding.root
        bannerView.setOnClickListener {
            onBannerClick(activeBanner, it)
        }

        container.addView(bannerView)

        itemViews.add(position, bannerView)

        return bannerView

    }

    private fun onBannerClick(
        activeCard: ZenneRexGameUiModel,
        it: View?
    ) {
        // Checked in order: NSOFT providers pass the game id unchanged, and only when it is
        // non-null. Otherwise a non-empty link is passed with true, and otherwise a non-empty game
        // id. A banner matching none of these ignores the click.
        if (activeCard.provider in GameProvider.NSOFT.providerList) {
            activeCard.gameId?.let {
                clickListener.invoke(
                    false,
                    it.orEmpty(),
                    activeCard.provider.orEmpty()
                )
            }
        } else if (!activeCard.link.isNullOrEmpty()) {
            clickListener.invoke(
                true,
                activeCard.link.orEmpty(),
                activeCard.provider.orEmpty()
            )
        } else if (!activeCard.gameId.isNullOrEmpty()) {
            // Upper-casing happens only on this path, so "ab12" arrives as "AB12" while NSOFT ids
            // keep their case.
            clickListener.invoke(
                false,
                activeCard.gameId?.uppercase().orEmpty(),
                activeCard.provider.orEmpty()
            )
        }
    }

    fun setClickListener(listener: (Boolean, String, String) -> Unit) {
        clickListener = listener
    }
}
